/*
 * Serves one client connection for a TTCPServer owner. It rebuilds frames from the bytes the
 * socket delivers, each made of "@@", a five-character length, the content and "##", and hands
 * each whole frame to a handler chosen by m_status. A connection starts in TCP_INI, where the
 * first frame is answered with a random challenge and a bind timer is armed. In TCP_CHECK the peer
 * must return the encodeHex form of the MD5 of that challenge plus the owner's key, which clears
 * the timer and moves to TCP_SUCCESS; from then on check packets are echoed back and other frames
 * are offered to the owner's queue. A wrong answer, or OnClose, sets TCP_ERROR and posts a
 * socket-closed message to the owner, while the thread started by the constructor only waits for
 * TCP_SUCCESS or TCP_ERROR.
 */
package com.pelviza.vspp.server;

import com.pelviza.rtcs.RTCS_CTpdu;
import com.pelviza.rtcs.RTCS_Socket;
import com.pelviza.rtcs.RTCS_Timer;
import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketHeadVO;
import com.pelviza.vspp.data.PacketInfoVO;
import com.pelviza.vspp.data.TCPPublic;
import com.pelviza.vspp.util.Debug;
import com.pelviza.vspp.util.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Random;

/**
 * Extends RTCS_Socket, using its Receive, Send and Close calls and overriding its OnReceive and
 * OnClose callbacks.
 */
public class TTCPClient extends RTCS_Socket {

	/**
	 * Identifies this connection to the owner: it is the sender of socket-closed messages and the
	 * owner id given to the bind timer.
	 */
	private int m_socketID;
	private TTCPServer m_pOwner;
	private LinkedList m_sendQueue; // send buffer
	public int m_port;
	public String m_ipaddr;

	/**
	 * Volatile because the thread started in the constructor polls it while the socket callbacks
	 * change it; its values are TCPPublic constants.
	 */
	public volatile int m_status;
	/**
	 * Count of unconsumed bytes at the start of m_recvbuf, kept between OnReceive calls so that
	 * the next read can complete a partial frame.
	 */
	public int m_currlen;

	/* object state */
	public String m_ClientID;
	protected Thread m_thread;
	public byte[] m_buffer;
	/**
	 * Holds the digits of the challenge built by packCheck; dePackRESCHECK appends the owner's key
	 * to it before hashing.
	 */
	public String m_KeyBuf;
	public String m_Checkstr;
	/**
	 * Its length, 20 KB, serves as the read size handed to Receive and as the limit on bytes held
	 * in OnReceive.
	 */
	byte[] m_sendbuf = new byte[20 * 1024];
	/**
	 * Reassembly buffer: bytes from Receive, with any unfinished frame moved to index 0. It is
	 * also the lock OnReceive holds for the whole parse.
	 */
	byte[] m_recvbuf = new byte[20 * 1024];
	/**
	 * Scratch area used while the bytes left after a whole frame are moved back to the front of
	 * m_recvbuf.
	 */
	byte[] m_sz_recvbuf = new byte[20 * 1024];
	/**
	 * One-element array so Receive can report a position. The parse loop runs until the scan
	 * pointer reaches it, and it is reset to the leftover count or to 0 as bytes are moved or
	 * dropped.
	 */
	int[] m_recvpoint = new int[1];

	/**
	 * Id returned by the owner's setTimer for the bind timeout; 0 until onCheck arms one.
	 */
	public int m_timerid;

	private int testRev;
	private int testSend;

	protected void setPort(int port) {
		m_port = port;
	}

	protected void setIPAddr(String ipAddr) {
		m_ipaddr = ipAddr;
	}

