/*
 * Runs scripted state machines for real-time objects driven by incoming PDUs. HandleMessage finds
 * a handler method by message ID and invokes it by reflection; the returned RealtimeObject
 * supplies its flow and state, the rule for the message ID and status picks the next state, and
 * exit, rule and enter actions run around the state change. Init fills the tables that
 * LoadScriptCode passes to each ScriptCode. The traced fields, set by HandleTraceFlow, decide
 * which object's steps TraceMessage forwards to a monitor module.
 */
package com.pelviza.rtcs;

import java.util.Iterator;

public class BaseService extends RTCS_Client {
	private int sysVersion;
	private int flowFlag;
	/**
	 * Id of the object whose steps TraceMessage forwards; 0 means no object is followed yet.
	 */
	int tracedObjectID = 0;
	int tracedModuleID = 0;

	/**
	 * Flow number watched when tracedObject is 0; HandleMessage then picks the first object of
	 * that flow that leaves state 0.
	 */
	int tracedFlowNo = 0;

	/**
	 * 1 follows the object id given by the monitor; 0 follows a flow number instead, chosen when
	 * the trace request carries a flow id.
	 */
	int tracedObject = 1;
	/**
	 * Next id handed out by InitActions; after the base set it is 35, and further addAction calls
	 * using actions++ continue from there.
	 */
	public int actions;
	public MsgApiTable msgApiTable;
	public ActionTable actionTable;
	public KeyNameTable eventTable;
	public KeyNameTable sysVarTable;
	ScriptManager flowManager;
	public RTCS_TraceLog logfile;

	/**
	 * getClass() gives MsgApiTable the runtime subclass, while actions are resolved against
	 * curClass, so handler methods and action methods may live in different classes.
	 */
	public BaseService(int nNo, String sName, int nSysVersion, int nFlowFlag, Class curClass) {
		super(nNo, sName);
		this.actions = 0;
		this.sysVersion = nSysVersion;
		this.flowFlag = nFlowFlag;
		String logname = "c:/WebAgent/log/App" + sName + ".log";
		this.logfile = new RTCS_TraceLog(logname, 5, 10 * 1024 * 1024);
		this.flowManager = new ScriptManager();
		this.msgApiTable = new MsgApiTable(getClass());
		this.actionTable = new ActionTable(curClass);
		this.eventTable = new KeyNameTable();
		this.sysVarTable = new KeyNameTable();
	}

	public ScriptCode CallScript(int scriptNo) {
		return this.flowManager.callScript(scriptNo);
	}

	/**
	 * Called when no handler is registered for a message ID; returning null ends HandleMessage
	 * with no transition, and overriding it lets other messages reach an object.
	 */
	public RealtimeObject HandleExceptionAPI(RTCS_CTpdu inPdu) {
		return null;
	}

