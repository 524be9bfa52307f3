// Stand-in for the 2D engine's Debug logger (obfuscated name h.i): logs through android.util.Log at or
// above the level set with a(h.j).
package org.anddev.andengine.h;

public class i {
    private static final String TAG = "AndEngine";
    private static j level = j.VERBOSE;

    public static void a(j newLevel) {
        level = newLevel;
    }

    /** Debug. */
    public static void a(String message) {
        if (level.ordinal() >= j.DEBUG.ordinal()) {
            android.util.Log.d(TAG, message);
        }
    }

    /** Info. */
    public static void b(String message) {
        if (level.ordinal() >= j.INFO.ordinal()) {
            android.util.Log.i(TAG, message);
        }
    }

    /** Error. */
    public static void d(String message, Throwable t) {
        if (level.ordinal() >= j.ERROR.ordinal()) {
            android.util.Log.e(TAG, message, t);
        }
    }
}
