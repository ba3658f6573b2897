package com.pelviza.rtcs;

/**
 * Pairs a bounded PDU queue with its own multi-timer. TryGet alternates between the two sources so
 * neither starves the other, and a PDU matching an armed hook is diverted to hookPdu instead of
 * being queued.
 */
public class RTCS_PduTimerQueue {

	public static final int RTCS_QUEUESIZE = 2048;
	
	RTCS_Queue			m_queue;			// Queue
	RTCS_MultiTimer		pTimer;				// 定时器
	
	/**
	 * When true, the next TryGet checks the timer; when false, it reads the queue.
	 */
	boolean				flag;				// 交替检查定时器与队列
	
	boolean				hookFlag;			// 挂起标识
	boolean				hookPduFlag;		// 消息标识
	RTCS_CTpdu 			hookPdu; 			// only valid when hookPduFlag==TRUE
	int					hookMessageId; 		// expected message ID
	
	
	/*
	 *	构造函数
	 * 	同时创建自己的定时器 */
	RTCS_PduTimerQueue(int qSize ) {
		
		// 申请Queue
		m_queue	= new RTCS_Queue(qSize);
	
		// 申请TRB定时器
		pTimer = new RTCS_MultiTimer();
		
		// 标识清零
		flag = false;
		hookPduFlag = false;
		hookFlag = false;
	}
	

	/*
	 *	取得定时器
	 * 	@return */
	public RTCS_MultiTimer GetTimer() {
		return pTimer;
	}
	
	/*
	 *	入队头
	 * 	@param p_pdu
	 * 	@return */
	public boolean PutHead(RTCS_CTpdu p_pdu ) {
		
		// 复制结构体
		RTCS_CTpdu pdu = new RTCS_CTpdu(p_pdu);

		// 先对消息进行Hook
		if (Hook(pdu) == true) {
			// A hooked PDU counts as delivered and is never queued.
			return true;
		}
		
		return m_queue.PutHead(pdu );
	}
	
	/*
	 *	入队尾
	 * 	@param p_pdu
	 * 	@return */
	public boolean Put(RTCS_CTpdu p_pdu ) {
		
		// 复制结构体
		RTCS_CTpdu pdu = new RTCS_CTpdu(p_pdu);

		// 先对消息进行Hook
		if (Hook(pdu) == true) {
			return true;
		}
		
		return m_queue.Put(pdu );
	}
	
	
	/*
	 *	出队
	 * 	@return */
	public RTCS_CTpdu Get() {
		
		RTCS_CTpdu	pdu = null;
		
		while(true) {
			
			// 试着出队
			pdu = TryGet();
			
			// 判断队列是否为空
			if( pdu != null ) {
				break;
			}
			
			try {
				// Polls every 100 ms and swallows interrupts, so Get only ever returns a non-null
				// PDU.
				Thread.sleep(100);
			} catch (InterruptedException e) {

			}
		}
		
		return pdu;
	}
	
	/*
	 *	入队头,如满放弃
	 * 	@param p_pdu
	 * 	@return */
	public boolean TryPutHead(RTCS_CTpdu p_pdu ) {
		
		// 复制结构体
		RTCS_CTpdu pdu = new RTCS_CTpdu(p_pdu);

		// 先对消息进行Hook
		if (Hook(pdu) == true) {
			return true;
		}
		
		return m_queue.TryPutHead(pdu );
	}
	
	/*
	 *	入队,如满放弃
	 * 	@param p_pdu
	 * 	@return */
	public boolean TryPut(RTCS_CTpdu p_pdu ) {
		
		// 复制结构体
		RTCS_CTpdu pdu = new RTCS_CTpdu(p_pdu);
		
		// 先对消息进行Hook
		if (Hook(pdu) == true) {
			return true;
		}
		
		return m_queue.TryPut(pdu );
	}
	
	
	/*
	 *	出队,如空放弃
	 * 	@return */
	public RTCS_CTpdu TryGet() {
		
		// 返回指针
		RTCS_CTpdu elem = null;
		
		RTCS_TRB			trb = null;
		
		// 检查超时队列
		if ( flag == true ) {
			
			// Each call checks only one source. If that source is empty, null is returned even
			// when the other source holds data.
			flag = false;
			
			// 检查超时
			trb = pTimer.GetExpiredTimer();
			
			if(trb != null) {
				
				elem = new RTCS_CTpdu();
				
				elem.receiverObj = trb.owner;
				elem.senderObj = trb.timerID;
				// trb.attr must hold an Integer, or this cast throws ClassCastException.
				elem.status    = (Integer)trb.attr;
				
				// 超时消息
				elem.messageID = IClientBase.EvtRTCS_IClientBase_Timer;
				
				return elem;
			}
			
		} else {
		
			flag = true;
		
			// 试着出队
			elem = (RTCS_CTpdu) m_queue.TryGet();
		
			// 判断队列是否为空
			if( elem == null ) {
				
				return null;
			}
			
			return elem;
		}
		
		return null;
	}
	
	/*
	 * 取队列深度
	 * 	 */
	public int GetCount() {
		
		return m_queue.GetCount();
	}
	
	
	/*
	 *	Begin Hook	
	 * 	@param pdu */
	synchronized boolean SetHook (RTCS_CTpdu pdu) {
		
		// Only one hook can be armed at a time, so this returns false while one is armed.
		if (hookFlag == true) {
			return false;
		}
	    
		// Drops any response left from an earlier hook. The expected ID keeps the low 29 bits of
		// the request ID and sets bit 29, e.g. 0x00010005 gives 0x20010005.
		hookPduFlag = false;
		
	    // Set the identity of the expected PDU (response ID of the request)
		hookMessageId = (pdu.messageID & 0x1fffffff) | RTCSinterface.RTCS_RespMsg;

	    // Set the HOOK flag to indicate to Hook() that we are now hooking
	    hookFlag = true;
	    
	    return true;
	}

	/*
	 *	Reset
	 * 	 */
	synchronized void ResetHook () {
		
	    hookPduFlag = false;
	    hookFlag = false;
		
	}

	/*
	 * 	取回 Pdu
	 * 	@param pdu
	 * 	@return */
	synchronized boolean GetResponse(RTCS_CTpdu pdu) {
		
		// True only once a matching PDU has arrived. The hook stays armed and hookPdu stays in
		// place until ResetHook.
		if (hookFlag == false) {
			return false;
		}

	    if (hookPduFlag == false) {
	    	return false;
	    }

	    if (pdu != null) {
	    	pdu.Reset(this.hookPdu);
	    }

	    return true;
	}
	

	/*
	 *	HOOK处理
	 * 	@param pdu
	 * 	@return */
	synchronized boolean Hook (RTCS_CTpdu pdu) {
		
		 // If query is not set, return FALSE
		if (hookFlag == false) {
			return false;
		}

		// If PDU does not match the expected message ID, return FALSE
		if (pdu.messageID != hookMessageId) {
			return false;
		}

	    // If another PDU is already pending, return FALSE
	    if (hookPduFlag == true) {
	    	// Only the first matching PDU is captured; later matches fall through and are queued
	    	// normally.
	    	return false;
	    }

	    // Set our variable to the given PDU
		hookPdu = pdu;

	    // Set up the query to say a PDU has come in	
		hookPduFlag = true;

		return true;
	}

}
