package com.pelviza.vspp.util;

// 异常处理公用类
public class ExceptionParser {

	private ExceptionParser() {

	}

	public static String parse(Exception e) {

		String message = e.getLocalizedMessage();
		if (message == null) {
			return "未知错误";
		}

		// 取出最里层的异常信息
		int start = message.lastIndexOf(":");
		if (start < 0) {
			return message;
		} else {
			return message.substring(start + 1);
		}
	}

	public static void print(Exception e) {
		System.out.println("$$$--异常信息：" + e.getLocalizedMessage());
		// The stack trace is skipped when the message holds the phrase anywhere.
		if (e.getLocalizedMessage() == null || e.getLocalizedMessage().indexOf("没有符合条件的记录") < 0) {
			e.printStackTrace();
		}
	}
}
