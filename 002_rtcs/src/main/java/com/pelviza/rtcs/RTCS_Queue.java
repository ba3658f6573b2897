/*
 * Bounded queue of PDUs kept in a LinkedList, with insertion at the head or the tail. Every access
 * locks the list itself. The Try methods act at once, and the blocking Put, PutHead and Get retry
 * them every 50 ms.
 */
package com.pelviza.rtcs;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public class RTCS_Queue {

	public static final int RTCS_QUEUESIZE = 2048;
	
	private LinkedList m_list;	// 消息列表
	private int m_maxSize;
	
	public RTCS_Queue(int  maxSize) {
		
		m_maxSize = maxSize;
		m_list = new LinkedList(); // 申请列表
	}
	
	
	/*
	 *	队列判空	
	 * 	@return */
	boolean isEmpty() {
		
		synchronized (m_list) {
		
			return m_list.isEmpty();
		}
	}
	
	/*
	 *	清空队列	*/
	void clear(){
		
		synchronized (m_list) {
			m_list.clear();
		}
	}
	
	/*
	 *	入队头
	 * 	@param elem
	 * 	@return */
	public boolean PutHead(RTCS_CTpdu elem) {
		
		while(true) {
			
			// 试着入队
			if ( TryPutHead(elem) == true) {
				
				return true;
			}
				
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
					
				// An interrupt ends the wait and reports failure. Without it, a put on a full
				// queue keeps retrying until space frees up.
				return false;
			}
		}
	}
	
	/*
	 *	入队尾
	 * 	@param elem
	 * 	@return */
	public boolean Put(RTCS_CTpdu elem) {
		
		while(true) {
			
			// 试着入队
			if ( TryPut(elem) == true) {
				
				return true;
			}
				
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
					
				return false;
			}
		}
	}

	
	/*
	 *	出队
	 * 	@return */
	public Object Get() {	
		
		Object obj = null;

		while(true) {
		
			obj = TryGet();
		
			if( obj != null ) {
				
				break;
			}
			
			// Unlike the puts, Get ignores interrupts and keeps polling, so it returns only once
			// an element arrives.
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	

		return obj;
	}
	
	/*
	 *	入队头,如满放弃
	 * 	@param elem
	 * 	@return */
	public boolean TryPutHead(RTCS_CTpdu elem) {
			
		synchronized (m_list) {

			// The queue counts as full once size reaches m_maxSize, so it never holds more than
			// m_maxSize items; with maxSize 0 every put is refused.
			if (m_list.size() >= m_maxSize) {
			
				return false;
			}
		
			// The list stores a new RTCS_CTpdu built from elem, not elem itself.
			RTCS_CTpdu putElm = new RTCS_CTpdu(elem);
		
			m_list.addFirst(putElm);
		
			return true;
		}
	}
	
	
	/*
	 *	入队,如满放弃
	 * 	@param elem
	 * 	@return */
	public boolean TryPut(RTCS_CTpdu elem) {
			
		synchronized (m_list) {

			if (m_list.size() >= m_maxSize) {
			
				return false;
			}
		
			RTCS_CTpdu putElm = new RTCS_CTpdu(elem);
		
			m_list.addLast(putElm);
			
			return true;
		}
	}
	
	
	/*
	 *	出队,如空放弃
	 * 	@return */
	public Object TryGet() {
			
		synchronized (m_list) {
			
			try {
				
				// removeFirst throws on an empty list; that case is turned into null, meaning
				// nothing is queued.
				return m_list.removeFirst();
				
			} catch (NoSuchElementException ex) {
			}
			
			return null;
		}
	}

	/*
	 * 取队列深度
	 * 	 */
	public int GetCount() {

		synchronized (m_list) {
			
			return m_list.size(); 
		}
	}
}
