/*
 * Implements a counting semaphore by polling. Wait sleeps in short random steps until the count
 * looks positive, then takes one permit under the instance lock. Post adds permits under the same
 * lock.
 */
package com.pelviza.rtcs;

import java.util.Random;

public class RTCS_Semaphore 
{
        /**
         * Declared volatile so the unlocked polling loop sees counts posted by other threads.
         */
        private volatile int m_sps;
        private int m_msps;

        public RTCS_Semaphore()
        {
                m_sps = 0;
                m_msps = 100;
        }

        public void Init(int initsps, int maxsps)
        {
                m_sps = initsps;
                m_msps = maxsps;
        }

        public int Wait() throws Exception
        {
                int randSle;
                while (true)
                {
                while (m_sps <= 0)
                {
                        Thread.currentThread().yield();
                        try 
                        {
                                Random random = new Random();
                                // Sleeps 4 to 8 ms, since nextInt(5) yields 0 to 4.
                                randSle = 4 + Math.abs(random.nextInt(5));
                                Thread.currentThread().sleep(randSle);
                        }
                        catch (Exception e) 
                        {
                                e.printStackTrace();
                                throw e;
                        }
                }
                // Checked again under the lock, so two waiters cannot take the same permit.
                synchronized (this)
                {
                        // If another waiter took the last permit first, the outer loop goes back
                        // to polling.
                        if (m_sps > 0)
                        {
                                m_sps--;
                                return 0;
                        }
                }
                }
        }

        public int Post()
        {
                return Post(1);
        }

        public int Post(int sps)
        {
                synchronized (this)
                {
                        m_sps += sps;
                }
                return 0;
        }
}
