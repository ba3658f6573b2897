/*
 * StateObject with three states whose hooks log every exit and entry to log/test.log and to the
 * debug log. Each entry into a known state waits 500 ms and reposts the same message with a new
 * ID. With the table in TestSimpleService the object keeps cycling: entering stIdle posts
 * MakeCall, entering stMakeCall posts AnswerCall, and entering stConnected posts ClearCall.
 */
package com.pelviza.rtcs;

class TestObject extends StateObject {
    /**
     * These values double as indexes into StateShiftTable, so they must stay below 512.
     */
    static final int stIdle = 1;
    static final int stMakeCall = 2;
    static final int stConnected = 3;

    RTCS_TraceLog logfile = new RTCS_TraceLog("log/test.log", 3, 1000000);

    TestObject(int stateInit, SimpleService theOwner) {
        super(1, stateInit, theOwner);
    }

    public boolean onStateExit(RTCS_CTpdu message) {
        // Called before the new state is stored, so the switch sees the state being left.
        switch (this.getState()) {
        case stIdle:
            logfile.TraceLn(0, "exit Idle state");
            RTCS_Log.DebugMsg("exit Idle state");
            break;
        case stMakeCall:
            logfile.TraceLn(0, "exit MakeCall state");
            RTCS_Log.DebugMsg("exit MakeCall state");
            break;
        case stConnected:
            logfile.TraceLn(0, "exit Connected state");
            RTCS_Log.DebugMsg("exit Connected state");
            break;
        default:
            logfile.TraceLn(0,
                       " not processed exit state " +
                            this.getState()
                );
            RTCS_Log.DebugMsg(" not processed exit state " + this.getState());
            break;
        }

        return true;
    }

    /**
     * Reached when no rule matches; the state is left as it was.
     */
    public boolean onUnexpectedEvent(RTCS_CTpdu message) {
        RTCS_Log.DebugMsg("no rule state(" + this.getState() + ") event(" +
                   message.messageID + ")");
        logfile.TraceLn(0,
                   "no rule state(" + this.getState() + ") event(" +
                   message.messageID + ")");
        return true;
    }

    public boolean onStateEnter(RTCS_CTpdu message) {
        RTCS_CTpdu pMsg;
        switch (this.getState()) {
        case stIdle:
            // The delay runs on the thread handling the message, holding it for 500 ms per entry.
            SimpleService.Sleep(500);
            // The incoming message is reused, not copied, so its other fields, including status,
            // are sent on unchanged and the caller's object now carries the new ID.
            pMsg = message;
            pMsg.messageID = CSTAinterface.CmdRTCS_ICSTA_MakeCall;
            owner.PostMessage(pMsg);
            logfile.TraceLn(0, "enter Idle state");
            RTCS_Log.DebugMsg("enter Idle state");
            break;
        case stMakeCall:
            SimpleService.Sleep(500);
            pMsg = message;
            pMsg.messageID = CSTAinterface.CmdRTCS_ICSTA_AnswerCall;
            owner.PostMessage(pMsg);
            logfile.TraceLn(0, "enter MakeCall state");
            RTCS_Log.DebugMsg("enter MakeCall state");
            break;
        case stConnected:
            SimpleService.Sleep(500);
            pMsg = message;
            pMsg.messageID = CSTAinterface.CmdRTCS_ICSTA_ClearCall;
            owner.PostMessage(pMsg);
            logfile.TraceLn(0, "enter Connected state");
            RTCS_Log.DebugMsg("enter Connected state");
            break;
        default:
            logfile.TraceLn(0,
                       " not processed enter state " +
                            this.getState()
                );
            RTCS_Log.DebugMsg(" not processed enter state " +
                         this.getState());
            break;
        }
        return true;
    }

}
