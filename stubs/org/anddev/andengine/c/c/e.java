// Stand-in for the 2D engine's wake lock option (obfuscated name c.c.e): a() is the PowerManager lock level.
package org.anddev.andengine.c.c;

@SuppressWarnings("deprecation")
public enum e {
    BRIGHT(android.os.PowerManager.FULL_WAKE_LOCK), SCREEN_BRIGHT(android.os.PowerManager.SCREEN_BRIGHT_WAKE_LOCK),
    SCREEN_DIM(android.os.PowerManager.SCREEN_DIM_WAKE_LOCK), SCREEN_ON(-1);

    private final int flag;

    e(int flag) {
        this.flag = flag;
    }

    public int a() {
        return flag;
    }
}