	/**
	 * Always returns 0; each failure is logged and ends handling of the event, and exceptions
	 * thrown inside, including by actions, are caught at the end.
	 */
	public int HandleMessage(RTCS_CTpdu inPdu) {
		String posBuf = "";
		String traceBuf ="";
		try {
			Object[] param = new Object[1];
			param[0] = inPdu;

			RealtimeObject nextObject = null;

			// The handler receives this service and the PDU as its only argument; a handler
			// exception is logged and leaves nextObject null, so nothing else happens.
			MsgApiNode api = (MsgApiNode) this.msgApiTable.pairByKey(inPdu.messageID);
			if (api != null) {
				try {
					nextObject = (RealtimeObject) api.getHandler().invoke(this, param);
				} catch (Exception ex) {
					RTCS_Log.DebugMsg("HandleMessage Exception:" + ex.getMessage());
					ex.printStackTrace();
				}
			} else {
				nextObject = HandleExceptionAPI(inPdu);
			}
			if (nextObject == null) {
				return 0;
			}
			ScriptCode curFlow = nextObject.getFlow();
			if (curFlow == null) {
				this.logfile.TraceLn(2,"  Warning !!! Not found object flow["
						+ nextObject.getId() + "]");
				return 0;
			}
			// Both the object's state number and subFunc() select the ScriptState.
			ScriptState curState = curFlow.getState(nextObject.getState(), nextObject.subFunc());
			if (curState == null) {
				this.logfile.TraceLn(2,"[" + nextObject.getId()
						+ "] Warning !!! Not found state[" + nextObject.getState() + "]");
				return 0;
			}
			ScriptRule shiftRule;
			try {
				shiftRule = curState.getRule(inPdu.messageID, inPdu.status);
			} catch (StateNotFoundException ex) {
				// A failed rule lookup is treated the same as no matching rule.
				shiftRule = null;
			}
			if (shiftRule == null) {  // 事件不符合条件
				if (this.eventTable.pairByKey(inPdu.messageID) != null)
					posBuf = "[" + nextObject.getId() + "] Received un expected event["
							+ this.eventTable.pairByKey(inPdu.messageID).getName() + "] in state["
							+ curState.name + "], sender = " + inPdu.sender;
				else {
					posBuf = "[" + nextObject.getId() + "] Received un expected event["
							+ inPdu.messageID + "] in state[" + curState.name + "], sender = "
							+ inPdu.sender;
				}
				this.logfile.TraceLn(2,posBuf);
				if (curFlow.isTraceable()) {
					TraceMessage(nextObject.getId(), posBuf);
				}
				// The event goes to the object and its state is left unchanged; no exit, rule or
				// enter actions run.
				nextObject.onUnexpectedEvent(inPdu);

				return 0;
			} 

			int nextState = shiftRule.nextState;
			// In flow trace mode with no object followed yet, the first object of the traced flow
			// that moves from state 0 to a non-zero state outside a called function becomes the
			// traced one. Example: after a trace request with flow id 5, an object of flow 5 going
			// from state 0 to state 3 sets tracedObjectID to its id.
			if ((this.tracedObject == 0) && (this.tracedFlowNo == curFlow.getFlowNo())
					&& (this.tracedObjectID == 0) && (nextObject.getState() == 0) && (nextState != 0)
					&& (!nextObject.calledFunc())) {
				this.tracedObjectID = nextObject.getId();
			}
			// The next state is checked before any action runs, so a rule that points at a missing
			// state changes nothing.
			ScriptState nextScriptState = curFlow.getState(nextState, nextObject.subFunc());
			if (nextScriptState == null) {
				posBuf = "  Warning !!! Not found object[" + nextObject.getId() + "] next state["
						+ nextState + "]";
				this.logfile.TraceLn(0,posBuf);
				if (curFlow.isTraceable()) {
					TraceMessage(nextObject.getId(), posBuf);
				}
				return 0;
			}
			posBuf = "[" + nextObject.getId() + "] " + curState.name + ": [" + inPdu.messageID + ","
					+ inPdu.status + "] ";
			this.logfile.TraceLn(2,posBuf);
			if (curFlow.isTraceable()) {
				TraceMessage(nextObject.getId(), posBuf);
			}
			posBuf = "[" + nextObject.getId() + "]   "
					+ this.eventTable.pairByKey(inPdu.messageID).getName();
			this.logfile.TraceLn(2,posBuf);
			if (curFlow.isTraceable()) {
				TraceMessage(nextObject.getId(), posBuf);
			}
			nextObject.setResult(inPdu.status);

			StringBuffer actionLog = new StringBuffer();
			// Exit actions of the current state run first, then the rule's actions, then setState,
			// then the enter actions of the next state.
			Iterator it = curState.exitActionIterator();
			while (it.hasNext()) {
				Action action = (Action) it.next();

				actionLog.delete(0, actionLog.length());
				// A sub flow action in the exit list ends handling here: the target state name is
				// logged, but setState is not reached, so the object keeps its current state.
				if (action.type != 0) {
					traceBuf = "[" + nextObject.getId() + "]              -> "
							+ nextScriptState.name;
					this.logfile.TraceLn(2,traceBuf);
					if (curFlow.isTraceable()) {
						TraceMessage(nextObject.getId(), traceBuf);
					}
					return 0;
				}
				// A false result from exec stops only the rest of this list; the rule actions and
				// the state change still follow.
				if (!nextObject.exec(action, actionLog)) {
					break;
				}
				this.logfile.TraceLn(2,"[" + nextObject.getId() + "]      " + actionLog);
			}
			it = shiftRule.actionIterator();
			while (it.hasNext()) {
				Action action = (Action) it.next();

				actionLog.delete(0, actionLog.length());
				// Same handling as for exit actions: a sub flow action returns before setState.
				if (action.type != 0) {
					traceBuf = "[" + nextObject.getId() + "]              -> "
							+ nextScriptState.name;
					this.logfile.TraceLn(2,traceBuf);
					if (curFlow.isTraceable()) {
						TraceMessage(nextObject.getId(), traceBuf);
					}
					return 0;
				}
				// As above, false skips only the remaining rule actions.
				if (!nextObject.exec(action, actionLog)) {
					break;
				}
				this.logfile.TraceLn(2,"[" + nextObject.getId() + "]      " + actionLog);
			}
			nextObject.setState(nextState);
			// Next state 0 ends the flow. A top-level object calls exit() and reaches
			// OnObjectIdle, while an object inside a called function calls pop() instead and skips
			// the idle hook.
			if (nextState == 0) {  
				if (!nextObject.calledFunc()) {
					traceBuf = "[" + nextObject.getId() + "]              -> END";
					this.logfile.TraceLn(2,traceBuf);
					if (curFlow.isTraceable()) {
						TraceMessage(nextObject.getId(), traceBuf);
					}
					// In flow trace mode the finished object is released, so the next object of
					// that flow to start can be followed.
					if ((this.tracedObject == 0) && (this.tracedObjectID == nextObject.getId())) {
						this.tracedObjectID = 0;
					}
					nextObject.exit();
					OnObjectIdle(nextObject);
					return 0;
				}
				nextObject.pop();
				traceBuf = "[" + nextObject.getId() + "]              -> END";
				this.logfile.TraceLn(2,traceBuf);
				if (curFlow.isTraceable()) {
					TraceMessage(nextObject.getId(), traceBuf);
				}
				return 0;
			}
			curState = nextScriptState;

			// Enter actions run after setState, so the object is already in the new state while
			// they execute.
			for (it = curState.enterActionIterator(); it.hasNext();) {
				Action action = (Action) it.next();

				actionLog.delete(0, actionLog.length());
				// A sub flow action saves the object's context with push() and starts the flow
				// whose id loadAction read; the remaining enter actions do not run. When that
				// called flow reaches state 0, pop() is called above.
				if (action.type != 0) {
					nextObject.push();
					nextObject.callFunc(action.id);
					traceBuf = "[" + nextObject.getId() + "]              -> Call " + action.name
							+ "()";
					this.logfile.TraceLn(2,traceBuf);
					if (curFlow.isTraceable()) {
						TraceMessage(nextObject.getId(), traceBuf);
					}
					return 0;
				}
				if (!nextObject.exec(action, actionLog)) {
					break;
				}
				this.logfile.TraceLn(2,"[" + nextObject.getId() + "]      " + actionLog);
			}
			traceBuf = "[" + nextObject.getId() + "]              -> " + curState.name;
			this.logfile.TraceLn(2,traceBuf);
			if (curFlow.isTraceable())
				TraceMessage(nextObject.getId(), traceBuf);
		} catch (Exception ex) {
			ex.printStackTrace();
			RTCS_Log.DebugMsg("HandleMessage:" + ex.getMessage());
		}
		return 0;
	}

