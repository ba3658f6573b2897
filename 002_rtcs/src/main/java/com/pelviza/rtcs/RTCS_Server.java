/*
 * Runs one station of a message bus that links its local clients with remote stations. Run starts
 * the TCP server and UDP channel and sends a register message to the config server. It then polls
 * until the UDP replies handled in HandleUDPMessage move status from WaitRegisterResponse through
 * WaitConfigResponse and WaitConfigOKResponse to Ready. Timers live in the UDP channel's queue and
 * return through OnTimer, which resends whatever request is still waiting. Peer handshakes over
 * TCP (Hand, OnHand, OnRespHand) fill the remote-client table. Three hashtables, keyed by coh,
 * station number and gor, are shared between threads; most code copies a table's values to an
 * array under its lock and then loops over that copy.
 */
package com.pelviza.rtcs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Properties;

/**
 * Holds the config read at construction, the registration state, the paged station-list buffers,
 * the timer ids and the three lookup tables. Every network event for this station enters through
 * one of its On* handlers.
 */
public class RTCS_Server {

	/**
	 * Sent as an integer in register messages; logs and snapshots divide it by 100.0, so 401
	 * appears as 4.01.
	 */
	public final static int RTCS_VERSION = 401;

	/**
	 * Return codes of Run and of the send helpers SendToUDP, SendToTCP, SendToRemoteClient and
	 * SendToRemoteStation.
	 */
	public final static int RTCS_Error_OK = 0;
	public final static int RTCS_Error_FAIL = -1;

	// description of server's status
	public final static int RTCS_Server_Start = 0;
	/**
	 * The values rise in the order the registration goes through them. IsRegisted relies on this,
	 * since it treats only Start and WaitRegisterResponse as not yet registered.
	 */
	public final static int RTCS_Server_WaitRegisterResponse = 1;
	public final static int RTCS_Server_WaitConfigResponse = 2;
	public final static int RTCS_Server_WaitConfigOKResponse = 3;
	public final static int RTCS_Server_Ready = 4;

	// timer settings
	public final static int RTCS_INVALID_TIMERID = 0xffff;
	/**
	 * Delays passed to SetTimer for the retry and periodic timers that OnTimer matches by id.
	 */
	public final static int RTCS_ConfigBeginTimer = 5000;
	public final static int RTCS_PingTimer = 5000;
	public final static int RTCS_RegisterTimer = 5000;
	public final static int RTCS_ConfigOKBeginTimer = 5000;
	public final static int RTCS_ClientRegisterTimer = 3000;
	public final static int RTCS_HandTimer = 3000;
	/**
	 * Passed as the owner argument of SetTimer for per-client and per-station timers. OnTimer
	 * recognises them in pdu.receiverObj and reads the coh or station number, given to SetTimer as
	 * attr, from pdu.status.
	 */
	public final static int RTCS_ClientRegisterTimerType = 111;
	public final static int RTCS_HandTimerType = 112;

	/**
	 * Port handed to RTCS_TCPServer. It is loaded from TCP_configTcpPort (default 0), and the port
	 * actually bound is read back into tcplistenport by Run.
	 */
	int configTcpPort = 0; // TCP监听本地端口
	int configUdpPort = 0;
	/**
	 * Buffers that collect the paged station list in OnConfigOK. They are allocated on page 0,
	 * filled at innerIndex and set to null after the last page or on any reset.
	 */
	String[] stStationNameArray;
	int[] stStationNoArray;
	String[] stipArray;
	int[] sttcpportArray;
	int[] studpportArray;
	int[] sttypeArray;
	int[] ststatusArray;
	/**
	 * The same kind of page buffers, used only by OnRequestConfig, so the two paged exchanges
	 * never share storage.
	 */
	String[] stStationNameArray1;
	int[] stStationNoArray1;
	String[] stipArray1;
	int[] sttcpportArray1;
	int[] studpportArray1;
	int[] sttypeArray1;
	int[] ststatusArray1;

	public int getConfigTcpPort() {
		return configTcpPort;
	}

	public void setConfigTcpPort(int configTcpPort) {
		this.configTcpPort = configTcpPort;
	}

	public int getConfigUdpPort() {
		return configUdpPort;
	}

	public void setConfigUdpPort(int configUdpPort) {
		this.configUdpPort = configUdpPort;
	}

	public String getStationname() {
		return stationname;
	}

	public void setStationname(String stationname) {
		this.stationname = stationname;
	}

	/**
	 * Station number stays -1 until OnRegister adopts the number sent by the config server. It is
	 * then used as the station part of every gor this server builds.
	 */
	String stationname;
	int stationNo;
	String ip;
	String configserverip;
	/**
	 * Both ports are overwritten by ReadConfig. Run then replaces udpserverport with the port the
	 * UDP channel actually bound, and that is the value advertised in register, ping and config
	 * requests.
	 */
	int udpserverport = 7777;
	int udpconfigport = 8888;
	/**
	 * Set only in Run from the TCP server's socket name. It is advertised to peers in handshakes
	 * and to the config server.
	 */
	int tcplistenport;

	/**
	 * Both trace logs are opened with serverlevel and a size argument of 1024*1024. Every handler
	 * writes to serverlog, so it must exist before ReadConfig or any message arrives.
	 */
	RTCS_TraceLog serverlog;
	RTCS_TraceLog rslog;
	int serverlevel = 1;
	String logdir;
	String configfile;

	/**
	 * One of the RTCS_Server_* values. Handlers for pings, flow reports and config retries act
	 * only in the matching state.
	 */
	int status;
	String machineName;
	/**
	 * Ids returned by SetTimer. OnTimer compares an incoming pdu.senderObj against each of them in
	 * turn to decide which periodic job fired.
	 */
	int configbegintimer;
	int configokbegintimer;
	int pingtimer;
	int registertimer;
	/**
	 * A value of 0 means flow monitoring is off. OnStartFlowMonitor starts a timer only while it
	 * is 0, and OnStopFlowMonitor resets it to 0.
	 */
	int FlowReportTimer;
	int FlowReportInterval;

	RTCS_TCPServer tcpserver;
	RTCS_UDPChannel udpchannel;

	/**
	 * Paging state shared by OnRequestConfig and OnConfigOK. innerStatus is the page number sent
	 * as senderObj in the next request, innerCount is the total announced on page 0, and
	 * innerIndex is the number of entries copied so far.
	 */
	int innerStatus;
	int innerCount;
	int innerIndex;

	/**
	 * Maps a station number (boxed Integer) to its RTCS_RemoteStation. Entries are added from
	 * config replies and removed by OnDelConnection.
	 */
	Hashtable stationtable;
	/**
	 * clienttable maps a coh to a local RTCS_Client that has finished registering.
	 * remoteclienttable maps a gor to an RTCS_RemoteClient learned from a peer station.
	 */
	Hashtable clienttable;
	Hashtable remoteclienttable;

	/**
	 * Maps a coh to a client inside InsertBus that is waiting for the config server's answer.
	 * OnInsertClient or the client-register timer changes that client's status to release the
	 * wait.
	 */
	Hashtable clientRegisterQueue;

	/**
	 * Prints the result of a null test on a non-null literal, which is always false. It builds no
	 * server.
	 */
	public static void main(String[] arg) {
		String s = "3";
		System.out.println(s == null);
	}

	/**
	 * Leaves the tables, logs and channels null. The fields must be set through the setters and
	 * init() called before Run.
	 */
	public RTCS_Server() {
	}

	/**
	 * Builds a station from a properties file. The trace level and the TCP/UDP config ports are
	 * read from a first load here, and ReadConfig loads the file again for the addresses. The TCP
	 * server and UDP channel are only created here; they start in Run.
	 */
	public RTCS_Server(String _stationname, String _configfile, String _logdir) {

		// Only a message is printed; construction continues, and a failed load below falls into
		// the catch with an empty props.
		if (_configfile == null || "".equals(_configfile))
			System.out.println("_configfile is null");
		RTCS_Log.DebugMsg("RTCS_Server: StationName:" + _stationname + " configfile:" + _configfile + " logdir:" + _logdir);

		stationtable = new Hashtable();
		clienttable = new Hashtable();
		remoteclienttable = new Hashtable();
		clientRegisterQueue = new Hashtable();
		// This copy of the properties serves only Trace_tracelevel and the two config ports read
		// further down.
		Properties props = new Properties();
		try {
			FileInputStream PropFile = new FileInputStream(_configfile);
			props.load(PropFile); // 装入配置文件
			PropFile.close();
		} catch (Exception e) {
			System.out.println("_configfile load error!" + e);

		}
		udpchannel = null;
		tcpserver = null;

		serverlog = null;
		// The default is "1". A non-numeric value throws NumberFormatException out of the
		// constructor.
		String strBuf = props.getProperty("Trace_tracelevel", String.valueOf(1));
		serverlevel = Integer.valueOf(strBuf, 10).intValue();
		FlowReportTimer = 0;
		this.stationname = _stationname;
		configfile = _configfile;
		logdir = _logdir;

		// An empty logdir writes the logs in the working directory. Otherwise the directory and
		// file name are joined with "//", as in "logs//Srv_A.log".
		if ("".equals(logdir)) {
			serverlog = new RTCS_TraceLog("Srv_" + _stationname + ".log", serverlevel, 1024 * 1024);
			rslog = new RTCS_TraceLog("RS_" + _stationname + ".log", serverlevel, 1024 * 1024);
		} else {
			serverlog = new RTCS_TraceLog(logdir + "//Srv_" + _stationname + ".log", serverlevel, 1024 * 1024);
			rslog = new RTCS_TraceLog(logdir + "//RS_" + _stationname + ".log", serverlevel, 1024 * 1024);
		}

		serverlog.TraceLn(1, "[RTCS_Server]: version =" + RTCS_VERSION / 100.0 + " , stationname = " + stationname + ", configfile = " + configfile
				+ ", logdir = " + logdir);

		// Must follow log creation, because ReadConfig logs and may exit the process. Must precede
		// the ip fallback, because ReadConfig sets ip from UDP_localip.
		ReadConfig();

		try {
			this.machineName = InetAddress.getLocalHost().getHostName();
			// The host's own address is used only when localip was empty in the config.
			if (this.ip == null || "".equals(this.ip)) {
				this.ip = InetAddress.getLocalHost().getHostAddress();
			}
		} catch (Exception e) {
			System.out.println("machineName or ip get error !" + e);
		}
		serverlog.TraceLn(1, "[RTCS_Server]: server ip = " + ip + ", machinename = " + machineName);

		// Resets the registration state so that OnRegister, driven by Run, starts from a clean
		// point.
		stationNo = -1;
		status = RTCS_Server_Start;
		pingtimer = RTCS_INVALID_TIMERID;
		configbegintimer = RTCS_INVALID_TIMERID;

		serverlog.TraceLn(1, "[RTCS_Server]: now start to new tcpserver and udpchannel,configserverip = " + configserverip + ", udpconfigport = "
				+ udpconfigport);
		// Both use parseInt, so a non-numeric value throws here, after ReadConfig has already run.
		configTcpPort = Integer.parseInt(props.getProperty("TCP_configTcpPort", "0"));
		configUdpPort = Integer.parseInt(props.getProperty("UDP_configUdpPort", "0"));
		// The TCP server binds to the configured ip and port. With the default port 0, Run learns
		// the real port afterwards through GetSockName.
		tcpserver = new RTCS_TCPServer(this, this.configTcpPort, ip);
		// The UDP channel is aimed at the config server's address and port. Its local port is set
		// on the channel after construction.
		udpchannel = new RTCS_UDPChannel(this, configserverip, udpconfigport);
		udpchannel.configUdpPort = configUdpPort;
	}

	/**
	 * Rebuilds the tables, logs and channels from fields already set through setters, without
	 * reading any config file. Must be called before Run when the no-argument constructor was
	 * used.
	 */
	public void init() {
		stationtable = new Hashtable();
		clienttable = new Hashtable();
		remoteclienttable = new Hashtable();
		clientRegisterQueue = new Hashtable();
		udpchannel = null;
		tcpserver = null;
		serverlog = null;
		FlowReportTimer = 0;
		// Unlike the constructor, which tests for an empty string, this branch picks the working
		// directory only when logdir is null.
		if (logdir == null) {
			serverlog = new RTCS_TraceLog("Srv_" + stationname + ".log", serverlevel, 1024 * 1024);
			rslog = new RTCS_TraceLog("RS_" + stationname + ".log", serverlevel, 1024 * 1024);
		} else {
			serverlog = new RTCS_TraceLog(logdir + "//Srv_" + stationname + ".log", serverlevel, 1024 * 1024);
			rslog = new RTCS_TraceLog(logdir + "//RS_" + stationname + ".log", serverlevel, 1024 * 1024);
		}
		serverlog.TraceLn(1, "[RTCS_Server]: version =" + RTCS_VERSION / 100.0 + " , stationname = " + stationname + ", configfile = " + configfile
				+ ", logdir = " + logdir);
		try {
			this.machineName = InetAddress.getLocalHost().getHostName();
			if (this.ip == null || "".equals(this.ip)) {
				this.ip = InetAddress.getLocalHost().getHostAddress();
			}
		} catch (Exception e) {
			System.out.println("machineName or ip get error !" + e);
		}
		serverlog.TraceLn(1, "[RTCS_Server]: server ip = " + ip + ", machinename = " + machineName);
		stationNo = -1;
		status = RTCS_Server_Start;
		pingtimer = RTCS_INVALID_TIMERID;
		configbegintimer = RTCS_INVALID_TIMERID;
		serverlog.TraceLn(1, "[RTCS_Server]: now start to new tcpserver and udpchannel,configserverip = " + configserverip + ", udpconfigport = "
				+ udpconfigport);
		tcpserver = new RTCS_TCPServer(this, this.configTcpPort, ip);
		udpchannel = new RTCS_UDPChannel(this, configserverip, udpconfigport);
		udpchannel.configUdpPort = configUdpPort;
	}

	/**
	 * Starts both channels, records their real ports, and sends the first register message. It
	 * then waits up to 100 polls of 1000 each for status to reach Ready, which only the last page
	 * of OnConfigOK sets. Meanwhile OnTimer keeps resending the register, config and ConfigOK
	 * requests. Returns RTCS_Error_FAIL if Ready never comes, and leaves both channels running.
	 */
	public int Run() {
		tcpserver.Init();
		tcpserver.Run();
		serverlog.TraceLn(1, "[RTCS_Server]: TCPServer Start Run");
		StringBuffer str = new StringBuffer();
		int[] temp = new int[1];
		tcpserver.GetSockName(str, temp);
		// GetSockName fills the one-element array with the bound port, so a configured port of 0
		// becomes the port actually in use.
		tcplistenport = temp[0];

		udpchannel.Run();
		udpchannel.GetSockName(str, temp);
		udpserverport = temp[0];
		serverlog.TraceLn(1, "[RTCS_Server]: UDPChannel Start Run");

		// 设置定时器 注册
		status = RTCS_Server_WaitRegisterResponse;
		// Arms the retry timer before sending, so OnTimer resends the register if no reply
		// arrives. OnRegister clears this timer.
		registertimer = SetTimer(0, RTCS_RegisterTimer);
		serverlog.TraceLn(1, "[RTCS_Server]: Register to Config Server");
		RegisterConfigServer();

		for (int i = 0; i < 100; i++) {
			if (IsReady()) {
				RTCS_Log.DebugMsg("RTCS_Server: " + stationname + " is Runing");
				serverlog.TraceLn(1, "[RTCS_Server]:" + stationname + " is Runing");

				return RTCS_Error_OK;
			}
			Sleep(1000);
		}

		RTCS_Log.DebugMsg("RTCS_Server: " + stationname + " Run Failed");
		serverlog.TraceLn(1, "[RTCS_Server]:" + stationname + " Run Failed");

		// Failure does not close the channels or stop the timers.
		return RTCS_Error_FAIL;
	}

