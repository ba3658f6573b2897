/*
 * Listening socket that passes each accept notice to RTCS_Server.OnAccept, which can claim the
 * connection through Accept. Init binds the port and starts the accept thread, with backlog 0
 * leaving the queue length to the platform default. Run only logs.
 */
package com.pelviza.rtcs;

public class RTCS_TCPServer extends RTCS_Socket {
	
	public static final int RTCS_Error_OK=0;
	public static final int RTCS_Error_FAIL=-1;

	RTCS_Server server;
	String     localIpAddress;
	int        port;
	
	public RTCS_TCPServer( RTCS_Server srv, int listenPort, String ipAddress )
	{
		super( true, true);
		server = srv;
		localIpAddress = ipAddress;
		port = listenPort;		
		RTCS_Log.DebugMsg("RTCS_TCPServer: tcp server new sucessful ");
	}

	public boolean Init()
	{
		RTCS_Log.DebugMsg("RTCS_TCPServer: tcp server init ");
		return this.Create( port ,localIpAddress ,0 );
	}

	public int Run()
	{
		RTCS_Log.DebugMsg("RTCS_TCPServer: tcp server listen ");
		return  RTCS_Error_OK;
	}

	public void OnAccept(int nErrorCode)
	{
		if (server != null) server.OnAccept( nErrorCode );
		RTCS_Log.DebugMsg("RTCS_TCPServer: tcp server OnAccept Handle sucessful");
	}
}
