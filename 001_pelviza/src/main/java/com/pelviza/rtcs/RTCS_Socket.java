/*
 * Wraps one TCP client, TCP listening server or UDP socket, chosen by the constructor flags. Each
 * socket runs a background thread that blocks on accept or read and reports through the
 * overridable callbacks OnAccept, OnReceive, OnSend and OnClose. The read threads share m_buf and
 * m_length with Receive: received bytes are valid only while OnReceive runs, and m_length is reset
 * to zero afterwards. A server's accept thread parks each new connection in m_ConnectSocket, and
 * Accept moves it into another instance and starts that instance's read thread. A TCP client may
 * call Create first to choose its local port and address, then Connect; Close clears m_bAlive and
 * closes the sockets, which ends the loops.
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
import java.util.Random;

public class RTCS_Socket
{
/**
 * Size of m_buf and of the receive buffer requested on each socket; one read or datagram delivers
 * at most this many bytes.
 */
public static final int RTCS_UdpTcpBufSize = 20480;

public static final int RTCS_Error_OK = 0;
public static final int RTCS_Error_FAIL = -1;

/**
 * Keeps the reader and acceptor loops running; volatile because Close and OnClose clear it from
 * threads other than the loop's own.
 */
protected volatile boolean m_bAlive = false;
protected Thread m_thread ;
protected Socket m_Socket = null;
protected ServerSocket m_ServerSocket = null;
protected DatagramSocket m_UDPSocket = null;
public boolean m_bStream = false;
public boolean m_bServer = false;
public int m_port ;

/**
 * Connection taken by the accept thread and held until Accept hands it on; the next accepted
 * connection replaces it.
 */
protected Socket m_ConnectSocket = null; 
protected OutputStream m_outputStream ;
protected InputStream m_inputStream ;
protected InetAddress m_LocalAddress ;

	
protected byte[] m_buf;	
protected int m_length = 0;
/**
 * Last datagram received, reallocated on each loop pass; Receive and OnReceive read its data and
 * length in UDP mode.
 */
protected DatagramPacket m_UDPRecvPacket;

public static final int SOCK_STREAM = 1;
public static final int SOCK_DGRAM  = 2;
	
public RTCS_Socket()
	{
		this(true,false);
	}
public RTCS_Socket(boolean bStream){
    this(bStream,false);
}

/**
 * bStream picks TCP (true) or UDP (false); for TCP, bServer makes Create listen instead of only
 * recording the local port and address.
 */
public RTCS_Socket(boolean bStream,boolean bServer)
	{
		super();
		m_bStream = bStream;
		m_bServer = bServer;
		m_thread = null;
		m_Socket = null;
		m_ServerSocket = null;
		m_outputStream = null;
		m_inputStream = null;
		m_LocalAddress = null;
		m_port = 0;
		m_buf = new byte[RTCS_UdpTcpBufSize];
	}
	
/**
 * Moves the pending connection into cntSocket, starts its read thread and signals it as writable
 * with OnSend. Returns null when nothing is pending or the streams cannot be opened. Meant to be
 * called from OnAccept, since the next accepted connection replaces the pending one.
 */
public RTCS_Socket Accept(RTCS_Socket cntSocket)
	{
		if(m_ConnectSocket!=null)
		{
			cntSocket.m_Socket =  m_ConnectSocket;
			m_ConnectSocket = null;
			
			System.out.println("RTCS_Socket:TCP Accepted Connect ,Now Do_Read");
			if(cntSocket.Do_Read()!=RTCS_Error_OK) return null;
			cntSocket.OnSend(RTCS_Error_OK);
			return cntSocket;
		}
		else return null;
	}

public boolean GetAlive()
	{
		return m_bAlive;
	}


/**
 * The local host name is written into str, the local port into port[0].
 */