	/**
	 * Setting status to Start first stops the ping and flow-report branches of OnTimer, which act
	 * only when the status is Ready.
	 */
	public void Close() {
		status = RTCS_Server_Start;

		UnRegisterConfigServer();
		// The pause gives the UDP channel time to send the queued unregister before the TCP server
		// and channels begin closing.
		Sleep(500);
		tcpserver.Close();

		int i;
		Object[] objArray = null;

		// The clients are copied under the lock and detached outside it.
		synchronized (clienttable) {
			objArray = clienttable.values().toArray();
		}
		for (i = 0; i < objArray.length; i++) {
			RTCS_Client lclient = (RTCS_Client) objArray[i];

			lclient.DistachBus();
		}

		// The remote stations stay in the table; only their channels are closed and their thread
		// references dropped.
		synchronized (stationtable) {
			objArray = stationtable.values().toArray();
		}
		for (i = 0; i < objArray.length; i++) {
			RTCS_RemoteStation rms = (RTCS_RemoteStation) objArray[i];
			if (rms.channel != null) {
				rms.channel.Close();
			}
			rms.thread = null;
		}

		// The UDP channel is closed last, since the unregister message and all timers go through
		// it.
		udpchannel.Close();
		udpchannel.thread = null;

	}

	public boolean IsReady() {
		if (status == RTCS_Server_Ready)
			return true;
		else
			return false;
	}

	/**
	 * True from WaitConfigResponse onward, i.e. once OnRegister has handled the config server's
	 * reply.
	 */
	public boolean IsRegisted() {
		if (status == RTCS_Server_Start || status == RTCS_Server_WaitRegisterResponse)
			return false;
		else
			return true;
	}

	/**
	 * Overwrites Svr_<stationname>snapshot.log with this station's identity and the contents of
	 * the station, client and remote-client tables. Errors opening or writing the file are caught
	 * and ignored.
	 */
	void OnSnapShot() {
		String filename;
		// Same empty-versus-set logdir rule as the log files, with "." standing for the working
		// directory.
		if ("".equals(logdir)) {
			filename = ".//Svr_" + stationname + "snapshot.log";
		} else {
			filename = logdir + "//Svr_" + stationname + "snapshot.log";
		}
		FileOutputStream file;
		try {
			file = new FileOutputStream(filename);
			String tmpstring;
			Date start_time = new Date(System.currentTimeMillis());
			tmpstring = "[" + start_time.toString() + "] RTCS Server Snapshot Starting . . .";
			file.write(tmpstring.getBytes());

			tmpstring = "RTCS Config File = " + configfile;
			file.write(tmpstring.getBytes());

			tmpstring = "RTCS StationName = " + stationname + ", StaitonNo = " + stationNo + ", Version = " + RTCS_VERSION / 100.0;
			file.write(tmpstring.getBytes());

			tmpstring = "IP = " + ip + ", TCP Port = " + tcplistenport + ", UDP Port = " + udpserverport;
			file.write(tmpstring.getBytes());

			tmpstring = "ConfigServer IP = " + configserverip + ", Port = " + udpconfigport;
			file.write(tmpstring.getBytes());

			tmpstring = "------------------------------------------------------";
			file.write(tmpstring.getBytes());

			int count = 0;
			RTCS_RemoteStation p = null;
			Object[] ObjArray = stationtable.values().toArray();
			tmpstring = "***** RTCS Station Table, Count = " + ObjArray.length + " *****";
			file.write(tmpstring.getBytes());
			for (count = 0; count < ObjArray.length; count++) {
				p = (RTCS_RemoteStation) ObjArray[count];
				// Any connectstatus other than RTCS_TCPSTATUS_ON, including the connecting states,
				// is printed as OFF.
				tmpstring = "  [" + (count + 1) + "] Name = " + p.name + ", StationNo = " + p.stationNo + ", IP = " + p.ip + ", Port = " + p.port
						+ ", status = " + ((p.connectstatus == RTCS_RemoteStation.RTCS_TCPSTATUS_ON) ? ("ON") : ("OFF"));
				file.write(tmpstring.getBytes());
			}
			tmpstring = "***** RTCS Station Table Snapshot End *****";
			file.write(tmpstring.getBytes());

			RTCS_Client pinfo = null;
			synchronized (clienttable) {
				ObjArray = clienttable.values().toArray();
			}
			tmpstring = "***** RTCS Client Table, Count = " + ObjArray.length + " *****";
			file.write(tmpstring.getBytes());
			for (count = 0; count < ObjArray.length; count++) {
				pinfo = (RTCS_Client) ObjArray[count];
				tmpstring = "  [" + (count + 1) + "] Name = " + pinfo.name + ", StationNo =" + pinfo.stationNo + ", COH = " + pinfo.coh;
				file.write(tmpstring.getBytes());
			}
			tmpstring = "***** RTCS Client Table Snapshot End *****";
			file.write(tmpstring.getBytes());

			RTCS_RemoteClient remote = null;
			synchronized (remoteclienttable) {
				ObjArray = remoteclienttable.values().toArray();
			}
			tmpstring = "***** RTCS Remote Client Table, Count =" + ObjArray.length + " *****";
			file.write(tmpstring.getBytes());
			for (count = 0; count < ObjArray.length; count++) {
				remote = (RTCS_RemoteClient) ObjArray[count];
				tmpstring = "  [" + (count + 1) + "] Client Name = " + remote.clientName + ", GOR = 0x" + remote.gor + ", Station No = " + remote.stationNo;
				file.write(tmpstring.getBytes());
			}
			tmpstring = "***** RTCS Remote Client Table Snapshot End *****";
			file.write(tmpstring.getBytes());

			Date end_time = new Date(System.currentTimeMillis());
			tmpstring = "[" + end_time.toString() + "] RTCS Server Snapshot End";
			file.write(tmpstring.getBytes());

			file.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}

		return;
	}

