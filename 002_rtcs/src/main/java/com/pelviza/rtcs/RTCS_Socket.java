/*
 * Wraps one socket, chosen by the constructor flags: a TCP client, a TCP listener or a UDP socket.
 * Each socket runs one background thread that blocks on accept, read or receive and reports
 * through the overridable OnAccept, OnReceive, OnSend and OnClose hooks. Create starts a listener
 * or a UDP socket. For a TCP client, Create only records the local address and port that Connect
 * later binds to. Each read lands in the shared m_buf, and Receive copies it out only while
 * OnReceive runs. Close clears m_bAlive, which every loop checks, and closes the sockets so that
 * blocked calls throw and the threads end.
 */
package com.pelviza.rtcs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class RTCS_Socket
{
	/**
	 * Size of the shared read buffer: each TCP read and each UDP datagram is cut to at most this
	 * many bytes.
	 */
	public static final int RTCS_UdpTcpBufSize = 12288;
	public static final int RTCS_Error_OK=0;
	public static final int RTCS_Error_FAIL=-1;
	/**
	 * Set true by the worker thread when it starts, and set false by Close or the base OnClose;
	 * the worker loops stop once it is false.
	 */
	protected boolean      m_bAlive=false;
	protected Thread       m_thread;
	protected Socket       m_Socket=null;
	protected ServerSocket m_ServerSocket = null;
	protected DatagramSocket m_UDPSocket=null;
	protected boolean      m_bStream=false;
	protected boolean      m_bServer=false;
	/**
	 * Connection taken by the accept thread and held until Accept hands it over; the next accepted
	 * connection overwrites it.
	 */
	protected Socket       m_ConnectSocket = null;
	protected OutputStream m_outputStream;
	protected InputStream  m_inputStream;
	protected InetAddress  m_LocalAddress;
	protected int          m_port;
	protected byte[]       m_buf;
	/**
	 * Count of valid bytes in m_buf, nonzero only during a TCP OnReceive call.
	 */
	protected int          m_length=0;
	protected DatagramPacket	m_UDPRecvPacket;
	
	public RTCS_Socket()
	{
		this( true, false);
	}
	
	public RTCS_Socket( boolean bStream)
	{
		this( bStream, false);
	}
	
	public RTCS_Socket( boolean bStream, boolean bServer )
	{
		m_bStream = bStream;
		m_bServer = bServer;
		m_thread = null;
		m_Socket = null;
		m_ServerSocket = null;
		m_outputStream = null;
		m_inputStream = null;
		m_LocalAddress = null;
		m_port = 0;
		m_buf=new byte[RTCS_UdpTcpBufSize];
	}

	/**
	 * Moves the pending connection into cntSocket, starts its read thread and fires its OnSend(0).
	 * Returns null if nothing is pending or the stream setup fails, otherwise cntSocket. Calling
	 * it from OnAccept claims the connection before the accept loop can overwrite m_ConnectSocket.
	 */
	public RTCS_Socket Accept( RTCS_Socket cntSocket )
	{
		if( m_ConnectSocket == null) return null;
		cntSocket.m_Socket = m_ConnectSocket;
		// Clearing the slot makes a second Accept for the same connection return null.
		m_ConnectSocket = null;
		RTCS_Log.DebugMsg("RTCS_Socket:TCP Accepted Connect ,Now Do_Read");		
		if( cntSocket.Do_Read() != 0) return null;
		cntSocket.OnSend(0);
		return cntSocket;
	}
	
	public boolean GetAlive()
	{
		return m_bAlive;
	}
	
	// The local host name is written into hostName, the local port into port[0].
	public boolean GetSockName( StringBuffer hostName, int[] port)
	{
		// A listener reports the address it was bound with, which is the wildcard address when
		// Create got no local host.
		if( m_bServer )
		{
			port[0] = m_ServerSocket.getLocalPort();
			hostName.replace(0, hostName.length(), m_ServerSocket.getInetAddress().getHostName());
			return true;
		}
		
		if( m_bStream )
		{
			hostName.replace(0, hostName.length(), m_Socket.getLocalAddress().getHostName());
			port[0] = m_Socket.getLocalPort();
		}
		else
		{
			hostName.replace(0, hostName.length(), m_UDPSocket.getLocalAddress().getHostName());
			port[0] = m_UDPSocket.getLocalPort();
		}
		
		return true;
	}
	
	public void Close()
	{
		// Clearing the flag before closing lets each loop exit when the close wakes its blocked
		// call.
		m_bAlive = false;
		
		try {
			m_thread = null;
			
			if( m_Socket != null) m_Socket.close();
			if( m_ServerSocket != null) m_ServerSocket.close();
			if( m_UDPSocket != null) m_UDPSocket.close();
			
			m_outputStream = null;
			m_UDPSocket = null;
			m_Socket = null;
			
			m_inputStream = null;
			m_buf = null;
			m_UDPRecvPacket = null;

		} 
		catch (IOException e) 
		{
			RTCS_Log.DebugMsg("RTCS_Socket:Close IOException:"+e.getMessage());
		}
	}
	
	/**
	 * Copies bytes into buf from index point[0], advances point[0] by the count and returns the
	 * count. TCP copies all m_length bytes and ignores length, so the caller must leave room. UDP
	 * copies the smaller of the two, e.g. a 100-byte datagram with length 64 gives 64.
	 */
	public int Receive( byte[] buf, int length, int[] point )
	{
		if( m_bStream )
		{
			for( int x=0; x<m_length; x++) buf[ point[0]++] = m_buf[x];
			return m_length;
		}
		else
		{
			int len = m_UDPRecvPacket.getLength();
			byte[] data = m_UDPRecvPacket.getData();
			int retlen = length > len ? len : length;
			for( int x=0; x<retlen; x++) buf[ point[0]++] = data[x];
			return retlen;
		}
	}
	
	/**
	 * Returns length on success. Returns -1 with no stream or after a write failure, which also
	 * runs OnClose(0). Returns 0 for UDP, which sends through SendTo. The method is synchronized
	 * so that blocks from different threads do not interleave.
	 */
	public synchronized int Send( byte[] buf, int length )
	{
		if( m_bStream ) 
		{
			if( m_outputStream == null) return -1;
			try {
				m_outputStream.write( buf, 0, length);
				m_outputStream.flush();
				return length;
			} catch (IOException e) {
				RTCS_Log.DebugMsg("RTCS_Socket:TCP Send IOException:"+e.getMessage());
				OnClose( 0);
			}
			return -1;
		}
		
		return 0;
	}
	
	/**
	 * Resolves host on each call and returns 0 in every case; failures are only logged.
	 */
	public synchronized int SendTo( byte[] buf, int length, int port, String host)
	{
		if( !m_bStream && m_UDPSocket != null )
		{
			try
			{
				InetAddress Address = InetAddress.getByName(host);
				DatagramPacket tmpUDPPacket = new DatagramPacket(buf,length,Address,port);

				m_UDPSocket.send(tmpUDPPacket);
			}
			
			catch (IOException e) 
			{
				RTCS_Log.DebugMsg("RTCS_Socket:UDP SendTo IOException:"+e.getMessage());
			}
			
		}
		return 0;
	}
	
	/**
	 * Fails if a worker thread already exists or localhost cannot be resolved; a null or empty
	 * localhost means any local address. For a TCP client, only m_port and m_LocalAddress are
	 * kept, for Connect.
	 */
	public boolean Create( final int port, String localhost, final int backlog )
	{
		if( m_thread != null ) return false;
		m_port = port;
		try {
			if( localhost != null && !localhost.equals(""))
				m_LocalAddress = InetAddress.getByName( localhost );
			else m_LocalAddress = null;
		} catch (UnknownHostException e1) {
			RTCS_Log.DebugMsg("RTCS_Socket:Create UnknownHostException:"+e1.getMessage());
			return false;
		}
		
		if( m_bStream && m_bServer ) // Tcp Server
		{
			try {
  				if( m_LocalAddress == null)
  					m_ServerSocket = new ServerSocket( port, backlog );
  				else
  				  m_ServerSocket = new ServerSocket( port, backlog, m_LocalAddress );
				m_thread = new Thread() 
				{
					public void run()
					{
						m_bAlive = true;
						int ret = DoAcceptRun();
						RTCS_Log.DebugMsg("RTCS_Socket:Socket DoAcceptRun Thread Exiting");
						OnClose(ret);
					}
				};
				m_thread.start();
				
				RTCS_Log.DebugMsg("RTCS_Socket:TCP Server Accept Threadname:"+m_thread.getName());
				RTCS_Log.DebugMsg("RTCS_Socket:TCP Server Created and  Start Listen on port:"+m_ServerSocket.getLocalPort());				

			} catch (IOException e) {
				RTCS_Log.DebugMsg("RTCS_Socket:TCP Server Create IOException"+e.getMessage());
				return false;
			}
  		}
		else
		if( !m_bStream) //UDP
		{
			try {
  				m_UDPSocket = new DatagramSocket(
  						port,
  						m_LocalAddress
  						);
			  	m_UDPSocket.setReceiveBufferSize(RTCS_UdpTcpBufSize); 		
			  	// A timeout of 0 makes receive block until a datagram arrives or the socket
			  	// closes.
			  	m_UDPSocket.setSoTimeout(0);

			} catch (SocketException e) {
				RTCS_Log.DebugMsg("RTCS_Socket:UDP Create SocketException:"+e.getMessage());
				
				return false;
			}
			
			m_thread = new Thread() 
			{
				public void run()
				{
					m_bAlive = true;
					DoUDPReadRun();
					RTCS_Log.DebugMsg("RTCS_Socket:Socket DoUDPReadRun Thread Exiting");
					OnClose(0);
				}
			};
			m_thread.start();
			
			RTCS_Log.DebugMsg("RTCS_Socket:UDPRead Threadname:"+m_thread.getName());
			RTCS_Log.DebugMsg("RTCS_Socket:UDP Created and Read Thread Start");				
			
			// A bound UDP socket can send at once, so OnSend fires right away.
			OnSend(0);
		}
		return true;
	}
	
	/**
	 * Works only for a TCP client with no worker thread. Binds to the address and port saved by
	 * Create, or to an ephemeral port if Create never ran.
	 */
	public boolean Connect( String host, int port )
	{
		if( !m_bStream || m_bServer || m_thread != null ) return false;
		
		InetAddress RemoteAddress = null;
		try {
			RemoteAddress = InetAddress.getByName(host);
		} catch (UnknownHostException e1) {
			RTCS_Log.DebugMsg("RTCS_Socket:TCP Client Connect UnknownHostException:"+e1.getMessage());
			return false;
		}
		try {
	 		m_Socket=new  java.net.Socket( RemoteAddress, port, m_LocalAddress, m_port );
		} catch (IOException e) 
		{
			RTCS_Log.DebugMsg("RTCS_Socket:TCP Client Connect IOException:"+e.getMessage());
			return false;
		}
		
		RTCS_Log.DebugMsg("RTCS_Socket:TCP Client Connected and Read Thread Start");
		if( Do_Read()!=0 ) return false;
		this.OnSend(0);
		return true;
	}
	
	public void OnClose(int reason)
	{ 
		m_bAlive = false;
	}
	
	public void OnSend(int reason)
	{
	}
	
	public void OnReceive(int reason)		// called when recv bytes
	{
		RTCS_Log.DebugMsg("RTCS_Socket:OnReceive");
		if( m_bStream )
			for( int x=0; x< m_length; x++)
				RTCS_Log.DebugMsg("RTCS_Socket:Recv["+x+"]"+m_buf[x]);
		else
		{
			int len = m_UDPRecvPacket.getLength();
			byte[] data = m_UDPRecvPacket.getData();
			for( int x=0; x<len; x++) RTCS_Log.DebugMsg("RTCS_Socket:Recv["+x+"]"+data[x]);
		}
	}

	public void OnAccept(int reason){ }

	public String GetPeerHost()
	{
		InetAddress add;
		add = m_Socket.getInetAddress();
		return add.getHostAddress();
	}
	
	/**
	 * Sets blocking reads, opens both streams, then starts the read thread. Returns -1 if any step
	 * throws, before a thread exists.
	 */
	private int Do_Read()
	{
		try {
			m_Socket.setReceiveBufferSize(RTCS_UdpTcpBufSize);
			m_Socket.setSoTimeout(0);
		} catch (IOException e) {
			RTCS_Log.DebugMsg("RTCS_Socket:Do_Read IOException:"+e.getMessage());
			return -1;
		}
		
		try {
			m_inputStream  = m_Socket.getInputStream();
			m_outputStream = m_Socket.getOutputStream();
		} catch (IOException e) {
			RTCS_Log.DebugMsg("RTCS_Socket:Do_Read IOException:"+e.getMessage());
			return -1;
		}	

		m_thread = new Thread() 
		{
			public void run()
			{
				m_bAlive=true;
				int ret= DoReadRun();
				RTCS_Log.DebugMsg("RTCS_Socket:DoTCPReadRun Thread Exiting");
				OnClose(ret);
			}
		};
		m_thread.start();
		RTCS_Log.DebugMsg("RTCS_Socket:DoTCPReadRun Threadname:"+m_thread.getName());
		return 0;
	}
	
	// Returns 0 when stopped, -1 when the stream ended or failed.
	final int DoReadRun()
	{
    	int len=0;
		
     	for(;;)
		{
	  	  	// The flag is checked only between reads; a blocked read ends when Close closes the
	  	  	// socket and the read throws.
	  	  	if(m_bAlive==false) return 0;
	  	    try {
	  	    	len=m_inputStream.read(m_buf,0,RTCS_UdpTcpBufSize);
	  	    	if( len <=0 )
	  	    	{
		  	  	  	RTCS_Log.DebugMsg("RTCS_Socket:DoReadRun Read return -1");
	  	    		return -1;
	  	    	}
    			// m_length holds this read's size only while OnReceive runs, so Receive copies
    			// exactly these bytes.
    			m_length=len;
				OnReceive(0);
				m_length=0;
			} catch (Exception e) {
	  	  	  	RTCS_Log.DebugMsg("RTCS_Socket:DoReadRun  Exception:"+e.getMessage());
	  	  	  	return -1;
			}
		}
	}

	
	final int DoUDPReadRun()
	{
		
		while( m_bAlive )
		{
			try
			{
				// A fresh packet each time resets its length to the full buffer; the data still
				// lands in m_buf.
				m_UDPRecvPacket=new DatagramPacket(m_buf, RTCS_UdpTcpBufSize);

				m_UDPSocket.receive(m_UDPRecvPacket);
                OnReceive(0);
			} 
			catch (IOException e)
			{
				// Errors are logged and the loop keeps receiving until m_bAlive turns false.
				RTCS_Log.DebugMsg("RTCS_Socket:DoUDPReadRun IOException:"+e.getMessage());
			}
		}
		return 0;
	}
	
	final int DoAcceptRun()
	{ 
		while( m_bAlive )
		{
			try 
			{
				m_ConnectSocket = m_ServerSocket.accept();
				this.OnAccept(0);
			} catch (IOException e) 
			{
				RTCS_Log.DebugMsg("RTCS_Socket:DoAcceptRun IOException:"+e.getMessage());
			}
		}
		return 0;
	}

	public final static int	SOCK_STREAM = 1;
	public final static int	SOCK_DGRAM  = 2;
}
