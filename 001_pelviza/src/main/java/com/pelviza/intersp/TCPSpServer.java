package com.pelviza.intersp;

import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketInfoVO;
import com.pelviza.vspp.server.TTCPServer;

import org.apache.log4j.Logger;

/**
 * Wrapper around TTCPServer. Unlike TCPSpClient, most methods print and swallow exceptions and
 * return an error value instead. Only vsppReceiveMessage rethrows, so callers must check return
 * values.
 */
public class TCPSpServer
{
	
	/**
	 * Set only by vsppCommInit. Before that, the other methods catch the resulting
	 * NullPointerException and return their error value, except vsppReceiveMessage, which rethrows
	 * it.
	 */
	TTCPServer tcpServer = null;
	
    Logger logger = null;
    
    /**==========
    /* Method Name    : vsppCommInit(int port, int nStatus)
    /* Description    : init method
    /* Return Value   : value returned by TTCPServer.vsppCommInit，error = -999
    /* Parameter      : port = port number
    /*==========*/
    public int vsppCommInit(int port, int nStatus) throws Exception
    {
        // Returned when constructing or initialising the server throws. The exception is printed,
        // not propagated.
        int ret =  -999;
        try
        {        	
        	// The same port goes to both the constructor and vsppCommInit.
        	tcpServer = new TTCPServer(port);
        	ret = tcpServer.vsppCommInit(port, nStatus);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
    /**===================================
    /* Method Name    : vsppReceiveAccept()
    /* Description    : wait message server connection
    /*                  等待 Message Server 連結進來
    /* Return Value   : ClientVO of the accepted connection, null on exception
    /* Parameter      : no
    /*===================================*/
    public ClientVO vsppReceiveAccept() throws Exception
    {        
        // On exception the caller gets null, not a ClientVO.
        ClientVO cliVO;
        try
        {            
        	cliVO = tcpServer.vsppReceiveAccept();
        }
        catch (Exception e)        
        {
            e.printStackTrace();
            cliVO = null;
        }        
        return cliVO;
    }
    /**================================================
    /* Method Name    : vsppCheckConnectStatus(ClientVO cliVO)
    /* Description    : check connect status
    /* Return Value   : value returned by TTCPServer.vsppCheckConnectStatus ; error = -9
    /* Parameter      : ClientVO cliVO = the object of ClientVO
    /*================================================*/
    public int vsppCheckConnectStatus(ClientVO cliVO) throws Exception
    {                        
        // Status, send and close report failure as -9, while init uses -999.
        int ret = -9;
        try
        {            
        	ret = tcpServer.vsppCheckConnectStatus(cliVO);
        }
        catch (Exception e)        
        {
            e.printStackTrace();
        }        
        return ret;
    }
    /**=========================================================== 
    /* Method Name    : vsppReceiveMessage()
    /* Description    : Receive the Request from message Server.
    /* Return Value   : the message object
    /* Parameter      : no
    /*===========================================================*/  
    public PacketInfoVO vsppReceiveMessage() throws Exception
    {
    	try
    	{
	        // This is the only method here that rethrows.
	        PacketInfoVO packetInVO = tcpServer.vsppReceiveMessage();	  
	        return packetInVO;
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		throw e;
    	}
        
    }
    
    /**========================================================
    /* Method Name    : vsppSendMessage(ClientVO cliVO, PacketInfoVO packetInVO)
    /* Description    : Response The Request From Message Server.
    /* Return Value   : value returned by TTCPServer.vsppSendMessage ; error = -9
    /* Parameter      : ClientVO cliVO = the object of ClientVO
    					PacketInfoVO packetInVO = the object of PacketInfoVO
    /*========================================================*/
    public int vsppSendMessage(ClientVO cliVO, PacketInfoVO packetInVO) throws Exception
    {
        int ret = -9;
        try
        {
        	ret =  tcpServer.vsppSendMessage(cliVO, packetInVO);        	        	
        }
        catch (Exception e)        
        {
            e.printStackTrace();
        }        
        return ret;
    }

    
    
    /**===========================
    /* Method Name    : vsppCloseConnect(ClientVO cliVO)
    /* Description    : close tcp/ip connect
    /* Return Value   : value returned by TTCPServer.vsppCloseConnect ; error = -9
    /* Parameter      : ClientVO cliVO = the object of ClientVO
    /*============================*/
    public int vsppCloseConnect(ClientVO cliVO) throws Exception
    {        	
        int ret = -9;
        try
        {
        	ret = tcpServer.vsppCloseConnect(cliVO);        	                	            
        }
        catch (Exception e)        
        {
            e.printStackTrace();
        }        
        return ret;
    }
}
