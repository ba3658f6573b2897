/*
 * Owns an RTCS_MultiTimer. The constructor starts a thread that repeatedly takes an expired entry
 * and calls OnTimer(owner, timerID) on its attr. Exceptions are logged so that the thread keeps
 * running. When nothing has expired, the thread sleeps one second, so a timer can fire up to about
 * a second late. Close clears bAlive, and the loop ends after its current pass.
 */
package com.pelviza.rtcs;

// background thread that fires expired timers
public class RTCS_ThreadTimer
{
	RTCS_MultiTimer m_timer;
	Thread m_thread;
	volatile boolean bAlive;
	/**
	 * Trace level: 5 or more logs each firing, and 10 or more logs every pass.
	 */
	int 	 nLevel = 0;
	public RTCS_ThreadTimer()
	{
		m_timer = new RTCS_MultiTimer();
		bAlive = true;
		m_thread = new Thread()
		{
			public void run()
			{
				RTCS_TRB trb = null;
				for ( ; bAlive; ) 
				{
					trb = m_timer.GetExpiredTimer();
					if( nLevel >= 10 ) RTCS_Log.DebugMsg( "RTCS_ThreadTimer:threadtime is running");					
					if( trb != null)
					{
						try
						{
							if( nLevel >= 5  ) RTCS_Log.DebugMsg( "RTCS_ThreadTimer:OnTimer("+trb.attr+","+trb.timerID+")1");					
							((RTCS_Timer) trb.attr).OnTimer(trb.owner, trb.timerID);
							if( nLevel >= 5  ) RTCS_Log.DebugMsg( "RTCS_ThreadTimer:"+trb.attr+".OnTimer("+trb.owner+","+trb.timerID+")2");
						}
						catch( Exception ex)
						{
							RTCS_Log.DebugMsg( "RTCS_ThreadTimer:Exception:"+ex.getMessage() );
							ex.printStackTrace();
						}
					}
					else
					{
						try {Thread.sleep(1000);} catch (InterruptedException e) {   }
					}
				}
				RTCS_Log.DebugMsg( "RTCS_ThreadTimer:exit" );
			}
		};
		
		RTCS_Log.DebugMsg( "RTCS_ThreadTimer:threadname:"+m_thread.getName() );
		m_thread.start();

	}
	
	public void Close()
	{
		bAlive = false;
	}
	
	public void ClearTimer( int timerID )
	{
		m_timer.ClearTimer(timerID);
	}
	
	public int SetTimer( int owner, int delay, RTCS_Timer attr )
	{
		return m_timer.SetTimer( owner, delay, attr );
	}
	
	public String Display()
	{
		return m_timer.Display();
	}
	
	public void SetTraceLevel( int level )
	{
		nLevel = level;
	}
	
}