public boolean GetSockName(StringBuffer str,int[] port)
	{
		// A server reports the listening socket's bound address; otherwise the TCP or UDP socket
		// must already exist, so call this after Connect or Create.
		if(m_bServer)
		{		
			port[0] = m_ServerSocket.getLocalPort();
			str.replace(0, str.length(), m_ServerSocket.getInetAddress().getHostName());
			return true;
		}
			
		if(m_bStream)
		{
			str.replace(0, str.length(), m_Socket.getLocalAddress().getHostName());
			port[0] = m_Socket.getLocalPort();
		}
		else
		{
			str.replace(0, str.length(), m_UDPSocket.getLocalAddress().getHostName());
			port[0] = m_UDPSocket.getLocalPort();
		}
		return true;
	}


	
	
/**
 * Clears m_bAlive before closing so the loops return instead of retrying; closing the socket
 * unblocks a pending read, receive or accept, whose thread then ends and calls OnClose.
 */
public void Close()
	{
		m_bAlive = false;
	 	try{
	 		m_thread = null;
	 		
	 		if(m_Socket!=null) m_Socket.close();
	 		if(m_ServerSocket!=null) m_ServerSocket.close();
	 		if(m_UDPSocket!=null) m_UDPSocket.close();
	 		
			m_outputStream = null;
			m_UDPSocket = null;
			m_Socket = null;
			m_inputStream = null;
			m_UDPRecvPacket = null;
	 	}
		catch(IOException e)
		{
			System.out.println("RTCS_Socket:Close IOException:"+e.getMessage()); 
		}
	}
	
	/**
	 * Only meaningful inside OnReceive. In TCP mode length is the capacity of buf: bytes go in
	 * from point[0] until point[0] reaches length, so with m_length 10, point[0] 5 and length 8,
	 * three bytes are copied and 3 is returned. In UDP mode length is a byte count: min(length,
	 * datagram length) bytes are copied to buf from point[0] on. point[0] is advanced past the
	 * copied bytes in both modes.
	 */
	public int Receive(byte[] buf,int length,int[] point)
	{
		if(m_bStream)
		{
			for(int x=0;x<m_length;x++)
			{
			 if(point[0]<length) buf[point[0]++] = m_buf[x];
			 else return x;
			}
			return m_length;
		}
		else
		{
			int x;
			int retlen;
			int len = m_UDPRecvPacket.getLength();
			byte[] data = m_UDPRecvPacket.getData();
			
			retlen = (length>len)?len:length;
			
			for(x=0;x<retlen;x++)
			{
				buf[point[0]++] = data[x];
			}
			return retlen;
		}
	}
	
	
	/**
	 * Writes and flushes the whole range and returns length. Returns RTCS_Error_FAIL with no
	 * connection or on a write error, which also calls OnClose. In UDP mode nothing is sent and 0
	 * is returned; use SendTo.
	 */
	public synchronized int Send(byte[] buf,int length)
	{
		if(m_bStream)
		{
			if(m_outputStream==null) return RTCS_Error_FAIL;
			try{
			  m_outputStream.write(buf,0,length);
			  m_outputStream.flush();
			  return length;
			}
			catch(IOException e)
			{
				System.out.println("RTCS_Socket:TCP Send IOException:"+e.getMessage()); 
				OnClose(RTCS_Error_OK);
				return RTCS_Error_FAIL;
			}
		}
		else return RTCS_Error_OK;
	}

	/**
	 * UDP only: resolves host on every call and sends one datagram. Errors are only printed, so
	 * the result is always RTCS_Error_OK.
	 */
	public synchronized int SendTo(byte[] buf,int length,int port,String host)
	{
		if(!m_bStream && m_UDPSocket!=null)
		{
			try{
				InetAddress Address;
				Address = InetAddress.getByName(host);
				DatagramPacket tmpUDPPacket = new DatagramPacket(buf,length,Address,port);
				m_UDPSocket.send(tmpUDPPacket);
			}
			catch(IOException e)
			{
				System.out.println("RTCS_Socket:UDP SendTo IOException:"+e.getMessage()); 
			}
		}
		return RTCS_Error_OK;
	}
	
	
/**
 * Returns false if a thread already exists. Saves port and local address (null or empty localhost
 * means any address). A TCP server then listens and starts the accept thread, a UDP socket binds
 * and starts the read thread, and a TCP client only keeps both values for Connect.
 */