	/**
	 * Timer callback for the bind timeout: asks the owner to remove the node for the id the timer
	 * was set with. onCheck arms it and a correct answer in onResCheck clears it, so it fires
	 * unless that answer arrives in time.
	 */
	class RemoveNode implements RTCS_Timer {
		public void OnTimer(int owner, int timerID) {
			try {
				m_pOwner.removeClientNode(owner);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private synchronized int getSocketID() {
		return m_socketID;
	}

	/**
	 * constructor
	 */
	public TTCPClient(int socketID, TTCPServer tcpServer) throws Exception {
		try {
			// Starting in TCP_INI routes the first whole frame to onCheck.
			m_status = TCPPublic.TCP_INI;
			m_socketID = socketID;
			m_pOwner = tcpServer;
			m_sendQueue = new LinkedList();

			m_timerid = 0;
			m_currlen = 0;
			// The thread only runs working(), which waits for the handshake to succeed or the
			// connection to fail; errors during construction are printed and rethrown.
			m_thread = new Thread("tcpClient" + socketID) {
				public void run() {
					try {
						working();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};

			m_thread.start();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * On receive enent
	 */
	public void OnReceive(int ercode) {
		try {
			// A nonzero ercode from the socket layer ends the call without reading.
			if (ercode != 0)
				return;

			int packetlen = 0; // recv buffer in len, OnReceive int len
			// Holding m_recvbuf for the whole parse keeps a second OnReceive on this object from
			// interleaving with this read and its frames.
			synchronized (m_recvbuf) {
				// Receive appends into m_recvbuf. Adding its result to m_currlen makes packetlen
				// the total bytes held, including a partial frame kept from the last call.
				packetlen = Receive(m_recvbuf, m_sendbuf.length, m_recvpoint);
				m_currlen = packetlen + m_currlen;
				packetlen = m_currlen;
				// A total of zero or less is logged and the position reset, but bytes already held
				// stay counted in m_currlen.
				if (packetlen <= 0) {
					m_pOwner.m_recvLog.TraceLn(2, "Receive socket error");

					// 接收信息错误，未考虑情况
					m_recvpoint[0] = 0;
					m_recvbuf.notifyAll();
					return;
				}
				// More than 20 KB held means no frame can fit, so everything buffered is dropped.
				if (m_currlen > m_sendbuf.length) {
					m_currlen = 0;
					m_recvpoint[0] = 0;
					m_recvbuf.notifyAll();
					return;
				}
				// 对于接收到的信息进行验证
				int[] point = new int[1];
				// point is the scan position in m_recvbuf. It starts at 0 because leftovers are
				// always moved to the front.
				point[0] = 0;
				while (m_recvpoint[0] - point[0] != 0) {

					// Once the last whole frame is consumed, m_currlen is 0 while m_recvpoint
					// keeps its old nonzero value, so the loop condition still holds; this test
					// ends the call there.
					if (packetlen == 0) {
						// 传送错误的报文，未事先进行考虑
						m_recvpoint[0] = 0;
						m_currlen = 0;
						m_recvbuf.notifyAll();
						return;
					}

					int[] firstMatch = new int[1];
					// check_flow scans this many bytes and, on success, overwrites the value with
					// the frame length including both markers.
					firstMatch[0] = packetlen;
					// 首先检查是否存在不完整包和非约定包文,采用约定的@@头##尾以及报文总长
					switch (check_flow(m_recvbuf, firstMatch, point)) {
					// 无@@前缀及##后缀,定以非约定包文,直接继续,由于使用了point[0]指针移动,被过滤的没有约定的报文将直接跳过
					case TCPPublic.RTCS_Error_ECTF_InvalidFlow:
						// Skips one byte and scans again. When no "@@" is left, check_flow has
						// already set point to the last byte, so this step puts it at packetlen.
						point[0]++;
						continue;
					// 不完整包
					case TCPPublic.RTCS_Error_ECTF_IncompleteFlow:
						// 要考虑偏移量,进行半包循环，避免出现数组超界的情况
						m_recvpoint[0] = m_recvpoint[0] - point[0];
						for (int i = 0; i < m_recvpoint[0]; i++) {
							m_recvbuf[i] = m_recvbuf[point[0]++];
						}
						m_currlen = m_recvpoint[0];
						return;
					case TCPPublic.RTCS_Error_ECTF_OK:
					default:
						break;
					}
					// The length field counts GBK bytes, so the frame is cut from the bytes.
					int titleInt = point[0];
					// len counts the bytes between "@@" and "##", the length field included.
					// firMaStr is that span, and firPdu adds both markers and is used only for the
					// log.
					int len = new Integer(new String(m_recvbuf, titleInt + 2, 5, "GBK").trim()).intValue();
					String firMaStr = new String(m_recvbuf, titleInt + 2, len, "GBK");
					String firPdu = new String(m_recvbuf, titleInt, len + 4, "GBK");

					// Bytes left after this frame. With "xyz@@00010ABCDE##" (17 bytes), titleInt
					// is 3 and the frame length is 14, giving 17 - (3 + 14) = 0.
					m_currlen = packetlen - (titleInt + firstMatch[0]);
					// 半包处理
					if (m_currlen > 0) {
						// 直接生成报文缓冲区,由于之前的信息包缓冲区使用point随处理进行了自增例如point[0]++;处理,
						// 此时接收信息包内容点m_recvpoint[0]将减少,所以可以使用,避免一次使用过多内存
						m_recvpoint[0] = m_currlen;

						// The leftovers are copied out to m_sz_recvbuf and back to index 0 of
						// m_recvbuf, and m_recvpoint now holds their count, so the next pass and
						// the next read find them at the front.
						synchronized (m_sz_recvbuf) {
							m_sz_recvbuf.notifyAll();

							// 循环复制到接收报文缓冲区
							int templen = titleInt + firstMatch[0];
							for (int i = 0; i < m_recvpoint[0]; i++) {
								m_sz_recvbuf[i] = m_recvbuf[templen + i];
							}

							m_recvbuf.notifyAll();
							// 循环复制回来
							for (int i = 0; i < m_recvpoint[0]; i++) {
								m_recvbuf[i] = m_sz_recvbuf[i];
							}

							m_sz_recvbuf.notifyAll();
						}
					}

					// The next pass scans only the leftovers.
					packetlen = m_currlen;
					// 余下的报文已移到缓冲区开头
					point[0] = 0;

					// 解析完整包内容
					m_pOwner.m_recvLog.TraceLn(0, "OnReceive():" + firPdu);
					// The handler is chosen by the state when this frame is parsed, so a handler
					// that changes m_status already affects the next frame in the same buffer.
					switch (m_status) {
					// 建立连接
					case TCPPublic.TCP_INI:
						onCheck(firMaStr);
						break;

					// 监测确认
					case TCPPublic.TCP_REQ:
						// Frames arriving in TCP_REQ or TCP_RE_REQ are cut out and then dropped.
						break;

					// 应答管理
					case TCPPublic.TCP_CHECK:
						onResCheck(firMaStr);
						break;

					// 处理
					case TCPPublic.TCP_SUCCESS:
						onTcpRecvstr(firMaStr);
						break;

					case TCPPublic.TCP_RE_REQ:
						break;
					default:
						m_pOwner.m_recvLog.TraceLn(0, "Unknown status %d in OnReceive():" + m_status);
						break;
					}

				}
				// 缓冲区内容已全部处理
				m_recvpoint[0] = 0;
				// Reached when the scan pointer steps up to m_recvpoint through bytes that start
				// no frame; whatever remains counts as consumed.
				m_currlen = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles frames after the handshake. A check packet, as isCheckPacket defines it, is answered
	 * at once; any other frame is offered to the owner's queue and logged only when
	 * tryPutPackQueue accepts it. Returns true unless an exception is rethrown.
	 */
	private boolean onTcpRecvstr(String firStr) throws Exception {

		try {
			PacketInfoVO paInfoVO = dePackTCPRECVSTR(firStr);
			// 暂时未实现异步,采用同步检测解决
			if (isCheckPacket(paInfoVO.getPaHeadVO())) {
				respCheckPacket(paInfoVO);
				return true;
			}
			// 回调报文接口
			if (!m_pOwner.tryPutPackQueue(paInfoVO)) {
				return true;
			}
			m_pOwner.m_logfile.TraceLn(5, "on receive message,IP:" + paInfoVO.getClientVO().getHostIP() + " port is "
					+ paInfoVO.getClientVO().getNPort() + " seqno is " + paInfoVO.getPaHeadVO().getSeqNo());
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		return true;
	}

	/*
	 * 初次建立连接验证
	 */
	private boolean onCheck(String firStr) throws Exception {

		try {
			// Answers the first frame: the parsed header gets result 00000 and packCheck adds a
			// fresh challenge and stores it in m_KeyBuf.
			PacketHeadVO paVO = dePackCheck(firStr);
			paVO.setResult("00000");
			String[] sendStr = new String[1];
			if (!packCheck(sendStr, paVO)) {
				RTCS_CTpdu pdu = new RTCS_CTpdu();
				pdu.messageID = TCPPublic.EvtRTCS_IGateWay_SocketClosed;
				pdu.sender = m_socketID;
				m_status = TCPPublic.TCP_ERROR;
				m_pOwner.tryPut(pdu);
				return false;
			}

			// 跳过监测确认,应答管理
			m_status = TCPPublic.TCP_CHECK;
			// The state already reads TCP_CHECK before the send, so the reply is routed to
			// onResCheck. Any earlier timer is then cleared and a bind timeout armed that removes
			// the node unless onResCheck clears it.
			sendByte(sendStr[0]);

			// 清理原始定时器包
			m_pOwner.clearTimer(m_timerid);
			// 设置定时器包
			m_timerid = m_pOwner.setTimer(m_socketID, TCPPublic.TIMER_DELAY_BIND_TIMEOUT, new RemoveNode());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 应答管理
	 */
	private boolean onResCheck(String firStr) throws Exception {

		try {
			// A result of "key" from dePackRESCHECK means the MD5 did not match. The owner then
			// gets a socket-closed message, the state becomes TCP_ERROR and the bind timer stays
			// armed.
			PacketHeadVO paHead = this.dePackRESCHECK(firStr);
			// 不发验证包
			if (paHead.getResult().equals("key")) {
				RTCS_CTpdu pdu = new RTCS_CTpdu();
				pdu.messageID = TCPPublic.EvtRTCS_IGateWay_SocketClosed;
				pdu.sender = m_socketID;
				m_status = TCPPublic.TCP_ERROR;
				m_pOwner.tryPut(pdu);
				return false;
			}
			paHead.setResult("00000");
			String[] sendBuf = new String[1];
			if (!packRESCHECK(sendBuf, paHead)) {
				RTCS_CTpdu pdu = new RTCS_CTpdu();
				pdu.messageID = TCPPublic.EvtRTCS_IGateWay_SocketClosed;
				pdu.sender = m_socketID;
				m_status = TCPPublic.TCP_ERROR;
				m_pOwner.tryPut(pdu);
				return false;
			}

			// 处理
			m_status = TCPPublic.TCP_SUCCESS;
			// The state moves to TCP_SUCCESS before the reply, so later frames go to onTcpRecvstr.
			// Clearing the timer next keeps RemoveNode from firing.
			sendByte(sendBuf[0]);
			// 清理原始定时器包
			m_pOwner.clearTimer(m_timerid);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Builds the acceptance reply: category 02, sub-command 02, opcode 0102, zero errno and
	 * result, and a body of 20 blanks from blankPadString followed by "0000", passed through
	 * getPacketHeadString.
	 */
	private boolean packRESCHECK(String[] sendStr, PacketHeadVO paHeadVO) throws Exception {
		try {
			paHeadVO.setCategory("02");
			paHeadVO.setSubCommand("02");
			paHeadVO.setOpCode("0102");
			paHeadVO.setErrno("0000");
			paHeadVO.setResult("00000");
			String client_id = StringUtils.blankPadString(" ", 20);
			String response = "0000";
			String bodyStr = client_id + response;
			sendStr[0] = paHeadVO.getPacketHeadString(bodyStr);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/*
	 * 处理应答包头
	 */
	private PacketHeadVO dePackRESCHECK(String firStr) {
		// Parses the answer frame. Header fields are read in order, each as wide as its TCPPublic
		// length constant and passed through rightString; sub-command and opcode are set to fixed
		// values instead of being read.
		PacketHeadVO paHeadVO = new PacketHeadVO();
		try {
			int packetLen = 0;
			String temp = StringUtils.rightString(firStr.substring(packetLen, TCPPublic.SOCKET_LENGTH_LENGTH),
					" ", "");
			if (temp == "")
				temp = "0";
			Integer packLen = new Integer(temp.trim());
			paHeadVO.setPacketLength(packLen);
			packetLen += TCPPublic.SOCKET_LENGTH_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CATEGORY_LENGTH), " ",
					"");
			paHeadVO.setCategory(temp);
			packetLen += TCPPublic.SOCKET_CATEGORY_LENGTH;

			paHeadVO.setSubCommand("01");
			packetLen += TCPPublic.SOCKET_SUB_COMMAND_LENGTH;

			paHeadVO.setOpCode("0102");
			packetLen += TCPPublic.SOCKET_OPCODE_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SEQNO_LENGTH), " ",
					"");
			paHeadVO.setSeqNo(temp);
			packetLen += TCPPublic.SOCKET_SEQNO_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SPID_LENGTH), " ", "");
			paHeadVO.setSpID(temp);
			packetLen += TCPPublic.SOCKET_SPID_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SERVERID_LENGTH), " ",
					"");
			paHeadVO.setServerID(temp);
			packetLen += TCPPublic.SOCKET_SERVERID_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_OPERATEID_LENGTH), " ",
					"");
			paHeadVO.setOperateID(temp);
			packetLen += TCPPublic.SOCKET_OPERATEID_LENGTH;

			temp = StringUtils.rightString(
					firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CALLINGNUMBER_LENGTH), " ", "");
			paHeadVO.setCallingNUMBER(temp);
			packetLen += TCPPublic.SOCKET_CALLINGNUMBER_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CALLEDNUMBER_LENGTH),
					" ", "");
			paHeadVO.setCalledNUMBER(temp);
			packetLen += TCPPublic.SOCKET_CALLEDNUMBER_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_ERROR_LENGTH), " ",
					"");
			paHeadVO.setResult(temp);
			packetLen += TCPPublic.SOCKET_ERROR_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CRY_TYPE_LENGTH), " ",
					"");
			paHeadVO.setCryType(temp);
			packetLen += TCPPublic.SOCKET_CRY_TYPE_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_KEY_NO_LENGTH), " ",
					"");
			paHeadVO.setKeyNO(temp);
			// 跳过包头

