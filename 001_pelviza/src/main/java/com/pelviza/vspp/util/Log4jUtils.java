/*
 * Builds log4j loggers that write through a file appender rolling to a new file each day, with a
 * shared layout and a file name stamped with the creation time. getLogger attaches the appender
 * from getDailyApp once per class and sets DEBUG level on every call.
 */
package com.pelviza.vspp.util;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;

/**
 * Log4j工具类,该类可进行滚动日志记录.
 */
public class Log4jUtils {
	/**
	 * 日志信息输出层格式
	 */
	public static final String patternAll = "%-d{yyyy-MM-dd HH:mm:ss,SSS}  "+
			"[%-t] [%p] [%F:%L] %m%n";
	/**
	 * 一月
	 */
	public static final String datefor_month = "'.'yyyy-MM";
	/**
	 * 一周
	 */
	public static final String datefor_week = "'.'yyyy-ww";
	/**
	 * 一天
	 */
	public static final String datefor_day = "'.'yyyy-MM-dd";
	/**
	 * 一小时
	 */
	public static final String datefor_hour = "'.'yyyy-MM-dd-HH";
	/**
	 * 一分钟
	 */
	public static final String datefor_minute = "'.'yyyy-MM-dd-HH-mm";
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");


	public static DailyRollingFileAppender getDailyApp(String fileName) {
		DailyRollingFileAppender dailyApp = new DailyRollingFileAppender();
		try {
			// 配置输出格式
			Layout layout = new PatternLayout(patternAll);
			// 每天记录一个文件
			String now=dateFormat.format(new Date());
			// E.g. fileName vspp gives yyyy_MM_dd_HH_mm_ss_vspp.log filled with the current time;
			// the datefor_day pattern adds a .yyyy-MM-dd suffix when it rolls.
			String nFileName = now+"_" + fileName + ".log";
			dailyApp = new DailyRollingFileAppender(layout, nFileName, datefor_day);
		} catch (IOException e) {
			// On IOException the unconfigured appender from the no-argument constructor is
			// returned.
			e.printStackTrace();
		}
		return dailyApp;
	}

	public static Logger getLogger(Class aClass, String logName) {
		Logger logger = Logger.getLogger(aClass);
		// A class's logger gets its file appender on the first call only.
		if (!logger.getAllAppenders().hasMoreElements()) {
		DailyRollingFileAppender dailyApp = getDailyApp(logName);
		logger.addAppender(dailyApp);
		}
		// Level is reset to DEBUG on every call, and logName is used only by the call that adds
		// the appender.
		logger.setLevel(Level.DEBUG);
		return logger;
	}
}
