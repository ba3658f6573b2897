/*
 * Binds a TCPSpClient, retrying until vsppCommInit returns 0, then builds one packet whose
 * ClientVO holds the target address. Constructing TestClientMuli starts a Timer that sends that
 * same packet every 20 seconds from the timer thread. Meanwhile main loops forever receiving
 * packets and printing their result, category and body. Both threads use the same TCPSpClient
 * instance at the same time.
 */
package com.pelviza.test;

import com.pelviza.intersp.TCPSpClient;
import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketHeadVO;
import com.pelviza.vspp.data.PacketInfoVO;
import com.pelviza.vspp.data.TCPPublic;
import com.pelviza.vspp.util.Debug;
import com.pelviza.vspp.util.Log4jUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/*
 * 
 * 
 * 数据包头
 * 
 * 	Category(01)	SubCommand(01)	OpCode(0101)	Sequence(000001)
 * 	ServerID(1)
 * 	OperateID(111111)
 * 	CallingNUMBER
 * 	CalledNUMBER
 * 	Result(0000)
 * 	CryType(000)
 * 创建新用户	01	01	0101	序列号	服务企业代码	操作员代码
 * 	用户号码
 *  用户号码
 * 	结果
 *  加密标识
 */
public class TestClientMuli {

	/**
	 * The constructor replaces this initial instance with the client passed in.
	 */
	private TCPSpClient spClient = new TCPSpClient();
    private int result;
    private PacketInfoVO paVO;
    private ClientVO cliVO;

    private Timer timer;
    /**
     * Written and read only by the timer thread, and increased on each run.
     */
    private int aNum = 0;
    Logger logger = Log4jUtils.getLogger(
    		TestClientMuli.class, "testClientSend");
    class RemindTask extends TimerTask {
        public void run() {
            try {
                // The post-increment makes the first logged count 0.
                logger.debug("It's time to sendMessage: " + aNum++);
                // Exceptions are caught here because an uncaught exception from a TimerTask stops
                // the Timer's thread, and with it all later sends.
                result = spClient.vsppSendMessage(cliVO, paVO);
            } catch (Exception e) {              
                e.printStackTrace();
            }

        }
    }

    public TestClientMuli(TCPSpClient spCli, PacketInfoVO packVO,
			int seconds) {
        timer = new Timer();
        spClient = spCli;
        paVO = packVO;
        // packVO must already carry its ClientVO. main sets it just before constructing, otherwise
        // cliVO would be null.
        cliVO = packVO.getClientVO();
        // The period is given in seconds.
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000L);
    }

	/**
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			// The value is parsed and discarded, but main requires at least two arguments with a
			// numeric second one. Otherwise the exception reaches the catch below and main ends
			// before binding.
			new Integer(args[1]).intValue();
			
			TCPSpClient spClie = new TCPSpClient();
			int result = 0;
			Logger logger = Log4jUtils.getLogger(TestClient.class,"testClient");
			while (true) {
				// Address, port, id and key all come from TCPPublic's test constants.
				String nIP = TCPPublic.testIP;
				int nPort = TCPPublic.testPort;
				String spID = TCPPublic.testSPID;
				int key =TCPPublic.testKey;
				logger.debug("begin bind");
				result = spClie.vsppCommInit(nIP, nPort,key,spID);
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
			String  packetBody = "9";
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
			ClientVO cliVO = new ClientVO();
			cliVO.setHostIP(TCPPublic.testIP);
			cliVO.setNPort(TCPPublic.testPort);
			paVO.setClientVO(cliVO);
			// The instance is not kept. The delay of 0 sends the packet immediately, and the
			// Timer's non-daemon thread keeps sending after main stops.
			new TestClientMuli(spClie,paVO,20);
			
			
			
			
			// This loop has no exit. Only an exception leaves it, and the timer keeps running
			// after that.
			while(true){
				logger.debug("begin receive work");
				PacketInfoVO paInfoVO = spClie.vsppReceiveMessage();
				PacketHeadVO paHeVO = paInfoVO.getPaHeadVO();
				Debug.println("errno is "+paHeVO.getResult());
				Debug.println("category is "+paHeVO.getCategory());
				Debug.println("packetBody is "+paInfoVO.getPacketBody());
				
			}
			
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
