/*
 * A test server that answers each request in turn. It logs yesterday's date, initialises
 * TCPSpServer on port 9998 with key 1, then loops forever. Each round it receives a packet, sets
 * the header's subcommand to "02" and replaces the body with a fixed mixed text. It sends the
 * reply to the client recorded in the received packet, then sleeps 100 ms.
 */
package com.pelviza.test;

import com.pelviza.intersp.TCPSpServer;
import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketHeadVO;
import com.pelviza.vspp.data.PacketInfoVO;
import com.pelviza.vspp.util.Log4jUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * 测试sp端mvas服务总控
 *
 */
public class TestInterSp {

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		Logger logger = Log4jUtils.getLogger(
				TestInterSp.class, "TestInterSp"); 
		try{
			SimpleDateFormat formattxt = new SimpleDateFormat("yyyyMMdd");
			java.util.Calendar cr = Calendar.getInstance();
			cr.setTime(new Date());
			// Subtracting one day makes Calendar carry into the previous month or year when
			// needed.
			cr.add(Calendar.DATE, -1);
			String sz_time = formattxt.format(cr.getTime());
			System.out.println(sz_time);
			logger.info("yesterday is "+sz_time);
			logger.info("test server is begin");
			int nPort=9998;
			int nKey = 1;
			logger.info("NOW Begin CommInit");
			TCPSpServer tcpServer = new TCPSpServer();
			int ret =tcpServer.vsppCommInit(nPort,nKey);
			// The return code is only logged, so the receive loop starts even if initialisation
			// failed.
			logger.info("comminit ret is "+ret);
			while(true){
				PacketInfoVO paInfoVO = tcpServer.vsppReceiveMessage();
				ClientVO cliVO = paInfoVO.getClientVO();
				String pBody = paInfoVO.getPacketBody();
				PacketHeadVO paVO = paInfoVO.getPaHeadVO();
				logger.debug("body is "+pBody);
				
					// The received header object is reused, so every other header field echoes the
					// request.
					paVO.setSubCommand("02");
					paInfoVO.setPacketBody("ssdf大家好,不是一般的好啊asdfsdf^^ssdf大家好^^是一般          ^^");
					
					paInfoVO.setPaHeadVO(paVO);
					tcpServer.vsppSendMessage(cliVO, paInfoVO);
					
				
				try {
					// An interrupt is ignored and the loop keeps running.
					Thread.sleep(100);
				} catch (InterruptedException e) {	
				}
				
			}
			
			
		}catch(Exception e){
			// Any exception from initialising, receiving or sending is logged and ends main.
			logger.error(e.getMessage());
			e.printStackTrace();
		}

	}

}
