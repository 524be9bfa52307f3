// Stand-in for the 2D engine's activity helper (obfuscated name h.a_2): a() makes the activity full screen,
// b() keeps its screen on.
package org.anddev.andengine.h;

import android.view.Window;
import android.view.WindowManager;

public class a_2 {
    public static void a(org.anddev.andengine.ui.activity.BaseActivity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void b(org.anddev.andengine.ui.activity.BaseActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
