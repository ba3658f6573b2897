/*
 * Loads a properties file once, in the constructor, and answers string and integer lookups from
 * it, with optional defaults. If loading fails, the error is printed and the lookups see an empty
 * set, returning null or the default.
 */
package com.pelviza.rtcs;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class Profile
{
  String m_FileName;
  Properties m_Props;
  FileInputStream m_PropStream;

  public Profile(String FileName)
  {
    m_FileName = FileName;
    m_Props = new Properties();
    try
    {
      m_PropStream = new FileInputStream(m_FileName);
      m_Props.load(m_PropStream);
    }
    catch (Exception e)
    {
      System.out.println(e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      try { if (m_PropStream != null) m_PropStream.close(); } catch (Exception e) {}
    }
  }

  /**
   * Tests readability, not mere existence: a file that exists but cannot be read gives false.
   */
  public boolean IsFileExist()
  {
    File testFile = new File(m_FileName);
    if (!testFile.canRead())
    {
      return false;
    }
    return true;
  }

  public static boolean IsFileExist(String FileName)
  {
    File testFile = new File(FileName);
    if (!testFile.canRead())
    {
      return false;
    }
    return true;
  }

  public String GetProfileString(String Key)
  {
    return (m_Props.getProperty(Key));
  }

  public String GetProfileString(String Key, String Default)
  {
    return (m_Props.getProperty(Key, Default));
  }

  public int GetProfileInt(String Key)
  {
    // A missing key passes null to parseInt, which throws NumberFormatException, as does any
    // non-numeric value.
    return (Integer.parseInt(m_Props.getProperty(Key)));
  }

  public int GetProfileInt(String Key, int Default)
  {
    // The default is turned into text and parsed back. For example, a missing key with Default 5
    // yields 5, but a stored non-numeric value still throws.
    return (Integer.parseInt(m_Props.getProperty(Key, new Integer(Default).toString())));
  }
}
