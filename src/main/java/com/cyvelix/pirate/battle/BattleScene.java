/*
 * Builds and runs the battle screen. The constructor assembles the board, the timer's GemPanel,
 * the animation helpers and five layers. setSceneTransitionListener then starts the battle and,
 * either at once or after a StoryScene, pushes a Scene from createBattleState, which then receives
 * touches. The show and play methods start shine or counter animations whose callbacks get this
 * scene; AttackBoostRunnable and HpIncreaseRunnable use its board, and ClearEffectsRunnable uses
 * its overlayLayer. removeSceneTransitionListener pauses music and unloads the listed textures
 * plus the fighter and background images.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.CounterText;
import org.anddev.andengine.ext.SceneTransitionListener;
import org.anddev.game.TextureLoader;
import android.view.KeyEvent;

import com.cyvelix.b.util.RandomUtil;
import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.battle2.AutoFightScene;
import com.cyvelix.pirate.battle2.BattleMenuScene;
import com.cyvelix.pirate.battle2.BattlePanel;
import com.cyvelix.pirate.battle2.BattlePanelListener;
import com.cyvelix.pirate.battle2.ComboManager;
import com.cyvelix.pirate.battle2.GoldPopEffect;
import com.cyvelix.pirate.battle2.ShineAnimation;
import com.cyvelix.pirate.stage.FigureTable;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.sdk.UcSdk;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SceneListener;
import com.cyvelix.pirate.story.StoryScene;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.AutoBattleGuide;
import com.cyvelix.pirate.game.puzzle.TutorialSequence;

import java.util.List;

import org.anddev.andengine.d.d.a.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.h.a.a.c;

public class BattleScene extends BaseScene implements SceneListener {
    /**
     * These layers and overlayLayer are passed to d by attachLayers in bg, effect, hud, fighter,
     * overlay order.
     */
    private final org.anddev.andengine.d.a_2 bgLayer = new org.anddev.andengine.d.a_2();
    private final org.anddev.andengine.d.a_2 effectLayer = new org.anddev.andengine.d.a_2();
    private final org.anddev.andengine.d.a_2 hudLayer = new org.anddev.andengine.d.a_2();
    private final org.anddev.andengine.d.a_2 fighterLayer = new org.anddev.andengine.d.a_2();
    final d gameOverSprite;
    private final d levelPassedSprite;
    private final BattleManager battle;
    private final GemPanel stageBackground;
    private final ComboManager bonusView;
    private final BattleMenuScene exitController;
    private final AutoFightScene bonusDisplay;
    final AttackAnimationTable tweener;
    final GoldPopEffect particles;
    private final ShineAnimation animator;
    /**
     * Package-private so that callbacks holding this scene, such as AttackBoostRunnable and
     * HpIncreaseRunnable, can reach the board.
     */
    final BattlePanel board;
    final org.anddev.andengine.d.a_2 overlayLayer = new org.anddev.andengine.d.a_2();
    /**
     * Set only in onScenePush(Scene); once set, the touch handler routes events to it.
     */
    private Scene battleState;
    /**
     * Fixed battle textures that unloadTextures releases when the scene is left; a texture missing
     * from this list is not released there. The stage background is not listed and is unloaded
     * separately.
     */
    private final String[] textureNames = {
            "aim.png",
            "battle_background.jpg",
            "boss_debut.png",
            "combo_a.png",
            "combo_b.png",
            "dark_atk_a.png",
            "dark_atk_b.png",
            "eliminate_effect.png",
            "fight_count.png",
            "fire_atk_a.png",
            "fire_atk_b.png",
            "game_over.png",
            "gold_pop.png",
            "hp_bar.png",
            "hp_bar_dark.png",
            "hp_bar_fire.png",
            "hp_bar_light.png",
            "hp_bar_water.png",
            "hp_bar_wood.png",
            "hp_bg.png",
            "hp_bg_npc.png",
            "hp_increase.png",
            "icon_box.png",
            "icon_buff.png",
            "icon_figure_bonus.png",
            "level_passed.png",
            "light_atk_a.png",
            "light_atk_b.png",
            "menu.png",
            "money_bonus.png",
            "number_dark.png",
            "number_fight_count.png",
            "number_fire.png",
            "number_light.png",
            "number_water.png",
            "number_wood.png",
            "round.png",
            "sandglass.png",
            "shine.png",
            "type_hint.png",
            "water_atk_a.png",
            "water_atk_b.png",
            "wood_atk_a.png",
            "wood_atk_b.png"};

    /**
     * Order matters: board must exist before the hourglass is placed from getPanelHeight, and
     * attachLayers runs last, after every layer is filled. The 768 and 1280 values match the
     * background sprite and recur in later placements.
     */
    BattleScene(BattleManager battle, BattlePanelListener clickListener) {
        a(new e(new d(0.0F, 0.0F, 768.0F, 1280.0F,
                GrandLineApplication.getTextureRegion("battle_background.jpg"))));

        this.battle = battle;

        // Example: a background value of 3 for the stage gives battle_bg_3.jpg;
        // removeSceneTransitionListener rebuilds the same name to unload it, so both places must
        // stay in step.
        String str = "battle_bg_"
                + GrandLineApplication.getInstance().getTableFacade().battleSeniorTable.getBackground(battle.getStage().getStageId()) + ".jpg";

        board = new BattlePanel(battle, this, clickListener, str);

        bgLayer.d(board);
        this.stageBackground = this.battle.getTimer().getBoard();
        this.stageBackground.e((768.0F - this.stageBackground.h_()) / 2.0F, 1280.0F - this.stageBackground.i_());
        this.bgLayer.d(this.stageBackground);
        a((org.anddev.andengine.d.d.e) this.stageBackground);
        this.animator = new ShineAnimation(GrandLineApplication.getInstance().getEngine(), GrandLineApplication.getInstance().getTextureLoader());
        this.fighterLayer.d(this.animator);
        this.tweener = new AttackAnimationTable();
        this.tweener.attachAll(this.fighterLayer);
        this.particles = new GoldPopEffect(GrandLineApplication.getInstance().getEngine(), GrandLineApplication.getInstance().getTextureLoader());
        this.fighterLayer.d(this.particles);
        this.gameOverSprite = new d(0.0F, 0.0F, 768.0F, 170.0F, GrandLineApplication.getTextureRegion("game_over.png"));
        this.levelPassedSprite = new d(0.0F, 0.0F, 768.0F, 170.0F, GrandLineApplication.getTextureRegion("level_passed.png"));
        this.bonusView = new ComboManager(this.fighterLayer, battle);
        this.exitController = new BattleMenuScene(this.battle);
        org.anddev.andengine.d.f.a_2 localCharacter = this.stageBackground.getHourglass();
        // The hourglass position depends on the board's panel height, so board must be built
        // first.
        localCharacter.e((768.0F - localCharacter.h_()) / 2.0F, (this.board.getPanelHeight() - localCharacter.i_()) / 2.0F);
        this.fighterLayer.d(localCharacter);
        this.bonusDisplay = new AutoFightScene(battle);

        // The auto-fight toggle and panel are attached only when the guide step equals the index
        // of StoryStage.finish; before that, bonusDisplay is built but left out of the scene.
        if (GuideStepManager.getInstance().getCurrentStep() == StoryStage.finish.getIndex()) {
            a(this.bonusDisplay.getToggleButton());
            this.effectLayer.d(this.bonusDisplay);
        }
        attachLayers();
    }

    /**
     * Elements are fixed constants, so == works; NONE and any element without its own sound fall
     * back to the light attack sound.
     */
    private String getAttackSound(Element paramElement) {

        String str;
        if (paramElement == Element.FIRE) str = "atk_fire.ogg";
        else if (paramElement == Element.WOOD) str = "atk_wood.ogg";
        else if (paramElement == Element.WATER) str = "atk_water.ogg";
        else if (paramElement == Element.LIGHT) str = "atk_light.ogg";
        else if (paramElement == Element.DARK) str = "atk_dark.ogg";
        else
            str = "atk_light.ogg";
        return str;
    }

    /**
     * Shared by showLevelPassed and showGameOver after each attaches its banner to hudLayer.
     */
    private void slideIn(d sprite) {

        float startY = (768.0F - sprite.h_()) / 2.0F;
        float endY = sprite.i_() * -1.0F;
        sprite.a(new org.anddev.andengine.d.b.l(0.7F, startY, startY, endY,
                0.0F, c.a()));
    }

    private void attachLayers() {
        d(bgLayer);
        d(effectLayer);
        d(hudLayer);
        d(fighterLayer);
        d(overlayLayer);
    }

    /**
     * Picks the first battle state: TutorialSequence for the first stage, AutoBattleGuide for
     * stage 2 level 1 until auto_battle_guide_finished reads true, otherwise SceneAdapter.of.
     * Example: stage 2 level 1 with the flag set gives SceneAdapter.of(this).
     */
    final Scene createBattleState() {

        Scene localScene;
        if (battle.isFirstStage()) {
            localScene = new TutorialSequence(this, battle);
        } else {
            JuniorLevelInfo stageType = battle.getStage();
            if (stageType.getStageId() == 2 && stageType.getLevelId() == 1 && !GrandLineApplication.getInstance().getSceneManager().getBooleanOrFalse("auto_battle_guide_finished"))
                localScene = new AutoBattleGuide(this);
            else {
                localScene = SceneAdapter.of(this);
            }
        }
        return localScene;
    }

    private void unloadTextures() {

        TextureLoader textureLoader = GrandLineApplication.getInstance().getTextureLoader();
        // Walks the fixed list from last to first, then handles each fighter's own image.
        for (int i = -1 + this.textureNames.length; i >= 0; i--) {
            textureLoader.unloadTextureRegion(this.textureNames[i]);
        }
        FigureTable figureTable = GrandLineApplication.getInstance().getTableFacade().figureAttributeTable;
        List fighters = this.battle.getAllFighters();

        int size = fighters.size();
        // Every element of getAllFighters is cast to NpcFighter, so any other type there throws
        // ClassCastException. An image id of 57 gives 57.png, which is unloaded only if the loader
        // holds it.
        for (int i = 0; i < size; i++) {
            long figureId = figureTable.getImage(((NpcFighter) fighters.get(i)).getId());
            if (GrandLineApplication.getInstance().getTextureLoader().containsTextureRegion(new StringBuilder().append(figureId).append(".png").toString())) {
                textureLoader.unloadTextureRegion(new StringBuilder().append(figureId).append(".png").toString());
            }
        }
    }

    @Override
    public void onSceneShow() {

        // With music off, nothing plays. On the last fight, when the fight number equals the fight
        // count (for example 3 of 3), the boss track plays instead of the battle track.
        if (!GrandLineApplication.getInstance().isMusicOn()) return;

        if (this.battle.getFightNumber() == this.battle.getFightCount())
            GrandLineApplication.setMusicPlaying("music_boss.ogg", true);
        else
            GrandLineApplication.setMusicPlaying("music_battle.ogg", true);
    }

    public void showCombo(int paramInt1, int paramInt2) {
        this.bonusView.showCombo(paramInt1, paramInt2);
    }

    public void runAfterHint(int type, int color, int count, Runnable runnable) {

        // The runnable runs on the calling thread right after these two calls return.
        this.board.shakeBottomBar();
        this.board.getBottomBar().showDamage(count, type, color);
        runnable.run();
    }

    /**
     * buff indexes the avatar, boost the timer column, and position is the harm value handed to
     * AttackBoostRunnable.
     */
    public void playAttackBoost(int buff, int boost, Element type, int position) {

        float fromX = this.board.getAvatarX(buff);
        float fromY = this.board.getAvatarY(buff);

        float toX = this.battle.getTimer().getFill(boost);
        float toY = this.battle.getTimer().getItemValue(boost);

        // Column coordinates are passed before the avatar's. The callback then shows position as
        // avatar buff's harm.
        this.animator.playShine(0.25F, toX, toY, fromX, fromY, new AttackBoostRunnable(this, position, type, buff));
    }

    public void showNpcShine(NpcFighter npc, int index, int playerType, int targetIndex, Runnable runnable) {
        // The shine runs from the NPC's slot to a bottom-bar point from i(300, 20);
        // DelayedCallTask then gets index, playerType, targetIndex and runnable.
        int fighter = this.battle.getCurrentFight().indexOf(npc);
        float fromX = this.board.getFighterX(fighter);
        float fromY = this.board.getFighterY(fighter);
        float[] arrayOfFloat = this.board.getBottomBar().i(300.0F, 20.0F);
        this.animator.playShine(0.25F, fromX, fromY, arrayOfFloat[0], arrayOfFloat[1], new DelayedCallTask(this, index, playerType, targetIndex, runnable));
    }

    public void showNpcHarm(NpcFighter paramNpcFighter, int baseHarm, int harm, Element paramElement, int paramInt3, Runnable paramRunnable) {

        int fighter = this.battle.getCurrentFight().indexOf(paramNpcFighter);
        DebugLog.debug("BattleScene", "show npc 's harm! base harm is " + baseHarm + ", actual harm is " + harm);

        // The counter first shows baseHarm; FadeListener gets the actual harm for the end of the
        // scale step.
        CounterText counter = ButtonFactory.loadNumberSprites(paramElement);
        counter.e(this.board.getFighterX(fighter) - counter.h_() / 2.0F, this.board.getFighterY(fighter) - counter.i_() / 2.0F);
        this.fighterLayer.d(counter);
        counter.setCount(baseHarm);
        this.board.stopFighter(fighter);

        float scaleX;
        // The target scale follows the difference: baseHarm 100 with harm 150 gives 1.3, harm 60
        // gives 0.7, and harm 100 gives 1.0.
        if (harm > baseHarm)
            scaleX = 1.3F;
        else if (harm < baseHarm)
            scaleX = 0.7F;
        else
            scaleX = 1.0F;

        float startX = counter.Q();
        float startY = counter.R();
        // A random angle between 0 and 2π sets a 100-unit offset; an angle of π/2 gives endX equal
        // to startX and endY of startY + 100.
        float angle = RandomUtil.randomFloat(0.0F, 6.2831855F);
        float endX = startX + 100.0F * (float) Math.cos(angle);
        float endY = startY + (float) Math.sin(angle) * 100.0F;
        counter
                .a(new org.anddev.andengine.d.b.o(
                        new CombatEffectListener(this, counter, fighter,
                                paramInt3, paramRunnable, paramNpcFighter),
                        new org.anddev.andengine.d.b.l(
                                1.1F,
                                startX,
                                endX,
                                startY,
                                endY,
                                null,
                                org.anddev.andengine.h.a.a.h.a()),
                        new org.anddev.andengine.d.b.t(
                                new org.anddev.andengine.d.b.b(0.35F),
                                new org.anddev.andengine.d.b.s(
                                        0.35F,
                                        1.0F,
                                        scaleX,
                                        new FadeListener(this, counter, harm)))));
    }

    public void showPlayerAttack(PlayerFighter fighter, NpcFighter npc, int baseHarm, int actualHarm, int npcIndex, boolean isCritical, Runnable onComplete) {
        // Both indexes are looked up here, and npcIndex goes on to StageEnterTask separately from
        // the looked-up targetIndex.
        int playerIndex = battle.getBoard().indexOf(fighter);
        int targetIndex = battle.getCurrentFight().indexOf(npc);

        float startX = board.getAvatarX(playerIndex);
        float startY = board.getAvatarY(playerIndex);
        float endX = board.getFighterX(targetIndex);
        float endY = board.getFighterY(targetIndex);

        // The avatar's stored harm is cleared before the shine starts, and the element sound is
        // requested with a delay argument of 100.
        board.clearAvatarHarm(playerIndex);
        GrandLineApplication.getInstance().getResourceManager().playSoundWithTimeDelay(getAttackSound(fighter.getAdType()), 100L);

        // StageEnterTask gets the target coordinates, crit flag, both harm values and onComplete
        // so it can carry on when the shine calls it back.
        animator.playShine(0.25f, startX, startY, endX, endY,
                new StageEnterTask(this, fighter, isCritical, endX, endY, npc, baseHarm, actualHarm, npcIndex, onComplete));
    }

    public void showHpIncrease(int paramInt1, int paramInt2) {
        // The shine goes from timer column paramInt1 to a bottom-bar point from i(100, 20), with
        // 0.4 instead of the 0.25 used by the other shines.
        float[] arrayOfFloat = this.board.getBottomBar().i(100.0F, 20.0F);
        float f1 = this.battle.getTimer().getFill(paramInt1);
        float f2 = this.battle.getTimer().getItemValue(paramInt1);
        // paramInt2 is shown unchanged as the pending heal through HpIncreaseRunnable.
        this.animator.playShine(0.4F, f1, f2, arrayOfFloat[0], arrayOfFloat[1], new HpIncreaseRunnable(this, paramInt2));
    }

    @Override
    public void onScenePush(Scene scene) {
        // battleState is replaced before the new Scene's enter runs.
        this.battleState = scene;
        scene.enter();
    }

    @Override
    public void onEntityAttach(org.anddev.andengine.d.c_2 entity) {
        // Entities supplied through this listener go onto overlayLayer, the layer that
        // ClearEffectsRunnable walks in showBattleEnd.
        this.overlayLayer.d(entity);
    }

    @Override
    public void setSceneTransitionListener(SceneTransitionListener listener) {

        // Starts the battle and reports the level start. Stage 1 levels 1 to 3 each send their own
        // guide event, other stage 1 levels send none, and every other stage sends
        // EVENT_ENTER_BATTLE with the battle description.
        UcSdk.hideFloatButton();
        if (GrandLineApplication.getInstance().isMusicOn()) {
            GrandLineApplication.getInstance().getFontManager().replayMusic("music_battle.ogg", true);
        }
        this.battle.startBattle();
        GrandLineApplication.getInstance().getSoundManager().onLevelStart(battle.describe());
        int stageId = this.battle.getStage().getStageId();
        int levelId = this.battle.getStage().getLevelId();
        if (stageId == 1) {
            if (levelId == 1)
                GameEventSender.getInstance().sendGameEvent("EVENT_GUIDE_BATTLE_START");
            else if (levelId == 2)
                GameEventSender.getInstance().sendGameEvent("EVENT_GUIDE_BATTLE2");
            else if (levelId == 3)
                GameEventSender.getInstance().sendGameEvent("EVENT_GUIDE_BATTLE3");
        } else {
            GameEventSender.getInstance().sendGameEvent("EVENT_ENTER_BATTLE", this.battle.describe());
        }
        if (DebugLog.enabled)
            DebugLog.debug(
                    "BattleScene",
                    "onSceneIn... all load texture are="
                            + GrandLineApplication.getInstance().getTextureLoader().describeTextures());
        // A best time of 0 pushes the battle state at once; any other value first shows a
        // StoryScene built from it, with ResumeCallback set as its finish listener.
        long startTimeMillis = this.battle.getBestTime();
        if (startTimeMillis == 0L) {
            onScenePush(createBattleState());
        } else {
            StoryScene story = new StoryScene(startTimeMillis);
            story.setFinishListener(new ResumeCallback(this));
            story.centerPanel();
        }
    }

    @Override
    public boolean onKeyEvent(int paramInt, KeyEvent paramKeyEvent) {

        boolean handled;
        // Key code 4 is Android's back key. It is always consumed, and the battle menu opens only
        // when canShowAutoGuide is true; other keys are not handled.
        if (paramInt == 4) {
            if (battle.canShowAutoGuide())
                hideExitController();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onScenePush(org.anddev.andengine.f.a.a_2 paramTouchEvent) {
        // Until a Scene is pushed, and while a dialog (the battle menu, its quit dialog) shows over
        // the battle, touches fall through to the default handling.
        return this.battleState == null || aj() != null ? onTouchEvent(paramTouchEvent) : this.battleState.onTouch(paramTouchEvent);
    }

    @Override
    public void onSceneHide() {
        // After the stage background's touch is cancelled, this pauses whichever track onSceneShow
        // would pick, using the same last-fight test.
        this.stageBackground.onTouchCancel();
        if (this.battle.getFightNumber() == this.battle.getFightCount())
            GrandLineApplication.getInstance().getFontManager().pauseMusic("music_boss.ogg");
        else
            GrandLineApplication.getInstance().getFontManager().pauseMusic("music_battle.ogg");
    }

    @Override
    public void onEntityDetach(org.anddev.andengine.d.c_2 paramIEntity) {
        GrandLineApplication.getInstance().getEngine().a(new ShowSpriteTask(this, paramIEntity));
    }

    @Override
    public void removeSceneTransitionListener(SceneTransitionListener paramISceneTransitionListener) {

        // The listener is told the transition is complete before cleanup; a null listener is
        // skipped.
        if (paramISceneTransitionListener != null) {
            paramISceneTransitionListener.onTransitionComplete();
        }
        this.stageBackground.recycleAllColumns();

        // Both tracks are paused because either may be playing, depending on whether the last
        // fight was reached.
        GrandLineApplication.getInstance().getFontManager().pauseMusic("music_battle.ogg");
        GrandLineApplication.getInstance().getFontManager().pauseMusic("music_boss.ogg");

        TextureLoader textureLoader = GrandLineApplication.getInstance().getTextureLoader();
        if (DebugLog.enabled)
            DebugLog.debug("BattleScene", "onSceneOut... before unload, texture=" + textureLoader.describeTextures());
        // Fixed and fighter textures are unloaded first, then the stage background, whose name is
        // rebuilt exactly as in the constructor.
        unloadTextures();
        GrandLineApplication.getInstance().getTextureLoader().unloadTextureRegion("battle_bg_" + GrandLineApplication.getInstance().getTableFacade().battleSeniorTable.getBackground(this.battle.getStage().getStageId()) + ".jpg");
        if (DebugLog.enabled)
            DebugLog.debug("BattleScene", "onSceneOut... after unload, texture=" + textureLoader.describeTextures());
    }

    @Override
    public boolean onTouchEvent(org.anddev.andengine.f.a.a_2 paramTouchEvent) {
        return super.onTouchEvent(paramTouchEvent);
    }

    public void cancelCombo() {
        this.bonusView.cancelCombo();
    }

    public void showLevelPassed() {
        this.hudLayer.d(this.levelPassedSprite);
        slideIn(this.levelPassedSprite);
    }

    public BattlePanel getBoard() {
        return board;
    }

    public GemPanel getStageBackground() {
        return stageBackground;
    }

    public AutoFightScene getBonusDisplay() {
        return bonusDisplay;
    }

    public void showGameOver() {
        this.hudLayer.d(this.gameOverSprite);
        slideIn(this.gameOverSprite);
    }

    public void showExit() {
        GrandLineApplication.getInstance().getEngine().a(new RefreshTask(this));
    }

    public void pauseBonusView() {
        this.bonusView.hideAllCombos();
    }

    public void hideExitController() {
        // Calls showMenu on exitController; onKeyEvent reaches it through the back key.
        this.exitController.showMenu();
    }

    public void showBattleEnd() {
        // The overlay walk runs in a ClearEffectsRunnable handed to the engine, not directly here.
        GrandLineApplication.getInstance().getEngine().a(new ClearEffectsRunnable(this));
    }
}