	/**
	 * Sends a FlowTrace PDU only for the followed object, only for a non-empty message and only
	 * after a trace request has set tracedModuleID; otherwise the message is dropped.
	 */
	public void TraceMessage(int objectID, String message) {
		if ((objectID == this.tracedObjectID) && (!message.equals("")) && (this.tracedModuleID != 0)) {
			RTCS_CTpdu pdu = new RTCS_CTpdu();
			pdu.messageID = IMonitor.EvtRTCS_IMonitor_FlowTrace;
			pdu.sender = GetStationNo();
			pdu.receiver = this.tracedModuleID;
			pdu.senderObj = objectID;
			pdu.PutString(IMonitor.RTCS_IMonitor_TraceData, message);
			PostMessage(pdu);
		}
	}

	/**
	 * Hook called after an object ends its flow outside any called function and exit() has run;
	 * the base version does nothing.
	 */
	public void OnObjectIdle(RealtimeObject nextObject) {
	}

	// 定时器到时,作为 EvtTimerExpired 事件交给流程
	public int OnTimer(RTCS_CTpdu pdu) {
		return HandleMessage(pdu);
	}

	public void ReleaseScript(ScriptCode handle) {
		this.flowManager.releaseScript(handle);
	}

	/**
	 * Run before LoadScriptCode, which passes these tables to each new ScriptCode; InitActions
	 * runs first, so its ids start from the current actions value.
	 */
	public void Init() {
		InitActions();
		InitEvents();
		InitSystemVars();
		InitMsgAPI();
	}

