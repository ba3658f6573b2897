/*
 * Writes timestamped lines, filtered by level, to GB2312-encoded log files under
 * Log/logfiles-YYYY/MM/YYYY-MM-DD in the working directory. The constructor opens the first free
 * file named <name>.HH-i.log for i from 0 to 4. Each Trace or TraceLn call recreates the folders
 * and starts a fresh -0 file when the hour or date changes. Once the characters written reach the
 * size limit, it moves to the next free index. Calls are synchronized, and all I/O errors after
 * construction are swallowed.
 */
package com.pelviza.rtcs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RTCS_TraceLog
{
	/**
	 * Highest level that is written; see Passed.
	 */
	int m_Level;
	/**
	 * Characters per file before rollover, compared with m_Length, which counts chars rather than
	 * encoded bytes.
	 */
	int m_MaxSize;
	/**
	 * False stops every Trace and TraceLn call; it becomes true only when a log file was created.
	 */
	boolean m_isOK;
	
	String m_Orgname;
	String m_Logname;
	String m_Workdir;
	
	/**
	 * Characters written to the current file.
	 */
	int m_Length;
	/**
	 * This field and the three below hold the hour and date of the open file; a change in any of
	 * them starts a new -0 file.
	 */
	int m_Hour;

	int m_Month;
	int m_Year;
	int m_Date;
	
	OutputStreamWriter m_File;

	/**
	 * maxsize is in characters. If all five files for the hour already exist, or any step throws,
	 * m_isOK stays false and this instance never logs anything.
	 */
	public RTCS_TraceLog(String fname,int level,int maxsize)
	{
		m_Length = 0;
		m_Hour = 0;

		m_Month = 3;
		m_Year = 2007;
		m_Date = 2;
		
		Calendar currentDate;  //获得当前时间
		String sz_Year;
		String sz_Year_log;

		String sz_Month;
		
		String sz_Date;
		String sz_Hour;
		
		int i;
		
		boolean success;
		
		m_Orgname = fname;
		String bakName = fname;
		m_Level = level;
		m_MaxSize = maxsize;
		try
		{
			//-- 时间处理 -------------------------------------------------------
			currentDate = Calendar.getInstance();
			
			//-- 年处理 -------------------------------------------------------
			m_Year = currentDate.get(Calendar.YEAR);
			sz_Year = FormatNumber(m_Year);
			sz_Year_log = "logfiles-" + sz_Year;
		
			//-- 月处理 --------------------------------------------------------
			m_Month = currentDate.get(Calendar.MONTH ) + 1;
			sz_Month = FormatNumber(m_Month);
			
			//-- 天处理 --------------------------------------------------------
			m_Date= currentDate.get(Calendar.DATE);
			sz_Date = FormatNumber(m_Date);
			sz_Date = sz_Year +  "-" + sz_Month  + "-" + sz_Date;
			
			//-- 建立文件夹 ----------------------------------------------------
			success = (new File( "Log") ).mkdir();
			// mkdir creates one level only, so each level is made in order; results are ignored,
			// since a folder that already exists returns false.
			success = (new File( "Log/"+sz_Year_log)).mkdir();
			success = (new File( "Log/"+sz_Year_log+"/"+sz_Month)).mkdir();
			success = (new File("Log/"+sz_Year_log+"/"+sz_Month+"/"+sz_Date)).mkdir();
			
			//-- 构成整个文件名 ---------------------------------------------------
			m_Workdir = System.getProperty("user.dir")  + "/Log/" ;

			// The relative folders above resolve against user.dir, so this absolute path names the
			// same place.
			bakName = m_Workdir + sz_Year_log+"/"+sz_Month+"/"+sz_Date+"/" + m_Orgname;
			
			//时
			m_Hour =currentDate.get(Calendar.HOUR_OF_DAY);
			sz_Hour = FormatNumber(m_Hour);
		
			// Example: test.log at hour 9 tries test.log.09-0.log, then -1 and so on up to -4,
			// taking the first that does not exist.
			for(i=0;i<5;i++)
			{
				m_Logname = bakName+"."+sz_Hour+"-"+i+".log";
				File m_Handle = new File(m_Logname);
			
				if(  m_Handle.exists() ) continue;
				else
				{					
					// If createNewFile reports false, the file is deleted and created once more,
					// and m_isOK takes that result.
					if( !m_Handle.createNewFile() )
					{
						m_Handle.delete();
						m_isOK = m_Handle.createNewFile();
					}
					else m_isOK = true;
					break;
				}
			}
			
			if(  m_isOK )
			{
				m_File = new OutputStreamWriter(new FileOutputStream(m_Logname),"GB2312");
			}
		}
		catch(Exception e)
		{
			m_isOK = false;
		}
	}

	/**
	 * Pads values 0..9 with a leading zero: 7 gives 07, while 12 and a year stay unchanged.
	 */
	private String  FormatNumber(int i)
	{
		String s= "";
		if(i/10 ==0 ) s = "0";
		s = s+ i;
		return  s;
	}
	
private SimpleDateFormat 
  dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS");

/**
 * Writes format as one line after a [yyyy-MM-dd HH:mm:ss,SSS] stamp and appends \r\n, so a message
 * that already ends in \r\n leaves an empty line.
 */
public synchronized void Trace(int level,String format)
{
	if(!m_isOK) return;  
	
	
	if(!Passed(level)) {
		  return ;
	}

	try
	{
		Calendar currentDate;  //获得当前时间
		String sz_Year;
		String sz_Year_log;
		int i_Year;
		
		String sz_Month;
		int i_Month;
		
		String sz_Date;
		int i_Date;
		
		String sz_Hour;
		int i_Hour;
		
		int i;
		
		boolean success;
		//-- 时间处理 -------------------------------------------------------
		currentDate = Calendar.getInstance();
		
		//-- 年处理 -------------------------------------------------------
		i_Year = currentDate.get(Calendar.YEAR);
		sz_Year = FormatNumber(i_Year);
		sz_Year_log = "logfiles-" + sz_Year;
	
		//-- 月处理 --------------------------------------------------------
		i_Month = currentDate.get(Calendar.MONTH ) + 1;
		sz_Month = FormatNumber(i_Month);
		
		//-- 天处理 --------------------------------------------------------
		i_Date = currentDate.get(Calendar.DATE);
		sz_Date = FormatNumber(i_Date);
		sz_Date = sz_Year +  "-" + sz_Month  + "-" + sz_Date;
		
		//-- 小时处理 --------------------------------------------------------
		i_Hour =  currentDate.get(Calendar.HOUR_OF_DAY);
		sz_Hour = FormatNumber(currentDate.get(Calendar.HOUR_OF_DAY));
		
		//-- 建立文件夹 ----------------------------------------------------
		success = (new File( "Log")).mkdir();
		success = (new File( "Log/"+sz_Year_log)).mkdir();
		success = (new File( "Log/"+sz_Year_log+"/"+sz_Month)).mkdir();
		success = (new File( "Log/"+sz_Year_log+"/"+sz_Month+"/"+sz_Date)).mkdir();
		
		//-- 构成整个文件名 ---------------------------------------------------
		m_Workdir = System.getProperty("user.dir") + "/Log/";
		String bakName = m_Workdir+sz_Year_log+"/"+sz_Month+"/"+sz_Date+"/" + m_Orgname;
		
		//时钟已经更新
		if( i_Hour!=m_Hour || i_Date!=m_Date||i_Month!=m_Month||i_Year!=m_Year )
		{
			// On a new hour or date, the existing -0 file of that hour is deleted and writing
			// restarts there.
			m_Hour = i_Hour;
			m_Date = i_Date;
			m_Month = i_Month;
			m_Year = i_Year;
			
			m_Length = 0;
			// The previous writer is closed before m_File is replaced.
			m_File.close();
			
			m_Logname = bakName+"."+sz_Hour+"-0.log";
			
			File m_Handle = new File( m_Logname);
			if(  m_Handle.exists() )
				m_Handle.delete();
			
			if( !m_Handle.createNewFile() )
			{
				m_Handle.delete();
				m_isOK = m_Handle.createNewFile();
			}
			if(  m_isOK )
			{
				m_File = new OutputStreamWriter(new FileOutputStream(m_Logname),"GB2312");
			}
		}
		
		// The stamp with its brackets is 25 characters, so each line adds 27 plus the message
		// length to m_Length.
		String PrintString = "[" + dateFormat.format(new Date())+ "]"+format+"\r\n";
		m_File.write(PrintString);
		m_File.flush();
	       
	        
		m_Length += PrintString.length();
		
		//写说:文件已经太大
		if( m_Length >= m_MaxSize )
		{
			// Example with main's limit of 56: the first Trace adds 25+24+2 = 51 and the TraceLn
			// adds 48, giving 99 >= 56, so writing moves to the -1 file of the hour, as -0 exists.
			m_Length = 0;
			m_File.close();
			for( i=0; i<5 ; i++)
			{
				m_Logname = bakName + "."+sz_Hour+"-"+i+".log";
				File  m_Handle = new File( m_Logname);
		
				if( m_Handle.exists() )
				{
					continue;
				}
				else
				{
					if( !m_Handle.createNewFile() )
					{
						m_Handle.delete();
						m_isOK = m_Handle.createNewFile();
					}
					break;
				}
			}
			// With all five files there, the last one is appended to, not emptied.
			if(  m_isOK )
			{
				// Opened in append mode, so an existing file keeps its content.
				m_File = new OutputStreamWriter(new FileOutputStream(m_Logname,true),"GB2312");
				
			}
			return;
		}
	}catch(Exception e){};
	
}
/**
 * Follows the same steps as Trace: level check, switch on a new hour or date, stamped write ending
 * in \r\n, and rollover by size.
 */
public synchronized void TraceLn(int level,String format)
	{ 
		if(!m_isOK) return;
		
		if(!Passed(level)) return ;
		try
		{
			Calendar currentDate;  //获得当前时间
			String sz_Year;
			String sz_Year_log;
			int i_Year;
			
			String sz_Month;
			int i_Month;
			
			String sz_Date;
			int i_Date;
			
			String sz_Hour;
			int i_Hour;
			
			int i;
			
			boolean success;

			//-- 时间处理 -------------------------------------------------------
			currentDate = Calendar.getInstance();
			
			//-- 年处理 -------------------------------------------------------
			i_Year = currentDate.get(Calendar.YEAR);
			sz_Year = FormatNumber(i_Year);
			sz_Year_log = "logfiles-" + sz_Year;
		
			//-- 月处理 --------------------------------------------------------
			i_Month = currentDate.get(Calendar.MONTH ) + 1;
			sz_Month = FormatNumber(i_Month);
			
			//-- 天处理 --------------------------------------------------------
			i_Date = currentDate.get(Calendar.DATE);
			sz_Date = FormatNumber(i_Date);
			sz_Date = sz_Year +  "-" + sz_Month  + "-" + sz_Date;
			
			//-- 小时处理 --------------------------------------------------------
			i_Hour =  currentDate.get(Calendar.HOUR_OF_DAY);
			sz_Hour = FormatNumber(currentDate.get(Calendar.HOUR_OF_DAY));
			
			//-- 建立文件夹 ----------------------------------------------------
			success =(new File("Log")).mkdir();
			success =(new File( "Log/"+sz_Year_log)).mkdir();
			success =(new File( "Log/"+sz_Year_log+"/"+sz_Month)).mkdir();
			success =(new File( "Log/"+sz_Year_log+"/"+sz_Month+"/"+sz_Date)).mkdir();
			
			//-- 构成整个文件名 ---------------------------------------------------
			m_Workdir = System.getProperty("user.dir")  +  "/Log/" ;
			String bakName = m_Workdir+sz_Year_log+"/"+sz_Month+"/"+sz_Date+"/" + m_Orgname;
			
			//时钟已经更新
			if( i_Hour!=m_Hour || i_Date!=m_Date||i_Month!=m_Month||i_Year!=m_Year )
			{
				m_Hour = i_Hour;
				m_Date = i_Date;
				m_Month = i_Month;
				m_Year = i_Year;
				
				m_Length = 0;
				m_File.close();
		 
				m_Logname = bakName+"."+sz_Hour+"-0.log";
				
				File m_Handle = new File( m_Logname);
				if(  m_Handle.exists() )
					m_Handle.delete();
				
				if( !m_Handle.createNewFile() )
				{
					m_Handle.delete();
					m_isOK = m_Handle.createNewFile();
				}
				if(  m_isOK )
				{
					m_File = new OutputStreamWriter(new FileOutputStream(m_Logname),"GB2312");
					
				}
			}
 
			String PrintString = "[" + dateFormat.format(new Date())+ "]"+format+"\r\n";
			m_File.write(PrintString);
			m_File.flush();
		        
			
			m_Length += PrintString.length();
			
			//写说:文件已经太大
			if( m_Length >= m_MaxSize )
			{
				m_Length = 0;
				m_File.close();
				
				for( i=0; i<5 ; i++)
				{
					m_Logname = bakName + "."+sz_Hour+"-"+i+".log";
					File  m_Handle = new File( m_Logname);
			
					if( m_Handle.exists() )
					{
						continue;
					}
					else
					{
						if( !m_Handle.createNewFile() )
						{
							m_Handle.delete();
							m_isOK = m_Handle.createNewFile();
						}
						break;
					}
				}
				if(  m_isOK )
				{
					m_File = new OutputStreamWriter(new FileOutputStream(m_Logname,true),"GB2312");
					
				}
				return;
			}
		}catch(Exception e){};
	}
	
	/**
	 * Changes the threshold that Passed uses for later calls.
	 */
	void TraceLevel(int level)
	{
		m_Level = level;
	}
	
	/**
	 * Lower numbers pass more easily: with m_Level 10, level 5 is written and level 11 is dropped.
	 */
	boolean Passed(int level)
	{
		if(level<=m_Level) return true;
		else return false;
	}
	

	/**
	 * Demo with a 56-character limit, so the second call already forces a rollover.
	 */
	public static void main(String[] argv) 
	{
		RTCS_TraceLog logfile = new RTCS_TraceLog("test.log",10,56);

		logfile.Trace(5,"asdfasdfHello world 的1\r\n");
		logfile.TraceLn(5,"asdfasdfHello world 2");
		logfile.Trace(5,"asdfasdfHello world 3\r\n");
	}
}
