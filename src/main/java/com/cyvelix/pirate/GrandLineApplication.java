/*
 * Application object that sets up the engine, loads resources, keeps audio settings and holds
 * app-wide listeners and helpers. onCreate stores the static instance and builds two clients.
 * createEngine then builds the camera, engine, scene stack and the texture, sound, music and font
 * loaders, and applies the saved audio flags. loadResources must follow createEngine, because it
 * loads those loaders and registers every named font. Level changes reach each VipChangeListener
 * through applyStatsDelta, and tickAll passes a value to each ValueListener.
 */
package com.cyvelix.pirate;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.SceneManager;
import org.anddev.andengine.ext.TouchState;
import org.anddev.andengine.ext.texture.TextureLookup;
import org.anddev.game.MusicManager;
import org.anddev.game.SoundManager;
import org.anddev.game.TextureLoader;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvelix.b.util.RandomUtil;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.pirate.client.DebugLoggerProvider;
import com.cyvelix.pirate.client.GrandLineClient;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.gem.GemSpritePool;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.battle.helper.BattleHelperManager;
import com.cyvelix.pirate.battle.helper.FriendManager;
import com.cyvelix.pirate.task.list.vip.ValueListener;
import com.cyvelix.pirate.task.list.vip.VipChangeListener;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.WebDialog;
import com.cyvelix.pirate.sdk.PlatformSdkHolder;
import com.cyvelix.pirate.stage.TableFacade;
import com.cyvelix.pirate.ui.BaseDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.c.a.c;
import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.HandlerExecutor;
import org.anddev.andengine.h.i;
import org.anddev.andengine.h.j;
import org.anddev.andengine.opengl.c.e.b;
import org.anddev.andengine.opengl.c.e.d;
import org.anddev.game.GameApplication;

public class GrandLineApplication extends GameApplication {

    /**
     * Character sets for number labels. They differ only in the extra symbol they add and where it
     * sits; DIGITS_PLUS_LAST also lists '0' after '9' instead of first.
     */
    public static final char[] DIGITS = new char[] { '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9' };

    public static final char[] DIGITS_SLASH_FIRST = new char[] { '/', '0',
            '1', '2', '3',
            '4', '5', '6', '7', '8', '9' };

    public static final char[] DIGITS_MINUS_FIRST = new char[] { '-', '0',
            '1', '2', '3',
            '4', '5', '6', '7', '8', '9' };

    public static final char[] DIGITS_SLASH_LAST = new char[] { '0',
            '1', '2', '3', '4',
            '5', '6', '7', '8', '9', '/' };

    public static final char[] SIGNED_DIGITS_SLASH = new char[] { '+', '-',
            '/', '0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9' };

    public static final char[] DIGITS_PLUS_LAST = new char[] { '1', '2', '3',
            '4', '5',
            '6', '7', '8', '9', '0', '+' };
    
    /**
     * Sprites come out of this pool through getTexture and go back into it through addTexture.
     */
    private final GemSpritePool texturePool = new GemSpritePool();

    private final TableFacade resourceStore = new TableFacade();

    /**
     * Null until getStatsHolder first runs; read it through that method rather than directly.
     */
    private FriendManager statsHolder;

    /**
     * Set in onCreate and null before then, so every static helper here throws
     * NullPointerException if called earlier.
     */
    static GrandLineApplication instance;

    public int gameCounter = -1;

    /**
     * Holds the VipChangeListener objects added by addUnit; applyStatsDelta notifies them in
     * insertion order and casts each entry to that type.
     */
    private final ArrayList unitListeners = new ArrayList();

    /**
     * Holds the ValueListener objects added by addTickListener; tickAll calls them in insertion
     * order.
     */
    private final ArrayList tickListeners = new ArrayList();

    boolean ready;

    /**
     * Two separate GrandLineClient instances, both created in onCreate and returned by
     * getFirstStore and getSecondStore.
     */
    GrandLineClient firstStore;

    GrandLineClient secondStore;

    WebDialog helper;

