/*
 * Represents a protocol message: ten integer header fields on top of an inherited key-value set,
 * converted to and from a byte array. pdu2flow writes a title marker, the length from
 * countFlowLen, the header integers, the key-value set and a tail marker. flow2pdu reads back that
 * same sequence in that order, so any change to one method must be mirrored in the other. The
 * methods other than the constructors are synchronized on the instance, but the public header
 * fields can still be written directly.
 */
package com.pelviza.rtcs;

public class RTCS_CTpdu extends RTCS_CTkvset
{
        public final static int RTCS_Error_OK = 0;
        public final static int RTCS_Error_FAIL = -1;
        public final static String RTCS_KVSet_FTitle = "FST";
        public final static String RTCS_KVSet_FTail = "FND";
        int pduVersion;
        public int  sender;
        public int  receiver;
        public int  senderObj;
        public int  receiverObj;
        public int  messageID;
        public int  tranID;
        public int  status;
        public int  qualifier;
        public int  errorData;

        public RTCS_CTpdu()
        {
                pduVersion = 1;
                // sender and receiver start at -1; the other header fields start at 0.
                sender = -1;
                receiver = -1;
                senderObj = 0;
                receiverObj = 0;
                messageID = 0;
                tranID = 0;
                status = 0;
                qualifier = 0;
                errorData = 0;
        }

        public RTCS_CTpdu(RTCS_CTpdu src)
        {
                // The inherited no-argument constructor runs first, then Reset overwrites both the
                // header and the key-value set from src.
                Reset(src);
        }

        synchronized public void Reset(RTCS_CTpdu src)
        {
                pduVersion = src.pduVersion;
                sender = src.sender;
                receiver = src.receiver;
                senderObj = src.senderObj;
                receiverObj = src.receiverObj;
                messageID = src.messageID;
                tranID = src.tranID;
                status = src.status;
                qualifier = src.qualifier;
                errorData = src.errorData;
                super.Reset(src);
        }

        synchronized public int countFlowLen()
        {
                int len = 0;
                len += super.countFlowLen();
                // fixed-size header and trailer fields
                len += 52;
                return len;
        }

        synchronized public int pdu2flow(byte[] flow, int []pos)
        {
                // Computed before any byte is written, because it goes out second, right after the
                // title marker.
                int len = countFlowLen();
                // pos is a one-element array so each helper can hand its updated position to the
                // next call. flow must have room for the whole frame from pos onward.
                super.RTCS_string2flow(RTCS_KVSet_FTitle, flow, pos);
                super.RTCS_uint2flow(len, flow, pos);
                super.RTCS_uint2flow(pduVersion, flow, pos);
                super.RTCS_uint2flow(sender, flow, pos);
                super.RTCS_uint2flow(receiver, flow, pos);
                super.RTCS_uint2flow(senderObj, flow, pos);
                super.RTCS_uint2flow(receiverObj, flow, pos);
                super.RTCS_uint2flow(messageID, flow, pos);
                super.RTCS_uint2flow(tranID, flow, pos);
                super.RTCS_uint2flow(status, flow, pos);
                super.RTCS_uint2flow(qualifier, flow, pos);
                super.RTCS_uint2flow(errorData, flow, pos);
                super.kvset2flow(flow, pos);
                super.RTCS_string2flow(RTCS_KVSet_FTail, flow, pos);
                return RTCS_Error_OK;
        }

        synchronized public int flow2pdu(byte[] flow, int []pos)
        {
                String[] begin = new String[1];
                String[] end = new String[1];
                int[] len = new int[1];
                int[] mpduVersion = new int[1];
                int[] msender = new int[1];
                int[] mreceiver = new int[1];
                int[] msenderObj = new int[1];
                int[] mreceiverObj = new int[1];
                int[] mmessageID = new int[1];
                int[] mtranID = new int[1];
                int[] mstatus = new int[1];
                int[] mqualifier = new int[1];
                int[] merrorData = new int[1];
                super.RTCS_flow2string(flow, begin, pos);
                // A wrong title ends decoding with RTCS_Error_FAIL before any field of this PDU is
                // changed.
                if(!begin[0].equals(RTCS_KVSet_FTitle ))
                        return RTCS_Error_FAIL;

                // The length is read only to move past it; it is not compared with the bytes
                // actually present.
                super.RTCS_flow2uint(flow, len, pos);
                // Header values go into temporary holders first and reach the fields only after
                // all ten have been read.
                super.RTCS_flow2uint(flow, mpduVersion, pos);
                super.RTCS_flow2uint(flow, msender, pos);
                super.RTCS_flow2uint(flow, mreceiver, pos);
                super.RTCS_flow2uint(flow, msenderObj, pos);
                super.RTCS_flow2uint(flow, mreceiverObj, pos);
                super.RTCS_flow2uint(flow, mmessageID, pos);
                super.RTCS_flow2uint(flow, mtranID, pos);
                super.RTCS_flow2uint(flow, mstatus, pos);
                super.RTCS_flow2uint(flow, mqualifier, pos);
                super.RTCS_flow2uint(flow, merrorData, pos);

                pduVersion = mpduVersion[0];
                sender = msender[0];
                receiver = mreceiver[0];
                senderObj=msenderObj[0];
                receiverObj=mreceiverObj[0];
                messageID = mmessageID[0];
                tranID = mtranID[0];
                status = mstatus[0];
                qualifier = mqualifier[0];
                errorData = merrorData[0];
                // The header fields are already overwritten at this point, so a failure in the
                // key-value set leaves this PDU with the new header.
                if (super.flow2kvset(flow, pos) != 0) return RTCS_Error_FAIL;
                // The tail marker is read to advance pos, but its value is not checked.
                super.RTCS_flow2string(flow, end, pos);
                return 0;
        }

        synchronized public int Clear()
        {
                // Only the inherited key-value set is cleared; the header fields keep their
                // values.
                return super.Clear();
        }

        synchronized public void Snapshot()
        {
                // Prints each header field and then the key-value set to standard output.
                System.out.println("pduVersion:"+pduVersion);
                System.out.println("sender:"+sender);
                System.out.println("receiver:"+receiver);
                System.out.println("senderObj:"+senderObj);
                System.out.println("receiverObj:"+receiverObj);
                System.out.println("messageID:"+messageID);
                System.out.println("tranID:"+tranID);
                System.out.println("status:"+status);
                System.out.println("qualifier:"+qualifier);
                System.out.println("errorData:"+errorData);
                super.Snapshot();
        }
}
