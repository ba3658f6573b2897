/*
 * Manual driver with three steps. First it initialises a TSPClient and checks its connection,
 * printing any failure without stopping. Next it retries TCPSpClient.vsppCommInit until it returns
 * 0. Finally it builds a packet with fixed header fields and a mixed ASCII/Chinese body and sends
 * it through the bound TCPSpClient to a third host and port. Both clients and all three targets
 * are plain locals inside main's single try.
 */
package com.pelviza.test;

import com.pelviza.intersp.TCPSpClient;
import com.pelviza.vspp.client.TSPClient;
import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketHeadVO;
import com.pelviza.vspp.data.PacketInfoVO;
import com.pelviza.vspp.util.Debug;
import com.pelviza.vspp.util.Log4jUtils;

import org.apache.log4j.Logger;

/**
 * 测试sp客户端
 *
 */
public class TestClient {

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			// -DTestClient.host and -DTestClient.port point every address and port below at one
			// server; each use keeps its own default.
			TSPClient spClient2 = new TSPClient();
			ClientVO cliVO2 = new ClientVO();
			cliVO2.setHostIP(System.getProperty("TestClient.host", "192.168.110.86"));
			cliVO2.setNPort(Integer.getInteger("TestClient.port", 9997).intValue());
			
				// This inner try keeps a failure of the first client from skipping the
				// bind-and-send steps that follow.
				try {
					System.out.println("begin now");
					int init = spClient2.vsppComminit(cliVO2.getHostIP(), cliVO2.getNPort(),1,"0080");
					System.out.println("init result=" + init);
					int check = spClient2.vsppCheckConnectStatus(cliVO2);
					System.out.println("check result=" + check);
					
				} catch (Exception e) {
					System.out.println("error");
					e.printStackTrace();
				}
				
			TCPSpClient spClient = new TCPSpClient();
			int result = 0;
			Logger logger = Log4jUtils.getLogger(TestClient.class,
					"testClient");
			// The loop has no attempt limit and waits 10 ms between tries, so an unreachable
			// server keeps main here forever.
			while (true) {
				String nIP = System.getProperty("TestClient.host", "192.168.109.54");
				int nPort = Integer.getInteger("TestClient.port", 12010).intValue();
				String spID = "0150";
				int key =1;
				logger.debug("begin bind");
				result = spClient.vsppCommInit(nIP, nPort,key,spID);
				if (result == 0)
					break;
				else {
					logger.debug("bind fail");
					Thread.sleep(10);
					logger.debug("out bind");
				}

			}
			logger.debug("bind success");

			PacketInfoVO paVO = new PacketInfoVO();
			// The Chinese characters make the body's encoded byte length larger than its four
			// characters.
			String  packetBody = "9中文";
			paVO.setPacketBody(packetBody);
			PacketHeadVO paHeadVO = new PacketHeadVO();
			paHeadVO.setCategory("01");
			paHeadVO.setSubCommand("01");
			paHeadVO.setOpCode("0101");
			paHeadVO.setSeqNo("123123");
			paHeadVO.setSpID("1");
			paHeadVO.setServerID("1");
			paHeadVO.setOperateID("00101");
			paHeadVO.setCallingNUMBER("1332");
			paHeadVO.setCalledNUMBER("34232");
			paHeadVO.setResult("0001");
			paHeadVO.setCryType("00000");
			paHeadVO.setKeyNO("");
			
			paVO.setPaHeadVO(paHeadVO);
			// The send target is cliVO, which is separate from the address used for binding above.
			ClientVO cliVO = new ClientVO();
			cliVO.setHostIP(System.getProperty("TestClient.host", "192.168.110.133"));
			cliVO.setNPort(Integer.getInteger("TestClient.port", 12008).intValue());
				result = spClient.vsppSendMessage(cliVO, paVO);
				
				// This checks cliVO2, the first client's target, through the TCPSpClient, and its
				// return value is not stored.
				spClient.vsppCheckConnectStatus(cliVO2);
				
			// result holds the send result.
			Debug.println("result is "+result);
		} catch (Exception e) {
			// An exception from the bind loop or the send is printed and ends main.
			e.printStackTrace();
		}

	}

}