	/**
	 * Registers the built-in actions with ids 0 to 34 in the order listed; the script name and the
	 * Java method name are separate, as SBetween maps to _SBetween.
	 */
	public void InitActions() {
		this.actionTable.addAction(this.actions++, "IAssign", "IAssign");
		this.actionTable.addAction(this.actions++, "FAssign", "FAssign");
		this.actionTable.addAction(this.actions++, "SAssign", "SAssign");

		this.actionTable.addAction(this.actions++, "IAdd", "IAdd");
		this.actionTable.addAction(this.actions++, "FAdd", "FAdd");
		this.actionTable.addAction(this.actions++, "SAdd", "SAdd");

		this.actionTable.addAction(this.actions++, "ISub", "ISub");
		this.actionTable.addAction(this.actions++, "FSub", "FSub");
		this.actionTable.addAction(this.actions++, "IEqual", "IEqual");
		this.actionTable.addAction(this.actions++, "FEqual", "FEqual");
		this.actionTable.addAction(this.actions++, "SEqual", "SEqual");
		this.actionTable.addAction(this.actions++, "Switch", "Switch");
		this.actionTable.addAction(this.actions++, "SBetween", "_SBetween");
		this.actionTable.addAction(this.actions++, "GetTime", "GetTime");
		this.actionTable.addAction(this.actions++, "GetDate", "GetDate");
		this.actionTable.addAction(this.actions++, "StopTimer", "StopTimer");
		this.actionTable.addAction(this.actions++, "StartTimer", "StartTimer");
		this.actionTable.addAction(this.actions++, "RenameFile", "RenameFile");
		this.actionTable.addAction(this.actions++, "RemoveFile", "RemoveFile");
		this.actionTable.addAction(this.actions++, "ClearPacket", "ClearPacket");

		this.actionTable.addAction(this.actions++, "GetString", "GetString");
		this.actionTable.addAction(this.actions++, "GetUInt", "GetUInt");
		this.actionTable.addAction(this.actions++, "PutString", "PutString");
		this.actionTable.addAction(this.actions++, "PutUInt", "PutUInt");

		this.actionTable.addAction(this.actions++, "ItoSDate", "ItoSDate");
		this.actionTable.addAction(this.actions++, "SDatetoI", "SDatetoI");
		this.actionTable.addAction(this.actions++, "ItoS", "ItoS");
		this.actionTable.addAction(this.actions++, "StoF", "StoF");
		this.actionTable.addAction(this.actions++, "StoI", "StoI");
		this.actionTable.addAction(this.actions++, "FtoS", "FtoS");

		this.actionTable.addAction(this.actions++, "Left", "Left");
		this.actionTable.addAction(this.actions++, "Right", "Right");
		this.actionTable.addAction(this.actions++, "TrimLeft", "TrimLeft");
		this.actionTable.addAction(this.actions++, "TrimRight", "TrimRight");
		this.actionTable.addAction(this.actions++, "Strlen", "Strlen");
	}

