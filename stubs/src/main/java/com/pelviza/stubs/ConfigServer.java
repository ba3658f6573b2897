package com.pelviza.stubs;

import com.pelviza.rtcs.CLzhCompress;
import com.pelviza.rtcs.IRTCSconfig;
import com.pelviza.rtcs.RTCS_CTpdu;
import com.pelviza.rtcs.RTCSinterface;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * STAND-IN for the RTCS config server, which is outside this program. It listens on a UDP port of
 * 127.0.0.1, numbers stations 1, 2, ... as they register, lists the other stations to each one,
 * tells the stations already there to expect a new one (AddConnection) and answers client
 * inserts. Every other message is logged and kept in {@link #others}.
 * Usage: java com.pelviza.stubs.ConfigServer [udpPort]   (8888 by default)
 */
public class ConfigServer extends Thread {

	static final int ONLINE = 10;
	static final int DIALS = 1;
	static final int IS_DIALLED = 2;

	static class Station {
		int no;
		String name;
		String ip;
		int tcpPort;
		int udpPort;
		InetAddress address;
		int port;
	}

	final DatagramSocket socket;
	final Map<String, Station> stations = new LinkedHashMap<String, Station>();
	/** The messages this stand-in does not answer, newest last; the oldest are dropped when full. */
	public final BlockingQueue<RTCS_CTpdu> others = new ArrayBlockingQueue<RTCS_CTpdu>(1000);

	public ConfigServer(int port) throws Exception {
		super("ConfigServer");
		setDaemon(true);
		socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void close() {
		socket.close();
	}

	public void run() {
		byte[] buf = new byte[65536];
		while (!socket.isClosed()) {
			try {
				DatagramPacket packet = new DatagramPacket(buf, buf.length);
				socket.receive(packet);
				RTCS_CTpdu pdu = new RTCS_CTpdu();
				if (pdu.flow2pdu(packet.getData(), new int[1]) != RTCS_CTpdu.RTCS_Error_OK) {
					continue;
				}
				if (pdu.messageID == RTCSinterface.RTCS_ZipMsg) {
					new CLzhCompress().unzip_pdu(pdu);
				}
				handle(pdu, packet.getAddress(), packet.getPort());
			} catch (Exception e) {
				if (!socket.isClosed()) {
					e.printStackTrace();
				}
			}
		}
	}

	synchronized void handle(RTCS_CTpdu pdu, InetAddress address, int port) throws Exception {
		int[] no = new int[1];
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, no);
		Station station = byNo(no[0]);
		switch (pdu.messageID) {
		case IRTCSconfig.CmdRTCS_IRTCSConfig_Register:
			station = register(pdu, address, port);
			RTCS_CTpdu resp = new RTCS_CTpdu();
			resp.messageID = IRTCSconfig.RespRTCS_IRTCSConfig_Register;
			resp.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, station.no);
			send(resp, station);
			break;
		case IRTCSconfig.CmdRTCS_IRTCSConfig_Request:
			if (station != null) {
				send(list(IRTCSconfig.RespRTCS_IRTCSConfig_Request, station.no, pdu.senderObj, othersThan(station), DIALS), station);
			}
			break;
		case IRTCSconfig.CmdRTCS_IRTCSConfig_ConfigOK:
			if (station != null) {
				List<Station> newOne = new ArrayList<Station>();
				newOne.add(station);
				for (Station old : othersThan(station)) {
					send(list(IRTCSconfig.CmdRTCS_IRTCSConfig_AddConnection, old.no, 0, newOne, IS_DIALLED), old);
				}
				send(list(IRTCSconfig.RespRTCS_IRTCSConfig_ConfigOK, station.no, pdu.senderObj, othersThan(station), DIALS), station);
			}
			break;
		case IRTCSconfig.CmdRTCS_IRTCSConfig_InsertClient:
			int[] coh = new int[1];
			pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_ClientCOH, coh);
			RTCS_CTpdu inserted = new RTCS_CTpdu();
			inserted.messageID = IRTCSconfig.RespRTCS_IRTCSConfig_InsertClient;
			inserted.status = 0;
			inserted.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_ClientCOH, coh[0]);
			send(inserted, address, port);
			break;
		default:
			System.out.println("ConfigServer: got 0x" + Integer.toHexString(pdu.messageID) + " from " + address.getHostAddress() + ":" + port);
			if (!others.offer(pdu)) {
				others.poll();
				others.offer(pdu);
			}
			return;
		}
		System.out.println("ConfigServer: answered 0x" + Integer.toHexString(pdu.messageID)
				+ (station == null ? "" : " of station " + station.no + " (" + station.name + ")"));
	}

	Station register(RTCS_CTpdu pdu, InetAddress address, int port) {
		String[] name = new String[1];
		String[] ip = new String[1];
		int[] tcpPort = new int[1];
		int[] udpPort = new int[1];
		pdu.GetString(IRTCSconfig.RTCS_IRTCSConfig_StationName, name);
		pdu.GetString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ip);
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, tcpPort);
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpPort);
		Station station = stations.get(name[0]);
		if (station == null) {
			station = new Station();
			station.no = stations.size() + 1;
			station.name = name[0];
			stations.put(name[0], station);
		}
		station.ip = ip[0];
		station.tcpPort = tcpPort[0];
		station.udpPort = udpPort[0];
		station.address = address;
		station.port = port;
		return station;
	}

	Station byNo(int no) {
		for (Station station : stations.values()) {
			if (station.no == no) {
				return station;
			}
		}
		return null;
	}

	List<Station> othersThan(Station station) {
		List<Station> list = new ArrayList<Station>(stations.values());
		list.remove(station);
		return list;
	}

	/** One packet listing the stations, each with the given type, all online. */
	static RTCS_CTpdu list(int messageID, int stationNo, int senderObj, List<Station> list, int type) {
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = messageID;
		pdu.senderObj = senderObj;
		pdu.status = 0;
		int n = list.size();
		String[] names = new String[n];
		int[] numbers = new int[n];
		String[] ips = new String[n];
		int[] tcpPorts = new int[n];
		int[] udpPorts = new int[n];
		int[] types = new int[n];
		int[] statuses = new int[n];
		for (int i = 0; i < n; i++) {
			Station s = list.get(i);
			names[i] = s.name;
			numbers[i] = s.no;
			ips[i] = s.ip;
			tcpPorts[i] = s.tcpPort;
			udpPorts[i] = s.udpPort;
			types[i] = type;
			statuses[i] = ONLINE;
		}
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, stationNo);
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Total, n);
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, n);
		pdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, names, n);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, numbers, n);
		pdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ips, n);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, tcpPorts, n);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpPorts, n);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationType, types, n);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_Status, statuses, n);
		return pdu;
	}

	void send(RTCS_CTpdu pdu, Station station) throws Exception {
		send(pdu, station.address, station.port);
	}

	/** Sends a pdu to the station with this number, as the config server does with its commands. */
	public synchronized void send(RTCS_CTpdu pdu, int stationNo) throws Exception {
		send(pdu, byNo(stationNo));
	}

	void send(RTCS_CTpdu pdu, InetAddress address, int port) throws Exception {
		byte[] flow = new byte[pdu.countFlowLen()];
		int[] point = new int[1];
		pdu.pdu2flow(flow, point);
		socket.send(new DatagramPacket(flow, point[0], address, port));
	}

	public static void main(String[] args) throws Exception {
		ConfigServer server = new ConfigServer(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
		System.out.println("ConfigServer: stand-in listening on 127.0.0.1:" + server.getPort());
		server.run();
	}
}
