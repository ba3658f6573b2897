/*
 * Loads a whole file into memory and reads it in order through a single position: bytes,
 * little-endian ints, zero-terminated strings and doubles stored as text. Reads check no bounds,
 * so reading past the end throws ArrayIndexOutOfBoundsException.
 */
package com.pelviza.rtcs;

import java.io.RandomAccessFile;

public class BinaryCode
{
	private byte[] buffer;
	private int size;
	private int position;
	public RTCS_TraceLog logfile;
	
	public boolean loadBinaryFile(String fileName)
	{
		RandomAccessFile	fp; 
		
		String logFileName = fileName+".log";
		logfile = new RTCS_TraceLog(logFileName, 5, 100*1024);
		
		try {
			fp = new RandomAccessFile(fileName, "r");
		} catch (Exception e) {
			logfile.TraceLn(0, "can not open bin file: "+fileName);
			e.printStackTrace();
			return false;
		}
		
		try	{
			position = 0;
			size = (int)fp.length();
			buffer = new byte[size];
			fp.read(buffer,0,size);
			fp.close();
			
			// the first int holds the length of the remaining data
			if (getInt() == (size - 4))
			{
		        return true;
			}
			else
			{
        		logfile.TraceLn(0, "bin file length error");
				return false;
			}
		}
		catch (Exception e)
		{
    		logfile.TraceLn(0, "bin file read error");
			e.printStackTrace();
			return false;
		}

	}
    public byte getByte()
    {
    	position++;
    	return buffer[position-1];
    }
    
    // reads a little-endian 32-bit int
    public int getInt()
    {
    	int b[] = new int[4];
		position+=4;
		b[0] = buffer[position-1];
		b[1] = buffer[position-2];
		b[2] = buffer[position-3];
		b[3] = buffer[position-4];
		
		b[0] <<= 24;
		// Adding 256 undoes byte sign extension for the lower three bytes. The top byte needs no
		// fix because its extra sign bits shift out. For example, bytes 0x10 0x00 0x00 0x00 give
		// 16.
		if(b[1]<0) b[1]+=256;
		b[1] <<= 16;
		if(b[2]<0) b[2]+=256;
		b[2] <<= 8;
		if(b[3]<0) b[3]+=256;
		
		return b[0] | b[1] | b[2] | b[3];
    }
    
    // reads a zero-terminated string
    public String getString()
    {
    	String s="";

    	// The terminator is consumed, and each byte becomes one character in the platform charset.
    	while ( buffer[position++] != 0x00 )
    	{
    		s=s+new String(buffer,position-1,1);
    	}

    	return s;
    }
    
    public double getDouble()
    {
    	// Empty or non-numeric text throws NumberFormatException.
    	Double d = new Double(getString());
    	return d.doubleValue();
    }

}
