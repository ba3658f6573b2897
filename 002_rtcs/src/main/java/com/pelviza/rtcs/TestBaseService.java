/*
 * Sample BaseService that loads script 1 from test.bin when it is inserted on the bus. When a
 * client comes online it posts a MakeCall message, and it answers that message by creating a
 * TestDevice that runs script 1. m_Device holds the current flow's device: HandleMakeCallRequest
 * sets it, HandleExceptionAPI returns it and OnObjectIdle clears it, so it is null before any
 * MakeCall and after the flow goes idle.
 */
package com.pelviza.rtcs;

public class TestBaseService extends BaseService {
	TestDevice m_Device;

	public TestBaseService(int sID, String busName) {
		super(sID, busName, 0x01000000, 1, TestDevice.class);
	}

	public int OnBusInserted() {
		if (LoadScriptCode(1, "test.bin") == 0) {
			RTCS_Log.DebugMsg("load script code ok");
		} else {
			RTCS_Log.DebugMsg("load script code fail");
		}

		return 0;
	}

	// 当有客户上线时,产生一个CmdMakeCall消息
	public int OnClientOnline(String clientName) {
		RTCS_CTpdu message = new RTCS_CTpdu();
		message.messageID = CSTAinterface.CmdRTCS_ICSTA_MakeCall;
		message.sender = GetGOR();
		message.receiver = GetGOR();
		message.status = 0;
		PostMessage(message);
		return 0;
	}

	public void InitActions() {
		super.InitActions();
	}

	public void InitEvents() {
		super.InitEvents();
		eventTable.addPair(new KeyNamePair(CSTAinterface.CmdRTCS_ICSTA_MakeCall, "CmdMakeCall"));
		eventTable.addPair(new KeyNamePair(CSTAinterface.CmdRTCS_ICSTA_ClearCall, "CmdClearCall"));
	}

	public void InitSystemVars() {
		super.InitSystemVars();

	}

	public void InitMsgAPI() {
		super.InitMsgAPI();
		// The handler is named as a string; keep it in step with HandleMakeCallRequest below.
		msgApiTable.addMsgApi(CSTAinterface.CmdRTCS_ICSTA_MakeCall, "CmdMakeCall", "HandleMakeCallRequest");
	}

	public RealtimeObject HandleExceptionAPI(RTCS_CTpdu message) {
		return m_Device;
	}

	public void OnObjectIdle(RealtimeObject theObject) {
		m_Device = null;
		RTCS_Log.DebugMsg(" exit from flow ");
	}

	public static void main(String[] args) {
		RTCS_Server theServer = new RTCS_Server("test1", "server.ini", "log");
		theServer.Run();
		TestBaseService service = new TestBaseService(1, "service1");
		service.Init();
		service.UseBus(theServer);
		service.InsertBus();

		// Keeps the main thread alive after setup.
		while (true) {
			SimpleService.Sleep(100);
		}
	}

	// 处理MakeCall消息
	public RealtimeObject HandleMakeCallRequest(RTCS_CTpdu message) {
		m_Device = new TestDevice(1, this);
		ScriptCode theScriptCode = CallScript(1);
		m_Device.setFlow(theScriptCode);
		return m_Device;
	}

}
