package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AnimatedProgressBar;
import com.cyvelix.b.util.TextWrapper;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.battle.SeenValues;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.adventure.LevelScene;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.TitlePanel;
import com.cyvelix.pirate.home.TitleStyle;
import com.cyvelix.pirate.panel.activity.BattleActivityPanel;
import com.cyvelix.pirate.menu.LevelButtonScene;
import com.cyvelix.pirate.stage.JuniorBattleRecord;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.EnemyGuide;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.protocol.AbstractHandler;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.ag;
import org.anddev.andengine.ext.ui.AndButtonListener;

/**
 * Level detail dialog with mop-up, enter and boss previews. show() calls session.showOverlay and
 * onEnter calls hideOverlay, so the two are paired.
 */
public class LevelDetailPanel extends DialogController {

    private AndButton topLayer;
    private AndButton middleLayer;
    private AndButton bottomLayer;
    private JuniorBattleRecord bossInfo;
    private String tag = "LevelDetailInfoPanel";
    private final b titleRect = new b(330.0F, 120.0F, 246.0F, 72.0F);
    private final b avatarRect = new b(68.0F, 116.0F, 170.0F, 160.0F);
    JuniorLevelInfo levelInfo;
    final GameMenuScene island;
    final LevelButtonScene session;
    private final LevelScene parentScene;

    public LevelDetailPanel(GameMenuScene island, LevelButtonScene session,
            JuniorLevelInfo levelInfo, AndButtonListener enter, LevelScene parentScene) {
        super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine());
        this.island = island;
        this.session = session;
        this.levelInfo = levelInfo;
        this.parentScene = parentScene;

        TitlePanel title = new TitlePanel(
                GrandLineApplication.getInstance().getString(R.string.dialog_title_level_detail),
                TitleStyle.string_image);
        d(title);

        topLayer = ButtonFactory.createDefaultButton();
        // The y here is (title.i_() - topLayer.i_()) / 2, so values of 72 and 60 give 6. The title
        // then shifts right by the button's h_().
        topLayer.e(0, (title.i_() - topLayer.i_()) / 2f);
        title.e(topLayer.h_(), 0);

        setTapListener((org.anddev.andengine.d.d.e) topLayer);
        // Tapping this button enters the level, the same as tapping the activity panel.
        topLayer.setButtonListener(createDropoutListener());

        d(topLayer);

        d dropoutSprite = new d(0, 0, 670, 728,
                GrandLineApplication.getTextureRegion("dropout.png"));
        dropoutSprite.e((h_() - dropoutSprite.h_()) / 2f,
                title.i_() + 12);
        d(dropoutSprite);

        // The image depends on isMopped(): mopbtn.png when it is true, mopgoldbtn.png otherwise.
        if (isMopped()) {
            middleLayer = new AndButton(230, 89, createButtonSprite("mopbtn.png"));
        } else {
            middleLayer = new AndButton(230, 89, createButtonSprite("mopgoldbtn.png"));
        }

        // Both lower buttons use y 620. At 230 wide, x positions of 70 and 370 leave a gap of 70
        // between them.
        middleLayer.e(70, 620);
        setTapListener((org.anddev.andengine.d.d.e) middleLayer);
        middleLayer.setButtonListener(createMopListener());
        dropoutSprite.d(middleLayer);

        bottomLayer = new AndButton(230, 89, createButtonSprite("enterbtn.png"));
        bottomLayer.e(370, 620);
        setTapListener((org.anddev.andengine.d.d.e) bottomLayer);
        // The enter button uses the caller's listener, not onEnter.
        bottomLayer.setButtonListener(enter);
        dropoutSprite.d(bottomLayer);

        ag energy = TextFactory.createText(String.valueOf(this.levelInfo.getTime()), FontType.font2);
        energy.e(260, 295);
        dropoutSprite.d(energy);

        // bossInfo must be non-null, because the debug log and both boss id reads use it.
        bossInfo = GrandLineApplication.getInstance().getTableFacade().battleJuniorTable.getRecord(
                this.levelInfo.getStageId(), this.levelInfo.getLevelId());
        BattleActivityPanel activityPanel = new BattleActivityPanel(this.levelInfo);
        activityPanel.e(-16, -16);
        setTapListener((org.anddev.andengine.d.d.e) activityPanel);
        activityPanel.setListener(new LevelDetailTapListener(this));
        dropoutSprite.d(activityPanel);

        if (DebugLog.enabled) {
            DebugLog.info(tag, "bossId=" + bossInfo.getFirstBossId());
        }

