/*
 * Holds shared integer codes for configuration, user, station, machine and TCP states, station and
 * info types, warning levels and request kinds. A class implementing this interface can use the
 * names unqualified.
 */
package com.pelviza.rtcs;

public interface RTCSConfigServerType
{
  //Config states
  static public final int RTCS_CONFIGSTATUS_BEGIN = 1;
  static public final int RTCS_CONFIGSTATUS_READY = 2;
  static public final int RTCS_CONFIGSTATUS_END = 3;

  //User states
  static public final int RTCS_USERSTATUS_OFFLINE = 0;
  static public final int RTCS_USERSTATUS_REGISTERFAIL = 3;
  static public final int RTCS_USERSTATUS_ONLINE = 10;

  //Station states
  static public final int RTCS_STATIONSTATUS_OFFLINE = 0;
  /**
   * Station states add CONFIG at 6 between register and online; user and station codes share the
   * values 0, 3 and 10.
   */
  static public final int RTCS_STATIONSTATUS_REGISTER = 3;
  static public final int RTCS_STATIONSTATUS_CONFIG = 6;
  static public final int RTCS_STATIONSTATUS_ONLINE = 10;

  //Machine states
  static public final int RTCS_MACHINESTATUS_OFFLINE = 0;
  static public final int RTCS_MACHINESTATUS_ONLINE = 10;

  //TCP states
  static public final int RTCS_TCPSTATUS_OFF = 1;
  /**
   * TCP states begin at 1 with OFF, unlike the user, station and machine states, where offline is
   * 0.
   */
  static public final int RTCS_TCPSTATUS_ON = 2;
  static public final int RTCS_TCPSTATUS_CONNECTING = 3;
  static public final int RTCS_TCPSTATUS_CONNECTED = 4;

  //Remote station type
  static public final int REMOTESTATION_TYPE_MASTER = 1;
  static public final int REMOTESTATION_TYPE_SLAVE = 2;

  //Warning level
  static public final int RTCS_WARNINGLEVEL_LOW = 0;
  static public final int RTCS_WARNINGLEVEL_MIDDLE = 1;
  static public final int RTCS_WARNINGLEVEL_HIGH = 2;

  //Flow info types
  static public final int FLOWINFO_TYPE_NONE = 0;
  static public final int FLOWINFO_TYPE_STATION = 1;
  static public final int FLOWINFO_TYPE_CLIENT = 2;

  //Station types
  static public final int STATION_TYPE_NORMAL	= 0;			//多数工位
  static public final int STATION_TYPE_MAINTAIN	= 1;		//维修工位

  /**
   * These name-info codes repeat the values of the flow-info types above.
   */
  static public final int NAMEINFO_TYPE_NONE = 0;
  static public final int NAMEINFO_TYPE_STATION = 1;
  static public final int NAMEINFO_TYPE_CLIENT = 2;

  static public final int MAX_WARNING_COUNT = 100;

  //Mipps request
  //Request config
  static public final int MIPP_REQUEST_CONFIG = 200;
    //Notify config ok or not
  static public final int MIPP_CONFIG_OK = 200;
  /**
   * All five info codes share 500, and the request and ok codes above share 200. Code comparing
   * against these values cannot tell them apart, and a switch cannot list two of them as separate
   * case labels.
   */
  static public final int MIPP_MACHINE_INFO = 500;
  static public final int MIPP_STATION_INFO = 500;
  static public final int MIPP_USER_INFO = 500;
  static public final int MIPP_CONNECT_INFO = 500;
  static public final int MIPP_FLOW_INFO = 500;

}
