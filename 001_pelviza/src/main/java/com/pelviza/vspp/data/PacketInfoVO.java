/*
 * Groups a packet header, a ClientVO and a body string into one object, each behind synchronized
 * get and set methods, with all three fields null until set.
 */
package com.pelviza.vspp.data;

public class PacketInfoVO {

	private PacketHeadVO paHeadVO ;
	private ClientVO clientVO ;
	private String packetBody ;

	public synchronized String getPacketBody() {
		return packetBody;
	}

	public synchronized void setPacketBody(String packetBody) {
		this.packetBody = packetBody;
	}

	public synchronized ClientVO getClientVO() {
		return clientVO;
	}

	public synchronized void setClientVO(ClientVO clientVO) {
		this.clientVO = clientVO;
	}

	public synchronized PacketHeadVO getPaHeadVO() {
		return paHeadVO;
	}

	public synchronized void setPaHeadVO(PacketHeadVO paHeadVO) {
		this.paHeadVO = paHeadVO;
	}
}
