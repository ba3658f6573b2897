package com.pelviza.rtcs;

public class TestSimpleService extends SimpleService {
    /**
     * There is one object, starting in stIdle (1), and every message is routed to it.
     */
    TestObject theObject=new TestObject(1,this);
    public TestSimpleService(int sID, String busName) {
        super(sID, busName);
    }

    public void initStateMachine(){
        //初始化状态机,构造状态变迁表
        shiftTable.add(new ScriptState(1,"stIdle"))
                  .add(new ScriptRule(0x19800B,-1,2))
                  .add(new ScriptState(2,"stMakeCall"))
                  .add(new ScriptRule(0x198002, 0, 3))
                  .add(new ScriptRule(0x198002, -1,1))
                  .add(new ScriptState(3, "stConnected"))
                  .add(new ScriptRule(0x198005, -1,1))
                 ;
    }

    public StateObject prehandleMessage(RTCS_CTpdu message) {
        RTCS_Log.DebugMsg("prehandle memssage : " + message.messageID);
        //直接返回对象,也可根据消息ID返回不同对象
        return theObject;
    }

    //在插入Bus时,初始化状态机
    public int OnBusInserted(){
        // The table is built only here, so a message handled before InsertBus finds no state and
        // goes to onUnexpectedEvent.
        initStateMachine();
        return 0;
    }

    public static void main(String[] args) {
            RTCS_Server theServer = new RTCS_Server("test1", "server.ini", "log");
            theServer.Run();
            TestSimpleService service = new TestSimpleService(1,"service1");
            service.UseBus(theServer);
            service.InsertBus();
            // This first message starts the cycle from stIdle; its status field is not set here.
            RTCS_CTpdu message = new RTCS_CTpdu();
            message.messageID=0x19800B;
            message.sender=service.GetGOR();
            message.receiver=service.GetGOR();
            service.PostMessage(message);
            // The outer loop swallows interruption and resumes sleeping, so main never returns.
            while (true) {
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
