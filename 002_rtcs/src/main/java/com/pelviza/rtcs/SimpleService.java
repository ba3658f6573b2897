/*
 * Drives StateObject instances through the shared shiftTable. HandleMessage asks prehandleMessage
 * which object owns a message, then finds the rule for that object's state and the message's ID
 * and status. It then moves the object to the rule's next state. Subclasses fill the table in
 * initStateMachine and pick the object in prehandleMessage.
 */
package com.pelviza.rtcs;

//简单状态机服务的实现
public class SimpleService extends RTCS_Client {

    StateShiftTable shiftTable = new StateShiftTable();

    RTCS_TraceLog logfile;//log file

    public SimpleService(int sID, String busName) {
        super(sID, busName);
        // For bus name service1 the trace file is ./log/Appservice1.log.
        String logFileName = "./log/App";
        logFileName += busName + ".log";
        logfile = new RTCS_TraceLog(logFileName, 5, 10485760);
    }

    //处理消息,有些消息可以直接处理,不经过状态机
    //只有状态机无法直接处理的消息才需要经过状态机处理
    public int HandleMessage(RTCS_CTpdu message) {
        StateObject theOwner = prehandleMessage(message);
        // A null owner means the message needs no state machine; every path returns 0.
        if(theOwner==null){
            return 0;
        }
        ScriptRule theRule=null;
        try{
            theRule=shiftTable.getRule(theOwner.getState(),
                                       message.messageID,message.status);
        }catch(StateNotFoundException e){
            e.printStackTrace();
        }
        // Covers both a missing rule and a thrown lookup; the state stays unchanged.
        if (theRule==null){
            theOwner.onUnexpectedEvent(message);
            return 0;
        }
        // Order matters: onStateExit sees the old state, the log names both states, then setState,
        // then onStateEnter sees the new one.
        int nextState=theRule.nextState;
        //离开时间处理函数
        theOwner.onStateExit(message);
        logfile.TraceLn(3, "(" + theOwner.getId() + ") " + "+" +
                        this.getStateName(theOwner.getState()) + " (" +
                        message.messageID + "+" + message.status + ")" +
                        "-> " +
                        this.getStateName(nextState)
            );
        //重设状态
        theOwner.setState(nextState);
        //进入时间处理函数
        theOwner.onStateEnter(message);
        return 0;
    }
    public StateObject prehandleMessage(RTCS_CTpdu message) {
        return null;
    }
    //初始化状态机
    public void initStateMachine(){
    }
    //获得状态名
    public String getStateName(int state){
        return shiftTable.getStateName(state);
    }
    //一个简单的延时函数
    public static void Sleep(long mSeconds) {
        try {
            // Any exception, including interruption, is swallowed, so it may return early.
            Thread.sleep(mSeconds);
        }
        catch (Exception ex) {
        }
    }

}
