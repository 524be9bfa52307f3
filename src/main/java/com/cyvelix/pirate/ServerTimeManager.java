/*
 * Singleton that estimates the current server time from a single sync point. setServerTime stores
 * the server timestamp and the device's elapsed realtime at that moment, and rotates the saved
 * login times. getServerTime adds the real time elapsed since the sync to the stored value.
 */
package com.cyvelix.pirate;

import android.os.SystemClock;

import java.util.Calendar;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.PreferencesManager;

public class ServerTimeManager {

    
    private final String tag = "ServerTimeManager";

    private static final ServerTimeManager instance = new ServerTimeManager();
    
    public static ServerTimeManager getInstance() {
        return instance;
    }

    private ServerTimeManager() {
        
    }
    
    private long serverTime;
    private long elapsedAtSync;

    public void setServerTime(long time) {
        this.serverTime = time;
        PreferencesManager preferences = GrandLineApplication.getInstance().getSceneManager();
        // The previous login_time is copied to last_login_time before it is overwritten with the
        // new server time.
        long currentLoginTime = preferences.getLongOrZero("login_time");
        preferences.putLong("last_login_time", currentLoginTime);
        preferences.putLong("login_time", this.serverTime);
        this.elapsedAtSync = SystemClock.elapsedRealtime();
        if (DebugLog.enabled) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(this.serverTime);
            DebugLog.debug(tag, "setServerTime.... time=" + c.getTime());
        }
    }

    public long getServerTime() {
        long elapsed = SystemClock.elapsedRealtime();
        // elapsedRealtime keeps running even when the wall clock is changed. For example, a server
        // time of 1,000,000 synced at 5,000 and read at 8,000 gives 1,003,000. Before any sync,
        // both fields are 0, so the result equals elapsedRealtime.
        long offset = elapsed - this.elapsedAtSync;
        long time = this.serverTime + offset;
        if (DebugLog.enabled) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
        }
        return time;
    }
}
