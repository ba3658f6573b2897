/*
 * Mail operation flags, each a distinct power of two from 1 to 32, so several can be OR'ed into
 * one mask.
 */
package com.pelviza.rtcs;

public interface IMCDMask
{
	/** 删除Mail*/
	final int IMCD_Mask_DeleteMail = 1;
	/** 获取Mail*/
	final int IMCD_Mask_GetMail = 2;
	/** 转移Mail*/
	final int IMCD_Mask_TransferMail = 4;
	/** 发送Mail*/
	final int IMCD_Mask_SendMail = 8;
	/** 应答Mail*/
	final int IMCD_Mask_AnswerMail = 16;
	/** 查询Mail*/
	final int IMCD_Mask_QueryMail = 32;
}
