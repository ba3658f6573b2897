/*
 * Minimal SimpleService demo in which one TestObject handles every message. The transition table
 * is built when the service is inserted on the bus. main starts a server, inserts the service and
 * posts one MakeCall to start the TestObject cycle.
 */
package com.pelviza.rtcs;

public class TestSimpleService extends SimpleService {
    /**
     * There is one object, starting in stIdle, and every message is routed to it.
     */
    TestObject theObject=new TestObject(TestObject.stIdle,this);
    public TestSimpleService(int sID, String busName) {
        super(sID, busName);
    }

    /**
     * Each ScriptRule attaches to the ScriptState added just before it, so the chain's order
     * decides which state owns a rule. From stMakeCall, AnswerCall with status 0 leads to
     * stConnected, while the AnswerCall rule with -1 leads to stIdle.
     */
    public void initStateMachine(){
        //初始化状态机,构造状态变迁表
        shiftTable.add(new ScriptState(TestObject.stIdle,"stIdle"))
                  .add(new ScriptRule(CSTAinterface.CmdRTCS_ICSTA_MakeCall,-1,TestObject.stMakeCall))
                  .add(new ScriptState(TestObject.stMakeCall,"stMakeCall"))
                  .add(new ScriptRule(CSTAinterface.CmdRTCS_ICSTA_AnswerCall, 0, TestObject.stConnected))
                  .add(new ScriptRule(CSTAinterface.CmdRTCS_ICSTA_AnswerCall, -1,TestObject.stIdle))
                  .add(new ScriptState(TestObject.stConnected, "stConnected"))
                  .add(new ScriptRule(CSTAinterface.CmdRTCS_ICSTA_ClearCall, -1,TestObject.stIdle))
                 ;
    }

    public StateObject prehandleMessage(RTCS_CTpdu message) {
        RTCS_Log.DebugMsg("prehandle memssage : " + message.messageID);
        //直接返回对象,也可根据消息ID返回不同对象
        return theObject;
    }

    //在插入Bus时,初始化状态机
    public int OnBusInserted(){
        // Before this runs the table is empty, so any message goes to onUnexpectedEvent.
        initStateMachine();
        return 0;
    }

    public static void main(String[] args) {
            RTCS_Server theServer = new RTCS_Server("test1", "server.ini", "log");
            theServer.Run();
            TestSimpleService service = new TestSimpleService(1,"service1");
            service.UseBus(theServer);
            service.InsertBus();
            RTCS_CTpdu message = new RTCS_CTpdu();
            message.messageID=CSTAinterface.CmdRTCS_ICSTA_MakeCall;
            message.sender=service.GetGOR();
            message.receiver=service.GetGOR();
            service.PostMessage(message);
            while (true) {
                // If the sleep is interrupted the outer loop restarts it, so main never returns.
                try {
                    while (true) {
                        Thread.sleep(100);

                    }
                }
                catch (Exception ex) {
                }
            }

    }
}
