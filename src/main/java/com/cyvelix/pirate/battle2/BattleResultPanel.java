/*
 * Result panel shown after a battle. It builds rows of labels and counting texts, plus optional
 * bonus, upgrade and level-passed items, pushes a guide or adapter scene, and then steps through a
 * small state machine held in state. onStart queues the first modifier, and from there a chain of
 * listener classes calls showTitle, showExp and the later show methods. Touches on the touch area
 * call advanceState, which moves from animation_playing through upgrade, senior_passed and
 * bonus_npc toward end, skipping any step whose item is null. At end, a touch leaves through a
 * guide scene, the adventure panel, the story or a RewardPage.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.ScoreText;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.g.menu.MainMenuButton;
import com.cyvelix.pirate.game.puzzle.FullScreenGuide;
import com.cyvelix.pirate.g.recruit.FirstDialogScene;
import com.cyvelix.pirate.dialog.RewardPage;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.TitlePanel;
import com.cyvelix.pirate.home.TitleStyle;
import com.cyvelix.pirate.leveldetail.BattleSession;

public class BattleResultPanel extends org.anddev.andengine.d.a_2 implements BattleSession {

    /**
     * First argument of every m modifier that the show methods create.
     */
    final float fadeInTime = 0.4f;
    final float fadeOutTime = 1f;
    private final GameMenuScene context;

    /**
     * Current step. Only advanceState reads it; the step methods write it, and BonusNpcCallback
     * writes it when the bonus animation finishes.
     */
    ReplayStage state;
    private final Scene scene;
    /**
     * Value given to expText; the short constructor passes its exp argument here.
     */
    final int level;
    /**
     * Copied from the berry argument and shown in berryText.
     */
    final long expValue;
    /**
     * Player's remaining exp, read once at construction and shown in levelText.
     */
    private final long berryCount;

    /**
     * bonusAmount and nextLevelTotal are only forwarded to RewardPage. A nextLevelTotal of 0 or
     * less, as the short constructor gives, skips RewardPage at end.
     */
    private final long bonusAmount;
    private final long nextLevelTotal;
    /**
     * True when nextLevel is above 0; it decides whether passedSprite is created.
     */
    private final boolean levelPassed;
    /**
     * At end, picks the adventure panel over enterStory, and is forwarded to RewardPage.
     */
    private final boolean showLevelPassed;
    private final boolean hasNextScene;

    /**
     * The only area returned by getEnemies; touches on it drive advanceState.
     */
    private final org.anddev.andengine.d.d.e touchArea;

    private final TitlePanel titleText;
    private org.anddev.andengine.d.g.b titleLabel;
    org.anddev.andengine.d.g.b subtitleLabel;
    final org.anddev.andengine.d.g.b expLabel;
    final ScoreText expText;
    final org.anddev.andengine.d.g.b berryLabel;
    final ScoreText berryText;
    private final org.anddev.andengine.d.g.b levelLabel;
    final ScoreText levelText;
    final ItemRewardScene bonusNpc;
    final UpgradePopup upgradeSprite;
    final LevelPassPopup passedSprite;

    public BattleResultPanel(GameMenuScene context, String title, String subTitle, int exp, long berry, long[] bonusNpcs, boolean showUpgrade, boolean showLevelPassed) {
        // Delegates with bonusExp -1, nextLevelExp 0, nextLevel 0 and hasNextScene false, so no
        // passedSprite is built and the end step never opens RewardPage.
        this(context, title, subTitle, exp, berry, bonusNpcs, -1, 0, 0, showUpgrade, showLevelPassed, false);
    }

    public BattleResultPanel(GameMenuScene context, String title, String subTitle, int level, long berry, long[] bonusNpcs, long bonusExp, long nextLevelExp, long nextLevel,
            boolean showUpgrade, boolean showLevelPassed, final boolean hasNextScene) {
        // The first touch that arrives while state still holds this value runs playIntro.
        state = ReplayStage.animation_playing;
        this.context = context;
        this.level = level;
        expValue = berry;
        berryCount = GamePlayerManager.getInstance().getRemainingExp();
        bonusAmount = bonusExp;
        nextLevelTotal = nextLevelExp;
        this.levelPassed = nextLevel > 0;
        this.showLevelPassed = showLevelPassed;
        this.hasNextScene = hasNextScene;

        // Wrapping the rectangle in ResultTouchArea is what routes touch events to advanceState.
        org.anddev.andengine.d.c.b touchRect = new ResultTouchArea(this, 0, 0, 768, 875);
        org.anddev.andengine.d.f.d mask = new org.anddev.andengine.d.f.d(0, 0, 768, 882, GrandLineApplication.getTextureRegion("black_mask.png"));
        mask.e((768 - mask.h_()) / 2, 875 - mask.i_());
        d(mask);
        d(touchRect);
        touchRect.b(false);
        touchArea = touchRect;

        org.anddev.andengine.opengl.b.a_2 expDescFont = GrandLineApplication.getFont("FONT_ID_COMMON_TEXT_2");

        titleText = new TitlePanel(GrandLineApplication.getInstance().getString(R.string.t_battle_finish), TitleStyle.font);
        d(titleText);

        titleLabel = new org.anddev.andengine.d.g.b(100f, 120f, expDescFont, title);
        d(titleLabel);

        subtitleLabel = new org.anddev.andengine.d.g.b(0, 0, expDescFont, subTitle);
        d(subtitleLabel);

        // These starting coordinates depend on items created earlier; layoutItems recomputes all
        // of them once every item exists.
        expLabel = new org.anddev.andengine.d.g.b(100f, subtitleLabel.R() + subtitleLabel.i_() + 15f, expDescFont, GrandLineApplication.getInstance().getString(R.string.t_battle_exp));
        d(expLabel);

        expText = new ScoreText(expDescFont, org.anddev.andengine.h.k.RIGHT, 10);
        expText.setValue(level);
        d(expText);

        berryLabel = new org.anddev.andengine.d.g.b(100f, expLabel.R() + expLabel.i_() + 15f, expDescFont, GrandLineApplication.getInstance().getString(R.string.t_battle_money));
        d(berryLabel);

        berryText = new ScoreText(expDescFont, org.anddev.andengine.h.k.RIGHT, 10);
        berryText.setValue(expValue);
        d(berryText);

        levelLabel = new org.anddev.andengine.d.g.b(100f, berryLabel.R() + berryLabel.i_() + 15f, expDescFont, GrandLineApplication.getInstance().getString(R.string.remaining_exp));
        d(levelLabel);

        levelText = new ScoreText(expDescFont, org.anddev.andengine.h.k.RIGHT, 10);
        levelText.setValue(berryCount);
        d(levelText);

        // A bonus row is built only for a non-null, non-empty array; otherwise bonusNpc stays null
        // and later steps skip it.
        if (bonusNpcs != null && bonusNpcs.length > 0) {
            bonusNpc = new ItemRewardScene(bonusNpcs);
            d(bonusNpc);
        } else {
            bonusNpc = null;
        }

        if (showUpgrade) {
            upgradeSprite = new UpgradePopup(nextLevel);
            d(upgradeSprite);
        } else {
            upgradeSprite = null;
        }

        // Reads the field set from nextLevel > 0, not the showLevelPassed argument.
        if (levelPassed) {
            passedSprite = new LevelPassPopup(nextLevel);
            d(passedSprite);
        } else {
            passedSprite = null;
        }

        layoutItems();

        // During the wanted guide step a FullScreenGuide is pushed instead. advanceState calls
        // exit on whichever scene was pushed, in its guide branches at end.
        if (GuideStepManager.getInstance().getCurrentStep() == StoryStage.wanted.getIndex()) {
            scene = new FullScreenGuide(context);
        } else {
            scene = SceneAdapter.of(context);
        }
        context.onScenePush(scene);

        if (DebugLog.enabled) {
            DebugLog.debug("BattleResultPanel", "battleResultPanel... show upgrade=" + showUpgrade + ", show levlePassed=" + (nextLevel > 0));
        }
    }

    /**
     * Recomputes every coordinate top-down. Each row's second argument is the previous label's R()
     * plus i_() plus 15, and each value text gets 768 - h_() - 100 as its first argument; for
     * example, an h_() of 200 gives 468. playIntro runs it again after calling a() and b(true).
     */
    private void layoutItems() {
        titleLabel.e(100f, 120f);

        subtitleLabel.e(668f - subtitleLabel.h_(), titleLabel.R() + titleLabel.i_() + 15f);

        expLabel.e(100f, subtitleLabel.R() + subtitleLabel.i_() + 15f);
        expText.e(768f - expText.h_() - 100f, expLabel.R());

        berryLabel.e(100f, expLabel.R() + expLabel.i_() + 15f);
        berryText.e(768f - berryText.h_() - 100f, berryLabel.R());

        levelLabel.e(100f, berryLabel.R() + berryLabel.i_() + 15f);
        levelText.e(768f - levelText.h_() - 100f, levelLabel.R());

        // The three optional items share this value, which is 45 past the last row, and each is
        // centred with (768 - width) / 2; for example, a width of 400 gives 184. The step methods
        // call b(false) on the earlier item before starting the next.
        float dataHeight = levelLabel.R() + levelLabel.i_() + 45f;
        if (bonusNpc != null) {
            bonusNpc.e((768f - bonusNpc.getMaxWidth()) / 2, dataHeight);
        }

        if (upgradeSprite != null) {
            upgradeSprite.e((768f - upgradeSprite.getWidth()) / 2, dataHeight);
        }

        if (passedSprite != null) {
            passedSprite.e((768f - passedSprite.getWidth()) / 2, dataHeight);
        }
    }

    /**
     * Fixed order of eleven entries. The last three may be null, so every loop over this array
     * skips nulls.
     */
    private org.anddev.andengine.d.a_2[] getItems() {
        return new org.anddev.andengine.d.a_2[] { titleLabel, subtitleLabel, expLabel, expText, berryLabel, berryText, levelLabel, levelText, bonusNpc, upgradeSprite, passedSprite };
    }

    /**
     * Shared filter that playIntro passes to a() on every item.
     */
    private static final org.anddev.andengine.d.b.i alwaysTrue = new AlwaysTrueFilter();

    @Override
    public org.anddev.andengine.d.d.e[] getEnemies() {
        return new org.anddev.andengine.d.d.e[] { touchArea };
    }

    @Override
    public void onStart() {
        // Calls b(false) on every existing item, then hangs a 1f b modifier on titleLabel; when
        // that modifier finishes, its ResultStartCallback calls showTitle.
        org.anddev.andengine.d.a_2[] re = getItems();
        for (org.anddev.andengine.d.a_2 r : re) {
            if (r == null) {
                continue;
            }
            r.b(false);
        }

        titleLabel.a(new org.anddev.andengine.d.b.b(1f, new ResultStartCallback(this)));
    }

    @Override
    public void onNextTurn() {
    }

    @Override
    public void onEnd() {
    }

    /**
     * Runs once for each qualifying touch. bonus_npc has no branch, so touches during the bonus
     * animation do nothing until BonusNpcCallback sets end. Example with an upgrade item, a passed
     * item and a bonus list: the first touch runs playIntro and sets upgrade, the second shows the
     * passed item, the third starts the bonus animation, and a touch after that animation finishes
     * leaves the panel.
     */
    final void advanceState() {
        if (state == ReplayStage.animation_playing) {
            playIntro();
        } else if (state == ReplayStage.upgrade) {
            showPassedStep();
        } else if (state == ReplayStage.senior_passed) {
            showBonusStep();
        } else if (state == ReplayStage.end) {
            // Guide steps take priority. For wanted, task and second_reincarnation, the pushed
            // scene is exited and a FirstDialogScene or MainMenuButton is pushed in place of the
            // normal exit.
            final int currentStep = GuideStepManager.getInstance().getCurrentStep();
            if (currentStep == StoryStage.wanted.getIndex()) {
                scene.exit();
                context.onScenePush(new FirstDialogScene(context));
            } else if (currentStep == StoryStage.task.getIndex()) {
                scene.exit();
                context.onScenePush(new MainMenuButton(context, R.string.guide_main_menu_basic));
            } else if (currentStep == StoryStage.second_reincarnation.getIndex()) {
                scene.exit();
                context.onScenePush(new MainMenuButton(context, R.string.guide_main_menu_reincarnation));
            } else {
                // Without a positive nextLevelTotal, the panel goes to the adventure panel or the
                // story; otherwise a RewardPage carries bonusAmount and nextLevelTotal on.
                if (nextLevelTotal <= 0) {
                    if (showLevelPassed) {
                        context.showAdventurePanel();
                    } else {
                        context.enterStory(hasNextScene);
                    }
                } else {
                    context.showArenaOrDialog(new RewardPage(context, bonusAmount, nextLevelTotal, hasNextScene, showLevelPassed));
                }
            }
        }
    }

    /**
     * Passes alwaysTrue to a() and calls b(true) on every existing item, lays them out again, then
     * picks the next state from the optional items that exist.
     */
    private void playIntro() {
        org.anddev.andengine.d.a_2[] re = getItems();
        for (org.anddev.andengine.d.a_2 r : re) {
            if (r == null) {
                continue;
            }
            r.a(alwaysTrue);
            r.b(true);
        }
        layoutItems();
        chooseNextState();
    }

    /**
     * Picks the first step whose item exists: upgrade, then senior_passed, otherwise end. It calls
     * b(false) on the later optional items, so the chosen one is the only one left at b(true).
     */
    private void chooseNextState() {
        if (upgradeSprite != null) {
            state = ReplayStage.upgrade;
            if (passedSprite != null) {
                passedSprite.b(false);
            }
            if (bonusNpc != null) {
                bonusNpc.b(false);
            }
        } else if (passedSprite != null) {
            state = ReplayStage.senior_passed;
            if (bonusNpc != null) {
                bonusNpc.b(false);
            }
        } else {
            state = ReplayStage.end;
        }
    }

    final void showTitle() {
        // Both title items get an m modifier of fadeInTime. The title's second argument is its own
        // Q() minus the subtitle's Q() and h_(), and SecondTitleCallback carries the chain on to
        // showExp.
        titleLabel.a(new org.anddev.andengine.d.b.m(fadeInTime, titleLabel.Q() - subtitleLabel.Q() - subtitleLabel.h_(), titleLabel.Q(), new FirstTitleCallback(this)));
        subtitleLabel.a(new org.anddev.andengine.d.b.m(fadeInTime, -subtitleLabel.h_(), subtitleLabel.Q(), new SecondTitleCallback(this)));
    }

    final void showExp() {
        expLabel.a(new org.anddev.andengine.d.b.m(fadeInTime, -expLabel.h_(), expLabel.Q(), new ScoreRowCallback(this)));
    }

    final void showBerry() {
        berryLabel.a(new org.anddev.andengine.d.b.m(fadeInTime, -berryLabel.h_(), berryLabel.Q(), new EntranceListener(this)));
    }

    final void showLevel() {
        levelLabel.a(new org.anddev.andengine.d.b.m(fadeInTime, levelLabel.Q() - levelText.Q() - levelText.h_(), levelLabel.Q(), new ShowOnStartListener(this)));
        levelText.a(new org.anddev.andengine.d.b.m(fadeInTime, -levelText.h_(), levelText.Q(), new ToggleListener(this)));
    }

    /**
     * Sets upgrade first. With no upgrade item it falls straight through to showPassedStep;
     * otherwise UpgradeShowCallback calls b(true) on the sprite when the modifier starts.
     */
    final void showUpgradeStep() {
        state = ReplayStage.upgrade;
        if (upgradeSprite == null) {
            showPassedStep();
        } else {
            upgradeSprite.a(new org.anddev.andengine.d.b.m(fadeInTime, 768f, upgradeSprite.Q(), new UpgradeShowCallback(this)));
        }
    }

    /**
     * Each step sets its own state before either animating its item or falling through to the next
     * step, so a run of missing items reaches end within one call.
     */
    private void showPassedStep() {
        state = ReplayStage.senior_passed;
        if (upgradeSprite != null) {
            upgradeSprite.b(false);
        }
        if (passedSprite == null) {
            showBonusStep();
        } else {
            passedSprite.a(new org.anddev.andengine.d.b.m(fadeInTime, 768f, passedSprite.Q(), new PassedShowCallback(this)));
        }
    }

    /**
     * With no bonus item, the state goes straight to end, so the next touch leaves the panel;
     * otherwise BonusNpcCallback sets end when the animation finishes.
     */
    private void showBonusStep() {
        state = ReplayStage.bonus_npc;
        if (passedSprite != null) {
            passedSprite.b(false);
        }
        if (bonusNpc == null) {
            state = ReplayStage.end;
        } else {
            bonusNpc.a(new org.anddev.andengine.d.b.m(fadeInTime, 768f, bonusNpc.Q(), new BonusNpcCallback(this)));
        }
    }
}
