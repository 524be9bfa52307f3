/*
 * Static wrapper over android.util.Log that filters by a numeric minLevel and can prefix the
 * current thread name. The levels are verbose 0, debug 1, info 2, warning 3 and error 4. A call
 * logs when minLevel is at or below its level. The overloads without a Throwable pass null on.
 */
package org.anddev.andengine.ext;

import android.util.Log;

public class DebugLog
{
    public static boolean enabled = true;
    /**
     * With 2, verbose and debug calls are dropped while info, warning and error still log; with 5
     * nothing logs.
     */
    public static int minLevel = 0;
    public static boolean logToFile = false;
    public static boolean logTrace = false;
    /**
     * When true, message "hello" on thread "main" becomes "[main]hello", with no space after the
     * bracket.
     */
    public static boolean includeThreadName = true;
    
    private static String currentThreadName() {
        return Thread.currentThread().getName();
    }
    
    /**
     * Verbose has no Throwable overload.
     */
    public static void verbose(final String tag, final String msg) {
        if (DebugLog.minLevel <= 0) {
            Log.v(tag, DebugLog.includeThreadName ? ("[" + currentThreadName() + "]" + msg) : msg);
        }
    }
    
    public static void info(final String tag, final String msg, final Throwable throwable) {
        if (DebugLog.minLevel <= 2) {
            Log.i(tag, DebugLog.includeThreadName ? ("[" + currentThreadName() + "]" + msg) : msg, throwable);
        }
    }
    
    public static void info(final String tag, final String msg) {
        info(tag, msg, null);
    }
    
    public static void debug(final String tag, final String msg, final Throwable throwable) {
        if (DebugLog.minLevel <= 1) {
            Log.d(tag, DebugLog.includeThreadName ? ("[" + currentThreadName() + "]" + msg) : msg, throwable);
        }
    }
    
    public static void debug(final String tag, final String msg) {
        debug(tag, msg, null);
    }
    
    public static void warning(final String tag, final String msg, final Throwable throwable) {
        if (DebugLog.minLevel <= 3) {
            Log.w(tag, DebugLog.includeThreadName ? ("[" + currentThreadName() + "]" + msg) : msg, throwable);
        }
    }
    
    public static void warning(final String tag, final String msg) {
        warning(tag, msg, null);
    }
    
    public static void error(final String tag, final String msg, final Throwable throwable) {
        if (DebugLog.minLevel <= 4) {
            Log.e(tag, DebugLog.includeThreadName ? ("[" + currentThreadName() + "]" + msg) : msg, throwable);
        }
    }
    
    public static void error(final String tag, final String msg) {
        error(tag, msg, null);
    }
}
