package com.pelviza.rtcs;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Wraps a properties file that is read once in the constructor, so later changes to the file are
 * not seen.
 */
public class Profile 
{
	// File name
	String m_FileName;
	
	// Properties
	Properties m_Props;
	
	FileInputStream m_PropStream;
	
	/** Constructor
     *  @param FileName File name of the Config
     */
	public Profile(String FileName) 
	{
		// Set FileName as m_FileName
		m_FileName = FileName;
		
		// Create a new properties
		m_Props = new Properties();
		
		// A missing or unreadable file is only logged. The object then answers every lookup as if
		// the file were empty.
		try 
		{
			// Try to read the properties file
			m_PropStream = new FileInputStream(m_FileName);
			
			// Load the properties thru the input stream ( of file )
			m_Props.load(m_PropStream);
		}
		catch (Exception e) 
		{
			RTCS_Log.DebugMsg(e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			try { if (m_PropStream != null) m_PropStream.close(); } catch (Exception e) {}
		}
	}
	
	/** Check file is exist
	 *  @return	boolean file is exist check
	 */
	public boolean IsFileExist(){
		File testFile = new File(m_FileName);
		// canRead is false both when the file is absent and when it exists but cannot be read.
		if (testFile.canRead() == false){
			return false;	
		}
		return true;
	} 
	
	/** Check file is exist by the FileName
     *  @return	boolean file is exist
	 */
	public static boolean IsFileExist(String FileName){
		File testFile = new File(FileName);
		if (testFile.canRead() == false){
			return false;	
		}
		return true;
	}
	
	/** Get String type vaule from the file
     *  ( No Default )
     *  @param Key          The key of the properties
     *  @return String value of this key
	 */
	public String GetProfileString(String Key)
	{
		return m_Props.getProperty(Key);
	}
	
	/** Get String type vaule from the file
     *  ( Default is the parm. Default )
     *  @param Key          The key of the properties
     *  @param Default      Default value
     *  @return String value of this key
	 */
	public String GetProfileString(String Key, String Default)
	{
		return m_Props.getProperty(Key, Default);
	}
	
	/** Get Integer type vaule from the file
     *  @param Key          The key of the properties
     *  @return Integer value of this key
	 */
	public int GetProfileInt(String Key)
	{
		// An absent key makes parseInt receive null and throw NumberFormatException. Non-numeric
		// values, or values with trailing spaces, throw the same way.
		return Integer.parseInt(m_Props.getProperty(Key));
	}
	
	/** Get Integer type vaule from the file
     *  ( Default is the parm. Default )
     *  @param Key            The key of the properties
     *  @param Default        Default value
     *  @return Integer value of this key
	 */
	public int GetProfileInt(String Key, int Default)
	{
		// The default applies only when the key is absent. A present but non-numeric value such as
		// "12a" still throws.
		return Integer.parseInt(m_Props.getProperty(Key, new Integer(Default).toString()));
	}
}
