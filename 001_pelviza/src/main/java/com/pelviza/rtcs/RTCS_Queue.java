/*
 * Provides a bounded FIFO queue shared between threads, paced by two counting semaphores: m_buf
 * counts free slots and m_food counts stored items. Producers take a slot, add to the list under
 * its lock, then post an item. Consumers take an item permit, remove under the lock, then give
 * back a slot. Put, PutHead and Get only delegate to the Try methods, print any exception and
 * rethrow it.
 */
package com.pelviza.rtcs;

import java.util.LinkedList;

public class RTCS_Queue 
{
        public final static int RTCS_QUEUESIZE = 2048;
        /**
         * Every change to the list happens under its own monitor; the semaphores, not the list
         * size, decide when callers wait.
         */
        private LinkedList m_list;
        private int m_maxSize;
        private RTCS_Semaphore m_food;
        private RTCS_Semaphore m_buf;

        public RTCS_Queue(int maxSize)
        {
                m_maxSize = maxSize;
                m_list = new LinkedList();
                m_food = new RTCS_Semaphore();
                // The queue starts with no items to take and maxSize free slots.
                m_food.Init(0, maxSize);
                m_buf = new RTCS_Semaphore();
                m_buf.Init(maxSize, maxSize);
        }

        public void clear() 
        {
                // The counters start again as for an empty queue.
                synchronized (m_list) 
                {
                        m_list.clear();
                        m_food.Init(0, m_maxSize);
                        m_buf.Init(m_maxSize, m_maxSize);
                }
        }

        public boolean PutHead(Object elem) throws Exception
        {
                boolean ret = true;
                try 
                {
                        ret = TryPutHead(elem);
                }
                catch (Exception e) 
                {
                        e.printStackTrace();
                        throw e;
                }
                return ret;
        }

        public boolean Put(Object elem) throws Exception
        {
                boolean ret = true;
                try 
                {
                        ret = TryPut(elem);
                }
                catch (Exception e) 
                {
                        e.printStackTrace();
                        throw e;
                }
                return ret;
        }

        public Object Get() throws Exception
        {
                Object ret = null;
                try 
                {
                        ret = TryGet();
                }
                catch (Exception e) 
                {
                        e.printStackTrace();
                        throw e;
                }
                return ret;
        }
        
        public boolean TryPutHead(Object elem) throws Exception
        {
                try 
                {
                        // Polls until a slot is free, so despite its name it waits rather than
                        // failing when the queue is full. The element then goes in front of all
                        // earlier items.
                        m_buf.Wait();
                        synchronized (m_list) 
                        {
                                m_list.addFirst(elem);
                        }
                        m_food.Post();
                }
                catch (Exception e) 
                {
                        e.printStackTrace();
                        throw e;
                }
                return true;
        }

        public boolean TryPut(Object elem) throws Exception
        {
                try 
                {
                        // Same protocol as TryPutHead, but the element is appended at the tail.
                        m_buf.Wait();
                        synchronized (m_list) 
                        {
                                m_list.addLast(elem);
                        }
                        m_food.Post();
                }
                catch (Exception e) 
                {
                        e.printStackTrace();
                        throw e;
                }
                return true;
        }

        public boolean isEmpty() 
        {
                // Reads the list without its lock, so from outside the queue the answer is only a
                // snapshot.
                return m_list.isEmpty();
        }

        public Object TryGet() throws Exception
        {
                Object o = null;
                try 
                {
                        m_food.Wait();
                        synchronized (m_list) 
                        {
                                // If the list turns out to be empty, null is returned and no slot
                                // permit is given back.
                                if (!isEmpty()) 
                                {
                                        o = m_list.removeFirst();
                                        m_buf.Post();
                                }
                        }
                }
                catch (Exception e) 
                {
                        e.printStackTrace();
                        throw e;
                }
                return o;
        }

        public int GetCount()
        {
                return m_list.size();
        }
}
