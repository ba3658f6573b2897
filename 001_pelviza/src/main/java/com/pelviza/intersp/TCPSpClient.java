package com.pelviza.intersp;

import com.pelviza.vspp.client.TSPClient;
import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketInfoVO;

/**
 * Thin wrapper around TSPClient. Every method prints the stack trace to stderr and rethrows, so
 * callers see the original exception.
 */
public class TCPSpClient
{
	
	/**
	 * Created only by vsppCommInit. Every other method dereferences it with no null check, so
	 * vsppCommInit must be called first or they throw NullPointerException.
	 */
	TSPClient spClient;
	
    /**====================================================
    /* Method Name    : vsppCommInit(String nIP, int nPort, int nStatus, String spID)
    /* Description    : 架構內部通訊初始化，連結 Message Server
    /*                  Init Communicate Network
    /* Return Value   : value returned by TSPClient.vsppComminit
    /* Parameter      : nIP, nPort = Message Server address, spID = SP id
    /======================================================*/
    public int vsppCommInit(String nIP , int nPort, int nStatus , String spID) throws Exception
    {
        // The call either assigns ret or throws, so -999 never reaches the caller.
        int ret = -999;
        try
        {
        	
        	// Each call builds a new TSPClient and replaces the previous one. The old one is not
        	// closed here.
        	spClient = new TSPClient();
        	ret = spClient.vsppComminit(nIP , nPort , nStatus , spID);
        	
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	throw e;
        }
        return ret;
    }
    /**===========
    /* Method Name    : vsppReceiveMessage()
    /* Description    : receive data or request from message server
    /*                  收取 Message Server送給SP的訊息
    /* Return Value   : PacketInfoVO
    /* Parameter      : no
    /*===========================*/    
    public PacketInfoVO vsppReceiveMessage() throws Exception
    {
        PacketInfoVO paInfoVO;
        try
        {            
            paInfoVO = spClient.vsppReceiveMessage();
        }
        catch (Exception e)        
        {
            e.printStackTrace();
        	throw e;
        }
        return paInfoVO;
    }
    /**==================================================
    /* Method Name    : int vsppSendMessage(ClientVO cliVO, PacketInfoVO paVO)
    /* Description    : Response The Request From Message Server.
    						給Message Server的Response
    /* Return Value   : value returned by TSPClient.vsppSendMessage
    /* Parameter      :ClientVO cliVO = the object of ClientVO
                       PacketInfoVO paVO = the object of PacketInfoVO
    /*==================================================*/
    public int vsppSendMessage(ClientVO cliVO, PacketInfoVO paVO) throws Exception
    {
        int ret = -999;
        try
        {            
            ret = spClient.vsppSendMessage(cliVO, paVO);
        }
        catch (Exception e)        
        {
            e.printStackTrace();
            throw e;
        }
        return ret;
    }
    /**==========================================================
    /* Method Name    : vsppCheckConnectStatus(ClientVO cliVO)
    /* Description    : check connect status
    /* Return Value   : value returned by TSPClient.vsppCheckConnectStatus
    /* Parameter      : ClientVO cliVO = the object of ClientVO
    /*==========================================================*/
    public int vsppCheckConnectStatus(ClientVO cliVO) throws Exception
    {
        int ret = -999;
        try
        {
        	ret = spClient.vsppCheckConnectStatus(cliVO);
        }
        catch (Exception e)        
        {
            e.printStackTrace();
            throw e;
        }
        return ret;
    }
    /**===========================
    /* Method Name    : vsppCloseConnect(ClientVO cliVO)
    /* Description    : close tcp/ip connect
    /* Return Value   : value returned by TSPClient.vsppCloseConnect
    /* Parameter      : ClientVO cliVO = the object of ClientVO
    /*============================*/
    public int vsppCloseConnect(ClientVO cliVO) throws Exception
    {                
        int ret = -999;
        try
        {            
        	ret = spClient.vsppCloseConnect(cliVO);
        	
        }
        catch (Exception e)        
        {
            e.printStackTrace();
            throw e;
        }        
        return ret;
    }
	
}