    /**
     * Goes through the texture loader built in createEngine, so it works only after both onCreate
     * and createEngine have run.
     */
    public static b getTextureRegion(String paramString) {
        return getInstance().textureLoader.getTextureRegion(paramString);
    }

    public static d getTiledTextureRegion(
            String paramString, int paramInt1,
            int paramInt2) {
        return getInstance().textureLoader.getTiledTextureRegion(
                paramString, paramInt1, paramInt2);
    }

    public static void setSoundEffect(String paramString, boolean paramBoolean) {
        getInstance().getResourceManager()
                .playSoundLooped(paramString, paramBoolean);
    }

    /**
     * Returns a font registered by name in loadFonts, for example FONT_ID_MENU_TEXT, from the map
     * manager.
     */
    public static org.anddev.andengine.opengl.b.a_2 getFont(String paramString) {
        return getInstance().getMapManager().getFont(paramString);
    }

    /**
     * The fontManager slot holds the MusicManager built in createEngine, so music playback goes
     * through getFontManager().
     */
    public static void setMusicPlaying(String paramString,
            boolean paramBoolean) {
        getInstance().getFontManager().playMusic(paramString, paramBoolean);
    }

    @Override
    protected org.anddev.andengine.c.a_2 createEngine() {
        DebugLog.debug("GrandLineApplication", "first create engine!");
        // The camera and the resolution policy below share the same 768 by 1280 size, in portrait
        // mode.
        c localCamera = new c(0.0F, 0.0F, 768.0F, 1280.0F);
        org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(true,
                org.anddev.andengine.c.c.b.PORTRAIT,
                new org.anddev.andengine.c.c.a.c(768.0F, 1280.0F), localCamera);
        engineOptions.b().b();
        engineOptions.a().a(true);
        engineOptions.a(true);
        engineOptions.b(true);
        org.anddev.andengine.c.a_2 localEngine = new org.anddev.andengine.c.d(engineOptions, 60);

        // The touch callback executor and the scene stack both wrap the engine, so they are set up
        // right after it is built.
        TouchState.sCallbackExecutor = new HandlerExecutor(localEngine);
        sceneStack = new SceneManager(localEngine);

        // The flag array pairs with the folder list by position. Both hold 15 entries, and only
        // texture/menu/mop and texture/menu/choose_player get false.
        textureLoader = new TextureLoader(new String[0], new String[] {
                "texture", "texture/battle", "texture/menu",
                "texture/setting", "texture/body", "texture/battle_bg",
                "texture/wanted", "texture/login", "texture/guide",
                "texture/font_string/island_name",
                "texture/font_string/island_activity", "texture/menu/mop",
                "texture/menu/choose_player", "texture/menu/vip",
                "texture/special_ad_bg" }, new boolean[] { true, true, true,
                true, true, true, true, true, true, true, true, false, false,
                true, true }, true, this, localEngine.i());
        
        // new boolean[1] gives the single sound folder one flag, false by Java default; the music
        // loader below does the same for its one folder.
        resourceManager = new SoundManager(new String[0],
                new String[] { "sound" }, new boolean[1], true, this,
                localEngine.g());

        fontManager = new MusicManager(new String[0], new String[] { "music" },
                new boolean[1], true, this, localEngine.h());

        tmxLoader = new org.anddev.andengine.d.a.a.a.c(this, localEngine.i(),
                org.anddev.andengine.opengl.c.f_2.b);
        mapManager = new org.anddev.game.FontManager(this,
                localEngine.i(), localEngine.j());
        // Runs last so the sound and music loaders built above exist before the saved on/off flags
        // are applied to them.
        applyAudioSettings();
        return localEngine;
    }

    /**
     * Both settings read as on when nothing has been saved, because isSoundOn and isMusicOn
     * default to true.
     */
    private void applyAudioSettings() {
        if (isSoundOn())
            getResourceManager().enableSounds();
        else
            getResourceManager().disableSounds();
        if (isMusicOn())
            getFontManager().enableMusic();
        else
            getFontManager().disableMusic();
    }

    public static GrandLineApplication getInstance() {
        return instance;
    }

