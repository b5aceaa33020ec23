package com.dravoro.tools;

/** Writes errors to standard error. */
public class Log {

	public static void logError(Exception e, int code) {
		System.err.println("Error " + code + ": " + e);
	}
}
