/*
 * Base scene listing a level's battles under a header with a back button and a title. Subclasses
 * supply the battle ids and the LevelButtonScene provider, which are read once during construction
 * to build the JuniorMenuAdapter behind the scrollable list. startBattle shows the scene, sends an
 * EVENT_SELECT_BATTLE event, refreshes every registered panel and resets gameCounter to -1.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.SceneTransition;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.Orientation;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.JuniorMenuAdapter;
import com.cyvelix.pirate.home.TitlePanel;
import com.cyvelix.pirate.home.TitleStyle;
import com.cyvelix.pirate.menu.LevelButtonScene;

public abstract class LevelScene extends SceneTransition {

    private final LinearLayout header = new LinearLayout(false, 0.0F);
    protected final ScrollableLinearList content;
    protected final GameMenuScene island;
    protected final int levelId;

    public LevelScene(GameMenuScene island, int levelId, String title) {

        super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine());

        setWidth(768.0F);
        setHeight(849.0F);
        this.island = island;
        // levelId must be assigned before content is built, because getBattleIds overrides read it
        // during this constructor.
        this.levelId = levelId;
        
        header.addChildAndLayout(createBackButton(), true);
        header.addChildAndLayout(createTitle(title), false);
        // The header is laid out first because the list's height is i_() minus the header's i_(),
        // and the list's offset uses the header's R() plus its i_().
        header.layout();

        // getBattleIds and createBattleProvider are called from this constructor, so subclass
        // overrides run before the subclass's own field initializers.
        content = new ScrollableLinearList((int) h_(),
                (int) (i_() - header.i_()), true, Orientation.vertical,
                new JuniorMenuAdapter(island, levelId, getBattleIds(), createBattleProvider(), this));
        content.e(0.0F, header.R() + header.i_());

        setTapListener((org.anddev.andengine.d.d.e) header);
        setTapListener((org.anddev.andengine.d.d.e) content);
        d(header);
        d(content);
    }

    private TitlePanel createTitle(String levelName) {
        return new TitlePanel(levelName, TitleStyle.string_sprite);
    }

    private AndButton createBackButton() {
        AndButton button = ButtonFactory.createDefaultButton();
        button.setButtonListener(new BackTapListener(this));
        return button;
    }

    protected abstract int[] getBattleIds();

    /**
     * Every close() here makes all registered panels run onUpdate, including an close() from the back
     * button.
     */
    @Override
    public void close() {
        super.close();
        PanelRegistry.getInstance().updateAll();
    }

    protected abstract LevelButtonScene createBattleProvider();

    public void startBattle() {
        GameEventSender.getInstance().sendGameEvent("EVENT_SELECT_BATTLE", "大关id=" + levelId);
        super.showAtWithFlags(GrandLineApplication.getInstance().getEngineSettings(),
                (768.0F - this.h_()) / 2.0F, 236.0F, false, false, false);
        // refreshAll calls onStart2 on each registered panel, and it does so only after the scene
        // has been shown.
        PanelRegistry.getInstance().refreshAll();
        GrandLineApplication.getInstance().gameCounter = -1;
    }
}