public 	boolean Create(int port,String localhost,int backlog)
	{
		if(m_thread!=null) return false;
		
		m_port = port;
		try{
			if(localhost==null || localhost.length()==0) 	m_LocalAddress = null;
			else m_LocalAddress = InetAddress.getByName(localhost);
		}
		catch(UnknownHostException e)
		{
			System.out.println("RTCS_Socket:Create UnknownHostException:"+e.getMessage()); 
			return false;
		}
		if(m_bStream)
		{
			if(m_bServer)
			{
				try{
					if(m_LocalAddress==null) m_ServerSocket = new ServerSocket(port,backlog);
					else m_ServerSocket = new ServerSocket(port,backlog,m_LocalAddress);
					Random thRan = new Random();
 
					// The random suffix 0..255 only varies the accept thread's name.
					int thInt =  java.lang.Math.abs(thRan.nextInt(256));
					// Set before the thread starts, so a Close right after Create is not undone.
					m_bAlive = true;
					m_thread = new Thread("serSocket"+thInt)
					{
						public void run()
						{
							int ret = DoAcceptRun();
					 		System.out.println("RTCS_Socket:Socket DoAcceptRun Thread Exiting");
					 		OnClose( ret);
						}
				    };	
				    
				    m_thread.start();
					System.out.println("RTCS_Socket:TCP Server Created and  Start Listen on port:"+m_ServerSocket.getLocalPort());

				}
				catch (IOException e)
				{
					System.out.println("RTCS_Socket:TCP Server Create IOException"+e.getMessage() ); 
					return false;
				}
			}
		}
		else//  UDP Server
		{
			try{
				m_UDPSocket = new DatagramSocket(port,m_LocalAddress);
				m_UDPSocket.setReceiveBufferSize(RTCS_UdpTcpBufSize);   
				// Timeout 0 makes receive block until a datagram arrives.
				m_UDPSocket.setSoTimeout(0);
			}
			catch(SocketException e)
			{
				System.out.println("RTCS_Socket:UDP Create SocketException:"+e.getMessage() ); 
				return false;
			}
			// Set before start so the new loop does not exit at once.
			m_bAlive = true;
			m_thread= new Thread()
			{
				public void run()
				{
					DoUDPReadRun();
					System.out.println("RTCS_Socket:Socket DoUDPReadRun Thread Exiting");
					OnClose(RTCS_Error_OK);
				}
			};
			m_thread.start();
			System.out.println("RTCS_Socket:UDP Created and Read Thread Start" );
			
			
			
			// Tells the owner the UDP socket is ready to send.
			OnSend(RTCS_Error_OK);
		}
		return true;
	}
	

	/**
	 * TCP client only; returns false for UDP, for a server, or while a thread already exists.
	 * Binds locally to the address and port saved by Create (null and 0 if Create was not called,
	 * meaning any), then starts the read thread and calls OnSend.
	 */
	public boolean Connect(String host,int port)
	{
		
		if(m_bStream)
		{
			if(m_bServer) return false;

			InetAddress RemoteAddress;
			if(m_thread!=null) return false;
			{
				try
				{
					RemoteAddress = InetAddress.getByName(host);
				}
				catch(UnknownHostException e)
				{
					System.out.println("RTCS_Socket:TCP Client Connect UnknownHostException:"+e.getMessage() ); 
					return false;
				}
				try {
					m_Socket = new Socket(RemoteAddress,port,m_LocalAddress,m_port);
				} catch (IOException e) {
					System.out.println("RTCS_Socket:TCP Client Connect IOException:"+e.getMessage()); 
					return false;
				}
				System.out.println("RTCS_Socket:TCP Client Connected and Read Thread Start");
				if(Do_Read()!=RTCS_Error_OK) return false;
				OnSend(RTCS_Error_OK);
				return true;
			}
		}
		else//  UDP Client
		{
			return false;
		}
	}
	
/**
 * Called on the ending thread with its loop's result (RTCS_Error_FAIL after a failed TCP read) and
 * by Send after a write error; an override that skips this version leaves m_bAlive true.
 */
public void OnClose(int reason)
	{
		m_bAlive = false;
	}
public void OnSend(int reason)
	{
	}
	
/**
 * The default prints each received byte; overrides read the data with Receive during this call.
 */
