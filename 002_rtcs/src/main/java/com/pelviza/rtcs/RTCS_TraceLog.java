/*
 * Writes timestamped text to a log file encoded as GB2312, dropping messages whose level is above
 * the configured one and rotating the file once the number of characters written reaches a size
 * limit. The constructor and both trace methods rotate the same way: delete any existing ".bak"
 * file, rename the current log to that name, and start a new empty file under the original name.
 * m_isOK gates every write, so once the file cannot be created or reopened, tracing silently does
 * nothing. Trace and TraceLn are synchronized, which keeps concurrent lines from interleaving and
 * keeps m_Length consistent.
 */
package com.pelviza.rtcs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Calendar;

public class RTCS_TraceLog{
	OutputStreamWriter m_File;
	/**
	 * Characters (not encoded bytes) written since the last rotation; compared against m_MaxSize
	 * and reset to 0 when the file rotates.
	 */
	int m_Length = 0;
	int m_Level;
	String m_Logname;
	int m_MaxSize;
	/**
	 * Set only by file creation and rotation; while false, Trace and TraceLn return at once.
	 */
	boolean m_isOK;

	public RTCS_TraceLog(String fname,int level,int maxsize)
	{
		m_Logname = fname;
		m_Level = level;
		m_MaxSize = maxsize;

		try{
		String bakName = m_Logname + ".bak";

		File m_Bakfile = new File(bakName);
		if (m_Bakfile.exists()){
			m_Bakfile.delete();
		}
 		File m_Handle = new File(m_Logname);
 		if ( m_Handle.exists() ){
			m_Handle.renameTo(m_Bakfile);
		}
		// If the name still exists, for example because the rename failed, the file is deleted and
		// creation is tried once more; that second result decides m_isOK.
		if (!m_Handle.createNewFile()){
			m_Handle.delete();
			m_isOK = m_Handle.createNewFile();
		}else{
			m_isOK = true;
  		}
		if ( m_isOK ){
			m_File = new OutputStreamWriter(
				new FileOutputStream(m_Logname),  "GB2312"  ); 
		}
		}catch(Exception e){
			m_isOK = false;
		}
	}

	/**
	 * Zero-pads values 0 to 9 to two digits, so 7 becomes "07" while 12 stays "12".
	 */
	private String FormatNumber(int i){
		String s="";
		if ((i / 10) == 0) {
			s = "0";
		}
		s = s + i;
		return s;
	}

	public synchronized void Trace(int level, String format)
	{
		if ( !m_isOK ) return;
		if ( !Passed(level) ) return;
		try{
		Calendar currentDate = Calendar.getInstance();      
		// Builds a "[yyyy-MM-dd HH:mm:ss]" prefix and appends the text with no separator; Calendar
		// months are zero-based, hence the +1.
		String PrintString = "[" + currentDate.get(Calendar.YEAR)+"-"+
			FormatNumber(currentDate.get(Calendar.MONTH)+1)+"-"+
			FormatNumber(currentDate.get(Calendar.DATE))+" "+
			FormatNumber(currentDate.get(Calendar.HOUR_OF_DAY))+":"+
			FormatNumber(currentDate.get(Calendar.MINUTE))+":"+
			FormatNumber(currentDate.get(Calendar.SECOND))+"]"+format;
		m_File.write(PrintString);
		m_File.flush();
		m_Length+=PrintString.length();
		// The check runs after the write, so the line that crosses the limit stays in the old
		// file. With main's limit of 56, a 60-character line is written first and then moved into
		// the ".bak" file.
		if (m_Length >= m_MaxSize){
			m_Length = 0;
			m_File.close();

		String bakName = m_Logname + ".bak";

		File m_Bakfile = new File(bakName);
		if (m_Bakfile.exists()){
			m_Bakfile.delete();
		}
 		File m_Handle = new File(m_Logname);
 		if ( m_Handle.exists() ){
			m_Handle.renameTo(m_Bakfile);
		}
			// If the new file cannot be created, m_isOK stays false and tracing stops for the life
			// of this object.
			if ( !m_Handle.createNewFile() ){
			 m_isOK = false;
    }
			if ( m_isOK ){
				m_File = new OutputStreamWriter(
				new FileOutputStream(m_Logname),  "GB2312"  ); 
			}
		}

		}catch(Exception e){};
	}

	/**
	 * Same as Trace but ends the line with CR LF, and those two characters count toward m_Length.
	 */
	public synchronized void TraceLn(int level, String format)
	{
		if ( !m_isOK ) return;
		if ( !Passed(level) ) return;
		try {
		Calendar currentDate = Calendar.getInstance();      
		String PrintString = "[" + currentDate.get(Calendar.YEAR )+"-"+
			FormatNumber(currentDate.get(Calendar.MONTH )+1)+"-"+
			FormatNumber(currentDate.get(Calendar.DATE))+" "+
			FormatNumber(currentDate.get(Calendar.HOUR_OF_DAY))+":"+
			FormatNumber(currentDate.get(Calendar.MINUTE))+":"+
			FormatNumber(currentDate.get(Calendar.SECOND))+"]"+format + "\r\n";
		m_File.write(PrintString);
		m_File.flush();
		m_Length+=PrintString.length();
		if (m_Length >= m_MaxSize){
			m_Length = 0;
			m_File.close();

		String bakName = m_Logname + ".bak";

		File m_Bakfile = new File(bakName);
		if (m_Bakfile.exists()){
			m_Bakfile.delete();
		}
 		File m_Handle = new File(m_Logname);
 		if ( m_Handle.exists() ){
			m_Handle.renameTo(m_Bakfile);
		}
			if ( !m_Handle.createNewFile() ){
			 m_isOK = false;
    }
			if ( m_isOK ){
				m_File = new OutputStreamWriter(
				new FileOutputStream(m_Logname),  "GB2312"  ); 
			}
		}

		} catch(Exception e){}
	}

	void TraceLevel(int level){
		m_Level = level;
	}

	/**
	 * Lower numbers pass more easily: with m_Level 5, level 1 is written and level 6 is dropped.
	 */
	boolean Passed(int level){
		if (level <= m_Level) {
			return true;
		} else{
			return false;
		}
	}

	public static void main(String[] argv){
		RTCS_TraceLog logfile = new RTCS_TraceLog("c://test.log",10,56);
		logfile.Trace(5,"asdfasdfHello world \u76841\r\n");
		logfile.TraceLn(5,"asdfasdfHello world 2");
		logfile.Trace(5,"asdfasdfHello world 3\r\n");
	};
}
