/*
 * Keeps pending timers in a linked list ordered by expiry, where each node's leftTimes is its
 * delay after the node before it, plus a table from timer id to node for early removal. SetTimer
 * inserts a node, GetExpiredTimer is polled to take off due timers, and ClearTimer unlinks one;
 * SetTimer and GetExpiredTimer first charge the milliseconds elapsed since lastTicks to the head,
 * so only the head ever needs updating for time passing.
 */
package com.pelviza.rtcs;

import java.util.Date;
import java.util.Hashtable;

public class RTCS_MultiTimer
{
	// 私有变量
	Hashtable m_NodeHashTab = new Hashtable();	// 定时器任务列表
	int IdGenerator = 0;				// 自动标识的生成器
	long lastTicks = 0;				// 上一次获取系统时钟时钟的时间

	RTCS_TRB m_head = null;

	// 私有方法

	// 生成定时器编号
	private int GenerateTimerId()
	{
		IdGenerator ++;
		// Zero is skipped on wraparound, so a real timer id is never 0; RTCS_Client.SetTimer uses
		// 0 to mean no timer.
		if( IdGenerator==0 )
		{
			IdGenerator ++;
		}
		return IdGenerator;
	}

	// 向时间轮中添加送定时器任务
	public synchronized int SetTimer( int owner, int delay, Object attr )
	{
		int timerID = GenerateTimerId();

		RTCS_TRB ins_node = new RTCS_TRB( timerID, owner, delay, attr );
		if ( ins_node==null )
			return 0;
		m_NodeHashTab.put( new Integer(timerID), ins_node );
		RTCS_TRB prev = null;
		RTCS_TRB curr = m_head;
		long delta;
		long cur_ticks = (new Date()).getTime();

		//根据系统时钟时钟的差值更新定时器任务链表头的定时器任务的剩余时间
		delta = cur_ticks - lastTicks;
		if ( curr!=null )
			curr.leftTimes -= delta;
		lastTicks = cur_ticks;

		//查找插入点
		while( (curr!=null) && (ins_node.leftTimes>=curr.leftTimes) )
		{
			ins_node.leftTimes -= curr.leftTimes;
			prev = curr;
			curr = curr.next;
		}

		//插入定时器任务
		if( prev!=null )
		{
			prev.next = ins_node;
			ins_node.next = curr;
		}
		else
		{
			m_head = ins_node;
			m_head.next = curr;
		}

		//更新定时器任务链表中相应的定时器任务的剩余时间
		if( curr!=null )
			curr.leftTimes -= ins_node.leftTimes;

		return timerID;
	}

	//获取系统时钟时钟的差值获取该定时器任务链表中已超时的定时器任务
	public synchronized RTCS_TRB GetExpiredTimer()
	{
		long thisTicks = (new Date()).getTime();
		// Returns at most one timer per call; on expiry the overshoot is charged to the new head,
		// which then counts from now.
		long trueTicks = thisTicks - lastTicks;
		RTCS_TRB trNode = m_head;
		if( (trNode!=null) && (trNode.leftTimes<=trueTicks) )
		{
			m_head = trNode.next;
			if ( m_head!=null )
				m_head.leftTimes -= (trueTicks - trNode.leftTimes);
			lastTicks = thisTicks;
        
			m_NodeHashTab.remove( new Integer(trNode.timerID) );
			return trNode;
		}
		else
		{
			if( trNode!=null )
				trNode.leftTimes -= trueTicks;
			lastTicks = thisTicks;
			return null;
		}
	}

	//清除时间轮上指定的定时器任务
	public synchronized void ClearTimer( int timerID )
	{
		RTCS_TRB clsNode = (RTCS_TRB) m_NodeHashTab.get( new Integer(timerID) );
		if( clsNode!=null )
		{
			if( clsNode.timerID==m_head.timerID )
			{
				m_head = clsNode.next;
			}
			else
			{
				// 从链表中摘除该结点
				RTCS_TRB prev = m_head;
				while( prev!=null && prev.next!=clsNode )
					prev = prev.next;
				if( prev!=null )
					prev.next = clsNode.next;
			}
			if( clsNode.next!=null )
			{
				// The removed node's delta moves to its successor, so the successor's expiry time
				// stays the same.
				clsNode.next.leftTimes += clsNode.leftTimes;
			}
			m_NodeHashTab.remove( new Integer(timerID) );
		}
	}

	//显示结点信息
	public synchronized String Display()
	{
		RTCS_TRB tb;
		String retStr = "";

		for( tb = m_head; tb!=null; tb = tb.next )
		{
			retStr += "TimerID:" + tb.timerID + " leftTimes:" + tb.leftTimes + " expiredPoint:" + tb.expiredPoint + "\n";
		}
        	return retStr;
	}
}
