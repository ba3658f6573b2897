/*
 * Prints byte lengths of fixed header strings plus five. getPacketHeadString1 puts a five-wide
 * length field in front of a header, and that length is the header's GBK byte count plus five.
 * sendByte wraps a string in "@@" and "##" and prints its character and byte counts. The three
 * static methods do not call each other.
 */
package com.pelviza.test;

import com.pelviza.vspp.util.StringUtils;

import java.io.UnsupportedEncodingException;

@SuppressWarnings("unused")
public  class Test { 
    
    

    /**
     * @param args
     * @throws Exception 
     */
    public static void main(String[] args) throws Exception {
        String paHeadStr="01020101180       0204000010000113900443733         125920401                00000     aaa;公司：示例科技";
        // UTF-8 uses three bytes for each Chinese character, so this count is larger than the
        // string's length(). The +5 matches the five-wide length field that getPacketHeadString1
        // puts in front.
        String bytestring = String.valueOf(paHeadStr.getBytes("utf-8").length+5);
        System.out.println("bytestring=" + bytestring);
        
    }
    /**
     * 产生包头记录头
     *
     * @param packetBody1 String
     * @return String
     */
    public static String getPacketHeadString1(String packetBody1) {
        String packetBody =packetBody1;
        String paHeadStr = "02020301254       0204000010000113900443733         125920401                00000     " + packetBody;
        byte by[] = null;
        try{
            by = paHeadStr.getBytes("GBK");
        }catch(UnsupportedEncodingException uee){
            by = paHeadStr.getBytes();
        }
            // This count uses the platform default charset, so it can differ from the GBK-based
            // value computed below.
            String bytestring = String.valueOf(paHeadStr.getBytes().length+5);
            System.out.println(bytestring);
            // For example, a 100-byte header gives "105", which is blank-padded to width 5. The
            // value counts the length field itself plus the header bytes.
            bytestring = StringUtils.blankPadString(String.valueOf(by.length+5), 5);
            System.out.println("bytestring=" + bytestring);
            bytestring = bytestring + paHeadStr;
            System.out.println("bytestring=" + bytestring);
            return bytestring;
        
    }
    protected  static void sendByte(String seByte) throws Exception{
       
            
        int backLen = -9;
        try {

            // The markers add four characters, so "abc" becomes "@@abc##" with length 7. The byte
            // count printed next uses the default charset and can exceed the character count for
            // non-ASCII text.
            seByte = "@@" + seByte + "##";
            System.out.println("发送的字符长度:"+seByte.length());
            byte[] sendBytes = seByte.getBytes();
            int c = sendBytes.length;
            System.out.println("发送的字节长度:"+c);
            
        } catch (Exception e) {

            e.printStackTrace();
            // The stack trace is printed, then the exception is rethrown, so callers still see the
            // failure.
            throw e;
        }
    }
}
