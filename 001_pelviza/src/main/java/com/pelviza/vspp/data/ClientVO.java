package com.pelviza.vspp.data;

/**
 * A peer's address: its host IP and port.
 */
public class ClientVO {

	private String hostIP ;
	private int nPort ;

	public synchronized String getHostIP() {
		return hostIP;
	}

	public synchronized void setHostIP(String hostIP) {
		this.hostIP = hostIP;
	}

	public synchronized int getNPort() {
		return nPort;
	}

	public synchronized void setNPort(int nPort) {
		this.nPort = nPort;
	}
}
