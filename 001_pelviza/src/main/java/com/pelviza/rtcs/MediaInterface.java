/*
 * Declares int constants for a media request protocol: commands for resources, playback,
 * recording, tones, prompts, digits, text and fax, each with a response equal to the command plus
 * 0x20000000, such as 0x200003 and 0x20200003. Field keys use the separate 0x40 group, and the
 * result causes are small numbers from 0 to 5.
 */
package com.pelviza.rtcs;

public interface MediaInterface
{
	public final static int CmdRTCS_IMEDIA_AllocResource		= 0x200001;
	public final static int RespRTCS_IMEDIA_AllocResource		= 0x20200001;
	public final static int CmdRTCS_IMEDIA_DeallocResource	= 0x200002;
	public final static int RespRTCS_IMEDIA_DeallocResource	= 0x20200002;
	public final static int CmdRTCS_IMEDIA_PlayFile			= 0x200003;
	public final static int RespRTCS_IMEDIA_PlayFile			= 0x20200003;
	public final static int CmdRTCS_IMEDIA_Record			= 0x200004;
	public final static int RespRTCS_IMEDIA_Record			= 0x20200004;
	public final static int CmdRTCS_IMEDIA_PlayTone			= 0x200005;
	public final static int RespRTCS_IMEDIA_PlayTone			= 0x20200005;
	public final static int CmdRTCS_IMEDIA_Prompt				= 0x200006;
	public final static int RespRTCS_IMEDIA_Prompt			= 0x20200006;
	public final static int CmdRTCS_IMEDIA_PlayMix			= 0x200007;
	public final static int RespRTCS_IMEDIA_PlayMix			= 0x20200007;
	public final static int CmdRTCS_IMEDIA_ClearDigitsBuffer	= 0x200008;
	public final static int RespRTCS_IMEDIA_ClearDigitsBuffer	= 0x20200008;
	public final static int CmdRTCS_IMEDIA_GetDigits			= 0x200009;
	public final static int RespRTCS_IMEDIA_GetDigits			= 0x20200009;
	/**
	 * Codes run in hex, so SendDigits at 0x20000A directly follows GetDigits at 0x200009, and the
	 * last command, StopService, is 0x20000E.
	 */
	public final static int CmdRTCS_IMEDIA_SendDigits			= 0x20000A;
	public final static int RespRTCS_IMEDIA_SendDigits		= 0x2020000A;
	public final static int CmdRTCS_IMEDIA_PlayText			= 0x20000B;
	public final static int RespRTCS_IMEDIA_PlayText			= 0x2020000B;
	public final static int CmdRTCS_IMEDIA_ReceiveFax			= 0x20000C;
	public final static int RespRTCS_IMEDIA_ReceiveFax		= 0x2020000C;
	public final static int CmdRTCS_IMEDIA_SendFax			= 0x20000D;
	public final static int RespRTCS_IMEDIA_SendFax			= 0x2020000D;
	public final static int CmdRTCS_IMEDIA_StopService		= 0x20000E;
	public final static int RespRTCS_IMEDIA_StopService		= 0x2020000E;
	/**
	 * Keys 0x400001 to 0x40000D sit in their own 0x40 group without gaps, so none of them equals a
	 * command or response code above.
	 */
	public final static int MEDIA_KEY_Digits= 					0x400001;	// 号码
	public final static int MEDIA_KEY_CallChannel=				0x400002;	// 所在呼叫的通道
	public final static int MEDIA_KEY_FileName=				0x400003;	// 放音或录音的文件名
	public final static int MEDIA_KEY_FileType=				0x400004;	// 文件的类型 0:CSTAID 1:str
	public final static int MEDIA_KEY_Type=					0x400005;	// 文件的类型 VOC, GSM, G723
	public final static int MEDIA_KEY_Duration=					0x400006;	// 录音或放音的持续时间
	public final static int MEDIA_KEY_Mode=					0x400007;	// 模式 0:暂停放音/录音 1:恢复放音/录音 2:快进 3:快退
	public final static int MEDIA_KEY_Index=					0x400008;	// 索引
	public final static int MEDIA_KEY_PromptName=				0x400009;	// 提示词
	public final static int MEDIA_KEY_MaxDigits=				0x40000A;	// 最大收号数
	public final static int MEDIA_KEY_Interval=					0x40000B;	// 两次放音之间的时间间隔
	public final static int MEDIA_KEY_Times=					0x40000C;	// Prompt时播放提示语的次数
	public final static int MEDIA_KEY_IntrDTMF=				0x40000D;	// Prompt时是否需要中途收号

	/*
	* Media Interface
	*/
	public final static int Media_Cause_OK = 0;
	/**
	 * Only Media_Cause_OK is zero, so a zero test separates success from the five non-zero causes,
	 * which run up to Media_Cause_NotMatch at 5.
	 */
	public final static int Media_Cause_FAIL = 1;
	public final static int Media_Cause_NoResource = 2;
	public final static int Media_Cause_DialTerm = 3;
	public final static int Media_Cause_TimeOut = 4;
	public final static int Media_Cause_NotMatch = 5;

}
