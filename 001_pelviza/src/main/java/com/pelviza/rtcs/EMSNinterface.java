/*
 * Assigns small int identifiers to named interfaces: 50 through 90, plus 97 and 150. Unlike the
 * message codes elsewhere in this package, these are plain decimal numbers with no bit layout.
 */
package com.pelviza.rtcs;

public interface EMSNinterface {
    int IEMSNBaseInterface = 50;
    int ICSTA = 51;
    int IClientSession = 52;
    int ICCSConfig = 53;
    int ISupervisor = 54;
    int ISoftphone = 55;
    int IMailClient = 56;
    int IWebClient = 57;
    int IICWClient = 58;
    int ICDMConfig = 59;
    int IContactCall = 60;
    int IAAAServer = 61;
    int IDBProxy = 62;
    int IDrvEvent = 63;
    int IMedia = 64;
    int IIRSMsg = 65;
    int IPrivateData = 66;
    int ISecurityServiceInfo = 67;
    int IPCDServer = 68;
    int ISacom = 69;
    int IWorkFlow = 70;
    int ISMSClient = 71;
    int IMonitor = 72;
    int IQosM = 73;
    int IConference = 74;
    int ITts = 75;
    int IXLConfig = 76;
    int INo1XL = 77;
    int ISS7XL = 78;
    int IAgentXL = 79;
    int IXLXL = 80;
    int IGateWay = 81;
    int ICtsConference = 82;
    int IRSMDBP = 83;
    int IPAGER = 84;
    int IEserverMaintain = 85;
    int IWorkFlow1 = 86;
    int ICMPP = 87;
    int ISMA = 88;
    int IAgentManager = 89;
    int IWebAccess = 90;
    /**
     * Values jump from 90 to 97 and then to 150, so 91 to 96 and 98 to 149 have no name here.
     */
    int IADFCS = 97;
    int IRTCSTest = 150;
}
