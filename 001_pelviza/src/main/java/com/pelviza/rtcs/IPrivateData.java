/*
 * Declares three private-data keys with the consecutive values 4325377 to 4325379. As compile-time
 * constants they are copied into each class that uses them.
 */
package com.pelviza.rtcs;

public interface IPrivateData
{

    public static final int RTCS_IPrivateData_SkillData     = 4325377;	// IPrivateData:RTCS:SkillData	
	public static final int RTCS_IPrivateData_VoiceFileName      = 4325378;	// IPrivateData:RTCS:VoiceFileName
	public static final int RTCS_IPrivateData_NecessaryFlag      = 4325379;	// IPrivateData:RTCS:NecessaryFlag	
	
}
