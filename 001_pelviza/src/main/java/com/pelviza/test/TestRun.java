/*
 * TestRun.run and the anonymous thread in main do the same work: they initialise a TCPSpServer on
 * TCPPublic's test port and key and print the return code. main prints the default file encoding
 * and a string's character count. It then starts that work on a thread named "testRun" and returns
 * without waiting for it.
 */
package com.pelviza.test;

import com.pelviza.intersp.TCPSpServer;
import com.pelviza.vspp.data.TCPPublic;
import com.pelviza.vspp.util.Debug;
import com.pelviza.vspp.util.Log4jUtils;

import org.apache.log4j.Logger;

/**
 * <p>Title: 通信sp服务器线程</p>
 *
 */
public class TestRun implements Runnable
{
	 /**
	  * This logs under TestInterSp's class and category name.
	  */
	 Logger logger = 
		 Log4jUtils.getLogger(TestInterSp.class,
					"TestInterSp");//for log4j

    public void run()
    {
    	try{
    		int nPort=TCPPublic.testPort;
			int nKey = TCPPublic.testKey;
			TCPSpServer tcpServer = new TCPSpServer();
			int ret =tcpServer.vsppCommInit(nPort,nKey);
			Debug.println("ret is "+ret);
    	}catch(Exception e){
			// A failed initialisation is printed, and run then returns.
			e.printStackTrace();
		}

        
    }
    
    /**
     * @param args
     */
    public static void main(String[] args) {
    	Debug.println("begin testRun");
    	String enc=System.getProperty("file.encoding");
    	System.out.println(enc);
    	String SS = "评估";
    	// length() counts UTF-16 chars, so this prints 2 whatever file.encoding is.
    	int len = SS.length();
    	System.out.println(len);
    	Thread testThread = new Thread("testRun"){
    		 public void run() {
    			 try{
    		    		int nPort=TCPPublic.testPort;
    					int nKey = TCPPublic.testKey;
    					TCPSpServer tcpServer = new TCPSpServer();
    					int ret =tcpServer.vsppCommInit(nPort,nKey);
    					Debug.println("ret is "+ret);
    		    	}catch(Exception e){
    					e.printStackTrace();
    				}
		    	 }
    	};
		testThread.start();
		// A new thread takes its daemon flag from the thread that creates it. Here that is the
		// non-daemon main thread, so this prints false.
		Debug.println("isDaemon "+testThread.isDaemon());
		Debug.println("begin get Message");
    }
}
