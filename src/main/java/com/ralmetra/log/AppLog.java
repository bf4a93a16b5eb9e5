/*
 * Static logging front end. Every public method passes its tag, message and any throwable to a
 * native bridge call, together with a fixed integer. log and e are aliases for d and e3. A private
 * helper writes text straight to Android logcat in 5000-character slices.
 */
package com.ralmetra.log;

import android.util.Log;

import com.bangcle.andJni.JniLib1568175671;

public class AppLog {
	public static boolean debugEnabled;

	// Splits long messages into 5000-character pieces for logcat
	private static void printChunked(int level, String tag, String argument) {
		// One pass runs per started 5000-character slice, plus one. For 12000 characters, passes 0
		// to 2 log [0,5000), [5000,10000) and [10000,12000). For exactly 10000, the third pass
		// logs an empty string.
		for (int index = 0; index <= argument.length() / 5000; index++) {
			int p = index * 5000;
			int e = (index + 1) * 5000;

			// Clamps the last slice's end to the text length so substring stays in range.
			e = e > argument.length() ? argument.length() : e;

			// Codes 1 to 5 select error, debug, warn, info and verbose; any other code logs
			// nothing.
			switch (level) {
			case 1:
				Log.e(tag, argument.substring(p, e));
				break;
			case 2:
				Log.d(tag, argument.substring(p, e));
				break;
			case 3:
				Log.w(tag, argument.substring(p, e));
				break;
			case 4:
				Log.i(tag, argument.substring(p, e));
				break;
			case 5:
				Log.v(tag, argument.substring(p, e));
				break;
			}
		}
	}

	public static void e3(String tag, String message) {
		JniLib1568175671.cV(tag, message, 109);
	}

	public static void e2(String tag, String exception, Throwable throwable) {
		JniLib1568175671.cV(tag, exception, throwable, 110);
	}

	public static void w(String tag, String message) {
		JniLib1568175671.cV(tag, message, 111);
	}

	public static void w(String tag, String message, Throwable throwable) {
		JniLib1568175671.cV(tag, message, throwable, 112);
	}

	public static void i(String tag, String message) {
		JniLib1568175671.cV(tag, message, 113);
	}

	public static void d(String tag, String message) {
		JniLib1568175671.cV(tag, message, 114);
	}

	public static void v(String tag, String message) {
		JniLib1568175671.cV(tag, message, 115);
	}

	/**
	 * Same as d.
	 */
	public static void log(String tag, String message) {
		d(tag, message);
	}

	/**
	 * Same as e3.
	 */
	public static void e(String tag, String message) {
		e3(tag, message);
	}

}