	/**
	 * Writes the warning to serverlog with a label for the three known levels, then sends it with
	 * the level, this station's name and the message to the config server over UDP. A level
	 * outside the three known values is printed as its number, e.g. "5".
	 */
	void WarningReport(int level, String message) {
		String sLevel;

		// The labels are the Chinese words for low, serious and urgent.
		switch (level) {
			case RTCS_RemoteStation.RTCS_WARNINGLEVEL_LOW:
				sLevel = "提示";
				break;
			case RTCS_RemoteStation.RTCS_WARNINGLEVEL_MIDDLE:
				sLevel = "严重";
				break;
			case RTCS_RemoteStation.RTCS_WARNINGLEVEL_HIGH:
				sLevel = "紧急";
				break;
			default:
				sLevel = Integer.toString(level);
				break;
		}

		serverlog.TraceLn(1, "[RTCS_Server][" + sLevel + "告警] " + message);

		// The warning still goes out through SendToUDP, so it is lost without error when the UDP
		// channel is null.
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_Warning;
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_WarningLevel, level);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_StationName, stationname);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_WarningMessage, message);
		SendToUDP(sendpdu);
	}

	/**
	 * Config-server command to add peer stations. Stations not yet known are created and stored;
	 * known ones get the new ip and TCP port. Any entry with type 1 and status 10, the same pair
	 * OnConfigOK tests, is started with Run. The reply echoes the station number, the count and
	 * the station-number array, and the request PDU is cleared afterwards.
	 */
	void OnAddConnection(RTCS_CTpdu pdu) {
		int RemoteStationNo;
		int[] _stationno = new int[1];
		int[] Count = new int[1];
		String[] StationNameArray = null;
		int[] StationNoArray = null;
		String[] ipArray = null;
		int[] tcpportArray = null;
		int[] udpportArray = null;
		int[] typeArray = null;
		int[] statusArray = null;

		int i;

		_stationno[0] = 0;
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, _stationno);
		// A station number of 0 means the field is missing, so the request is dropped without any
		// reply.
		if (_stationno[0] == 0)
			return;
		RemoteStationNo = _stationno[0];

		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, Count);
		if (Count[0] < 0)
			return;

		serverlog.TraceLn(1, "[RTCS_Server]:OnAddConnection " + " RemoteStationNo=" + RemoteStationNo);

		// With a count of 0 no arrays are read, and the reply below sends a null station array
		// with count 0.
		if (Count[0] != 0) {
			StationNameArray = new String[Count[0]];
			StationNoArray = new int[Count[0]];
			ipArray = new String[Count[0]];
			tcpportArray = new int[Count[0]];
			udpportArray = new int[Count[0]];
			typeArray = new int[Count[0]];
			statusArray = new int[Count[0]];

			int[] num = new int[1];
			num[0] = 0;
			pdu.GetStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, StationNameArray, num);

			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, StationNoArray, num);
			pdu.GetStringArray(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ipArray, num);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, tcpportArray, num);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpportArray, num);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationType, typeArray, Count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_Status, statusArray, Count);

			for (i = 0; i < Count[0]; i++) {
				RTCS_RemoteStation remotestation = null;
				// An existing entry keeps its object, its channel and its thread; only its address
				// is updated.
				remotestation = getStation(StationNoArray[i]);
				if (remotestation == null) {
					serverlog.TraceLn(1, "[RTCS_SERVER]:OnAddConnection " + "Create RemoteStationNo = " + StationNoArray[i]);
					// 加入estationTable
					remotestation = new RTCS_RemoteStation(this, StationNoArray[i], StationNameArray[i], ip, ipArray[i], tcpportArray[i], typeArray[i]);
					putStation(remotestation);
				} else {
					remotestation.ip = ipArray[i];
					remotestation.port = tcpportArray[i];
				}
				// Only this type and status pair starts an outgoing connection; other entries are
				// just recorded.
				if ((typeArray[i] == 1) && (statusArray[i] == 10)) {
					remotestation.Run();
				}

			}
		}

		// 给Config Server响应
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.RespRTCS_IRTCSConfig_AddConnection;
		// The sender gor is built from the requesting station's number with coh 0, not from this
		// station's number.
		sendpdu.sender = RTCSinterface.MAKEGOR(RemoteStationNo, 0);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, RemoteStationNo);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, Count[0]);
		sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, StationNoArray, Count[0]);
		SendToUDP(sendpdu);

		serverlog.TraceLn(1, "[RTCS_Server]:OnAddConnection Resp: MasterID = " + RemoteStationNo + ", SlaveID = " + (Count[0] > 0 ? StationNoArray[0] : 0));
		pdu.Clear();

	}

	/**
	 * Config-server command to drop a peer. It acts only when the PDU names this station, and only
	 * StationNoArray[0] is processed, although the reply echoes the whole array. The peer's remote
	 * clients are removed and reported offline, the station leaves the table, and a DelStation
	 * event is put at the head of its queue.
	 */
	void OnDelConnection(RTCS_CTpdu pdu) {
		int[] StationNo = new int[1];
		int[] Count = new int[1];
		int[] StationNoArray = null;

		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, StationNo);

		// A command meant for another station is ignored without any reply.
		if (StationNo[0] != this.stationNo)
			return;

		serverlog.TraceLn(1, "[RTCS_Server]:OnDelConnection + RemoteStationNo=" + StationNo[0]);
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, Count);
		if (Count[0] <= 0)
			return;
		// A count of 0 or less returns before the reply, so the config server gets no answer in
		// that case.
		StationNoArray = new int[Count[0]];
		pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, StationNoArray, Count);

		// Waits while any station is in the CONNECTED handshake state, so the tables are not
		// changed in the middle of a handshake.
		while (IsHandshaking()) {
			Sleep(50);
		}

		RTCS_CTpdu pdu1 = new RTCS_CTpdu();

		RTCS_RemoteStation remotestation = null;

		// An unknown station skips straight to the reply, so the config server is answered either
		// way.
		remotestation = getStation(StationNoArray[0]);

		if (remotestation != null) {

			// For a type 2 station the channel's back-link is cut before teardown.
			if (remotestation.stationtype == 2 && remotestation.channel != null) {
				remotestation.channel.remotestation = null;
			}
			// Clients are removed only on the first transition to OFF. A station already OFF was
			// cleaned up earlier by OnTCPClose.
			if (remotestation.connectstatus != RTCS_RemoteStation.RTCS_TCPSTATUS_OFF) {
				remotestation.connectstatus = RTCS_RemoteStation.RTCS_TCPSTATUS_OFF;
				int index = 0;
				int count1 = 0;
				Object[] remoteclienttb;
				synchronized (remoteclienttable) {
					remoteclienttb = remoteclienttable.values().toArray();
				}
				for (index = 0; index < remoteclienttb.length; index++) {
					if (((RTCS_RemoteClient) remoteclienttb[index]).stationNo == StationNoArray[0]) {
						removeRClient(((RTCS_RemoteClient) remoteclienttb[index]).gor);
						((RTCS_RemoteClient) remoteclienttb[index]).station = null;
						count1++;
						RTCS_CTpdu notifypdu = new RTCS_CTpdu();
						notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOffline;
						notifypdu.sender = 0;
						notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
						notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, ((RTCS_RemoteClient) remoteclienttb[index]).clientName);
						serverlog.TraceLn(1, "[RTCS_Server]:OnDelConnection  remove remoteclient  = " + ((RTCS_RemoteClient) remoteclienttb[index]).clientName);
						SendToClient(notifypdu);
					}
				}
				pdu1.PutUInt(IBusAction.RTCS_IBusAction_ClientNum, count1);
			}

			serverlog.TraceLn(1, "[RTCS_Server]:OnDelConnection  removed RemoteStation ID= " + StationNoArray[0]);
			// The station leaves the table before the close event is queued, so new sends looked
			// up by number fail at once.
			removeStation(StationNoArray[0]);

			pdu1.PutUInt(IBusAction.RTCS_IBusAction_StationName, 0);
			// Notify the RemoteStation's channel to close
			pdu1.messageID = IBusAction.EvtRTCS_IBusAction_DelStation;
			// PutHead places the close event ahead of any traffic already queued for this station.
			remotestation.queue.PutHead(pdu1);
		}

		// 给Config Server响应
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.RespRTCS_IRTCSConfig_DelConnection;
		sendpdu.sender = RTCSinterface.MAKEGOR(this.stationNo, 0);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, StationNo[0]);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, Count[0]);
		sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, StationNoArray, Count[0]);
		SendToUDP(sendpdu);

		serverlog.TraceLn(1, "[RTCS_Server]:OnDelConnection Resp: MasterID = " + StationNo[0] + ", SlaveID = " + StationNoArray[0]);
		pdu.Clear();

	}

	/**
	 * Starts a handshake on a channel whose remotestation is already set. A hand timer keyed by
	 * the remote station number is armed; if OnRespHand does not clear it in time, OnTimer tears
	 * the channel down. The PDU carries this station's name, number, TCP port, ip and its local
	 * clients, each as name plus gor = MAKEGOR(stationNo, coh).
	 */
	void Hand(RTCS_TCPChannel channel) {
		int index = 0;
		Object[] clienttb;
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
		}
		serverlog.TraceLn(1, "[RTCS_Server]:Hand This Station " + this.stationname + " with RemoteStation = " + channel.remotestation.name + ", ClientCount= " + clienttb.length);

		// 启动Hand定时器
		channel.remotestation.handTimerId = SetTimer(RTCS_HandTimerType, RTCS_HandTimer, channel.remotestation.stationNo);

		// 发送握手信息
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = IBusAction.CmdRTCS_IBusAction_Hand;
		pdu.sender = RTCSinterface.MAKEGOR(this.stationNo, 0);

		pdu.PutString(IBusAction.RTCS_IBusAction_StationName, stationname);
		pdu.PutUInt(IBusAction.RTCS_IBusAction_StationNo, stationNo);
		pdu.PutUInt(IBusAction.RTCS_IBusAction_TcpServerPort, tcplistenport);
		pdu.PutString(IBusAction.RTCS_IBusAction_IPAddress, ip);
		pdu.PutUInt(IBusAction.RTCS_IBusAction_Count, clienttb.length);
		// With no local clients only the count 0 is sent; the peer reads the arrays only when its
		// count is positive.
		if (clienttb.length > 0) {
			String[] clientname = new String[clienttb.length];
			int[] clientgor = new int[clienttb.length];

			for (index = 0; index < clienttb.length; index++) {
				clientname[index] = ((RTCS_Client) clienttb[index]).name;
				clientgor[index] = RTCSinterface.MAKEGOR(((RTCS_Client) clienttb[index]).stationNo, ((RTCS_Client) clienttb[index]).coh);
			}

			// After the loop, index equals clienttb.length and serves as the array length.
			pdu.PutStringArray(IBusAction.RTCS_IBusAction_ClientName, clientname, index);
			pdu.PutUIntArray(IBusAction.RTCS_IBusAction_ClientGOR, clientgor, index);
		}

		channel.SendPdu(pdu);
	}

	/**
	 * Answers a handshake from a peer that connected to this station. The sender must already be
	 * in stationtable; otherwise a high-level warning goes to the config server and no reply is
	 * sent. An older channel to that station is waited out or detached, the new channel is
	 * attached and marked ON, and the station's thread is started. The reply carries this
	 * station's clients, the peer's clients go into remoteclienttable, and local clients are told
	 * each of them is online.
	 */
	void OnHand(RTCS_CTpdu pdu, RTCS_TCPChannel channel) {
		boolean flagDeleteExisting = false;
		int[] _stationNo = new int[1];
		int[] _port = new int[1];
		int[] count = new int[1];
		String[] _ip = new String[1];

		pdu.GetString(IBusAction.RTCS_IBusAction_IPAddress, _ip);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_StationNo, _stationNo);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_TcpServerPort, _port);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_Count, count);

		// Station number 0 means the field is missing, and nothing is answered.
		if (_stationNo[0] == 0)
			return;

		serverlog.TraceLn(1, "[RTCS_Server]:OnHand RemoteStationNo:" + _stationNo[0]);

		String[] clientname = null;
		int[] clientgor = null;

		// With a count of 0 the arrays stay null and every loop over count below runs zero times.
		if (count[0] > 0) {
			clientname = new String[count[0]];
			clientgor = new int[count[0]];

			pdu.GetStringArray(IBusAction.RTCS_IBusAction_ClientName, clientname, count);
			pdu.GetUIntArray(IBusAction.RTCS_IBusAction_ClientGOR, clientgor, count);
		}

		// 获得已经存在的station或channel
		RTCS_RemoteStation remotestation = getStation(_stationNo[0]);
		if (remotestation == null) {
			// 序列化告警
			String msg = "握手失败，找不到远程站点" + (_stationNo[0]);
			WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_HIGH, msg);
			return;
		}
		int size = 0;
		synchronized (clienttable) {
			size = clienttable.size();
		}
		serverlog.TraceLn(1, "[RTCS_Server]:OnHand SUCCESS, RemoteStation = " + remotestation.name + ", RemoteClientCount = " + count[0] + ", ClientCount = "
				+ size);
		// 产生remotestation的线程
		remotestation.CreateThread();

		// If the old channel is closing, waits up to 10 x 100 for it to clear the station's
		// channel; otherwise it is unlinked at once, and flagDeleteExisting makes the
		// notifications below announce offline before online.
		try {

			if (remotestation.channel != null) {
				if (remotestation.channel.IsClosing())
					for (int i = 0; i < 10; i++) {
						if (remotestation.channel == null)
							break;
						Sleep(100);
					}
				else {
					remotestation.channel.remotestation = null;
					remotestation.channel = null;
					remotestation.connectstatus = RTCS_RemoteStation.RTCS_TCPSTATUS_OFF;
					flagDeleteExisting = true;
				}
			}
		} catch (Exception e) {
			for (int i = 0; i < 10; i++) {
				if (remotestation.channel == null)
					break;
				Sleep(100);
			}
		}

		// 防止本端向对端同时主动建立连接
		while (IsHandshaking()) {
			Sleep(50);
		}

		// Channel and station are linked both ways here; SendToTCP and Hand rely on these links.
		channel.remotestation = remotestation;
		remotestation.channel = channel;
		remotestation.ip = _ip[0];
		remotestation.port = _port[0];
		remotestation.connectstatus = RTCS_RemoteStation.RTCS_TCPSTATUS_ON;
		serverlog.TraceLn(1, "[RTCS_Server]:OnHand RemoteStation and TCPChannel Attached");

		// The thread is started only when it exists and is not already running.
		if (remotestation.thread != null && !remotestation.thread.isAlive())
			remotestation.thread.start();

		Object[] clienttb;
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
		}
		// 发送响应
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IBusAction.RespRTCS_IBusAction_Hand;
		sendpdu.sender = RTCSinterface.MAKEGOR(this.stationNo, 0);
		// The reply goes back to the gor that sent the handshake.
		sendpdu.receiver = pdu.sender;

		sendpdu.PutString(IBusAction.RTCS_IBusAction_StationName, stationname);
		sendpdu.PutUInt(IBusAction.RTCS_IBusAction_StationNo, stationNo);
		sendpdu.PutUInt(IBusAction.RTCS_IBusAction_TcpServerPort, tcplistenport);
		sendpdu.PutString(IBusAction.RTCS_IBusAction_IPAddress, ip);
		sendpdu.PutUInt(IBusAction.RTCS_IBusAction_Count, clienttb.length);

		if (clienttb.length > 0) {
			String[] sendclientname = new String[clienttb.length];
			int[] sendclientgor = new int[clienttb.length];
			int sendcount = 0;
			for (sendcount = 0; sendcount < clienttb.length; sendcount++) {

				sendclientname[sendcount] = ((RTCS_Client) clienttb[sendcount]).name;
				sendclientgor[sendcount] = RTCSinterface.MAKEGOR(((RTCS_Client) clienttb[sendcount]).stationNo, ((RTCS_Client) clienttb[sendcount]).coh);
			}
			sendpdu.PutStringArray(IBusAction.RTCS_IBusAction_ClientName, sendclientname, sendcount);
			sendpdu.PutUIntArray(IBusAction.RTCS_IBusAction_ClientGOR, sendclientgor, sendcount);
		}

		serverlog.TraceLn(1, "[RTCS_Server]:OnHand RespHand");
		channel.SendPdu(sendpdu);

		// remoteclient
		for (int i = 0; i < count[0]; i++) {
			// Each peer client is stored under its gor, and its station number comes from
			// GETSTATION(gor) rather than from the handshake.
			RTCS_RemoteClient remoteclient = new RTCS_RemoteClient();

			remoteclient.stationNo = RTCSinterface.GETSTATION(clientgor[i]);
			remoteclient.clientName = clientname[i];
			remoteclient.gor = clientgor[i];
			remoteclient.station = remotestation;
			serverlog.TraceLn(1, "[RTCS_Server]:OnHand remoteClient put gor=" + remoteclient.gor + ",name=" + remoteclient.clientName);
			putRClient(remoteclient);
		}

		// When an old link was replaced, local clients see every peer client go offline and then
		// online again, which they can treat as a reconnect.
		if (flagDeleteExisting) {
			for (int i = 0; i < count[0]; i++) {
				RTCS_CTpdu notifypdu = new RTCS_CTpdu();
				notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOffline;
				notifypdu.sender = 0;
				notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
				notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, clientname[i]);
				SendToClient(notifypdu);
			}
			for (int i = 0; i < count[0]; i++) {
				RTCS_CTpdu notifypdu = new RTCS_CTpdu();
				notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOnline;
				notifypdu.sender = 0;
				notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
				notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, clientname[i]);
				SendToClient(notifypdu);
			}
		} else {
			for (int i = 0; i < count[0]; i++) {
				RTCS_CTpdu notifypdu = new RTCS_CTpdu();
				notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOnline;
				notifypdu.sender = 0;
				notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
				notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, clientname[i]);
				SendToClient(notifypdu);
			}
		}

	}

	/**
	 * Handles the peer's reply to this station's Hand. It reports connect status 2 to the config
	 * server as soon as the station is found. It then records the peer's clients, announces them
	 * online to local clients, marks the link ON and clears the hand timer. If either channel
	 * reference is missing it returns after the report, leaving the hand timer running.
	 */
	void OnRespHand(RTCS_CTpdu pdu, RTCS_TCPChannel channel) {
		int[] _stationNo = new int[1];
		int[] _port = new int[1];
		int[] count = new int[1];
		String[] _ip = new String[1];
		pdu.GetString(IBusAction.RTCS_IBusAction_IPAddress, _ip);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_StationNo, _stationNo);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_TcpServerPort, _port);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_Count, count);
		if (_stationNo[0] == 0)
			return;

		serverlog.TraceLn(1, "[RTCS_Server]:OnRespHand RemoteStationNo=" + _stationNo[0]);
		String[] clientname = null;
		int[] clientgor = null;
		if (count[0] > 0) {
			// The arrays are sized from the PDU's own array length, not from the count field.
			int size = pdu.GetArraySize(IBusAction.RTCS_IBusAction_ClientName);
			clientname = new String[size];
			clientgor = new int[size];

			pdu.GetStringArray(IBusAction.RTCS_IBusAction_ClientName, clientname, count);
			pdu.GetUIntArray(IBusAction.RTCS_IBusAction_ClientGOR, clientgor, count);
		}
		int i = 0;
		RTCS_RemoteStation remotestation = getStation(_stationNo[0]);
		if (remotestation == null) {
			// 序列化告警
			String msg = "握手失败，找不到远程站点" + (_stationNo[0]);
			WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_HIGH, msg);
			return;
		}

		// Sent before the channel check, so the config server hears of the response even when it
		// is then dropped.
		NotifyConnectStatus(_stationNo[0], 2);
		serverlog.TraceLn(1, "[RTCS_Server]:OnRespHand RemoteStation = " + remotestation.name + ", RemoteClientCount = " + count[0]);

		// Returning here skips ClearTimer, so the hand-timer branch of OnTimer can still fire for
		// this station.
		if (channel == null || remotestation.channel == null) {
			serverlog.TraceLn(1, "[RTCS_Server]:OnRespHand channel == NULL, return");
			return;
		}

		// Same recording and notification as in OnHand, without the offline-first variant.
		for (i = 0; i < count[0]; i++) {
			RTCS_RemoteClient remoteclient = new RTCS_RemoteClient();
			remoteclient.stationNo = RTCSinterface.GETSTATION(clientgor[i]);
			remoteclient.clientName = clientname[i];
			remoteclient.gor = clientgor[i];
			remoteclient.station = remotestation;
			serverlog.TraceLn(1, "[RTCS_Server]:OnRespHand RemoteClient put gor=" + remoteclient.gor + ",name=" + remoteclient.clientName);
			putRClient(remoteclient);
		}
		for (i = 0; i < count[0]; i++) {
			RTCS_CTpdu notifypdu = new RTCS_CTpdu();
			notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOnline;
			notifypdu.sender = 0;
			notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
			notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, clientname[i]);
			SendToClient(notifypdu);
		}

		// The station is reached through the channel that carried the reply, the one Hand started
		// the handshake on.
		channel.remotestation.connectstatus = RTCS_RemoteStation.RTCS_TCPSTATUS_ON;

		// 对端已响应自己的主动连接，因此停止定时器
		ClearTimer(channel.remotestation.handTimerId);

	}

	/**
	 * Called when a peer channel closes, and by OnTimer with code 0 when a handshake times out. A
	 * nonzero code raises a middle-level warning. The station stays in stationtable; only its
	 * status, its remote clients and its channel thread are affected.
	 */
	void OnTCPClose(int nErrorCode, RTCS_TCPChannel channel) {
		serverlog.TraceLn(1, "[RTCS_Server]:OnTCPClose(" + nErrorCode + ")");
		if (channel == null)
			return;

		RTCS_CTpdu pdu1 = new RTCS_CTpdu();
		int i = 0;

		// Waits until no station is in the CONNECTED handshake state before changing status or
		// tables.
		while (IsHandshaking()) {
			Sleep(50);
		}

		// A channel that never finished a handshake has no station and only gets the warning
		// below.
		RTCS_RemoteStation p = channel.remotestation;
		if (p != null) {
			if (nErrorCode != 0) {
				String buf = "到" + p.name + "的连接被关闭，错误代码：" + nErrorCode;
				WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_MIDDLE, buf);
			}

			// Only the first close after ON or a connecting state removes clients and sends
			// offline notices. A repeated close finds OFF and skips this.
			if (p.connectstatus != RTCS_RemoteStation.RTCS_TCPSTATUS_OFF) {
				p.connectstatus = RTCS_RemoteStation.RTCS_TCPSTATUS_OFF;

				Object[] remoteclienttb = null;
				int count = 0;
				synchronized (remoteclienttable) {
					remoteclienttb = remoteclienttable.values().toArray();
				}
				for (i = 0; i < remoteclienttb.length; i++) {
					RTCS_RemoteClient remote = (RTCS_RemoteClient) remoteclienttb[i];
					if (remote.stationNo == p.stationNo) {
						removeRClient(remote.gor);
						count++;
						RTCS_CTpdu notifypdu = new RTCS_CTpdu();
						notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOffline;
						notifypdu.sender = 0;
						notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
						notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, remote.clientName);
						serverlog.TraceLn(1, "[RTCS_Server]:OnTCPClose Remove RemoteClient = " + remote.clientName);
						SendToClient(notifypdu);
					}
				}

			}
			// The DelStation event is queued only when the station has a thread to consume it.
			pdu1.PutUInt(IBusAction.RTCS_IBusAction_StationName, 0);
			pdu1.messageID = IBusAction.EvtRTCS_IBusAction_DelStation;
			if (p.thread != null)
				p.queue.PutHead(pdu1);
		} else {
			channel = null;
			if (nErrorCode != 0) {
				String buf = "到 ? 的连接被关闭，错误代码：" + nErrorCode;
				WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_MIDDLE, buf);

			}
		}
	}

	/**
	 * Dispatches a timer event. Periodic timers are matched by id against pdu.senderObj, in the
	 * order register, config, ConfigOK, ping and flow report, and each is re-armed. Per-client and
	 * per-station timers are matched by type in pdu.receiverObj and carry their key in pdu.status.
	 */
	void OnTimer(RTCS_CTpdu pdu) {
		RTCS_Client client = null;
		// The register timer is cleared and re-armed, and the register is resent until OnRegister
		// clears it.
		if (pdu.senderObj == registertimer) {
			ClearTimer(registertimer);
			registertimer = SetTimer(0, RTCS_RegisterTimer);
			RegisterConfigServer();

		} else if (pdu.senderObj == configbegintimer) {
			// Re-armed on every expiry, but the request is resent only while still waiting for
			// config.
			configbegintimer = SetTimer(0, RTCS_ConfigBeginTimer);
			if (status == RTCS_Server_WaitConfigResponse) {
				RequestConfig();
			}
		} else if (pdu.senderObj == configokbegintimer) {
			// Same re-arm and resend pattern for the ConfigOK exchange.
			configokbegintimer = SetTimer(0, RTCS_ConfigOKBeginTimer);
			if (status == RTCS_Server_WaitConfigOKResponse) {
				ConfigOK();
			}
		} else if (pdu.senderObj == pingtimer) {
			if (status == RTCS_Server_Ready) {
				Ping();
			}
			// Ping fires only in Ready, but the timer is re-armed in every state.
			pingtimer = SetTimer(0, RTCS_PingTimer);

		} else if (pdu.senderObj == FlowReportTimer) {
			if (status == RTCS_Server_Ready) {
				FlowReport();
			}
			// Uses the interval chosen by OnStartFlowMonitor. OnStopFlowMonitor clears the timer
			// and resets FlowReportTimer to 0, which stops this re-arm.
			FlowReportTimer = SetTimer(0, FlowReportInterval);

		} else if (pdu.receiverObj == RTCS_ClientRegisterTimerType) {
			// A client still pending after RTCS_ClientRegisterTimer is marked failed, which ends
			// the polling loop in InsertBus.
			synchronized (clientRegisterQueue) {
				client = (RTCS_Client) clientRegisterQueue.get(new Integer(pdu.status));
			}
			if (client != null)
				client.status = RTCSConfigServerType.RTCS_USERSTATUS_REGISTERFAIL;
		} else if (pdu.receiverObj == RTCS_HandTimerType) {
			// pdu.status carries the station number that Hand passed to SetTimer.
			int l_stationNo = pdu.status;

			serverlog.TraceLn(1, "[RTCS_Server]:OnTimer hand timer, station no = " + l_stationNo);
			RTCS_RemoteStation remotestation = getStation(l_stationNo);
			if (remotestation != null) {
				serverlog.TraceLn(1, "[RTCS_Server]:OnTimer  RemoteStation Name = " + remotestation.name + ", ConnectStatus = " + remotestation.connectstatus);
				// Only a station with a channel that is still neither ON nor OFF, i.e. stuck
				// mid-handshake, is torn down.
				if (remotestation.channel != null) {
					// Setting CONNECTING makes OnTCPClose see a non-OFF station, so it removes the
					// station's clients and queues DelStation.
					if (remotestation.connectstatus == RTCS_RemoteStation.RTCS_TCPSTATUS_OFF || remotestation.connectstatus == RTCS_RemoteStation.RTCS_TCPSTATUS_ON)
						return;
					remotestation.connectstatus = RTCS_RemoteStation.RTCS_TCPSTATUS_CONNECTING;
					OnTCPClose(0, remotestation.channel);
				}
			}

		}

	}

	/**
	 * Entry point for every PDU from the UDP channel. Maintenance messages and alarm events go
	 * straight to local clients. Config-server replies and commands go to their handlers, and
	 * ReadLog and unknown ids are only logged. Always returns RTCS_Error_OK.
	 */
	int HandleUDPMessage(RTCS_CTpdu pdu) {
		// Maintenance messages bypass the config-server switch and go straight to local clients.
		if (RTCSinterface.Is_ICSMaintainMsg(pdu.messageID)) {
			SendToClient(pdu);
			return RTCS_Error_OK;
		}

		if (pdu.messageID == IAlarm.EvtRTCS_IAlarm_AlarmCreated) {
			// 转储RTCS网管信息
			SendToClient(pdu);
			return RTCS_Error_OK;
		}
		// Every case logs the message id before handing the PDU to its handler.
		switch (pdu.messageID) {
			case IRTCSconfig.RespRTCS_IRTCSConfig_Register:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive RespRTCS_IRTCSConfig_Register message");
				OnRegister(pdu);
				break;
			case IRTCSconfig.CmdRTCS_IRTCSConfig_DelConnection:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive CmdRTCS_IRTCSConfig_DelConnection message");
				OnDelConnection(pdu);
				break;
			case IRTCSconfig.CmdRTCS_IRTCSConfig_AddConnection:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive CmdRTCS_IRTCSConfig_AddConnection message");
				OnAddConnection(pdu);
				break;
			case IRTCSconfig.RespRTCS_IRTCSConfig_Request:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive RespRTCS_IRTCSConfig_Request message");
				OnRequestConfig(pdu);
				break;
			case IRTCSconfig.RespRTCS_IRTCSConfig_ConfigOK:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive RespRTCS_IRTCSConfig_ConfigOK message");
				OnConfigOK(pdu);
				break;
			case IRTCSconfig.CmdRTCS_IRTCSConfig_ReadLog:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive CmdRTCS_IRTCSConfig_ReadLog message");
				break;
			case IRTCSconfig.EvtRTCS_IRTCSConfig_SnapShot:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive EvtRTCS_IRTCSConfig_SnapShot message");
				OnSnapShot();
				break;
			case IRTCSconfig.CmdRTCS_IRTCSConfig_RequestReRegister:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive CmdRTCS_IRTCSConfig_RequestReRegister message");
				OnRequestReRegister();
				break;
			case IRTCSconfig.RespRTCS_IRTCSConfig_InsertClient:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Recevie RespRTCS_IRTCSConfig_InsertClient message");
				OnInsertClient(pdu);
				break;
			case IRTCSconfig.CmdRTCS_IRTCSConfig_TCPTest:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive CmdRTCS_IRTCSConfig_TCPTest message");
				OnTCPTest(pdu);
				break;
			case IRTCSconfig.CmdRTCS_IRTCSConfig_StartFlowMonitor:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive CmdRTCS_IRTCSConfig_StartFlowMonitor message");
				OnStartFlowMonitor(pdu);
				break;
			case IRTCSconfig.CmdRTCS_IRTCSConfig_StopFlowMonitor:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive CmdRTCS_IRTCSConfig_StopFlowMonitor message");
				OnStopFlowMonitor(pdu);
				break;
			case IRTCSconfig.EvtRTCS_IRTCSConfig_TCPConnect:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive EvtRTCS_IRTCSConfig_TCPConnect message");
				OnTCPConnect(pdu);
				break;
			default:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleUDPMessage Receive unknown message, message id = " + pdu.messageID);
				break;
		}

		return (RTCS_Error_OK);
	}

	/**
	 * Entry point for every PDU received from a peer channel. Handshake and client-tracking events
	 * are handled here; any other id is application traffic and is delivered to local clients
	 * through SendToClient.
	 */
	void HandleTCPMessage(RTCS_CTpdu pdu, RTCS_TCPChannel channel) {
		switch (pdu.messageID) {
			case IBusAction.CmdRTCS_IBusAction_Hand:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleTCPMessage Receive CmdRTCS_IBusAction_Hand message");
				OnHand(pdu, channel);
				break;
			case IBusAction.RespRTCS_IBusAction_Hand:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleTCPMessage Receive RespRTCS_IBusAction_Hand message");
				OnRespHand(pdu, channel);
				break;
			case IBusAction.EvtRTCS_IBusAction_ClientInserted:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleTCPMessage Receive EvtRTCS_IBusAction_ClientInserted message");
				OnClientInserted(pdu, channel);
				break;
			case IBusAction.EvtRTCS_IBusAction_ClientDeleted:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleTCPMessage Receive EvtRTCS_IBusAction_ClientDeleted message");
				OnClientDeleted(pdu, channel);
				break;
			case IBusAction.EvtRTCS_IBusAction_Test:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleTCPMessage Receive EvtRTCS_IBusAction_Test message");
				OnTest(pdu);
				break;
			case IBusAction.EvtRTCS_IBusAction_ChannelDeleted:
				serverlog.TraceLn(1, "[RTCS_Server]:HandleTCPMessage Receive EvtRTCS_IBusAction_ChannelDeleted message");
				OnChannelDeleted(pdu, channel);
				break;
			case IBusAction.EvtRTCS_IBusAction_Ping:

				OnPing(pdu);
				break;
			// Anything not about bus control is passed on to local clients according to the PDU's
			// receiver.
			default:
				SendToClient(pdu);
				break;
		}

	}

	/**
	 * A peer announces a newly inserted client. The entry is stored under the channel's remote
	 * station, and local clients get an online notice for it. A PDU with station 0, an empty name
	 * or gor 0, or with no channel, is ignored.
	 */
	void OnClientInserted(RTCS_CTpdu pdu, RTCS_TCPChannel channel) {
		int[] _stationNo = new int[1];
		int[] _port = new int[1];
		int[] clientgor = new int[1];
		String[] _ip = new String[1];
		String[] clientname = new String[1];

		_stationNo[0] = 0;
		pdu.GetString(IBusAction.RTCS_IBusAction_IPAddress, _ip);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_StationNo, _stationNo);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_TcpServerPort, _port);
		pdu.GetUInt(IBusAction.RTCS_IBusAction_ClientGOR, clientgor);
		pdu.GetString(IBusAction.RTCS_IBusAction_ClientName, clientname);

		serverlog.TraceLn(1, "[RTCS_Server]:OnClientInserted client name = " + clientname[0]);
		// Station 0 and gor 0 mean a missing field.
		if (_stationNo[0] == 0 || "".equals(clientname[0]) || clientgor[0] == 0)
			return;
		if (channel == null)
			return;

		// 防止本端向对端同时主动建立连接
		while (IsHandshaking()) {
			Sleep(50);
		}
		RTCS_RemoteClient remoteclient = new RTCS_RemoteClient();

		remoteclient.stationNo = RTCSinterface.GETSTATION(clientgor[0]);
		remoteclient.clientName = clientname[0];
		remoteclient.gor = clientgor[0];

		// The remote client points at the station attached to this channel, which was linked in
		// OnHand.
		remoteclient.station = channel.remotestation;
		serverlog.TraceLn(1, "[RTCS_Server]:OnClientInserted RemoteClient put gor=" + remoteclient.gor + "name=" + remoteclient.clientName);
		putRClient(remoteclient);

		RTCS_CTpdu notifypdu = new RTCS_CTpdu();
		notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOnline;
		notifypdu.sender = 0;
		notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
		notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, remoteclient.clientName);
		SendToClient(notifypdu);

	}

	/**
	 * A peer announces that a client left. Only a gor present in remoteclienttable is removed and
	 * reported offline; an unknown gor is ignored.
	 */
	void OnClientDeleted(RTCS_CTpdu pdu, RTCS_TCPChannel channel) {
		String[] clientname = new String[1];
		int[] clientgor = new int[1];
		pdu.GetUInt(IBusAction.RTCS_IBusAction_ClientGOR, clientgor);
		pdu.GetString(IBusAction.RTCS_IBusAction_ClientName, clientname);

		serverlog.TraceLn(1, "[RTCS_Server]:OnClientDeleted client name = " + clientname[0]);
		if ("".equals(clientname[0]) || clientgor[0] == 0)
			return;

		// 防止本端向对单同时主动建立连接
		while (IsHandshaking()) {
			Sleep(50);
		}
		// Looked up before removal so that its name is still available for the offline notice.
		RTCS_RemoteClient remoteclient = getRClient(clientgor[0]);
		if (remoteclient == null)
			return;
		removeRClient(clientgor[0]);

		RTCS_CTpdu notifypdu = new RTCS_CTpdu();
		notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOffline;
		notifypdu.sender = 0;
		notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
		notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, remoteclient.clientName);
		SendToClient(notifypdu);

	}

	/**
	 * A peer reports that a channel went away. Every remote client whose station number matches is
	 * removed and reported offline; the station entry and its connect status are left as they are.
	 */
	void OnChannelDeleted(RTCS_CTpdu pdu, RTCS_TCPChannel channel) {
		int[] stationNo1 = new int[1];
		pdu.GetUInt(IBusAction.RTCS_IBusAction_StationNo, stationNo1);
		if (stationNo1[0] == 0)
			return;
		serverlog.TraceLn(1, "[RTCS_Server]:OnChannelDeleted RemoteStationNo=" + stationNo1[0]);
		while (IsHandshaking()) {
			Sleep(50);
		}
		Object[] remoteclienttb = null;
		int index = 0;
		synchronized (remoteclienttable) {
			remoteclienttb = remoteclienttable.values().toArray();
		}
		for (index = 0; index < remoteclienttb.length; index++) {
			RTCS_RemoteClient remote = (RTCS_RemoteClient) remoteclienttb[index];
			// Matches on the client's stored station number, which came from GETSTATION of its
			// gor.
			if (remote.stationNo == stationNo1[0]) {
				removeRClient(remote.gor);

				RTCS_CTpdu notifypdu = new RTCS_CTpdu();
				notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOffline;
				notifypdu.sender = 0;
				notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
				notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, remote.clientName);
				SendToClient(notifypdu);

			}
		}

	}

	/**
	 * Queues a PDU for the UDP channel. Returns RTCS_Error_FAIL when the channel is null or its
	 * queue refuses the PDU.
	 */
	int SendToUDP(RTCS_CTpdu pdu) {
		if (udpchannel != null) {
			if (udpchannel.queue.Put(pdu) == true)
				return RTCS_Error_OK;
			else
				return RTCS_Error_FAIL;
		} else {
			return RTCS_Error_FAIL;
		}

	}

	/**
	 * Waits the given time and only logs an interruption, so callers resume as if the full time
	 * had passed.
	 */
	public static void Sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (Exception e) {
			e.printStackTrace();
			RTCS_Log.DebugMsg("RTCS_Server::Sleep Exception:" + e.getMessage());
		}
	}

	int SendToTCP(RTCS_RemoteStation p, RTCS_CTpdu pdu) {
		return SendToTCP(p, pdu, false, false);
	}

	/**
	 * Sends to a connected station. With OOQ the PDU skips the queue and is written straight to
	 * the channel, counting in sendtotal. Otherwise the queue length is checked: exactly 2048,
	 * 4096 or 6143 raises a warning of rising level, and 6144 or more forces a tail TryPut even
	 * for VIP. For example, a count of 4096 with VIP gives a middle warning and then TryPutHead,
	 * while a count of 7000 skips warnings and goes to the tail.
	 */
	int SendToTCP(RTCS_RemoteStation p, RTCS_CTpdu pdu, boolean VIP, boolean OOQ) {
		if (p == null)
			return RTCS_Error_FAIL;
		if (!p.IsConnect())
			return RTCS_Error_FAIL;
		// The out-of-queue path still requires IsConnect and an attached channel.
		if (OOQ) {
			p.sendtotal++;
			if (p.channel == null) {
				p.log.TraceLn(1, "[RTCS_TCPChannel][" + p.name + "] OOQ send " + p.sendtotal + " msg, ERROR: NO CHANNEL");
				return RTCS_Error_FAIL;
			}

			return p.channel.SendPdu(pdu);
		}

		boolean flagQueueFull = false;
		// Warnings fire only when the count equals a threshold, so each one is raised as the queue
		// passes that exact length.
		int count = p.queue.GetCount();
		if (count == 2048)
			WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_LOW, "到" + p.name + "的队列1/3满");
		else if (count == 4096)
			WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_MIDDLE, "到" + p.name + "的队列2/3满");
		else if (count == 6143)
			WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_HIGH, "到" + p.name + "的队列满");
		else if (count >= 6144)
			flagQueueFull = true;

		// A full queue ignores VIP, so urgent PDUs cannot be pushed ahead of a backlog at or
		// beyond 6144.
		if (flagQueueFull) {
			if (p.queue.TryPut(pdu) == true)
				return RTCS_Error_OK;
			return RTCS_Error_FAIL;
		}
		// VIP PDUs go to the queue head, as OnTCPTest uses for test messages.
		if (VIP == true) {
			if (p.queue.TryPutHead(pdu) == true)
				return RTCS_Error_OK;
			else
				return RTCS_Error_FAIL;
		} else {
			if (p.queue.TryPut(pdu) == true)
				return RTCS_Error_OK;
			else
				return RTCS_Error_FAIL;

		}
	}

	/**
	 * A peer received this station's test message. The master and slave names are reported to the
	 * config server with status 0; if either name is empty nothing is sent.
	 */
	void OnTest(RTCS_CTpdu pdu) {
		String[] mastername = new String[1];
		String[] slavename = new String[1];
		pdu.GetString(IBusAction.RTCS_IBusAction_MasterName, mastername);
		pdu.GetString(IBusAction.RTCS_IBusAction_SlaveName, slavename);
		serverlog.TraceLn(1, "[RTCS_Server]:OnTest MasterName = " + mastername[0] + ", SlaveName = " + slavename[0]);
		if ("".equals(mastername[0]) || "".equals(slavename[0]))
			return;

		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.RespRTCS_IRTCSConfig_TCPTest;
		sendpdu.status = 0;
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_MasterName, mastername[0]);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_SlaveName, slavename[0]);
		SendToUDP(sendpdu);

	}

	/**
	 * Config-server command to test the link to a slave station. The master and slave IDs must
	 * both be nonzero. A Test event carrying the two names is sent to the slave through its queue.
	 */
	void OnTCPTest(RTCS_CTpdu revpdu) {
		String[] mastername = new String[1];
		String[] slavename = new String[1];
		int[] masterid = new int[1];
		masterid[0] = 0;
		int[] slaveid = new int[1];
		slaveid[0] = 0;
		revpdu.GetString(IRTCSconfig.RTCS_IRTCSConfig_MasterName, mastername);
		revpdu.GetString(IRTCSconfig.RTCS_IRTCSConfig_SlaveName, slavename);
		revpdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_MasterID, masterid);
		revpdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_SlaveID, slaveid);
		if (masterid[0] == 0 || slaveid[0] == 0)
			return;

		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = IBusAction.EvtRTCS_IBusAction_Test;
		pdu.sender = RTCSinterface.MAKEGOR(this.stationNo, 0);
		pdu.PutString(IBusAction.RTCS_IBusAction_MasterName, mastername[0]);
		pdu.PutString(IBusAction.RTCS_IBusAction_SlaveName, slavename[0]);
		serverlog.TraceLn(1, "[RTCS_Server]:Send TCP test message[" + mastername[0] + "-->" + slavename[0] + "] to remote station");
		// VIP places the test message at the head of the slave's queue, so queued traffic does not
		// delay it.
		SendToRemoteStation(slaveid[0], pdu, true, false);

	}

	/**
	 * Reports this station's number, the remote station number and a status value to the config
	 * server.
	 */
	void NotifyConnectStatus(int _remotestationno, int _connectstatus) {
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_ConnectStatus;
		pdu.sender = RTCSinterface.MAKEGOR(stationNo, 0);
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, this.stationNo);
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_RemoteStationNo, _remotestationno);
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_ConnectStatus, _connectstatus);
		SendToUDP(pdu);
		serverlog.TraceLn(1, "[RTCS_Server]:NotifyConnectStatus Resp: status = " + _connectstatus);

	}

	int SendToRemoteClient(int gor, RTCS_CTpdu pdu) {
		return SendToRemoteClient(gor, pdu, false, false);
	}

	/**
	 * Routes by gor. coh 0 addresses a whole station, found by scanning stationtable; any other
	 * coh must be a known remote client, whose station carries the PDU. Unknown targets return
	 * RTCS_Error_FAIL.
	 */
	int SendToRemoteClient(int gor, RTCS_CTpdu pdu, boolean VIP, boolean OOQ) {
		int coh = RTCSinterface.GETCLIENT(gor);
		// The scan compares station numbers one by one instead of using getStation.
		if (coh == 0) {
			int stationid = RTCSinterface.GETSTATION(gor);
			int size;
			int i;
			Object[] remotestations;
			synchronized (stationtable) {
				size = stationtable.size();
				remotestations = stationtable.values().toArray();
			}
			for (i = 0; i < size; i++) {
				if (((RTCS_RemoteStation) remotestations[i]).stationNo == stationid) {
					return SendToTCP(((RTCS_RemoteStation) remotestations[i]), pdu, VIP, OOQ);
				}
			}
			return RTCS_Error_FAIL;
		} else {
			// A remote client whose station has been cleared cannot be reached.
			RTCS_RemoteClient ptr = getRClient(gor);
			if (ptr == null) {
				return RTCS_Error_FAIL;
			}

			if (ptr.station != null)
				return SendToTCP(ptr.station, pdu, VIP, OOQ);

			return RTCS_Error_FAIL;
		}
	}

	int SendToRemoteStation(int stationNo1, RTCS_CTpdu pdu) {
		return SendToRemoteStation(stationNo1, pdu, false, false);
	}

	/**
	 * Looks the station up by number and delegates to SendToTCP; an unknown number gives
	 * RTCS_Error_FAIL.
	 */
	int SendToRemoteStation(int stationNo1, RTCS_CTpdu pdu, boolean VIP, boolean OOQ) {
		RTCS_RemoteStation remoteStation = getStation(stationNo1);
		if (remoteStation == null) {
			return RTCS_Error_FAIL;
		}
		return SendToTCP(remoteStation, pdu, VIP, OOQ);
	}

	int ClientSend(RTCS_CTpdu pdu) {
		return ClientSend(pdu, false);
	}

	int SendToClient(RTCS_CTpdu pdu) {
		return SendToClient(pdu, false);
	}

	/**
	 * Sends a PDU from a local client. Maintenance messages go to the config server. Otherwise the
	 * receiver gor is split: this station delivers locally (coh 0 to every local client); station
	 * 0 delivers locally and to every connected remote station; any other station goes through
	 * SendToRemoteClient. For example, MAKEGOR(0, 0) reaches every local client and every
	 * connected peer.
	 */
	int ClientSend(RTCS_CTpdu pdu, boolean OOQ) {
		// A sender of 0 is replaced by -1.
		if (pdu.sender == 0)
			pdu.sender = -1;
		// Maintenance messages go to the config server whatever their receiver says.
		if (RTCSinterface.Is_ICSMaintainMsg(pdu.messageID)) {
			SendToUDP(pdu);
			return RTCS_Error_OK;
		}

		int stationid = RTCSinterface.GETSTATION(pdu.receiver);
		int coh = RTCSinterface.GETCLIENT(pdu.receiver);

		if (stationid == RTCSinterface.INVALID_STATION)
			return RTCS_Error_FAIL;

		if (coh == RTCSinterface.INVALID_COH)
			return RTCS_Error_FAIL;

		// Local delivery uses TryPut, and broadcast results are ignored.
		if (stationid == this.stationNo) {
			if (coh == 0) {
				Object[] clienttb = null;
				int size;
				int i;
				synchronized (clienttable) {
					size = clienttable.size();
					clienttb = clienttable.values().toArray();
				}
				for (i = 0; i < size; i++) {
					((RTCS_Client) clienttb[i]).queue.TryPut(pdu);
				}
				return RTCS_Error_OK;
			} else {
				RTCS_Client client = null;
				client = getClient(coh);

				if (client != null && client.queue.TryPut(pdu) != false)
					return RTCS_Error_OK;
				else
					return RTCS_Error_FAIL;
			}
		} else if (stationid == 0) {
			// Station 0 delivers to local clients here and then to every connected remote station
			// below.
			if (coh == 0) {
				Object[] clienttb = null;
				int size;
				int i;
				synchronized (clienttable) {
					size = clienttable.size();
					clienttb = clienttable.values().toArray();
				}

				for (i = 0; i < size; i++) {
					((RTCS_Client) clienttb[i]).queue.TryPut(pdu);
				}
			} else {
				RTCS_Client client = null;
				client = getClient(coh);
				if (client != null) {
					client.queue.TryPut(pdu);
				}
			}
			// Each connected station gets the same PDU object through its own queue, in non-VIP
			// mode.
			Object[] station = null;
			int size;
			int i;
			synchronized (stationtable) {
				size = stationtable.size();
				station = stationtable.values().toArray();
			}
			for (i = 0; i < size; i++) {
				// 发送到上线的站点
				if (station[i] != null) {
					if (((RTCS_RemoteStation) station[i]).IsConnect()) {
						SendToRemoteStation(((RTCS_RemoteStation) station[i]).stationNo, pdu, false, OOQ);
					}
				}
			}
			return RTCS_Error_OK;
		} else {
			// The result of the remote send is discarded, and the method still returns
			// RTCS_Error_OK.
			SendToRemoteClient(pdu.receiver, pdu, false, OOQ);
		}
		return RTCS_Error_OK;
	}

	/**
	 * Delivers to local clients only, and only to those whose status is ONLINE. The receiver must
	 * name this station or station 0; any other station returns RTCS_Error_OK with nothing sent.
	 * With VIP the PDU goes to the queue head.
	 */
	int SendToClient(RTCS_CTpdu pdu, boolean VIP) {
		// -1 is the receiver ClientSend substitutes for a sender of 0, and is rejected like
		// INVALID_COH.
		if (pdu.receiver == -1 || pdu.receiver == RTCSinterface.INVALID_COH)
			return RTCSerror.RTCS_Error_InvalidServer;
		int stationid = RTCSinterface.GETSTATION(pdu.receiver);
		int coh = RTCSinterface.GETCLIENT(pdu.receiver);

		if (stationid == RTCSinterface.INVALID_STATION)
			return RTCSerror.RTCS_Error_InvalidServer;

		if (coh == RTCSinterface.INVALID_COH)
			return RTCSerror.RTCS_Error_InvalidServer;

		RTCS_Client client = null;
		Object[] clienttb = null;
		int count = 0;
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
		}
		// coh 0 broadcasts; any other coh must belong to a client in clienttable.
		if (stationid == this.stationNo || stationid == 0) {
			if (coh == 0) {
				for (int index = 0; index < clienttb.length; index++) {
					client = (RTCS_Client) clienttb[index];
					// Clients that are not yet ONLINE are skipped silently; OnRegister marks them
					// ONLINE before sending them bus notices.
					if (client.status == RTCSConfigServerType.RTCS_USERSTATUS_ONLINE) {
						count = client.queue.GetCount();
						if (VIP)
							client.queue.PutHead(pdu);
						else
							client.queue.Put(pdu);
						// The count is taken before the put, so the warning fires when the
						// client's queue goes from 2047 to 2048 entries.
						if (count == 2047) {
							String buf = client.name + "的接收队列满";

							WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_HIGH, buf);
						}
					}
				}
				return RTCS_Error_OK;
			} else {
				client = getClient(coh);
				if (client != null) {
					if (client.status == RTCSConfigServerType.RTCS_USERSTATUS_ONLINE) {
						count = client.queue.GetCount();

						if (VIP)
							client.queue.PutHead(pdu);
						else
							client.queue.Put(pdu);

						if (count == 2047) {

							String buf = client.name + "的接收队列满";

							WarningReport(RTCS_RemoteStation.RTCS_WARNINGLEVEL_HIGH, buf);

						}
					}
				}
				return RTCS_Error_OK;
			}
		}
		// Receivers on other stations fall through here and are reported as delivered.
		return RTCS_Error_OK;

	}

	/**
	 * True while any station is in the CONNECTED handshake state. Callers spin on Sleep(50) until
	 * it clears, so a station stuck in that state keeps them waiting.
	 */
	boolean IsHandshaking() {
		int i;
		int size;
		Object[] station;
		synchronized (stationtable) {
			size = stationtable.size();
			station = stationtable.values().toArray();
		}
		for (i = 0; i < size; i++) {
			if (((RTCS_RemoteStation) station[i]).connectstatus == RTCS_RemoteStation.RTCS_TCPSTATUS_CONNECTED)
				return true;
		}
		return false;
	}

	int SetTimer(int owner, int delay) {
		return SetTimer(owner, delay, 0);
	}

	/**
	 * Timers are kept by the UDP channel queue's timer. attr is boxed and later comes back to
	 * OnTimer in pdu.status.
	 */
	int SetTimer(int owner, int delay, int attr) {
		return udpchannel.queue.GetTimer().SetTimer(owner, delay, new Integer(attr));
	}

	void ClearTimer(int timerID) {
		udpchannel.queue.GetTimer().ClearTimer(timerID);
	}

	/**
	 * Reads the UDP settings and the trace level from keys named section_key, e.g.
	 * UDP_udpserverport, using the defaults shown. An unreadable file ends the process with exit
	 * code 1.
	 */
	void ReadConfig() {
		File testFile = new File(configfile);
		// canRead is false both for a missing file and for one without read permission.
		if (!testFile.canRead()) {
			serverlog.TraceLn(1, "[RTCS_Server]:config file [" + configfile + "] not exist");
			RTCS_Log.DebugMsg("Open Config File Error:" + configfile);
			System.exit(1);
			return;
		}

		Properties props = new Properties();
		try {
			FileInputStream PropFile = new FileInputStream(configfile);
			props.load(PropFile); // 装入配置文件
			PropFile.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}

		String section = "Trace";
		String key = "tracelevel";
		// Read again here after the constructor's first load; both give the same value from the
		// same file.
		String strBuf = props.getProperty(section + "_" + key, (new Integer(1)).toString());
		serverlevel = Integer.parseInt(strBuf);
		section = "UDP";
		key = "udpserverport";
		strBuf = props.getProperty(section + "_" + key, (new Integer(7777)).toString());
		udpserverport = Integer.parseInt(strBuf);
		key = "udpconfigport";
		strBuf = props.getProperty(section + "_" + key, (new Integer(8888)).toString());
		udpconfigport = Integer.parseInt(strBuf);
		key = "configserverip";
		// When the key is absent this literal address is used as the config server.
		strBuf = props.getProperty(section + "_" + key, "203.0.113.1");
		configserverip = strBuf;
		key = "localip";
		// An empty localip lets the constructor or init fall back to the host's own address.
		strBuf = props.getProperty(section + "_" + key, "");
		ip = strBuf;
		serverlog.TraceLn(1, "[RTCS_Server]: read config file completed, udpserverport = " + udpserverport + ", udpconfigport =" + udpconfigport
				+ ", configserverip = " + configserverip);
	}

	public String getConfigserverip() {
		return configserverip;
	}

	public void setConfigserverip(String configserverip) {
		this.configserverip = configserverip;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getLogdir() {
		return logdir;
	}

	public void setLogdir(String logdir) {
		this.logdir = logdir;
	}

	public int getServerlevel() {
		return serverlevel;
	}

	public void setServerlevel(int serverlevel) {
		this.serverlevel = serverlevel;
	}

	public int getUdpconfigport() {
		return udpconfigport;
	}

	public void setUdpconfigport(int udpconfigport) {
		this.udpconfigport = udpconfigport;
	}

	public int getUdpserverport() {
		return udpserverport;
	}

	public void setUdpserverport(int udpserverport) {
		this.udpserverport = udpserverport;
	}

	public String GetLogPath() {
		return logdir;
	}

	/**
	 * Each of these three finds the registered client by coh and works on that client's queue. A
	 * client not in clienttable (still pending or already removed) gets false or no action.
	 */
	boolean ClientGetResponse(RTCS_CTpdu pdu, RTCS_Client client) {
		RTCS_Client clienta = getClient(client.coh);
		if (clienta != null) {
			return clienta.queue.GetResponse(pdu);
		}
		return false;
	}

	boolean ClientSetHook(RTCS_CTpdu pdu, RTCS_Client client) {
		RTCS_Client clienta = getClient(client.coh);
		if (clienta != null) {
			return clienta.queue.SetHook(pdu);
		} else {
			return false;
		}
	}

	void ClientResetHook(RTCS_Client client) {
		RTCS_Client clienta = getClient(client.coh);
		if (clienta != null) {

			clienta.queue.ResetHook();

		}
	}

	/**
	 * Keys are boxed ints, and a put replaces any entry already under the same key. The same
	 * pattern holds for stations and remote clients below.
	 */
	void putClient(RTCS_Client client) {
		synchronized (clienttable) {
			clienttable.put(new Integer(client.coh), client);
		}
	}

	RTCS_Client getClient(int coh) {
		RTCS_Client client = null;
		synchronized (clienttable) {
			client = (RTCS_Client) clienttable.get(new Integer(coh));
		}
		return client;
	}

	void removeClient(int coh) {
		synchronized (clienttable) {
			clienttable.remove(new Integer(coh));
		}
	}

	void putStation(RTCS_RemoteStation station) {
		synchronized (stationtable) {
			stationtable.put(new Integer(station.stationNo), station);
		}
	}

	RTCS_RemoteStation getStation(int stationNo) {
		RTCS_RemoteStation station = null;
		synchronized (stationtable) {
			station = (RTCS_RemoteStation) stationtable.get(new Integer(stationNo));
		}
		return station;
	}

	void removeStation(int stationNo) {
		synchronized (stationtable) {
			stationtable.remove(new Integer(stationNo));
		}
	}

	void putRClient(RTCS_RemoteClient rClient) {
		synchronized (remoteclienttable) {
			remoteclienttable.put(new Integer(rClient.gor), rClient);
		}
	}

	RTCS_RemoteClient getRClient(int gor) {
		RTCS_RemoteClient rClient = null;
		synchronized (remoteclienttable) {
			rClient = (RTCS_RemoteClient) remoteclienttable.get(new Integer(gor));
		}
		return rClient;
	}

	void removeRClient(int gor) {
		synchronized (remoteclienttable) {
			remoteclienttable.remove(new Integer(gor));
		}
	}

	/**
	 * Handles one page of the station list. The page number in senderObj must match innerStatus.
	 * Page 0 sizes the buffers to the announced total; later pages must repeat that total. Bad
	 * data resets paging and requests page 0 again. The last page (status 0) creates every
	 * station, switches to WaitConfigOKResponse and starts the ConfigOK exchange. For total 5 sent
	 * as pages of 3 and 2: page 0 fills slots 0..2 and sets innerIndex 3, then page 1 passes 2 ≤
	 * 5-3, fills slots 3..4 and creates 5 stations.
	 */
	void OnRequestConfig(RTCS_CTpdu pdu) {
		// A reply to an older or newer page than the one requested is dropped, and the timer keeps
		// running.
		if (pdu.senderObj != innerStatus)
			return;

		// 停止Config定时器
		ClearTimer(configbegintimer);

		int[] _stationno = new int[1];
		_stationno[0] = 0;

		int[] total = new int[1];
		total[0] = 0;

		int[] count = new int[1];
		count[0] = 0;

		int rc;
		// A nonzero rc from GetUInt means the field could not be read; the same page is requested
		// again.
		rc = pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, _stationno);
		if (rc != 0 || _stationno[0] == 0) {
			// 启动Config定时器
			configbegintimer = SetTimer(0, RTCS_ConfigBeginTimer);
			RequestConfig();
			return;
		}

		rc = pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_Total, total);
		if (rc != 0 || total[0] < 0) {
			// 启动Config定时器
			configbegintimer = SetTimer(0, RTCS_ConfigBeginTimer);
			RequestConfig();
			return;
		}
		// Page 0 starts a new collection and discards any earlier paging state.
		if (innerStatus == 0) {

			innerCount = 0;
			innerIndex = 0;
			innerCount = total[0];
			int nc = total[0];
			// A total of 0 still allocates one slot, so the buffers are not null; the final loop
			// then creates no stations.
			if (nc == 0)
				nc = 1;

			stStationNameArray1 = new String[nc];
			stStationNoArray1 = new int[nc];
			stipArray1 = new String[nc];
			sttcpportArray1 = new int[nc];
			studpportArray1 = new int[nc];
			sttypeArray1 = new int[nc];
			ststatusArray1 = new int[nc];
		} else {
			// A different total on a later page means the list changed, so collection restarts
			// from page 0.
			if (innerCount != total[0]) {
				stStationNameArray1 = null;
				stStationNoArray1 = null;
				stipArray1 = null;
				sttcpportArray1 = null;
				studpportArray1 = null;
				sttypeArray1 = null;
				ststatusArray1 = null;
				// 重新分配
				innerStatus = 0;
				// 启动Config定时器
				configbegintimer = SetTimer(0, RTCS_ConfigBeginTimer);
				RequestConfig();
				return;
			}
		}

		int i = 0;
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, count);

		serverlog.TraceLn(1, "[RTCS_Server]:OnRequestConfig Count=" + count[0]);

		// Rejects a page that would write past the buffer. Example: total 5, innerIndex 3, count 3
		// fails since 3 > 2.
		if (count[0] < 0 || stStationNameArray1 == null || count[0] > stStationNameArray1.length - innerIndex) {
			stStationNameArray1 = null;
			stStationNoArray1 = null;
			stipArray1 = null;
			sttcpportArray1 = null;
			studpportArray1 = null;
			sttypeArray1 = null;
			ststatusArray1 = null;
			// 重新分配
			innerStatus = 0;
			// 启动Config定时器
			configbegintimer = SetTimer(0, RTCS_ConfigBeginTimer);
			RequestConfig();
			return;
		}

		if (count[0] > 0) {
			String[] StationNameArray = new String[count[0]];
			int[] StationNoArray = new int[count[0]];
			String[] ipArray = new String[count[0]];
			int[] tcpportArray = new int[count[0]];
			int[] udpportArray = new int[count[0]];
			int[] typeArray = new int[count[0]];
			int[] statusArray = new int[count[0]];

			pdu.GetStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, StationNameArray, count);

			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, StationNoArray, count);
			pdu.GetStringArray(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ipArray, count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, tcpportArray, count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpportArray, count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationType, typeArray, count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_Status, statusArray, count);

			// Copies the page into the shared buffers starting at innerIndex.
			for (i = 0; i < count[0]; i++) {
				stStationNameArray1[innerIndex + i] = StationNameArray[i];
				stStationNoArray1[innerIndex + i] = StationNoArray[i];

				stipArray1[innerIndex + i] = ipArray[i];
				sttcpportArray1[innerIndex + i] = tcpportArray[i];
				studpportArray1[innerIndex + i] = udpportArray[i];
				sttypeArray1[innerIndex + i] = typeArray[i];

				ststatusArray1[innerIndex + i] = statusArray[i];
			}
		}
		// innerIndex advances by the page size even when the page is empty.
		innerIndex = innerIndex + count[0];

		// A status of 0 marks the last page.
		if (pdu.status == 0) {
			// 初始化远程站点信息表

			for (i = 0; i < total[0]; i++) {
				RTCS_RemoteStation remotestation = null;
				serverlog.TraceLn(1, "[RTCS_Server]:OnRequestConfig Create RemoteStationNo =" + stStationNoArray1[i] + " sttype:" + sttypeArray1[i]);
				// putStation replaces any existing entry with the same number by a fresh object.
				remotestation = new RTCS_RemoteStation(this, stStationNoArray1[i], stStationNameArray1[i], ip, stipArray1[i], sttcpportArray1[i], sttypeArray1[i]);
				putStation(remotestation);
			}

			stStationNameArray1 = null;
			stStationNoArray1 = null;
			stipArray1 = null;
			sttcpportArray1 = null;
			studpportArray1 = null;
			sttypeArray1 = null;
			ststatusArray1 = null;

			status = RTCS_Server_WaitConfigOKResponse;

			innerStatus = 0;
			// 设置定时器 ConfigOK
			configokbegintimer = SetTimer(0, RTCS_ConfigOKBeginTimer);

			ConfigOK();
			serverlog.TraceLn(1, "[RTCS_Server]:OnRequestConfig setTimer");

			return;

		} else {
			// Requests the next page, which must echo this new page number.
			innerStatus++;
			// 启动Config定时器
			configbegintimer = SetTimer(0, RTCS_ConfigBeginTimer);
			RequestConfig();

		}
		return;
	}

	/**
	 * Second paged exchange, with the same page and total rules as OnRequestConfig but its own
	 * buffers and no senderObj check. On the last page existing stations keep their objects and
	 * get the new ip and port, and entries with type 1 and status 10 are started. The status then
	 * becomes Ready and the ping timer starts.
	 */
	void OnConfigOK(RTCS_CTpdu pdu) {
		// 停止ConfigOK定时器
		ClearTimer(configokbegintimer);

		int[] _stationno = new int[1];
		_stationno[0] = 0;

		int[] total = new int[1];
		total[0] = 0;

		int[] count = new int[1];
		count[0] = 0;

		// A missing station number or total resends ConfigOK for the current page.
		int rc = pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, _stationno);
		if (rc != 0 || _stationno[0] == 0) {
			// 启动ConfigOK定时器
			configokbegintimer = SetTimer(0, RTCS_ConfigOKBeginTimer);

			ConfigOK();
			return;
		}

		rc = pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_Total, total);
		if (rc != 0 || total[0] < 0) {
			// 启动ConfigOK定时器
			configokbegintimer = SetTimer(0, RTCS_ConfigOKBeginTimer);

			ConfigOK();
			return;
		}
		if (innerStatus == 0) {

			innerCount = 0;
			innerIndex = 0;
			innerCount = total[0];
			int nc = total[0];
			if (nc == 0)
				nc = 1;

			stStationNameArray = new String[nc];
			stStationNoArray = new int[nc];
			stipArray = new String[nc];
			sttcpportArray = new int[nc];
			studpportArray = new int[nc];
			sttypeArray = new int[nc];
			ststatusArray = new int[nc];
		} else {
			if (innerCount != total[0]) {
				stStationNameArray = null;
				stStationNoArray = null;
				stipArray = null;
				sttcpportArray = null;
				studpportArray = null;
				sttypeArray = null;
				ststatusArray = null;
				// 重新分配
				innerStatus = 0;
				// 启动ConfigOK定时器
				configokbegintimer = SetTimer(0, RTCS_ConfigOKBeginTimer);

				ConfigOK();
				return;
			}
		}

		int i = 0;
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, count);

		serverlog.TraceLn(1, "[RTCS_Server]:OnConfigOK Count=" + count[0]);

		// Same overflow guard as in OnRequestConfig, resetting to page 0.
		if (count[0] < 0 || stStationNameArray == null || count[0] > stStationNameArray.length - innerIndex) {
			stStationNameArray = null;
			stStationNoArray = null;
			stipArray = null;
			sttcpportArray = null;
			studpportArray = null;
			sttypeArray = null;
			ststatusArray = null;
			// 重新分配
			innerStatus = 0;
			// 启动ConfigOK定时器
			configokbegintimer = SetTimer(0, RTCS_ConfigOKBeginTimer);

			ConfigOK();
			return;
		}

		if (count[0] > 0) {
			String[] StationNameArray = new String[count[0]];
			int[] StationNoArray = new int[count[0]];
			String[] ipArray = new String[count[0]];
			int[] tcpportArray = new int[count[0]];
			int[] udpportArray = new int[count[0]];
			int[] typeArray = new int[count[0]];
			int[] statusArray = new int[count[0]];

			pdu.GetStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, StationNameArray, count);

			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, StationNoArray, count);
			pdu.GetStringArray(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ipArray, count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, tcpportArray, count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpportArray, count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationType, typeArray, count);
			pdu.GetUIntArray(IRTCSconfig.RTCS_IRTCSConfig_Status, statusArray, count);

			for (i = 0; i < count[0]; i++) {
				stStationNameArray[innerIndex + i] = StationNameArray[i];
				stStationNoArray[innerIndex + i] = StationNoArray[i];

				stipArray[innerIndex + i] = ipArray[i];
				sttcpportArray[innerIndex + i] = tcpportArray[i];
				studpportArray[innerIndex + i] = udpportArray[i];
				sttypeArray[innerIndex + i] = typeArray[i];

				ststatusArray[innerIndex + i] = statusArray[i];
			}
		}
		innerIndex = innerIndex + count[0];

		// Status 0 marks the last page, as in OnRequestConfig.
		if (pdu.status == 0) {
			for (i = 0; i < total[0]; i++) {
				// Stations created by OnRequestConfig are found here and updated in place.
				RTCS_RemoteStation remotestation = getStation(stStationNoArray[i]);
				if (remotestation == null) {
					serverlog.TraceLn(1, "[RTCS_Server]:OnConfigOK Create RemoteStationNo =" + stStationNoArray[i]);
					// 加入estationTable
					remotestation = new RTCS_RemoteStation(this, stStationNoArray[i], stStationNameArray[i], ip, stipArray[i], sttcpportArray[i], sttypeArray[i]);
					putStation(remotestation);
				} else {
					remotestation.ip = stipArray[i];
					remotestation.port = sttcpportArray[i];
				}
				serverlog.TraceLn(1, "[RTCS_Server]:OnConfigOK RemoteStation =" + stStationNameArray[i] + " type:" + sttypeArray[i] + " status:" + ststatusArray[i]);
				// Only type 1 with status 10 starts an outgoing connection.
				if ((sttypeArray[i] == 1) && (ststatusArray[i] == 10)) {
					remotestation.Run();
				}
			}

			stStationNameArray = null;
			stStationNoArray = null;
			stipArray = null;
			sttcpportArray = null;
			studpportArray = null;
			sttypeArray = null;
			ststatusArray = null;

			// This is the only place status becomes Ready, which ends the wait in Run and in
			// InsertBus.
			status = RTCS_Server_Ready;

			// 设置定时器 Ping
			pingtimer = SetTimer(0, RTCS_PingTimer);

			return;

		} else {
			// Requests the next ConfigOK page and re-arms its retry timer.
			innerStatus++;
			// 启动ConfigOK定时器
			configokbegintimer = SetTimer(0, RTCS_ConfigOKBeginTimer);
			ConfigOK();
		}
		return;

	}

	/**
	 * Config-server event telling this station to connect to a peer. senderObj carries the peer's
	 * station number, and 0 is ignored. A known station gets the new address and is started with
	 * Run; an unknown one is ignored.
	 */
	void OnTCPConnect(RTCS_CTpdu pdu) {
		if (pdu.senderObj == 0)
			return;

		String[] remoteip = new String[1];
		int[] remotetcpport = new int[1];
		pdu.GetString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, remoteip);
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, remotetcpport);

		int size1 = 0;
		int size2 = 0;

		// senderObj is used as a station number here.
		RTCS_RemoteStation remotestation = getStation(pdu.senderObj);
		if (remotestation != null) {
			synchronized (clienttable) {
				size1 = clienttable.size();
			}
			synchronized (remoteclienttable) {
				size2 = remoteclienttable.size();
			}
			serverlog.TraceLn(1, "[RTCS_Server]:OnTCPConnect RemoteStation Name = " + remotestation.name + " , remote client count = " + size2 + ", client count = "
					+ size1);
			remotestation.ip = remoteip[0];
			remotestation.port = remotetcpport[0];

			// The connection itself is made by the remote station's Run; the handshake follows
			// when Hand is called on the new channel.
			remotestation.Run();
		}
		return;
	}

	/**
	 * Accepts an incoming connection into a channel with no station; OnHand links it once the
	 * peer's handshake arrives.
	 */
	void OnAccept(int nErrorCode) {
		RTCS_TCPChannel channel = new RTCS_TCPChannel(this, null);

		if (channel == null) {
			return;
		}
		// A failed accept is only logged.
		if (tcpserver.Accept(channel) == null) {
			serverlog.TraceLn(1, "[RTCS_Server]:OnAccept ACCEPT ERROR");
			channel = null;
		}
	}

	void OnTCPReceive(RTCS_TCPChannel channel, RTCS_CTpdu pdu) {
		HandleTCPMessage(pdu, channel);
	}

	void OnTCPSend(int nErrorCode, RTCS_TCPChannel channel) {

	}

	void OnUDPReceive(RTCS_CTpdu pdu) {
		HandleUDPMessage(pdu);
	}

	void OnUDPSend(int nErrorCode) {

	}

	/**
	 * Config server accepted the register. A nonzero station number from the reply replaces -1.
	 * Clients already in clienttable are restamped with that number, set ONLINE and started. All
	 * local clients are then told the bus is in and which clients are online. Finally status moves
	 * to WaitConfigResponse and page 0 of the station list is requested.
	 */
	void OnRegister(RTCS_CTpdu pdu) {
		Object[] clienttb;
		int size;
		int i;
		int[] tmp = new int[1];

		ClearTimer(registertimer);
		tmp[0] = 0;
		pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, tmp);
		// A reply without a station number keeps the current one.
		if (tmp[0] != 0)
			stationNo = tmp[0];
		serverlog.TraceLn(1, "[RTCS_Server]:OnRegister this StationNo=" + stationNo);

		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
			size = clienttable.size();
		}

		// Status must become ONLINE before the notices below, because SendToClient skips clients
		// that are not ONLINE.
		for (i = 0; i < size; i++) {
			((RTCS_Client) clienttb[i]).stationNo = stationNo;
			((RTCS_Client) clienttb[i]).status = RTCSConfigServerType.RTCS_USERSTATUS_ONLINE;
			serverlog.TraceLn(1, "[RTCS_Server]:OnRegister Start Run Client=" + ((RTCS_Client) clienttb[i]).name);
			((RTCS_Client) clienttb[i]).Run();
		}

		// Addressed with coh 0, so every local client receives it.
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IClientBase.EvtRTCS_IClientBase_BusInserted;
		sendpdu.receiver = RTCSinterface.MAKEGOR(stationNo, 0);
		SendToClient(sendpdu);
		for (i = 0; i < size; i++) {
			RTCS_CTpdu notifypdu = new RTCS_CTpdu();
			notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOnline;
			notifypdu.sender = 0;
			notifypdu.receiver = RTCSinterface.MAKEGOR(this.stationNo, 0);
			notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, ((RTCS_Client) clienttb[i]).name);
			SendToClient(notifypdu);
		}

		// 设置状态
		status = RTCS_Server_WaitConfigResponse;

		// 启动定时器 Config
		innerStatus = 0;
		// innerStatus was reset to 0 just before, so this requests page 0 with a retry timer
		// armed.
		configbegintimer = SetTimer(0, RTCS_ConfigBeginTimer);

		RequestConfig();

	}

	/**
	 * Config-server request to register again. The register content goes out as a reply message,
	 * not as a new Register command, so the status does not change. The connect status of every
	 * type 1 station that is ON is then reported.
	 */
	void OnRequestReRegister() {

		Object[] clienttb;
		int size;
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
			size = clienttable.size();
		}
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.RespRTCS_IRTCSConfig_RequestReRegister;
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Version, RTCS_VERSION);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_MachineName, machineName);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_StationName, stationname);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpserverport);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, tcplistenport);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ip);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, size);
		if (size > 0) {
			String[] ClientName = new String[size];
			int[] COH = new int[size];
			int i = 0;
			for (i = 0; i < size; i++) {
				ClientName[i] = ((RTCS_Client) clienttb[i]).name;
				COH[i] = ((RTCS_Client) clienttb[i]).coh;
			}
			sendpdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_ClientName, ClientName, size);
			sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_ClientCOH, COH, size);
		}
		SendToUDP(sendpdu);
		size = stationtable.size();
		Object[] remote;
		int i;
		synchronized (stationtable) {
			remote = stationtable.values().toArray();
			size = stationtable.size();
		}
		// Only type 1 stations that are ON get a status report.
		for (i = 0; i < size; i++) {
			if (((RTCS_RemoteStation) remote[i]).stationtype == 1 && ((RTCS_RemoteStation) remote[i]).connectstatus == RTCS_RemoteStation.RTCS_TCPSTATUS_ON) {
				NotifyConnectStatus(((RTCS_RemoteStation) remote[i]).stationNo, ((RTCS_RemoteStation) remote[i]).connectstatus);
			}

		}

		serverlog.TraceLn(1, "[RTCS_Server]:OnRequestReRegister this Station Name=" + stationname);

	}

	void OnPing(RTCS_CTpdu pdu) {
	}

	/**
	 * Periodic heartbeat to the config server, sent only while Ready. It lists the local clients
	 * and the number and connect status of every type 1 station. When more than 250 such stations
	 * are listed the PDU is compressed. Example: 300 stations of which 260 are type 1 give k =
	 * 260, so the PDU is compressed.
	 */
	void Ping() {
		int i = 0;
		int count = 0;
		Object[] clienttb;
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
			count = clienttable.size();
		}

		CLzhCompress compress = new CLzhCompress();
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_Ping;
		pdu.sender = RTCSinterface.MAKEGOR(stationNo, 0);
		pdu.senderObj = stationNo;
		pdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ip);
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpserverport);

		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, count);
		if (count > 0) {
			String[] ClientName = new String[count];
			int[] COH = new int[count];
			for (i = 0; i < count; i++) {
				ClientName[i] = ((RTCS_Client) clienttb[i]).name;
				COH[i] = ((RTCS_Client) clienttb[i]).coh;
			}
			pdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_ClientName, ClientName, count);
			pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_ClientCOH, COH, count);

		}

		i = 0;
		int k = 0;
		Object[] remote;
		synchronized (stationtable) {
			count = stationtable.size();
			remote = stationtable.values().toArray();
		}
		// The arrays are sized for every station, but only the first k slots are filled and sent.
		if (count > 0) {
			int[] StationNoArray = new int[count];
			int[] StatusArray = new int[count];

			for (i = 0; i < count; i++) {
				// Only type 1 stations are reported in the heartbeat.
				if (((RTCS_RemoteStation) remote[i]).stationtype == 1) {
					StationNoArray[k] = ((RTCS_RemoteStation) remote[i]).stationNo;
					StatusArray[k++] = ((RTCS_RemoteStation) remote[i]).connectstatus;
				}

			}
			pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, StationNoArray, k);
			pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StatusArray, StatusArray, k);

		}
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_ConnectCount, k);
		// Compression depends only on the station count, whatever the number of clients.
		if (k > 250)
			compress.zip_pdu(pdu);
		SendToUDP(pdu);

	}

	/**
	 * Announces this station to the config server with version, machine name, station name, UDP
	 * and TCP ports, ip and the names and cohs of the local clients. It is sent before a station
	 * number is known, and OnTimer repeats it until OnRegister clears the timer.
	 */
	void RegisterConfigServer() {
		Object[] clienttb;
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
		}

		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_Register;
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Version, RTCS_VERSION);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_MachineName, machineName);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_StationName, stationname);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpserverport);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, tcplistenport);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ip);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, clienttb.length);
		if (clienttb.length > 0) {
			String[] ClientName = new String[clienttb.length];
			int[] COH = new int[clienttb.length];
			int i = 0;
			int size = clienttb.length;

			for (i = 0; i < size; i++) {
				ClientName[i] = ((RTCS_Client) clienttb[i]).name;
				COH[i] = ((RTCS_Client) clienttb[i]).coh;
			}
			sendpdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_ClientName, ClientName, size);
			sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_ClientCOH, COH, size);
		}
		SendToUDP(sendpdu);
		serverlog.TraceLn(1, "[RTCS_Server]:RegisterConfigServer this Station Name=" + stationname + ",ClientCount=" + clienttb.length);
	}

	/**
	 * Tells the config server this station is leaving, identified by machine, name, number and ip;
	 * no reply is expected.
	 */
	void UnRegisterConfigServer() {
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_UnRegister;
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_MachineName, machineName);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_StationName, stationname);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, stationNo);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ip);
		SendToUDP(sendpdu);
		serverlog.TraceLn(1, "[RTCS_Server]:UnRegisterConfigServer this Station Name=" + stationname);
	}

	/**
	 * Requests one page of the station list.
	 */
	void RequestConfig() {
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_Request;
		// senderObj carries the page number, and OnRequestConfig accepts only a reply that echoes
		// it.
		pdu.senderObj = innerStatus;
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, stationNo);
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpserverport);
		pdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ip);
		SendToUDP(pdu);
		serverlog.TraceLn(1, "[RTCS_Server]:RequestConfig this Station No=" + stationNo);
	}

	/**
	 * Same as RequestConfig but for the ConfigOK exchange. The reply is not checked against
	 * innerStatus in OnConfigOK.
	 */
	void ConfigOK() {
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_ConfigOK;
		pdu.senderObj = innerStatus;
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, stationNo);
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_UDPPort, udpserverport);
		pdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, ip);
		SendToUDP(pdu);
		serverlog.TraceLn(1, "[RTCS_Server]:ConfigOK this Station NO=" + stationNo);
	}

	/**
	 * Starts periodic flow reports unless they are already running. The interval comes from the
	 * PDU, defaulting to 3000, and is masked with 0xFFFFFFF, which keeps the low 28 bits and so a
	 * non-negative value. For example, -1 gives 268435455. A reply is sent even when monitoring
	 * was already on.
	 */
	void OnStartFlowMonitor(RTCS_CTpdu pdu) {
		// A start while already running keeps the old interval.
		if (FlowReportTimer == 0) {
			FlowReportInterval = 3000;
			int[] value = new int[1];
			value[0] = 3000;
			pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_Interval, value);
			// The mask clears the top four bits, so the delay is never negative.
			FlowReportInterval = value[0] & 0xFFFFFFF;
			FlowReportTimer = SetTimer(0, FlowReportInterval);
		}

		// 发送响应
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.RespRTCS_IRTCSConfig_StartFlowMonitor;
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_StationName, stationname);

		SendToUDP(sendpdu);
	}

	/**
	 * Stops the report timer if one is running, and always replies.
	 */
	void OnStopFlowMonitor(RTCS_CTpdu pdu) {
		if (FlowReportTimer != 0) {
			ClearTimer(FlowReportTimer);
			FlowReportTimer = 0;
		}

		// 发送响应
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.RespRTCS_IRTCSConfig_StopFlowMonitor;
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_StationName, stationname);

		SendToUDP(sendpdu);
	}

	/**
	 * Sends per-station queue sizes and send and receive totals, then per-client queue sizes, to
	 * the config server in chunks of 500 entries. Each full chunk is compressed, sent, and the PDU
	 * is reused after Clear. The last partial chunk of stations travels in the same final PDU as
	 * the client part. Example: 1200 stations give two full PDUs of 500, and the remaining 200 go
	 * in the final one.
	 */
	void FlowReport() {
		int count = 0;
		int putcount = 0;

		CLzhCompress Compress = new CLzhCompress();
		RTCS_CTpdu sendpdu = new RTCS_CTpdu();
		sendpdu.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_FlowReport;
		sendpdu.senderObj = stationNo;

		int size;
		Object[] remote;
		synchronized (stationtable) {
			size = stationtable.size();
			remote = stationtable.values().toArray();
		}
		// With no stations the station fields are left out entirely.
		if (size > 0) {
			int newcount = 0;
			if (size > 500)
				newcount = 500;
			else
				newcount = size;
			int[] StationId = new int[newcount];
			String[] StationName = new String[newcount];
			int[] StationQueueSize = new int[newcount];
			int[] StationSendTotal = new int[newcount];
			int[] StationRecvTotal = new int[newcount];
			for (int i = 0; i < size; i++) {
				StationId[putcount] = ((RTCS_RemoteStation) remote[i]).stationNo;
				StationName[putcount] = ((RTCS_RemoteStation) remote[i]).name;
				StationQueueSize[putcount] = ((RTCS_RemoteStation) remote[i]).queue.GetCount();
				StationSendTotal[putcount] = ((RTCS_RemoteStation) remote[i]).sendtotal;
				StationRecvTotal[putcount] = ((RTCS_RemoteStation) remote[i]).recvtotal;
				++count;
				++putcount;
				// After a flush the PDU is cleared, then its message id and sender are restored.
				if (count >= 500) {
					sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, putcount);
					sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationID, StationId, putcount);
					sendpdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, StationName, putcount);
					sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationQueueSize, StationQueueSize, putcount);
					sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationSendTotal, StationSendTotal, putcount);
					sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationRecvTotal, StationRecvTotal, putcount);
					Compress.zip_pdu(sendpdu);
					SendToUDP(sendpdu);
					sendpdu.Clear();
					sendpdu.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_FlowReport;
					sendpdu.senderObj = stationNo;
					putcount = 0;
					count = 0;
				}
			}
			// A count of 0 is still written when the stations filled exact chunks of 500.
			sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, putcount);
			if (putcount > 0) {
				sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationID, StationId, putcount);
				sendpdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, StationName, putcount);
				sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationQueueSize, StationQueueSize, putcount);
				sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationSendTotal, StationSendTotal, putcount);
				sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationRecvTotal, StationRecvTotal, putcount);
			}

		}

		// The client part follows the same chunking.
		Object[] clienttb;
		int clientNum;
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
			clientNum = clienttable.size();
		}

		if (clientNum > 0) {
			putcount = 0;
			int newcount = 0;
			if (clientNum > 500)
				newcount = 500;
			else
				newcount = clientNum;
			int[] ClientGor = new int[newcount];
			String[] ClientName = new String[newcount];
			int[] ClientQueueSize = new int[newcount];
			for (int i = 0; i < clientNum; i++) {
				ClientGor[putcount] = RTCSinterface.MAKEGOR(((RTCS_Client) clienttb[i]).stationNo, ((RTCS_Client) clienttb[i]).coh);
				ClientName[putcount] = ((RTCS_Client) clienttb[i]).name;
				ClientQueueSize[putcount] = ((RTCS_Client) clienttb[i]).queue.GetCount();
				// count carries over from the station loop, so with 300 stations a client chunk is
				// flushed after 200 clients.
				++count;
				++putcount;
				if (count >= 500) {
					sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_ClientNum, putcount);
					sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_ClientGOR, ClientGor, putcount);
					sendpdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_ClientName, ClientName, putcount);
					sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_ClientQueueSize, ClientQueueSize, putcount);

					Compress.zip_pdu(sendpdu);
					SendToUDP(sendpdu);
					sendpdu.Clear();
					sendpdu.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_FlowReport;
					sendpdu.senderObj = stationNo;
					putcount = 0;
					count = 0;
				}
			}

			sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_ClientNum, putcount);
			sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_ClientGOR, ClientGor, putcount);
			sendpdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_ClientName, ClientName, putcount);
			sendpdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_ClientQueueSize, ClientQueueSize, putcount);
		}
		// The final PDU is always compressed and sent, even when it holds no entries.
		Compress.zip_pdu(sendpdu);
		SendToUDP(sendpdu);

	}

	/**
	 * Config-server answer to an InsertClient request. The pending client is found by coh in
	 * clientRegisterQueue and its register timer cleared. Status 0 in the PDU makes the client
	 * ONLINE; anything else makes it REGISTERFAIL. Either change ends the wait in InsertBus.
	 */
	void OnInsertClient(RTCS_CTpdu pdu) {
		int[] lcoh = new int[1];
		lcoh[0] = 0;
		RTCS_Client client = null;
		// A PDU without a readable coh is ignored.
		if (pdu.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_ClientCOH, lcoh) != 0)
			return;

		synchronized (clientRegisterQueue) {
			client = (RTCS_Client) clientRegisterQueue.get(new Integer(lcoh[0]));
		}
		// A coh not in the queue (already timed out or never inserted) is ignored.
		if (client != null) {
			// 停止定时器
			ClearTimer(client.timerId);

			if (pdu.status == 0)
				client.status = RTCSConfigServerType.RTCS_USERSTATUS_ONLINE;
			else
				client.status = RTCSConfigServerType.RTCS_USERSTATUS_REGISTERFAIL;

		}
	}

	/**
	 * Registers a local client on the bus and blocks until that is done. It fails with -1 if the
	 * server has not started or is not Ready within about 50 x 100, or if a client with the same
	 * coh or name exists. It then waits for the config server's answer or the register timer. On
	 * success it moves the client into clienttable and starts it. Finally it announces the client
	 * locally and to connected peers, and tells the new client about existing remote clients.
	 * Returns 0.
	 */
	int InsertBus(RTCS_Client client) {
		int i;
		RTCS_CTpdu sendpdu;
		RTCS_CTpdu notifypdu;
		Object[] clienttb;

		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus client name = " + client.name + ", coh = " + client.coh);

		// Run has not been called, so there is no register state to wait for.
		if (status == RTCS_Server_Start)
			return -1;

		// Polls every 100 up to 50 times while config is still in progress.
		for (i = 0; i < 50 && status != RTCS_Server_Ready; i++) {
			Sleep(100);
		}
		if (i >= 50)
			return -1;

		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus bus Ready");

		clienttb = null;
		int size;
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
			size = clienttable.size();
		}
		// A coh or name already in clienttable is refused.
		for (i = 0; i < size; i++) {
			if (((RTCS_Client) clienttb[i]).coh == client.coh || Objects.equals(((RTCS_Client) clienttb[i]).name, client.name)) {
				return -1;
			}
		}

		// 加入RegisterQueue
		client.stationNo = stationNo;
		client.status = RTCSConfigServerType.RTCS_USERSTATUS_OFFLINE;
		// The client waits in clientRegisterQueue until OnInsertClient or the register timer
		// resolves it.
		synchronized (clientRegisterQueue) {
			clientRegisterQueue.put(new Integer(client.coh), client);
		}
		// MSGID_CmdRTCS_IBE_Insert消息
		sendpdu = new RTCS_CTpdu();
		// The sender is the client's future gor, built from this station's number and its coh.
		sendpdu.sender = RTCSinterface.MAKEGOR(stationNo, client.coh);
		sendpdu.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_InsertClient;

		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, stationNo);
		sendpdu.PutString(IRTCSconfig.RTCS_IRTCSConfig_ClientName, client.name);
		sendpdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_ClientCOH, client.coh);

		// 设置定时器
		client.timerId = SetTimer(RTCS_ClientRegisterTimerType, RTCS_ClientRegisterTimer, client.coh);

		// 发送
		SendToUDP(sendpdu);
		// The loop below waits with no bound of its own; it relies on the register timer to end an
		// unanswered request.
		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus register to configserver");

		// 阻塞等待注册响应或定时器
		while (client.status == RTCSConfigServerType.RTCS_USERSTATUS_OFFLINE)
			Sleep(100);

		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus client ONLINE");
		// REGISTERFAIL, from the server or from the timer, removes the client and returns -1.
		if (client.status != RTCSConfigServerType.RTCS_USERSTATUS_ONLINE) {
			synchronized (clientRegisterQueue) {
				clientRegisterQueue.remove(new Integer(client.coh));
			}
			client = null;
			return -1;
		}

		// 防止本端向对端同时主动建立连接
		while (IsHandshaking()) {
			Sleep(50);
		}
		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus Handshaking OK");

		// The client leaves the pending queue only after the handshake wait, and then becomes
		// visible in clienttable.
		synchronized (clientRegisterQueue) {
			clientRegisterQueue.remove(new Integer(client.coh));
		}
		putClient(client);

		// The client is given the timer of its own queue before it starts running.
		client.UseTimer(client.queue.GetTimer());
		client.Run();
		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus client Runing");

		// 构造分发到本地客户的命令包
		sendpdu.Clear();
		// BusInserted goes straight into the new client's queue, not through SendToClient.
		sendpdu.messageID = IClientBase.EvtRTCS_IClientBase_BusInserted;
		sendpdu.sender = RTCSinterface.MAKEGOR(stationNo, client.coh);
		sendpdu.receiver = RTCSinterface.MAKEGOR(stationNo, client.coh);
		if (client.queue != null)
			client.queue.Put(sendpdu);

		// 构造分发到其他本地客户的命令包
		notifypdu = new RTCS_CTpdu();
		// Addressed with coh 0, so it reaches every ONLINE local client, including the new one.
		notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOnline;
		notifypdu.sender = 0;
		notifypdu.receiver = RTCSinterface.MAKEGOR(stationNo, 0);
		notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, client.name);

		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus Notify Client[" + client.name + "] Online to " + notifypdu.receiver);

		SendToClient(notifypdu);

		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus notifyOK");

		// 制造网络信息，通知到其它远程站点的所有本地客户
		Object[] remote = null;
		// 给所有上线的远程站点发送连接本地用户的信息
		synchronized (stationtable) {
			size = stationtable.size();
			remote = stationtable.values().toArray();
		}
		// Only peers whose link is ON get ClientInserted; OnClientInserted on their side records
		// the client.
		for (i = 0; i < size; i++) {
			if (remote[i] != null) {
				if (((RTCS_RemoteStation) remote[i]).connectstatus == RTCS_RemoteStation.RTCS_TCPSTATUS_ON) {
					sendpdu.Clear();
					sendpdu.sender = RTCSinterface.MAKEGOR(stationNo, 0);
					sendpdu.receiver = RTCSinterface.MAKEGOR(((RTCS_RemoteStation) remote[i]).stationNo, 0);
					sendpdu.messageID = IBusAction.EvtRTCS_IBusAction_ClientInserted;
					sendpdu.PutString(IBusAction.RTCS_IBusAction_StationName, stationname);
					sendpdu.PutUInt(IBusAction.RTCS_IBusAction_StationNo, stationNo);
					sendpdu.PutUInt(IBusAction.RTCS_IBusAction_TcpServerPort, tcplistenport);
					sendpdu.PutString(IBusAction.RTCS_IBusAction_IPAddress, ip);
					sendpdu.PutString(IBusAction.RTCS_IBusAction_ClientName, client.name);
					sendpdu.PutUInt(IBusAction.RTCS_IBusAction_ClientGOR, RTCSinterface.MAKEGOR(stationNo, client.coh));
					SendToRemoteStation(((RTCS_RemoteStation) remote[i]).stationNo, sendpdu);
					serverlog.TraceLn(1, "[RTCS_Server]:InsertBus Notify RemoteClient:station=" + ((RTCS_RemoteStation) remote[i]).stationNo);
				}
			}
		}

		// 制造本地客户端信息，通知到其它所有本地客户端
		synchronized (clienttable) {
			clienttb = clienttable.values().toArray();
			size = clienttable.size();
		}

		// Each other local client also gets its own online notice naming the new client.
		for (i = 0; i < size; i++) {
			if (((RTCS_Client) clienttb[i]).coh != client.coh) {
				notifypdu = new RTCS_CTpdu();
				notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOnline;
				notifypdu.sender = 0;
				notifypdu.receiver = RTCSinterface.MAKEGOR(stationNo, ((RTCS_Client) clienttb[i]).coh);
				notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, client.name);
				SendToClient(notifypdu);
				serverlog.TraceLn(1, "[RTCS_Server]:InsertBus Notify localClient coh=" + ((RTCS_Client) clienttb[i]).coh);
			}
		}
		// 制造远端客户端信息给本地客户

		Object[] otherremote;
		synchronized (remoteclienttable) {
			otherremote = remoteclienttable.values().toArray();
			size = remoteclienttable.size();
		}
		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus Notify localClient Remote Clienttable size=" + size);
		// A remote client whose station has no channel is not announced to the new client.
		for (i = 0; i < size; i++) {
			serverlog.TraceLn(1, "[RTCS_Server]:InsertBus Notify localClient Remote Client:" + ((RTCS_RemoteClient) otherremote[i]).clientName + " OnLine OK1");

			if (((RTCS_RemoteClient) otherremote[i]).station.channel != null) {
				notifypdu = new RTCS_CTpdu();
				notifypdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOnline;
				notifypdu.sender = 0;
				notifypdu.receiver = RTCSinterface.MAKEGOR(stationNo, client.coh);
				notifypdu.PutString(IClientBase.RTCS_IClientBase_ClientName, ((RTCS_RemoteClient) otherremote[i]).clientName);
				SendToClient(notifypdu);

				serverlog.TraceLn(1, "[RTCS_Server]:InsertBus Notify localClient Remote Client:" + ((RTCS_RemoteClient) otherremote[i]).clientName + " OnLine OK2");
			}
		}
		serverlog.TraceLn(1, "[RTCS_Server]:InsertBus Return Ok");
		// Success is reported only after all notices have been queued.
		return 0;

	}

	/**
	 * Removes a registered local client from the bus. An unknown coh returns at once. An ONLINE
	 * client is taken out of clienttable and deleted everywhere: peers and local clients get
	 * ClientDeleted, local clients get a VIP offline notice, and the config server gets
	 * DeleteClient. Then the client's OnBusDisAttached runs. A client in any other status stays in
	 * clienttable.
	 */
	void DistachBus(RTCS_Client client) {

		serverlog.TraceLn(1, "[RTCS_Server]:DistachBus client name = " + client.name + ", coh = " + client.coh);

		RTCS_Client clienta = null;
		clienta = getClient(client.coh);
		// Only clients still in clienttable are handled, so a second call returns here.
		if (clienta == null)
			return;
		// Clients not yet ONLINE skip every step below.
		if (client.status == RTCSConfigServerType.RTCS_USERSTATUS_ONLINE) {

			RTCS_CTpdu pdu = new RTCS_CTpdu();
			RTCS_CTpdu pdu1 = new RTCS_CTpdu();

			client.pTimer = null;
			removeClient(client.coh);

			pdu.messageID = IBusAction.EvtRTCS_IBusAction_ClientDeleted;
			// MAKEGOR(0, 0) takes ClientSend's station-0 path: every local client and every
			// connected remote station get the delete event.
			pdu.receiver = RTCSinterface.MAKEGOR(0, 0);
			pdu.PutUInt(IBusAction.RTCS_IBusAction_ClientGOR, client.GetGOR());
			pdu.PutString(IBusAction.RTCS_IBusAction_ClientName, client.name);
			ClientSend(pdu);
			pdu.Clear();

			pdu.messageID = IClientBase.EvtRTCS_IClientBase_NotifyClientOffline;
			pdu.receiver = RTCSinterface.MAKEGOR(stationNo, 0);
			pdu.PutString(IClientBase.RTCS_IClientBase_ClientName, client.name);
			// The offline notice goes to the head of each local queue; the departing client is
			// already out of clienttable and does not receive it.
			SendToClient(pdu, true);
			Sleep(100);
			// The pause lets the queued notices go out before the config server is told to delete
			// the client.
			pdu1.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_DeleteClient;
			pdu1.sender = RTCSinterface.MAKEGOR(stationNo, client.coh);
			pdu1.PutString(IRTCSconfig.RTCS_IRTCSConfig_ClientName, client.name);

			SendToUDP(pdu1);

			client.log.TraceLn(1, " OnBusDisAttached()");
			// Called last, after every notice has been queued.
			client.OnBusDisAttached();
		}
		client = null;
	}

}
