/*
 * Lists the int codes for a monitoring interface: command codes with a response code for each, one
 * event code, and keys for the values carried with them. Each response code is its command code
 * plus 536870912, so 2359296 + 536870912 = 539230208. The values are compile-time constants that
 * Java copies into the classes that use them, so those classes must be recompiled after any change
 * here.
 */
package com.pelviza.rtcs;

public interface IMonitor
{

    /**
     * Command codes climb by one from 2359296 to 2359305 and then jump to 2359312. In hexadecimal
     * that is 0x240009 followed by 0x240010, so the numbering counts on as if the hex digits were
     * decimal, and 2359306 to 2359311 are not used by any code here.
     */
    public static final int CmdRTCS_IMonitor_QueryVoiceChannel = 2359296;		// IMonitor:Command:RTCS:QueryVoiceChannel
	public static final int RespRTCS_IMonitor_QueryVoiceChannel = 539230208;		// IMonitor:Response:RTCS:QueryVoiceChannel
    public static final int CmdRTCS_IMonitor_QueryIVRObject = 2359297;		// IMonitor:Command:RTCS:QueryIVRObject
	public static final int RespRTCS_IMonitor_QueryIVRObject = 539230209;		// IMonitor:Response:RTCS:QueryIVRObject
    public static final int CmdRTCS_IMonitor_StopIVRObject = 2359298;		// IMonitor:Command:RTCS:StopIVRObject
	public static final int RespRTCS_IMonitor_StopIVRObject = 539230210;		// IMonitor:Response:RTCS:StopIVRObject
    public static final int CmdRTCS_IMonitor_BlockChannel = 2359299;		// IMonitor:Command:RTCS:BlockChannel
	public static final int RespRTCS_IMonitor_BlockChannel = 539230211;		// IMonitor:Response:RTCS:BlockChannel
    public static final int CmdRTCS_IMonitor_UNBlockChannel = 2359300;		// IMonitor:Command:RTCS:UNBlockChannel
	public static final int RespRTCS_IMonitor_UNBlockChannel = 539230212;		// IMonitor:Response:RTCS:UNBlockChannel
    public static final int CmdRTCS_IMonitor_QuerySS7Channel = 2359301;		// IMonitor:Command:RTCS:QuerySS7Channel
	public static final int RespRTCS_IMonitor_QuerySS7Channel = 539230213;		// IMonitor:Response:RTCS:QuerySS7Channel
    public static final int CmdRTCS_IMonitor_TraceFlow = 2359302;		// IMonitor:Command:RTCS:TraceFlow
	public static final int RespRTCS_IMonitor_TraceFlow = 539230214;		// IMonitor:Response:RTCS:TraceFlow
    public static final int CmdRTCS_IMonitor_StopTraceFlow = 2359303;		// IMonitor:Command:RTCS:StopTraceFlow
	public static final int RespRTCS_IMonitor_StopTraceFlow = 539230215;		// IMonitor:Response:RTCS:StopTraceFlow
    public static final int CmdRTCS_IMonitor_QueryTtsServiceState = 2359304;		// IMonitor:Command:RTCS:QueryTtsServiceState
	public static final int RespRTCS_IMonitor_QueryTtsServiceState = 539230216;		// IMonitor:Response:RTCS:QueryTtsServiceState
    public static final int CmdRTCS_IMonitor_QueryDevice = 2359305;		// IMonitor:Command:RTCS:QueryDevice
	public static final int RespRTCS_IMonitor_QueryDevice = 539230217;		// IMonitor:Response:RTCS:QueryDevice
    /**
     * The last two commands keep the same offset: 2359312 + 536870912 = 539230224, and 2359313 +
     * 536870912 = 539230225.
     */
    public static final int CmdRTCS_IMonitor_CommandRequest = 2359312;		// IMonitor:Command:RTCS:CommandRequest
	public static final int RespRTCS_IMonitor_CommandRequest = 539230224;		// IMonitor:Response:RTCS:CommandRequest
    public static final int CmdRTCS_IMonitor_CommandID = 2359313;		// IMonitor:Command:RTCS:CommandID
	public static final int RespRTCS_IMonitor_CommandID = 539230225;		// IMonitor:Response:RTCS:CommandID
	
    /**
     * These two keys are declared ahead of ObjectID but numbered after it. The keys from ObjectID
     * to TraceData take 4718592 to 4718597, and 4718598 and 4718599 continue that run.
     */
    public static final int RTCS_IMonitor_CmdID		= 4718598;	// IMonitor:RTCS:CmdID 
    public static final int RTCS_IMonitor_ParamArray		= 4718599;	// IMonitor:RTCS:ParamArray 

    /**
     * The event code is 1073741824 above 2359297, which keeps it distinct from every command and
     * response code in this interface.
     */
    public static final int EvtRTCS_IMonitor_FlowTrace = 1076101121;              // IMonitor:Event:RTCS:FlowTrace

	public static final int RTCS_IMonitor_ObjectID		= 4718592;	// IMonitor:RTCS:ObjectID
    public static final int RTCS_IMonitor_NewObjectState = 4718593;		// IMonitor:RTCS:NewObjectState
    public static final int RTCS_IMonitor_FlowID 	    = 4718594;	// IMonitor:RTCS:FlowID 
    public static final int RTCS_IMonitor_TtsServiceID	= 4718595;	// IMonitor:RTCS:TtsServiceID
    public static final int RTCS_IMonitor_NewTtsServiceState	= 4718596;	// IMonitor:RTCS:NewTtsServiceState
    public static final int RTCS_IMonitor_TraceData		= 4718597;	// IMonitor:RTCS:TraceData
}