	public void InitEvents() {
		// Gives names to three message ids; HandleMessage prints these names in its trace lines.
		this.eventTable.addPair(new KeyNamePair(DriverMsg.EvtRTCS_DRIVER_Return, "EvtReturn"));
		this.eventTable.addPair(new KeyNamePair(DriverMsg.EvtRTCS_DRIVER_Start, "EvtStart"));
		this.eventTable.addPair(new KeyNamePair(IClientBase.EvtRTCS_IClientBase_Timer, "EvtTimerExpired"));
	}

	/**
	 * Names accepted for type 7 parameters in loadAction; any other name fails the load of that
	 * action.
	 */
	public void InitSystemVars() {
		this.sysVarTable.addPair(new KeyNamePair(RealtimeObject._STATE, "_state"));
		this.sysVarTable.addPair(new KeyNamePair(RealtimeObject._RESULT, "_result"));
	}

	/**
	 * Maps each command message id to a handler method that HandleMessage invokes with the PDU.
	 */
	public void InitMsgAPI() {
		this.msgApiTable.addMsgApi(CSTAinterface.CmdRTCS_ICSTA_StartFlow, "CmdStartFlow", "HandleStartFlow");
		this.msgApiTable.addMsgApi(CSTAinterface.CmdRTCS_ICSTA_StopFlow, "CmdStopFlow", "HandleStopFlow");

		this.msgApiTable.addMsgApi(IMonitor.CmdRTCS_IMonitor_TraceFlow, "TraceFlow", "HandleTraceFlow");
		this.msgApiTable.addMsgApi(IMonitor.CmdRTCS_IMonitor_StopTraceFlow, "StopTraceFlow", "HandleStopTraceFlow");
	}

	/**
	 * Returns 0 on success, RTCS_Error_InvalidRequest when the flow manager refuses the flow id,
	 * and RTCS_Error_FAIL when loading or adding fails.
	 */
	public int LoadScriptCode(int flowid, String flowName) {
		int nRet = 0;
		if (this.flowManager.scriptCanBeAdded(flowid)) {
			ScriptCode flowcode = new ScriptCode(this.sysVersion, this.flowFlag, this.eventTable, this.actionTable, this.sysVarTable);

			if (flowcode == null) {
				return RTCSerror.RTCS_Error_NoMemory;
			}
			// loadBinScriptFile returns 0 on success.
			int ret = flowcode.loadBinScriptFile(flowName);
			if (ret == 0) {
				if (this.flowManager.addScript(flowid, flowcode)) {
					this.logfile.TraceLn(0," Add service flow " + flowName + " ok");
				} else {
					this.logfile.TraceLn(0," Add service flow " + flowName + " fail");
					nRet = RTCSerror.RTCS_Error_FAIL;
				}
			} else {
				this.logfile.TraceLn(0," Load service flow " + flowName + " fail");
				nRet = RTCSerror.RTCS_Error_FAIL;
			}
		} else {
			this.logfile.TraceLn(0," Flow " + flowName + " is Inservice, can not Load flow.");
			nRet = RTCSerror.RTCS_Error_InvalidRequest;
		}
		return nRet;
	}