    /**
     * Returns the notice dialog, which stays null until showNotice first runs; BaseScene checks
     * for null before using it.
     */
    public DialogController getExtension() {
        return noticeDialog;
    }

    public static void playSoundEffect(String effect) {
        getInstance().getResourceManager().playSoundOnce(effect);
    }

    public static void stopSoundEffect(String effect) {
        getInstance().getResourceManager().stopSound(effect);
    }

    public static GrandLineClient getFirstStore() {
        return getInstance().firstStore;
    }

    public static GrandLineClient getSecondStore() {
        return getInstance().secondStore;
    }

    public void clearUnits() {
        unitListeners.clear();
    }

    public void clearTickListeners() {
        tickListeners.clear();
    }

    public org.anddev.andengine.d.f.d getTexture(int paramInt) {
        return texturePool.obtain(paramInt);
    }

    public void addTexture(org.anddev.andengine.d.f.d character) {
        this.texturePool.recycle(character);
    }

    /**
     * Every font id looked up later through getFont must be created here first. The
     * createSizedFontFromAsset calls pass an extra 1024 by 1024 pair; the rest use the plain call.
     */
    void loadFonts() {
        getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_MENU_TEXT",
                "font/jiantizi.ttf", 50, true, Color.WHITE, 1024, 1024);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_COMMON_TEXT",
                "font/sthupo.ttf", 40, true, Color.WHITE);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_BUTTON_TEXT",
                "font/jiantizi.ttf", 40, true, Color.WHITE);

        getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_COMMON_TEXT_2",
                "font/jiantizi.ttf", 40, true, Color.WHITE, 1024, 1024);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_FIGURE_NAME",
                "font/jiantizi.ttf", 40, true, Color.WHITE);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_BROWN_TEXT",
                "font/sthupo.ttf", 30, true, Color.WHITE);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_COMBINE_TEXT",
                "font/sthupo.ttf", 30, true, Color.BLACK);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_COMMON_SKILL_NAME",
                "font/sthupo.ttf", 30, true, Color.BLUE);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_CHIEF_SKILL_NAME",
                "font/sthupo.ttf", 30, true, Color.GREEN);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_AVATAR",
                "font/jiantizi.ttf", 25, true, Color.WHITE);

        getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_WANTED_NAME",
                "font/jiantizi.ttf", 40, true, Color.BLACK, 1024, 1024);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_FRIEND_NAME",
                "font/jiantizi.ttf", 30, true, Color.BLACK);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_ENERGY_LEFT_TIME",
                "font/sthupo.ttf", 20, true, Color.WHITE);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_BATTLE_ACTIVITY", "font/sthupo.ttf", 30, true, Color.GREEN);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_BATTLE_ACTIVITY_LEFT_TIME",
                "font/jiantizi.ttf", 30, true, Color.WHITE);

        // Uses the same color as FONT_ID_TASK_TARGET_DESCRIBE below.
        getInstance().getMapManager().createFontFromAsset("FONT_ID_BATTLE_HELPER_FRIEND_POINT",
                "font/jiantizi.ttf", 30, true, Color.rgb(0xff, 0x53, 0x00));

        getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_DIALOG_CONTENT_WHITE",
                "font/jiantizi.ttf", 40, true, Color.WHITE, 1024, 1024);

        getInstance().getMapManager().createFontFromAsset("FONT_ID_DIALOG_TITLE_WHITE",
                "font/jiantizi.ttf", 60, true, Color.WHITE);
        
        //FONT_ID_TASK_INFO_DESCRIBE
        getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_TASK_INFO_DESCRIBE",
                "font/jiantizi.ttf", 30, true, Color.rgb(0xff, 0xfc, 0x4f), 1024, 1024);
        
        //FONT_ID_TASK_TARGET_DESCRIBE
        getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_TASK_TARGET_DESCRIBE",
                "font/jiantizi.ttf", 30, true, Color.rgb(0xff, 0x53, 0x00), 1024, 1024);
        
        //礼包描述
        getInstance().getMapManager().createFontFromAsset("FONT_ID_GIFT_PACKAGE_DESC",
                "font/jiantizi.ttf", 30, true, Color.WHITE);
        
        getInstance().getMapManager().createSizedFontFromAsset("FONT_ID_DIALOG_CONTENT_BLACK",
                "font/jiantizi.ttf", 40, true, Color.BLACK, 1024, 1024);
    }

    /**
     * Applies a change from level paramInt1 to paramInt2. Each table is read at both levels and
     * only the difference is used. A new level of 0 returns at once and notifies no one. For
     * example, if getTierSlots gives 5 at the old level and 8 at the new one, i is 3 and m is the
     * current figure count plus 3.
     */
    public void applyStatsDelta(int paramInt1, int paramInt2) {
        if (paramInt2 == 0)
            return;

        int i = LevelTable.getTierSlots(paramInt2)
                - LevelTable.getTierSlots(paramInt1);

        int j = LevelTable.getTierReward(paramInt2)
                - LevelTable.getTierReward(paramInt1);

        int k = LevelTable.getTierBonus(paramInt2)
                - LevelTable.getTierBonus(paramInt1);

        int m = i + FigureManager.getInstance().getFigureNum();
        int n = j + getStatsHolder().getMaxFriendCount();
        // The figure count and the maximum friend count only ever grow here; a zero or negative
        // difference leaves them unchanged, although m and n are still computed.
        if (i > 0)
            FigureManager.getInstance().setFigureNum(m);

        if (j > 0)
            getStatsHolder().setMaxFriendCount(n);

        // Each listener always receives the new level. After that it gets only the values whose
        // difference is positive: the new totals m and n, and k added to the current combat power.
        Iterator it = unitListeners.iterator();
        while (it.hasNext()) {

            VipChangeListener demoUnit = (VipChangeListener) it.next();

            demoUnit.onVipLevelChanged(paramInt2);

            if (i > 0) {
                demoUnit.onVipLimitUpdated(m);
            }
            if (j > 0) {
                demoUnit.onVipChargeUpdated(n);
            }
            if (k > 0)
                demoUnit.onVipRankUpdated(k
                        + GamePlayerManager.getInstance().getCombatPower());
        }
    }

    public TableFacade getTableFacade() {
        return resourceStore;
    }

    public TeamController getDataCenter() {
        return TeamController.getInstance();
    }

    public FigureManager getUserData() {
        return FigureManager.getInstance();
    }

    public GamePlayerManager getSettingsData() {
        return GamePlayerManager.getInstance();
    }

    public FriendManager getStatsHolder() {
        if (statsHolder == null) {
            statsHolder = new FriendManager();
        }

        return statsHolder;
    }

    /**
     * Calls onValue on each tick listener in order. A listener that adds or removes tick listeners
     * during this loop makes the ArrayList iterator throw ConcurrentModificationException.
     */
    public void tickAll(long paramLong) {
        Iterator it = tickListeners.iterator();
        while (true) {
            if (!it.hasNext())
                return;
            ((ValueListener) it.next()).onValue(paramLong);
        }
    }

    public BattleHelperManager getDataLoader() {
        return BattleHelperManager.getInstance();
    }

    /**
     * The order is textures, fonts, music and sound, then data tables. The loading screen is set
     * to 20, 30, 50 and 70 as each stage finishes. Fonts come after textures, and every step needs
     * the loaders from createEngine.
     */
    public void loadResources(LoadingBoatScreen paramLoadingIcon) {
        getTextureLoader().load();
        paramLoadingIcon.setProgress(20);
        this.loadFonts();
        paramLoadingIcon.setProgress(30);
        getFontManager().load();
        getResourceManager().load();
        paramLoadingIcon.setProgress(50);
        // A table IOException is only printed, so loading still continues and reports 70.
        try {
            getTableFacade().loadAllTables();
        } catch (IOException e) {
            e.printStackTrace();
        }
        paramLoadingIcon.setProgress(70);
    }

    /**
     * contains uses equals, so a listener already in the list is not added again and is called
     * once per tick.
     */
    public void addTickListener(ValueListener tickListener) {
        if (!this.tickListeners.contains(tickListener))
            this.tickListeners.add(tickListener);
    }

    /**
     * Same duplicate check as addTickListener, applied to the VipChangeListener list.
     */
    public void addUnit(VipChangeListener demoUnit) {
        if (!unitListeners.contains(demoUnit))
            unitListeners.add(demoUnit);
    }

    /**
     * Reads the music_on preference, which is true when it has never been saved.
     */
    public boolean isMusicOn() {
        return getSceneManager().getBoolean("music_on",
                true);
    }

    /**
     * Changes the live music state and saves the new value, so applyAudioSettings in createEngine
     * restores it on later starts.
     */
    public void toggleMusic() {
        if (isMusicOn()) {
            getFontManager().disableMusic();
            getSceneManager().putBoolean("music_on",
                    false);
        } else {
            getFontManager().enableMusic();
            getSceneManager().putBoolean("music_on",
                    true);
        }
    }

    public boolean isSoundOn() {
        return getSceneManager().getBoolean("sound_on",
                true);
    }

    public void toggleSound() {
        if (isSoundOn()) {
            getResourceManager().disableSounds();
            getSceneManager().putBoolean("sound_on",
                    false);
        } else {
            getResourceManager().enableSounds();
            getSceneManager().putBoolean("sound_on",
                    true);
        }
    }

    /**
     * Created on the first call to showNotice and reused after that; getExtension hands it to
     * scenes.
     */
    private BaseDialog noticeDialog;

    /**
     * Builds the dialog once, then calls close2 only while the dialog is not showing; a call made
     * while it is showing does nothing.
     */
    public void showNotice() {
        if (noticeDialog == null)
            noticeDialog = createNoticeDialog();

        if (!noticeDialog.isShowing())
            noticeDialog.close2();
    }

    public void postSync() {
        getHandler().post(new ShowNoticeTask(this));
    }

    /**
     * Passes the ok and cancel strings from resources, plus true, to BaseDialog, and sets a
     * StartupCallback bound to this application as its listener.
     */
    private BaseDialog createNoticeDialog() {

        String str1 = getString(R.string.notice_dlg_ok);
        String str2 = getString(R.string.notice_dlg_cancel);
        BaseDialog localNoticeDialog = new BaseDialog(
                str1, str2, true);

        localNoticeDialog.setListener(new StartupCallback(this));

        return localNoticeDialog;
    }

    /**
     * Creates the loading scene first, then posts StartupTask to the handler so that it runs after
     * the current call returns.
     */
    public void reconnect() {
        new LoadingDialog().createScene();
        getHandler().post(new StartupTask(this));
    }

    private boolean stopped;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so the static helpers work from this point on.
        instance = this;
        PlatformSdkHolder.getInstance().attachApplication(this);
        LoggerFactory.setProvider(new DebugLoggerProvider());
        firstStore = new GrandLineClient();
        secondStore = new GrandLineClient();
        DebugLog.enabled = false;
        DebugLog.minLevel = 5;
        i.a(j.NONE);
        if (DebugLog.enabled)
            DebugLog.debug("GrandLineApplication",
                    "GrandLine application oncreate!");

        // Installs a FontProvider bound to this application as the region provider shared by
        // TextureLookup.
        TextureLookup.regionProvider = new FontProvider(this);
    }

    public void postRefresh() {
        getHandler().post(new ClearCacheTask(this));
    }

    boolean isReady() {
        return ready;
    }

    /**
     * This flag is only ever set to true; nothing here clears it.
     */
    public void markStopped() {
        this.stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Picks one entry of the login_tips array, using RandomUtil.randomInt with the array length as
     * its bound.
     */
    public String getRandomTip() {
        String[] localObject = getInstance().getResources()
                .getStringArray(R.array.login_tips);

        int i = RandomUtil.randomInt(localObject.length);

        return localObject[i];
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that case counts as
     * disconnected.
     */
    public boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True only for a non-null, non-empty user name; the name gets no other check.
     */
    public boolean hasAccountId() {
        String userName = getSettingsData().getUserName();
        return userName != null && userName.length() != 0;
    }

}