public void OnReceive(int reason)
	{
		System.out.println("RTCS_Socket:OnReceive");

		if(m_bStream)
		{
		for(int x=0;x<m_length;x++)
			{
				System.out.println("RTCS_Socket:Recv["+x+"]"+m_buf[x]);
			}
		}
		else
		{
			int x;
			int len = m_UDPRecvPacket.getLength();
			byte[] data = m_UDPRecvPacket.getData();
			for(x=0;x<len;x++)
			{
				System.out.println("RTCS_Socket:Recv["+x+"]"+data[x]);
			}
		}
	}

public void OnAccept(int reason)
	{
	}

public String GetPeerHost()
	{    
		InetAddress add = m_Socket.getInetAddress();
		return add.getHostAddress();
	 }
	

public int getPeerPort()
	{
		return m_Socket.getPort();
	}
	

/**
 * Opens the streams of m_Socket and starts the TCP read thread, which sets m_bAlive itself.
 * Returns RTCS_Error_FAIL if options or streams cannot be set up, 0 otherwise.
 */
private int Do_Read()
	{
		try{
			m_Socket.setReceiveBufferSize(RTCS_UdpTcpBufSize);
			m_Socket.setSoTimeout(0);
		}
		catch(IOException e)
		{
			System.out.println("RTCS_Socket:Do_Read IOException:"+e.getMessage()); 
			return RTCS_Error_FAIL;
		}
		
		try{
			m_inputStream = m_Socket.getInputStream();
			m_outputStream = m_Socket.getOutputStream();
		}
		catch(IOException e)
		{
			System.out.println("RTCS_Socket:Do_Read IOException:"+e.getMessage()); 
			return RTCS_Error_FAIL;
		}
		
		m_thread = new Thread()
		{
			public void run()
			{
				m_bAlive = true;
				int ret = DoReadRun();
		 		System.out.println("RTCS_Socket:DoTCPReadRun Thread Exiting");
		 		OnClose( ret);
			}
		};
		m_thread.start();
		return 0;
	}
private int DoReadRun()
	{
		int ret;
		
		while(true)
		{
			if(!m_bAlive ) return 0;
			
			try
			{
				// Blocks until data arrives; read returns -1 once the peer closes, which ends the
				// loop with RTCS_Error_FAIL.
				ret = m_inputStream.read(m_buf,0,RTCS_UdpTcpBufSize);
				if(ret>0)
				{
					m_length = ret;
					OnReceive(RTCS_Error_OK);
					// Cleared after the callback so a Receive outside OnReceive copies nothing.
					m_length = 0;
				}
				else 
				{
					System.out.println("RTCS_Socket:DoReadRun Read return -1");
					return RTCS_Error_FAIL;
				}
			}catch(Exception e)
			{
				System.out.println("RTCS_Socket:DoReadRun  Exception:"+e.getMessage()); 
				return RTCS_Error_FAIL;
			}
		}
	}

private int DoUDPReadRun()
	{
		while(true) 
	 	{
			if(!m_bAlive ) return 0;
	 		try{
	 			// A fresh packet on each pass keeps its length at the full buffer, since receive
	 			// shrinks a packet's length to the datagram it got.
	 			m_UDPRecvPacket = new DatagramPacket(m_buf,RTCS_UdpTcpBufSize);
	 			m_UDPSocket.receive(m_UDPRecvPacket);
	 			OnReceive(RTCS_Error_OK);
	 		}
	 		catch( IOException e)
	 		{
	 			// Errors are retried; the loop ends only once m_bAlive is cleared.
	 			System.out.println("RTCS_Socket:DoUDPReadRun IOException:"+e.getMessage()); 
	 		}
	 	}
	}

private int DoAcceptRun()
	{
		while(true)
		{
			if(!m_bAlive ) return 0;
			try{
				// The accepted socket waits in m_ConnectSocket for OnAccept to claim it through
				// Accept.
				m_ConnectSocket = m_ServerSocket.accept();
				OnAccept(RTCS_Error_OK);
			}catch( IOException e)
			{
				System.out.println("RTCS_Socket:DoAcceptRun IOException:"+e.getMessage()); 
			}
		}
	}
}