	/**
	 * Replies with sender and receiver swapped and the same tranID; the status is 0 only when both
	 * FlowName and FlowNo are present and the flow loads. Returns null, so HandleMessage runs no
	 * transition.
	 */
	public RealtimeObject HandleStartFlow(RTCS_CTpdu inPdu) {
		RTCS_CTpdu rPdu = new RTCS_CTpdu();
		rPdu.messageID = CSTAinterface.RespRTCS_ICSTA_StartFlow;
		rPdu.sender = inPdu.receiver;
		rPdu.receiver = inPdu.sender;
		rPdu.tranID = inPdu.tranID;

		String[] flowName = new String[1];
		int[] flowID = new int[1];
		if ((inPdu.GetString(CSTAinterface.CSTA_KEY_FlowName, flowName) == 0)
				&& (inPdu.GetUInt(CSTAinterface.CSTA_KEY_FlowNo, flowID) == 0)) {
			int ret = LoadScriptCode(flowID[0], flowName[0]);
			if (ret == 0) {
				rPdu.status = 0;
			} else {
				rPdu.status = 1;
			}
			PostMessage(rPdu);
		} else {
			rPdu.status = 1;
			PostMessage(rPdu);
		}
		return null;
	}

	public RealtimeObject HandleStopFlow(RTCS_CTpdu inPdu) {
		RTCS_CTpdu rPdu = new RTCS_CTpdu();
		rPdu.messageID = CSTAinterface.RespRTCS_ICSTA_StopFlow;
		rPdu.sender = inPdu.receiver;
		rPdu.receiver = inPdu.sender;
		rPdu.tranID = inPdu.tranID;

		int[] flowID = new int[1];
		// The status is 1 when FlowNo is missing or removeScript refuses the flow; otherwise it is
		// 0.
		if (inPdu.GetUInt(CSTAinterface.CSTA_KEY_FlowNo, flowID) != 0) {
			rPdu.status = 1;
			PostMessage(rPdu);
			return null;
		}
		if (this.flowManager.removeScript(flowID[0])) {
			rPdu.status = 0;
		} else {
			rPdu.status = 1;
		}
		PostMessage(rPdu);
		return null;
	}

	/**
	 * The requester becomes the trace target module and receiverObj the followed object; a FlowID
	 * in the request switches to flow mode on that flow number.
	 */
	public RealtimeObject HandleTraceFlow(RTCS_CTpdu inPdu) {
		this.tracedObjectID = inPdu.receiverObj;
		this.tracedModuleID = inPdu.sender;

		RTCS_CTpdu pdu = new RTCS_CTpdu();

		pdu.messageID = IMonitor.RespRTCS_IMonitor_TraceFlow;
		pdu.sender = inPdu.receiver;
		pdu.receiver = inPdu.sender;
		pdu.senderObj = inPdu.receiverObj;

		int[] m_uTraceFlowNo = new int[1];

		if (inPdu.GetUInt(IMonitor.RTCS_IMonitor_FlowID, m_uTraceFlowNo) == 0) {
			this.tracedObject = 0;
			this.tracedFlowNo = m_uTraceFlowNo[0];
		} else {
			this.tracedObject = 1;
		}
		// In flow mode the reply reports RTCS_Error_FAIL when the flow manager says the flow
		// cannot be traced.
		if ((this.tracedObject == 0) && (!this.flowManager.canBeTrace(this.tracedFlowNo))) {
			pdu.status = RTCSerror.RTCS_Error_FAIL;
		} else {
			pdu.status = 0;
		}
		PostMessage(pdu);
		return null;
	}

	/**
	 * Clears the followed object, module and flow, so TraceMessage sends nothing until a new trace
	 * request; tracedObject keeps its mode.
	 */
	public RealtimeObject HandleStopTraceFlow(RTCS_CTpdu inPdu) {
		this.tracedObjectID = 0;
		this.tracedModuleID = 0;
		this.tracedFlowNo = 0;

		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = IMonitor.RespRTCS_IMonitor_StopTraceFlow;

		pdu.sender = inPdu.receiver;
		pdu.receiver = inPdu.sender;
		pdu.senderObj = inPdu.receiverObj;
		pdu.status = 0;
		PostMessage(pdu);
		return null;
	}
}
