/*
 * Sends debug text to standard output while logtype is 0; any other value lazily opens one shared
 * trace file and appends each message with CRLF.
 */
package com.pelviza.rtcs;

// 写这个文件，是为了在调试程序时，写日志，以方便分析
public class RTCS_Log
{
	private RTCS_Log()
	{
	}

	public static RTCS_TraceLog m_rtcslog = null;
	public static int logtype = 0;					// 显示到哪，默认到 Out

	// 写调试信息
	public static synchronized void DebugMsg( String msg )
	{
		if( logtype==0 )	// 到 Out
		{
			System.out.println( msg );
		}
		else
		{
			if( m_rtcslog==null )
			{
				m_rtcslog = new RTCS_TraceLog( "c:/WebAgent/log/" + "AppRtcsDebug.log", 0, 3000000);
			}
			m_rtcslog.Trace(0, msg + "\r\n");
		}
	}
}
