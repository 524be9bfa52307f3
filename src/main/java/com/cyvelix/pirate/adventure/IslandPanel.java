package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.level.SeniorLevelInfo;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.stage.SeniorBattleTable;

import org.anddev.andengine.ext.DebugLog;

/**
 * Island button on the map. While levelScene is null, entering goes through a loading dialog.
 */
public abstract class IslandPanel extends org.anddev.andengine.d.f.d {

    /**
     * Read at class load, so the application instance and its resource store must exist before the
     * first IslandPanel is used.
     */
    private static final SeniorBattleTable seniorBattleTable = GrandLineApplication.getInstance().getTableFacade().battleSeniorTable;
    private final BouncingText iconSprite;
    LevelScene levelScene;
    protected final SeniorLevelInfo islandInfo;
    private final int islandId;

    protected abstract LevelScene createLevelScene(GameMenuScene island);

    /**
     * The constructor calls this before subclass fields are assigned, so overrides must not depend
     * on them. The same holds for isUnlocked.
     */
    protected abstract SeniorLevelInfo createIslandInfo(int islandId);

    /**
     * While levelScene is null, entering shows a loading dialog. Once it is set, startBattle is
     * called on it directly.
     */
    public void onEnterClicked(GameMenuScene island) {
        if (levelScene == null) {
            new LoadingDialog(new IslandStateListener(this, island)).show();
        } else {
            levelScene.startBattle();
        }
    }

    protected abstract boolean isUnlocked();

    IslandPanel(GameMenuScene island, float x, float y, int seniorId) {
        // getIslandTexturePath is static because it runs inside the super() argument list.
        super(x, y, 273.0F, 277.0F, GrandLineApplication.getTextureRegion(getIslandTexturePath(seniorId)));
        this.islandId = seniorId;
        islandInfo = createIslandInfo(seniorId);
        iconSprite = new BouncingText(islandInfo.getName());
        // The label x is (h_() - text width) / 2, so an h_() of 273 and a text width of 100 give
        // 86.5.
        iconSprite.e((h_() - iconSprite.getTextWidth()) / 2f, 200);
        d(iconSprite);
        if (isUnlocked()) {
            showIcon();
        } else {
            dimIcon();
        }

        a(new IslandTouchListener(this, island));
    }

    IslandPanel(GameMenuScene island, int seniorId) {

        this(island, 0, 0, seniorId);
    }

    /**
     * Does nothing unless a level scene exists and its j() returns true.
     */
    public void refresh() {

        if (hasLevelScene()) {
            levelScene.close();
        }
    }

    /**
     * The table maps seniorId to an island number, and island 3 yields "island_3.png".
     */
    private static String getIslandTexturePath(int seniorId) {

        int number = seniorBattleTable.getIslandId(seniorId);
        if (DebugLog.enabled) {
            DebugLog.debug("LevelIsland", "gePath... islandId=" + number + ", seniorId=" + seniorId);
        }
        return "island_" + number + ".png";
    }
    
    public boolean hasLevelScene() {
        return levelScene != null && levelScene.isShowing();
    }

    public int getIslandId() {
        return islandId;
    }

    public void hideIcon() {
        iconSprite.start();
    }

    public void showIcon() {
        a(1, 1, 1);
        iconSprite.b(true);
    }

    public void dimIcon() {
        a(.5f, .5f, .5f);
        iconSprite.b(false);
    }
}
