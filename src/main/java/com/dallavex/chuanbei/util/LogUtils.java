/*
 * Logging helpers that tag each message with the calling method and line number, plus plain read
 * and append access to a text log file on external storage. Each log method records its caller
 * from a fresh stack trace into shared static fields and formats from those fields right after, so
 * the record-then-format order must stay together. Every log method is gated by isDebug, which
 * returns false, so none of them writes to the system log. The file helpers are not gated.
 */
package com.dallavex.chuanbei.util;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 自定义隐藏log
 */
public class LogUtils {
    /**
     * Path of the log file under the external storage root; readLogFile and writeLogFile both use
     * it.
     */
    public static String logPath = Environment.getExternalStorageDirectory().toString()+"/acmesoft/log.txt";

    private LogUtils() {
    }

    /**
     * Single switch for every log method below; returning false turns them all into no-ops.
     */
    public static boolean isDebug() {
        return false;
    }

    /**
     * Written by recordCallerInfo and read by formatMessage within the same log call. Because they
     * are static, all threads share them.
     */
    private static String methodName;
    private static int    lineNumber;
    private static String fileName;

    /**
     * 生成需要的格式
     * eg:[methodName:lineNumber]msg..
     */
    private static String formatMessage(String msg) {
        StringBuffer sb = new StringBuffer();
        sb.append("[")
          .append(methodName)
          .append(":")
          .append(lineNumber)
          .append("]")
          .append(msg);
        return sb.toString();
    }

    /**
     * 获取调用类的文件名，方法名和获取日志的行数
     *
     */
    private static void recordCallerInfo(StackTraceElement[] info) {
        // Index 0 is the log method that created the Throwable, so index 1 is its caller. Calling
        // this from a deeper helper would record the wrong frame.
        fileName = info[1].getFileName();
        methodName = info[1].getMethodName();
        lineNumber = info[1].getLineNumber();
    }

    //-------------------------log--日志------------------------
    public static void logError(String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            // Variants without a tag use the caller's source file name as the tag.
            Log.e(fileName, formatMessage(msg));
        }
    }

    public static void logErrorWithTag(String tag, String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.e(tag, formatMessage(msg));
        }
    }

    public static void logInfo(String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.i(fileName, formatMessage(msg));
        }
    }

    public static void logInfoWithTag(String tag, String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.i(tag, formatMessage(msg));
        }
    }

    public static void logDebug(String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.d(fileName, formatMessage(msg));
        }
    }

    public static void logDebugWithTag(String tag, String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.d(tag, formatMessage(msg));
        }
    }

    public static void logVerbose(String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.v(fileName, formatMessage(msg));
        }
    }

    public static void logVerboseWithTag(String tag, String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.v(tag, formatMessage(msg));
        }
    }

    public static void logWarning(String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.w(fileName, formatMessage(msg));
        }
    }

    public static void logWarningWithTag(String tag, String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.w(tag, formatMessage(msg));
        }
    }

    public static void logWtf(String msg) {
        if (isDebug()) {
            StackTraceElement[] infos = new Throwable().getStackTrace();
            recordCallerInfo(infos);
            Log.wtf(fileName, formatMessage(msg));
        }
    }

    public static String readLogFile() {
        String filePath = logPath;
        String readResult = "";
        // A missing file is printed to the stack trace and yields an empty string. Otherwise each
        // line is returned with CRLF appended, so even a single-line file ends with a line break.
        try {
            FileReader fileReader = new FileReader(filePath);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String readLine;
            try {
                while ((readLine = bufferedReader.readLine()) != null) {
                    readResult += readLine + "\r\n";
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return readResult;
    }


    public static void writeLogFile(String appendInfo) {
        try {
            // The true flag opens the file in append mode. Each call opens, writes and closes the
            // file, and an IOException, e.g. from a missing directory, is only printed.
            FileWriter fileWriter = new FileWriter(logPath, true);
            fileWriter.write(appendInfo);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void discardLog(String message) {
        // 什么也不做，简单抛弃
    }

    public static void writeTimestampedLog(String message) {
        // Each appended line is the fixed prefix, the message, a space, the current time and a
        // newline, written through writeLogFile.
        writeLogFile("no混淆：" + message + " " + currentTimeString() + "\n");
    }

    public static String currentTimeString() {
        SimpleDateFormat dateFormat;
        // A new formatter is made on each call. The pattern is year-month-day followed by 24-hour
        // time to the second, in the default time zone.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date());
    }
}
