/*
 * Holds four named int constants; implementing classes inherit them.
 */
package com.pelviza.rtcs;

public abstract interface EMSNgor {
	public final static int COH_DataGateway = 26;
	public final static int COH_SSO = 177;
	public final static int COH_CRBT_WEB = 178;
	public final static int COH_ALARM_WEB = 179;
}