        long firstBossId = bossInfo.getFirstBossId();
        // A first boss id of 0 means no boss. A 100 by 100 lock image takes the avatar slot and no
        // name is drawn.
        if (firstBossId != 0) {
            org.anddev.andengine.g.a_2 boss = createBossAvatar(firstBossId);
            // Both branches use the same centring expression against avatarRect, so the lock image
            // and the avatar share the slot.
            boss.e(avatarRect.Q() + (avatarRect.h_() - boss.h_()) / 2f,
                    avatarRect.R() + (avatarRect.i_() - boss.i_()) / 2);
            dropoutSprite.d(boss);
        } else {
            d boss = new d(0, 0, 100, 100, GrandLineApplication.getTextureRegion("lock_avatar.png"));
            boss.e(avatarRect.Q() + (avatarRect.h_() - boss.h_()) / 2f, avatarRect.R() + (avatarRect.i_() - boss.i_()) / 2);
            dropoutSprite.d(boss);
        }

        if (firstBossId != 0) {
            AnimatedProgressBar name = createNameText(getBossName(firstBossId));
            name.e(titleRect.Q() + (titleRect.h_() - name.h_()) / 2, titleRect.R() + (titleRect.i_() - name.i_()) / 2);
            dropoutSprite.d(name);
        }

        long secondBossId = bossInfo.getSecondBossId();
        // The second boss sits at a fixed 90, 436 with no name and is skipped when its id is 0.
        if (secondBossId != 0) {
            org.anddev.andengine.g.a_2 boss = createBossAvatar(secondBossId);
            boss.e(90, 436);
            dropoutSprite.d(boss);
        }
    }

    private AndButtonListener createDropoutListener() {
        return new LevelDetailTouchListener(this);
    }

    private d createButtonSprite(String fileName) {
        return new d(0, 0, 230, 89,
                GrandLineApplication.getTextureRegion(fileName));
    }

    private AndButtonListener createMopListener() {
        return new MopUpTapListener(this);
    }

    private AbstractHandler createCallback(LoadableScene request) {
        return new MopUpResponseHandler(this, request);
    }

    /**
     * The card is passed to a() before it is returned. Tapping it opens a fight against this
     * figure through ChallengeTapListener.
     */
    private org.anddev.andengine.g.a_2 createBossAvatar(long id) {
        FigureInfo item = new FigureInfo(id);
        FigureAvatar avatar = new FigureAvatar(item.getFigureId(),
                item.getElement());
        FigureCardView card = new FigureCardView(avatar);
        card.setStars(item.getStar());
        card.setListener(new ChallengeTapListener(this, item));
        setTapListener((org.anddev.andengine.d.d.e) card);
        return card;
    }

    private String getBossName(long id) {
        return GrandLineApplication.getInstance().getTableFacade().figureAttributeTable.getName(id);
    }

    private AnimatedProgressBar createNameText(String raw) {
        AnimatedProgressBar name = new AnimatedProgressBar(
                6, 18, GrandLineApplication.getFont("FONT_ID_DIALOG_CONTENT_WHITE"),
                TextWrapper.wrap(raw, 12), 9);
        return name;
    }

    /**
     * Order: call close() on this panel, switch to the session, hide its overlay (shown in show()),
     * then start the parent's battle, which also refreshes registered panels.
     */
    final void onEnter() {

        close();
        island.switchScene((BattleSession) session);
        session.hideOverlay();
        parentScene.startBattle();
    }

    /**
     * The loading dialog is shown only after sendMopUp returns. If the network is unavailable, an
     * info dialog appears instead and the loading dialog is never shown.
     */
    final void enterLevel() {
        LoadableScene request = new LoadingDialog();

        try {
            // Stage and level are combined into one key for the mop-up request.
            int levelId = PassedLevelManager.getInstance().toLevelKey(levelInfo.getStageId(), levelInfo.getLevelId());

            SendRequestManagerHolder.getInstance().sendUseQuickBattle(levelId, levelInfo.getEnergyCost(),
                    createCallback(request), new MessageListener(request));
            request.show();
        } catch (NetworkUnavailableException ex) {
            new InfoDialog(R.string.connection_not_ready).show();
        }
    }

    final boolean isMopped() {
        return SeenValues.getInstance().isUnique(levelInfo.getStageId(), levelInfo.getLevelId());
    }

    /**
     * Uses the same x formula and y of 236 as LevelScene.startBattle. The enemy guide starts on
     * every show until the guide step reaches finish.
     */
    public void show() {

        showAtWithFlags(GrandLineApplication.getInstance().getEngineSettings(),
                (768 - this.h_()) / 2f, 236, false, false, false);
        session.showOverlay();

        int step = GuideStepManager.getInstance().getCurrentStep();
        if (step != StoryStage.finish.getIndex()) {
            island.startGuide(new EnemyGuide(island, this));
        }
    }
}
