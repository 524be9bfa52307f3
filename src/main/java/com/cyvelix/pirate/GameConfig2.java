/*
 * Eagerly created singleton that holds session and player values set by other code. It also keeps
 * a string map of settings that are read back as gold-bar prices with fixed defaults. The hero,
 * power and energy limits are computed through LevelTable from GamePlayerManager's VIP level, not
 * from this object's own vipLevel field.
 */
package com.cyvelix.pirate;

import com.cyvelix.pirate.player.GamePlayerManager;

import java.util.HashMap;

public class GameConfig2
{

    private static final GameConfig2 instance = new GameConfig2();

    public static GameConfig2 getInstance()
    {
        return instance;
    }

    private long timestamp;

    private int vipLevel;

    private short serverCode;

    private String sessionId;

    /**
     * Raw map from String keys to String values: putSetting stores values as given, and readLong
     * parses them again on every read.
     */
    private final HashMap settings;

    private String serverUrl;

    private String apiHost;

    private boolean tutorialDone;

    private int level;

    private boolean pendingSave;

    private boolean vipEnabled;

    private GameConfig2()
    {
        this.settings = new HashMap();

        // serverUrl starts at a fixed literal; every other field keeps its Java default (0, false
        // or null) until it is set.
        this.setServerUrl("0001");
    }

    private long readLong(String key, long defval)
    {
        // A value that is not a String would fail this cast with ClassCastException.
        String str = (String)this.settings.get(key);
        // Example: after putSetting("revive_cost_gold_bar", "8"), getReviveCostGoldBar returns 8.
        // With no entry or zero-length text it returns 6, and non-numeric text throws
        // NumberFormatException.
        return str != null && str.length() > 0 ? Long.parseLong(str) : defval;
    }

    public void setLevel(final int level)
    {
        this.level = level;
    }

    public void setTimestamp(final long value)
    {
        this.timestamp = value;
    }

    public void setSessionId(String value)
    {
        this.sessionId = value;
    }

    public void putSetting(final String key, final String value)
    {
        this.settings.put(key, value);
    }

    public void setServerCode(short code)
    {
        this.serverCode = code;
    }

    public void setVipEnabled(final boolean enabled)
    {
        this.vipEnabled = enabled;
    }

    public String getSessionId()
    {
        return this.sessionId;
    }

    public void setVipLevel(final int level)
    {
        this.vipLevel = level;
    }

    public void setServerUrl(final String url)
    {
        this.serverUrl = url;
    }

    public void setTutorialDone(final boolean done)
    {
        this.tutorialDone = done;
    }

    public void setApiHost(final String host)
    {
        this.apiHost = host;
    }

    public void setPendingSave(final boolean save)
    {
        this.pendingSave = save;
    }

    public boolean isVipEnabled()
    {
        return this.vipEnabled;
    }

    public int getLevel()
    {
        return this.level;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public long getReviveCostGoldBar()
    {
        return this.readLong("revive_cost_gold_bar", 6);
    }

    public long getRecoverEnergyCostGoldBar()
    {
        return this.readLong("recover_energy_need_gold_bar", 10);
    }

    public long getExtendFigureCostGoldBar()
    {
        return this.readLong("extend_figure_limit_need_gold_bar", 10);
    }

    public long getWantedCostGoldBar()
    {
        return this.readLong("wanted_s_cost_gold_bar", 15);
    }

    public String getServerUrl()
    {
        return this.serverUrl;
    }

    public String getApiHost()
    {
        return this.apiHost;
    }

    public int getServerCode()
    {
        // The stored short widens to int here and keeps its sign.
        return this.serverCode;
    }

    public int getHeroLimit()
    {
        // The tier count for the player's VIP level is 1 for levels 2 to 6, 2 to 4 for levels 7 to
        // 9, and 0 otherwise.
        return LevelTable.getTierCount(GamePlayerManager.getInstance().getVipLevel());
    }

    public int getPowerLimit()
    {
        return LevelTable.getTierReward(GamePlayerManager.getInstance().getVipLevel());
    }

    public int getEnergyLimit()
    {
        // Example: a VIP level of 3 or higher gives 10, and anything lower gives 5.
        return LevelTable.getCapacity(GamePlayerManager.getInstance().getVipLevel());
    }

    public boolean isTutorialDone()
    {
        return this.tutorialDone;
    }

    public boolean isPendingSave()
    {
        return this.pendingSave;
    }

    public int getVipLevel()
    {
        return this.vipLevel;
    }

}
