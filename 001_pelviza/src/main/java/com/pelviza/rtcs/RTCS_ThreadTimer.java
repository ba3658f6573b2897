/*
 * Runs timers on one background thread started by the constructor. The thread polls the
 * RTCS_MultiTimer for an expired record and calls OnTimer on the record's attached RTCS_Timer with
 * its owner and id. When none is due, it sleeps one second. Close stops the loop after its current
 * pass.
 */
package com.pelviza.rtcs;

public class RTCS_ThreadTimer
{
	RTCS_MultiTimer m_timer;
 
	Thread m_thread;
	volatile boolean bAlive ;
	public RTCS_ThreadTimer()
	{
		m_timer = new RTCS_MultiTimer();
		bAlive = true;
		m_thread = new Thread() 
		{
			public void run()
			{
				RTCS_TRB trb=null ;
				while(bAlive)
				{
					trb = m_timer.GetExpiredTimer();
					
					if(trb!=null)
					{
						((RTCS_Timer)trb.attr).OnTimer(trb.owner,trb.timerID);
					}
					else
					{
						try 
						{
							sleep(1000);
						} catch (InterruptedException e) {}
					}
				}
			}
	    };
	    m_thread.start();
	}


	public void Close()
	{
		bAlive = false;
	}
	
	public void ClearTimer(int timerID)
	{
		m_timer.ClearTimer(timerID);
	}

	public int SetTimer(int owner,int delay,RTCS_Timer attr)
	{
		return m_timer.SetTimer(owner,delay,attr);
	}

	public String Display()
	{
		return m_timer.Display();
	}

}