			m_ClientID = firStr.substring(92, 112);

			// The client part sits at fixed offsets: characters 92 to 111 hold the client id, 112
			// to 115 a length, and the key starts at 116, so a length of 32 takes characters 116
			// to 147.
			temp = firStr.substring(112, 116);
			int len = new Integer(temp.trim()).intValue();
			String cli_key = firStr.substring(116, len + 4 + 92 + 20);
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// The expected key is the MD5 of the challenge digits followed by the owner's key,
			// taken over getBytes() in the platform default charset. m_KeyBuf keeps the appended
			// key afterwards.
			m_KeyBuf = m_KeyBuf + m_pOwner.getM_key();
			md5.update(m_KeyBuf.getBytes());
			String keyMd5 = StringUtils.encodeHex(md5.digest());
			if (keyMd5.equals(cli_key)) {
				Debug.println("key md5 is ok");
			} else {
				Debug.println("key md5 not same");
				// A mismatch is reported as result "key", which onResCheck treats as rejection.
				paHeadVO.setResult("key");
			}
			return paHeadVO;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw e;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return paHeadVO;
		}
	}

	/**
	 * Builds the challenge: five SecureRandom ints passed through Math.abs are joined as decimal
	 * text and kept in m_KeyBuf. The body is their character count padded to 4 by blankPadString,
	 * followed by the digits.
	 */
	private boolean packCheck(String[] sendStr, PacketHeadVO paHeadVO) throws Exception {
		try {
			paHeadVO.setCategory("02");
			paHeadVO.setSubCommand("02");
			paHeadVO.setOpCode("0101");
			Random random = new SecureRandom();
			String randomNum = "";
			for (int i = 0; i < 5; i++) {
				randomNum += String.valueOf(Math.abs(random.nextInt()));
			}
			m_KeyBuf = randomNum;
			String fRandomSize = String.valueOf(randomNum.length());
			String randomNumSize = StringUtils.blankPadString(fRandomSize, 4);
			String bodyStr = randomNumSize + randomNum;
			sendStr[0] = paHeadVO.getPacketHeadString(bodyStr);
			paHeadVO.setPacketLength(sendStr[0].length());

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * A check packet has opcode 0301, category 02 and sub-command 01; any other combination gives
	 * false.
	 */
	private boolean isCheckPacket(PacketHeadVO paHeadVO) throws Exception {
		try {

			String opCode = paHeadVO.getOpCode();
			if (!opCode.equals("0301")) {
				return false;
			}
			String category = paHeadVO.getCategory();
			if (!category.equals("02")) {
				return false;
			}
			String subcmd = paHeadVO.getSubCommand();
			if (subcmd.equals("01")) {
				return true;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		}
		return false;
	}

	/**
	 * Echoes a check packet with the same header, except sub-command 02, and the same body through
	 * sendByte, returning its result.
	 */
	private int respCheckPacket(PacketInfoVO paInfoVO) throws Exception {
		int ret = -9;
		try {
			// 封装头信息
			PacketHeadVO paHeadVO = paInfoVO.getPaHeadVO();
			paHeadVO.setOpCode("0301");
			paHeadVO.setSubCommand("02");
			String paHeadStr = paHeadVO.getPacketHeadString(paInfoVO.getPacketBody());
			ret = sendByte(paHeadStr);

		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		}
		return ret;
	}

	/*
	 * 应答发送报文,加上@@头和##尾
	 */
	protected int sendByte(String seByte) throws Exception {
		// Wraps the text in "@@" and "##", encodes it as GBK, sends it with one Send call and logs
		// the framed text. Returns Send's result.
		int backLen = -9;
		try {
			byte[] sendBytes;
			// 加上约定的包头和包尾
			seByte = "@@" + seByte + "##";
			sendBytes = seByte.getBytes("GBK");

			int c = sendBytes.length;
			backLen = Send(sendBytes, c);
			m_pOwner.m_sendLog.TraceLn(5, seByte);
			return backLen;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Parses a frame after the handshake into a header, the body from SOCKET_PACKHEAD_LENGTH to
	 * the end, and this socket's port and address. Unlike the handshake parsers, it reads every
	 * header field from the text, sub-command and opcode included.
	 */
	private PacketInfoVO dePackTCPRECVSTR(String firStr) throws Exception {
		PacketInfoVO paInfoVO = new PacketInfoVO();
		try {
			ClientVO cliVO = new ClientVO();
			cliVO.setNPort(m_port);
			cliVO.setHostIP(m_ipaddr);

			int packetLen = 0;
			PacketHeadVO paHeadVO = new PacketHeadVO();
			String temp = StringUtils.rightString(firStr.substring(packetLen, TCPPublic.SOCKET_LENGTH_LENGTH),
					" ", "");
			if (temp == "")
				temp = "0";
			Integer packLen = new Integer(temp);
			paHeadVO.setPacketLength(packLen);
			packetLen += TCPPublic.SOCKET_LENGTH_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CATEGORY_LENGTH), " ",
					"");
			paHeadVO.setCategory(temp);
			packetLen += TCPPublic.SOCKET_CATEGORY_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SUB_COMMAND_LENGTH), " ", "");
			paHeadVO.setSubCommand(temp);
			packetLen += TCPPublic.SOCKET_SUB_COMMAND_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_OPCODE_LENGTH), " ",
					"");
			paHeadVO.setOpCode(temp);
			packetLen += TCPPublic.SOCKET_OPCODE_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SEQNO_LENGTH), " ",
					"");
			paHeadVO.setSeqNo(temp);
			packetLen += TCPPublic.SOCKET_SEQNO_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SPID_LENGTH), " ", "");
			paHeadVO.setSpID(temp);
			packetLen += TCPPublic.SOCKET_SPID_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SERVERID_LENGTH), " ",
					"");
			paHeadVO.setServerID(temp);
			packetLen += TCPPublic.SOCKET_SERVERID_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_OPERATEID_LENGTH), " ",
					"");
			paHeadVO.setOperateID(temp);
			packetLen += TCPPublic.SOCKET_OPERATEID_LENGTH;

			temp = StringUtils.rightString(
					firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CALLINGNUMBER_LENGTH), " ", "");
			paHeadVO.setCallingNUMBER(temp);
			packetLen += TCPPublic.SOCKET_CALLINGNUMBER_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CALLEDNUMBER_LENGTH),
					" ", "");
			paHeadVO.setCalledNUMBER(temp);
			packetLen += TCPPublic.SOCKET_CALLEDNUMBER_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_ERROR_LENGTH), " ",
					"");
			paHeadVO.setResult(temp);
			packetLen += TCPPublic.SOCKET_ERROR_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CRY_TYPE_LENGTH), " ",
					"");
			paHeadVO.setCryType(temp);
			packetLen += TCPPublic.SOCKET_CRY_TYPE_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_KEY_NO_LENGTH), " ",
					"");
			paHeadVO.setKeyNO(temp);
			// 跳过包头
			paInfoVO.setPaHeadVO(paHeadVO);
			String paInfoStr = firStr.substring(TCPPublic.SOCKET_PACKHEAD_LENGTH, firStr.length());
			paInfoVO.setPacketBody(paInfoStr);
			paInfoVO.setClientVO(cliVO);
			return paInfoVO;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Parses the first frame. Sub-command and opcode are fixed at 01 and 0101, a non-numeric
	 * length field throws NumberFormatException, and the key number is stored without rightString.
	 */
	private PacketHeadVO dePackCheck(String firStr) throws Exception {
		int packetLen = 0;
		String temp = "";
		PacketHeadVO paHeadVO = new PacketHeadVO();
		try {
			String packLenStr = firStr.substring(packetLen, TCPPublic.SOCKET_LENGTH_LENGTH);
			Integer packLen = new Integer(packLenStr.trim());
			paHeadVO.setPacketLength(packLen);
			packetLen += TCPPublic.SOCKET_LENGTH_LENGTH;

			String tempStr = firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CATEGORY_LENGTH);
			temp = StringUtils.rightString(tempStr, " ", "");
			paHeadVO.setCategory(temp);
			packetLen += TCPPublic.SOCKET_CATEGORY_LENGTH;

			paHeadVO.setSubCommand("01");
			packetLen += TCPPublic.SOCKET_SUB_COMMAND_LENGTH;

			paHeadVO.setOpCode("0101");
			packetLen += TCPPublic.SOCKET_OPCODE_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SEQNO_LENGTH), " ",
					"");
			paHeadVO.setSeqNo(temp);
			packetLen += TCPPublic.SOCKET_SEQNO_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SPID_LENGTH), " ", "");
			paHeadVO.setSpID(temp);
			packetLen += TCPPublic.SOCKET_SPID_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_SERVERID_LENGTH), " ",
					"");
			paHeadVO.setServerID(temp);
			packetLen += TCPPublic.SOCKET_SERVERID_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_OPERATEID_LENGTH), " ",
					"");
			paHeadVO.setOperateID(temp);
			packetLen += TCPPublic.SOCKET_OPERATEID_LENGTH;

			temp = StringUtils.rightString(
					firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CALLINGNUMBER_LENGTH), " ", "");
			paHeadVO.setCallingNUMBER(temp);
			packetLen += TCPPublic.SOCKET_CALLINGNUMBER_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CALLEDNUMBER_LENGTH),
					" ", "");
			paHeadVO.setCalledNUMBER(temp);
			packetLen += TCPPublic.SOCKET_CALLEDNUMBER_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_ERROR_LENGTH), " ",
					"");
			paHeadVO.setResult(temp);
			packetLen += TCPPublic.SOCKET_ERROR_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_CRY_TYPE_LENGTH), " ",
					"");
			paHeadVO.setCryType(temp);
			packetLen += TCPPublic.SOCKET_CRY_TYPE_LENGTH;

			temp = StringUtils.rightString(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_KEY_NO_LENGTH), " ",
					"");
			paHeadVO.setKeyNO(firStr.substring(packetLen, packetLen + TCPPublic.SOCKET_KEY_NO_LENGTH));
			return paHeadVO;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * The check_flow() method filter check message packages
	 * 
	 * @return the integer of status code
	 */
	private int check_flow(byte[] buffer, int[] flowLen, int[] point) throws Exception {
		// Looks for one frame at or after point within the first flowLen bytes. OK leaves point at
		// its "@@" and flowLen at its full length. IncompleteFlow means the bytes end before the
		// frame does. InvalidFlow means the length field holds "##", is not a number or is above
		// 16480, or the tail is not "##".
		try {
			// One char a byte, so positions found here are byte positions; only the bytes received
			// are searched, from point on.
			String nowString = new String(buffer, 0, flowLen[0], "ISO-8859-1");

			// 取前两个字节比较
			int titleInt = nowString.indexOf("@@", point[0]);
			if (titleInt != -1) {
				point[0] = titleInt;
				String fTitle = nowString.substring(titleInt, titleInt + 2);
				if (!fTitle.equals("@@")) {
					return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
				}
			} else {
				// 无@@前缀,丢弃已收数据
				point[0] = flowLen[0] - 1;
				return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
			}
			// Nothing can be checked until "@@" and the five-byte length field, 7 bytes in all,
			// are present.
			if (titleInt + 7 > flowLen[0]) {
				return TCPPublic.RTCS_Error_ECTF_IncompleteFlow;
			}

			// 取自第三位字节开始的5个字节比较
			String bodyLen = nowString.substring((titleInt + 2), titleInt + 7);
			int tailInt = bodyLen.indexOf("##");
			// 后缀包尾发现错误,为非约定包文
			if (tailInt >= 0) {
				return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
			}
			Integer inLen;
			try {
				inLen = new Integer(bodyLen.trim());
			} catch (NumberFormatException e) {
				return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
			}
			// 头接收到的长度过大定义为过滤失败
			if (inLen > 16480) {
				return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
			}
			// 长度不对定义为非约定包，传送过来时未传完
			if (titleInt + inLen + 4 > flowLen[0]) {
				return TCPPublic.RTCS_Error_ECTF_IncompleteFlow;
			}

			int endTailInt = titleInt + inLen;
			// The tail starts inLen + 2 bytes past titleInt, right after the counted span.
			String tailBuff = nowString.substring(endTailInt + 2, endTailInt + 4);
			if (!tailBuff.equals("##")) {
				return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
			}
			point[0] = titleInt;
			flowLen[0] = inLen + 4;
			return TCPPublic.RTCS_Error_ECTF_OK;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	private String packSendBuf(PacketHeadVO paHeadVO, String packetBody) {
		String paHeadStr = paHeadVO.getPacketHeadString(packetBody);
		return paHeadStr;
	}

	/**
	 * Polls m_status every 500 ms and returns once the handshake succeeds or the connection fails;
	 * the thread does no other work.
	 */
	private boolean working() throws Exception {

		try {
			// TCP_ERROR: the connection closed or failed before binding.
			while (m_status != TCPPublic.TCP_SUCCESS && m_status != TCPPublic.TCP_ERROR) {
				Thread.sleep(500);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return true;
	}

	private boolean handleMessage(RTCS_CTpdu message) {
		return true;
	}

	/**
	 * The destructor
	 */
	protected void finalize() throws Throwable {
		// Closes the socket when the object is collected, then runs the superclass finalizer; an
		// exception from Close is rethrown before super.finalize().
		try {
			Close();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

		super.finalize();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.pelviza.rtcs.RTCS_Socket#OnClose(int)
	 */
	public void OnClose(int reason) {

		// Tells the owner with a socket-closed message that carries this socket id, and TCP_ERROR
		// ends the working() loop. The superclass gets 0, not the given reason.
		try {
			RTCS_CTpdu pdu = new RTCS_CTpdu();
			pdu.messageID = TCPPublic.EvtRTCS_IGateWay_SocketClosed;
			pdu.sender = m_socketID;

			m_status = TCPPublic.TCP_ERROR;
			m_pOwner.tryPut(pdu);
			super.OnClose(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
