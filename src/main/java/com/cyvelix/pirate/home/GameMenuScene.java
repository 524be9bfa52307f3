/*
 * Main menu scene that holds the menu panels and keeps one of them, currentScene, active at a
 * time. The show and open methods and the lazy load callbacks all end in switchScene, which passes
 * the old panel's touch items to b, ends it and sets up the new panel. Dialogs pause the active
 * panel through showArenaOrDialog, and closeDialog resumes it. Touch events go to a Scene pushed
 * with onScenePush when one is set, and otherwise to onTouchEvent. The story and adventure entries
 * are gated by barrack and combat power checks and consume the pending stage in gameCounter, where
 * -1 means none; removing the transition listener unloads preloadTextures and clears the managers'
 * listeners.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.SceneTransitionListener;
import org.anddev.game.TextureLoader;
import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle2.BattleResultPanel;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SceneListener;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.GuideState;
import com.cyvelix.pirate.game.puzzle.GuideStep;
import com.cyvelix.pirate.game.puzzle.TapToContinueButton;
import com.cyvelix.pirate.guide.upgrade.ReincarnationButton;
import com.cyvelix.pirate.g.menu.TaskButton;
import com.cyvelix.pirate.g.formation.CombineButton;
import com.cyvelix.pirate.g.recruit.FirstDialogScene;
import com.cyvelix.pirate.login.LoginPrefs;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.sdk.UcSdk;
import com.cyvelix.pirate.task.TaskListScreen;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.MessageDialog2;
import com.cyvelix.pirate.adventure.PanelRegistry;
import com.cyvelix.pirate.dialog.ChoiceDialog;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.dialog.LoginAwardDialog;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.leveldetail.LevelDetailPanel;
import com.cyvelix.pirate.leveldetail.LevelDetailScene;
import com.cyvelix.pirate.partner.panel.RecruitPartnerPanel;
import com.cyvelix.pirate.battle.figure.CombineEntryPanel;
import com.cyvelix.pirate.battle.helper.BattleHelperManager;
import com.cyvelix.pirate.battle.helper.FriendListPanel;
import com.cyvelix.pirate.battle.helper.FriendManager;
import com.cyvelix.pirate.battle.helper.FriendPanel;
import com.cyvelix.pirate.battle.helper.RequestPanel;
import com.cyvelix.pirate.goldshop.GiftPackageManager;
import com.cyvelix.pirate.task.list.vip.VipPanel;
import com.cyvelix.pirate.ui.reincarnation.ReincarnationMenuPanel;
import com.cyvelix.pirate.leveldetail.SalePanel;
import com.cyvelix.pirate.menu.BattleLevelScene;
import com.cyvelix.pirate.menu.BountyPanel;
import com.cyvelix.pirate.menu.MenuPanel;
import com.cyvelix.pirate.menu.RewardScene;
import com.cyvelix.pirate.menu.StageSelectScene;
import com.cyvelix.pirate.menu.StoryLevelScene;
import com.cyvelix.pirate.team.panel.TeamPanel;
import com.cyvelix.pirate.team.panel.TeamResetPanel;

import org.anddev.andengine.d.d.a.e;

public class GameMenuScene extends BaseScene implements SceneListener {
   /**
    * Holds 1085, the same figure that hideBottomBar and showBottomBar pass as literals.
    */
   private final float bottomOffset = 1085.0F;
   private final org.anddev.andengine.d.a_2 mainLayer;
   /**
    * Package-private so that ChildRemoveTask can reach it: onEntityAttach passes entities to its
    * d, and ChildRemoveTask passes them to its e.
    */
   final org.anddev.andengine.d.a_2 overlayLayer;
   /**
    * Set by the constructor. When it is true and this is not the first login,
    * setSceneTransitionListener picks a guide scene through chooseNextScene.
    */
   private final boolean autoEnter;
   private final e backgroundSprite;
   private final e skyBackground;
   private final HeaderPanel scrollLayer;
   private final BattleLevelScene storyPanel;
   private final StoryLevelScene adventurePanel;
   private final MenuPanel recruitPanel;
   private final SalePanel storagePanel;
   private final RecruitPartnerPanel mailPanel;
   private final TeamResetPanel challengePanel;
   private final TeamPanel arenaPanel;
   private final ReincarnationMenuPanel fleetPanel;
   private final CombineEntryPanel wantedPanel;
   private HomeScene homePanel;
   private VipPanel guidePanel;
   private final TaskListScreen taskPanel;
   private final BountyPanel rankPanel;
   private final RewardScene combinePanel;
   /**
    * Public and never assigned in this class; isBattleRunning treats null as no battle running.
    */
   public LevelDetailPanel battleMap;
   private final StageSelectScene reincarnationPanel;
   private final FriendPanel tradePanel;
   /**
    * shopPanel, treasurePanel and skillPanel are created on demand by ShopLoadCallback,
    * TreasureLoadCallback and SkillLoadCallback, and stay null until the first open call finishes
    * loading.
    */
   LevelDetailScene shopPanel;
   FriendListPanel treasurePanel;
   /**
    * The one active panel. It is package-private because SceneSwitchTask compares against it when
    * it runs.
    */
   BattleSession currentScene;
   RequestPanel skillPanel;
   private final BottomMenu bottomBar;
   private MenuPanel dataPanel;
   /**
    * Set by onScenePush(Scene). While it is non-null it receives every touch event in place of
    * onTouchEvent.
    */
   private Scene touchHandler;
   /**
    * Texture names released by unloadTextures when the transition listener is removed.
    */
   public static final String[] preloadTextures = new String[]{"adventure_clear.png", "adventure_new.png", "assistant_helper_flag.png", "base_figure_font.png", "battle_prize_levelpass.png", "battle_prize_upgrade.png", "bottom_bg.png", "bottom_menu_0.png", "bottom_menu_1.png", "bottom_menu_2.png", "bottom_menu_3.png", "bottom_menu_4.png", "bottom_menu_5.png", "buy_money_item.png", "choice_flag.png", "choose_btn_bg.png", "combine_effect_0.png", "combine_effect_1.png", "combine_exp_bar.png", "combine_exp_bar_bg.png", "combine_success.png", "combine_super_success.png", "combine_ten_strike.png", "contain_bg.png", "cost_tools_bg.png", "empty_barrack_avatar.png", "empty_team_avatar.png", "energy_bar.png", "energy_bar_bg.png", "energy_label.png", "exp_bar.png", "exp_bar_bg.png", "exp_label.png", "figure_frame_0.png", "figure_frame_1.png", "figure_frame_2.png", "figure_info_bg.png", "first_charge.png", "friend_helper_flag.png", "friendpoint_bg.png", "icon_money.png", "lock.png", "lock_avatar.png", "menu_bg.jpg", "panel_menu_bg.png", "panel_title_bg.png", "player_level_font.png", "skill_font.png", "team_ability_bg.png", "team_avatar_bg.png", "title_bg.png", "wanted_animation.png"};

   public GameMenuScene() {
      this(false);
   }

   public GameMenuScene(boolean autoStory) {
      this.mainLayer = new org.anddev.andengine.d.a_2();
      this.overlayLayer = new org.anddev.andengine.d.a_2();
      this.autoEnter = autoStory;
      this.d(true);
      this.backgroundSprite = new e(new org.anddev.andengine.d.f.d(0.0F, 0.0F, 768.0F, 1280.0F, GrandLineApplication.getTextureRegion("menu_bg.jpg")));
      this.skyBackground = new e(new org.anddev.andengine.d.f.d(0.0F, 0.0F, 768.0F, 1280.0F, GrandLineApplication.getTextureRegion("menu_sky_bg.jpg")));
      this.attachSkyBackground();
      this.scrollLayer = new HeaderPanel(this);
      this.a((org.anddev.andengine.d.d.e) this.scrollLayer);
      this.storyPanel = new BattleLevelScene(this);
      this.adventurePanel = new StoryLevelScene(this);
      this.recruitPanel = new MenuPanel(this);
      this.storagePanel = new SalePanel(this);
      this.mailPanel = new RecruitPartnerPanel(this);
      this.challengePanel = new TeamResetPanel(this);
      this.arenaPanel = new TeamPanel(this);
      this.fleetPanel = new ReincarnationMenuPanel(this);
      this.wantedPanel = new CombineEntryPanel(this);
      this.homePanel = new HomeScene(this);
      this.guidePanel = new VipPanel(this);
      // These five panels are added as listeners on the user data's FigureManager;
      // releaseResources later clears the listeners of FigureManager.getInstance().
      FigureManager figureManager = GrandLineApplication.getInstance().getUserData();
      figureManager.addListener(this.storagePanel);
      figureManager.addListener(this.mailPanel);
      figureManager.addListener(this.arenaPanel);
      figureManager.addListener(this.fleetPanel);
      figureManager.addListener(this.wantedPanel);
      this.taskPanel = new TaskListScreen(this);
      this.rankPanel = new BountyPanel(this);
      this.combinePanel = new RewardScene(this);
      this.reincarnationPanel = new StageSelectScene(this);
      this.tradePanel = new FriendPanel(this);
      // homePanel is the first active panel. setupCurrentScene reads currentScene, so this
      // assignment has to come before it.
      this.currentScene = this.homePanel;
      this.setupCurrentScene();
      // The bottom bar is built after the home panel is set up. addLayers runs last so that every
      // layer it passes to d already exists.
      this.bottomBar = new BottomMenu(this);
      this.setupBottomBar();
      this.addLayers();
      // Until GuideStepManager reaches the finish step, two more textures are registered with the
      // loader.
      if(GuideStepManager.getInstance().getCurrentStep() != StoryStage.finish.getIndex()) {
         TextureLoader loader = GrandLineApplication.getInstance().getTextureLoader();
         loader.onAssetFound("10140.png", "texture/body/10140.png", false);
         loader.onAssetFound("talk_frame.png", "texture/talk_frame.png", false);
      }

   }

   private void addLayers() {
      // Layers are passed to d in a fixed order: main, then scroll, then bottom bar, then overlay.
      this.d(this.mainLayer);
      this.d(this.scrollLayer);
      this.d(this.bottomBar);
      this.d(this.overlayLayer);
   }

   private void setupCurrentScene() {
      // Each item from the panel's getEnemies goes to a. When switchScene later leaves this panel,
      // it passes the same items to b.
      org.anddev.andengine.d.d.e[] areas = this.currentScene.getEnemies();
      org.anddev.andengine.d.d.e[] touchAreas = areas;
      int count = areas.length;

      for(int index = 0; index < count; ++index) {
         org.anddev.andengine.d.d.e area = touchAreas[index];
         this.a(area);
      }

      // The panel goes to mainLayer.d only while its O() returns null, so a repeat setup skips
      // that call once O() is non-null.
      if(this.currentScene.O() == null) {
         this.mainLayer.d(this.currentScene);
      }

      // On each setup the panel is placed at x 0, y 220, then b(true) and onStart are called on
      // it.
      this.currentScene.e(0.0F, 220.0F);
      this.currentScene.b(true);
      this.currentScene.onStart();
   }

   private void setupBottomBar() {
      // The y value is 1280 minus i_(). For an i_() of 195 that gives 1085, the value the bottom
      // bar show and hide calls use.
      this.bottomBar.e(0.0F, 1280.0F - this.bottomBar.i_());
      org.anddev.andengine.d.d.e[] touchAreas = this.bottomBar.getTouchAreas();
      int count = touchAreas.length;

      for(int index = 0; index < count; ++index) {
         org.anddev.andengine.d.d.e region = touchAreas[index];
         this.a(region);
      }

   }

   private boolean hasPendingStory() {
      boolean result = false;
      // A pending stage counts only once the guide step equals finish. gameCounter -1 means no
      // stage is pending; resumeCurrentScene and two branches of enterStory set it back to -1.
      if(GuideStepManager.getInstance().getCurrentStep() == StoryStage.finish.getIndex() && GrandLineApplication.getInstance().gameCounter != -1) {
         result = true;
      }

      return result;
   }

   /**
    * Returns true only when isBarrackOverfull is false and remaining combat power is not negative, so
    * zero passes. Otherwise it shows a dialog and returns false.
    */
   private boolean checkPrerequisites() {
      boolean result = false;
      GamePlayerManager manager = GamePlayerManager.getInstance();
      int power = manager.getRemainingCombatPower();
      // The barrack check comes first, so when the barrack is overfull and power is negative, only
      // the ChoiceDialog is shown.
      if(this.isBarrackOverfull()) {
         this.showPlayerInfoScene();
      } else if(power < 0) {
         this.showNotice();
      } else {
         result = true;
      }

      return result;
   }

   private void showPlayerInfoScene() {
      // The dialog gets the current figure count. showArenaOrDialog pauses the active panel before
      // showing it.
      this.showArenaOrDialog(new ChoiceDialog(this, GrandLineApplication.getInstance().getUserData().getFigureNum()));
   }

   private void showNotice() {
      // The notice is built from two string resources. Its positive button, through
      // ContinueDialogListener, opens the challenge panel.
      BaseDialog dialog = new BaseDialog(GrandLineApplication.getInstance().getString(2131099929), GrandLineApplication.getInstance().getString(2131099931), false);
      dialog.setListener(new ContinueDialogListener(this));
      this.showArenaOrDialog(dialog);
   }

   /**
    * Returns isOverFigureNum() from the user data unchanged.
    */
   private boolean isBarrackOverfull() {
      return GrandLineApplication.getInstance().getUserData().isOverFigureNum();
   }

   private void unloadTextures() {
      TextureLoader loader = GrandLineApplication.getInstance().getTextureLoader();

      // Walks preloadTextures from last to first and releases each name once.
      for(int i = preloadTextures.length - 1; i >= 0; --i) {
         loader.unloadTextureRegion(preloadTextures[i]);
      }

   }

   private void releaseResources() {
      // Empties the listener and observer lists on each manager and on the application in turn. It
      // runs last in removeSceneTransitionListener, after the textures are unloaded.
      FigureManager.getInstance().clearListeners();
      FigureManager.getInstance().clearObservers();
      GamePlayerManager playerManager = GamePlayerManager.getInstance();
      playerManager.clearPlayerListeners();
      playerManager.clearToggleListeners();
      playerManager.clearExpListeners();
      playerManager.clearTimerListeners();
      FriendManager dataStorage = GrandLineApplication.getInstance().getStatsHolder();
      dataStorage.clearFriendListeners();
      dataStorage.clearRequestListeners();
      dataStorage.clearCountListeners();
      TaskManager.getInstance().clearListeners();
      BattleHelperManager.getInstance().clearListeners();
      GrandLineApplication.getInstance().clearUnits();
      GrandLineApplication.getInstance().clearTickListeners();
      GiftPackageManager.getInstance().clearListeners();
   }

   private void openAdventureChapter(boolean adventureMode) {
      // gameCounter holds the pending stage. For example, with gameCounter 3 and adventureMode
      // false, storyPanel.playBattle(3) runs. Both callers reach here only when hasPendingStory is
      // true, so the value is not -1 here.
      int stage = GrandLineApplication.getInstance().gameCounter;
      if(adventureMode) {
         this.adventurePanel.playStory(stage);
      } else {
         this.storyPanel.playBattle(stage);
      }

   }

   public void openSkillPanel() {
      // The panel is built once through a LoadingDialog and SkillLoadCallback; later calls switch
      // straight to it.
      if(this.skillPanel == null) {
         (new LoadingDialog(new SkillLoadCallback(this))).createScene();
      } else {
         this.switchScene(this.skillPanel);
      }

   }

   public void openShopPanel() {
      // Same lazy pattern as openSkillPanel, through ShopLoadCallback.
      if(this.shopPanel == null) {
         (new LoadingDialog(new ShopLoadCallback(this))).createScene();
      } else {
         this.switchScene(this.shopPanel);
      }

   }

   /**
    * Pausing calls onEnd, then b(false). resumeCurrentScene reverses this with onStart, then
    * b(true).
    */
   public void pauseCurrentScene() {
      this.currentScene.onEnd();
      this.currentScene.b(false);
   }

   public void resumeCurrentScene() {
      // A battle result panel is not resumed; the menu returns to the home panel instead.
      if(this.currentScene instanceof BattleResultPanel) {
         this.showHomePanel();
         // The battle's stage is left here as handled, so the next enterStory opens no pending stage.
         GrandLineApplication.getInstance().gameCounter = -1;
      } else {
         this.currentScene.onStart();
         this.currentScene.b(true);
      }

   }

   public TeamPanel getArenaPanel() {
      return this.arenaPanel;
   }

   public CombineEntryPanel getWantedPanel() {
      return this.wantedPanel;
   }

   public BattleLevelScene getStoryPanel() {
      return this.storyPanel;
   }

   public StoryLevelScene getAdventurePanel() {
      return this.adventurePanel;
   }

   public SalePanel getStoragePanel() {
      return this.storagePanel;
   }

   public BattleSession getCurrentScene() {
      return this.currentScene;
   }

   public void attachSkyBackground() {
      this.a(this.skyBackground);
   }

   public boolean isBattleRunning() {
      return this.battleMap != null && this.battleMap.isShowing();
   }

   @Override
   public void onSceneShow() {
      // Music starts only when the music setting is on. onSceneHide pauses the same track.
      if(GrandLineApplication.getInstance().isMusicOn()) {
         GrandLineApplication.getInstance().getFontManager().playMusic("music_menu.ogg", true);
      }

   }

   public void showChallengeAt(int x, int y) {
      // The slot is set before the switch, so the panel already has it when setupCurrentScene
      // calls its onStart.
      this.challengePanel.onSlotChanged(x, y);
      this.switchScene(this.challengePanel);
   }

   public void showArenaPanel(int index, BattleSession pivot) {
      // showTeam runs before the switch for the same reason as in showChallengeAt.
      this.arenaPanel.showTeam(index, pivot);
      this.switchScene(this.arenaPanel);
   }

   @Override
   public void onScenePush(Scene scene) {
      // The pushed scene replaces any earlier one and is entered at once. From then on, touch
      // events go to it.
      this.touchHandler = scene;
      this.touchHandler.enter();
   }

   public void switchScene(BattleSession nextScene) {
      // Switching to the panel that is already active restarts it with onEnd, b(true) and onStart,
      // and leaves its touch items alone.
      if(this.currentScene != nextScene) {
         BattleSession oldScene = this.currentScene;
         // currentScene is updated before SceneSwitchTask is handed over and before
         // setupCurrentScene, which reads it.
         this.currentScene = nextScene;
         org.anddev.andengine.d.d.e[] oldRegions = oldScene.getEnemies();
         org.anddev.andengine.d.d.e[] touchAreas = oldRegions;
         int count = oldRegions.length;

         for(int index = 0; index < count; ++index) {
            org.anddev.andengine.d.d.e oldRegion = touchAreas[index];
            this.b(oldRegion);
         }

         // X on the old panel is not called here. SceneSwitchTask calls it, and skips it if the
         // old panel has been made current again before the task runs.
         oldScene.onEnd();
         GrandLineApplication.getInstance().getEngine().a(new SceneSwitchTask(this, oldScene));
         this.setupCurrentScene();
      } else {
         this.currentScene.onEnd();
         this.currentScene.b(true);
         this.currentScene.onStart();
      }

   }

   public void chooseNextScene(GameMenuScene parent) {
      // Picks the guide scene for the current guide step. The wanted step counts only when
      // GuideState is not at battle_over, and any other step gets SceneAdapter.of(parent). For
      // example, at the combine step a ReincarnationButton is built with its own resource id.
      int step = GuideStepManager.getInstance().getCurrentStep();
      Scene mainListener;
      if(step == StoryStage.first_battle.getIndex()) {
         mainListener = new TapToContinueButton(parent, 2131099876);
      } else if(step == StoryStage.wanted.getIndex() && GuideState.getInstance().getStep() != GuideStep.battle_over) {
         mainListener = new FirstDialogScene(parent);
      } else if(step == StoryStage.team.getIndex()) {
         mainListener = new CombineButton(parent);
      } else if(step == StoryStage.second_battle.getIndex()) {
         mainListener = new TapToContinueButton(parent, 2131099887);
      } else if(step == StoryStage.task.getIndex()) {
         mainListener = new TaskButton(parent);
      } else if(step == StoryStage.combine.getIndex()) {
         mainListener = new ReincarnationButton(parent, 2131099892);
      } else if(step == StoryStage.reincarnation.getIndex()) {
         mainListener = new ReincarnationButton(parent, 2131099898);
      } else if(step == StoryStage.second_reincarnation.getIndex()) {
         mainListener = new ReincarnationButton(parent, 2131099903);
      } else {
         mainListener = SceneAdapter.of(parent);
      }

      // The choice is pushed on parent, not on this, so parent's touch events go to it.
      parent.onScenePush(mainListener);
   }

   @Override
   public void onEntityAttach(org.anddev.andengine.d.c_2 entity) {
      // Attached entities go to the overlay layer, which addLayers passes to d last.
      this.overlayLayer.d(entity);
   }

   public void showArenaOrDialog(DialogController controller) {
      // The active panel is paused before the dialog shows. closeDialog resumes it before closing.
      this.pauseCurrentScene();
      controller.show(GrandLineApplication.getInstance().getEngineSettings());
   }

   @Override
   public void setSceneTransitionListener(SceneTransitionListener transition) {
      UcSdk.showFloatButton();
      if(GrandLineApplication.getInstance().isMusicOn()) {
         GrandLineApplication.getInstance().getFontManager().playMusic("music_menu.ogg", true);
      }

      // On first login only the login award dialog appears, and no guide scene is chosen in this
      // call even when autoEnter is true.
      if(LoginPrefs.isFirst()) {
         (new LoginAwardDialog(this, false)).display();
      } else if(this.autoEnter) {
         this.chooseNextScene(this);
      }

      // The texture summary is built only while debug logging is enabled.
      if(DebugLog.enabled) {
         DebugLog.debug("GameMenuScene", "onSceneIn... all load texture are=" + GrandLineApplication.getInstance().getTextureLoader().describeTextures());
      }

   }

   public void enterStory(boolean showBoatAnimation) {
      // Nothing else happens when checkPrerequisites fails, since it has already shown its own
      // dialog.
      if(this.checkPrerequisites()) {
         this.switchScene(this.storyPanel);
         // Three exclusive cases follow the switch to storyPanel. With the boat animation,
         // showBoard runs and the pending stage is dropped. Otherwise, a player below level 2
         // whose gameCounter is 2, with senior level 2 and junior level 1, sees a MessageDialog2
         // and the stage is dropped. Otherwise any pending stage plays as a battle.
         if(showBoatAnimation) {
            if(DebugLog.enabled) {
               DebugLog.debug("GameMenuScene", "gotoStoryAdventurePanel.... showBoatMoveAnimation");
            }

            this.storyPanel.showBoard();
            GrandLineApplication.getInstance().gameCounter = -1;
         } else if(GamePlayerManager.getInstance().getLevel() < 2 && GrandLineApplication.getInstance().gameCounter == 2 && PassedLevelManager.getInstance().getSeniorLevel() == 2 && PassedLevelManager.getInstance().getJuniorLevel() == 1) {
            (new MessageDialog2(this, 2131099959, new Object[0])).close2();
            GrandLineApplication.getInstance().gameCounter = -1;
         } else if(this.hasPendingStory()) {
            this.openAdventureChapter(false);
         }
      }

   }

   @Override
   protected boolean onScenePush(org.anddev.andengine.f.a.a_2 event) {
      // A pushed Scene takes every touch event. When none is set, onTouchEvent handles it.
      return this.touchHandler == null?this.onTouchEvent(event):this.touchHandler.onTouch(event);
   }

   @Override
   public void onSceneHide() {
      GrandLineApplication.getInstance().getFontManager().pauseMusic("music_menu.ogg");
   }

   public void showGuideScene(BattleSession guideScene) {
      this.guidePanel.setSelectedTarget(guideScene);
      this.switchScene(this.guidePanel);
   }

   @Override
   public void onEntityDetach(org.anddev.andengine.d.c_2 entity) {
      // Removal goes through a ChildRemoveTask handed to the engine's a. When that task runs, it
      // calls overlayLayer.e with this entity.
      GrandLineApplication.getInstance().getEngine().a(new ChildRemoveTask(this, entity));
   }

   public void closeDialog(DialogController controller) {
      // Resumes the panel paused by showArenaOrDialog before the dialog closes.
      this.resumeCurrentScene();
      controller.close();
   }

   @Override
   public void removeSceneTransitionListener(SceneTransitionListener transition) {
      // The transition is told it is complete before any teardown. A null transition is skipped.
      if(transition != null) {
         transition.onTransitionComplete();
      }

      // Teardown runs in this order: clear the panel registry, pause the music, unload
      // preloadTextures, then clear the managers' listeners.
      PanelRegistry.getInstance().clear();
      GrandLineApplication.getInstance().getFontManager().pauseMusic("music_menu.ogg");
      this.unloadTextures();
      this.releaseResources();
   }

   @Override
   public boolean onTouchEvent(org.anddev.andengine.f.a.a_2 touchEvent) {
      return super.onTouchEvent(touchEvent);
   }

   public void hideBottomBar() {
      // Hide and show both call i() on the bar, then pass 0.5, 1085 and 1280 to n, with the last
      // two in opposite order.
      this.bottomBar.i();
      this.bottomBar.a(new org.anddev.andengine.d.b.n(0.5F, 1085.0F, 1280.0F));
   }

   public void showBottomBar() {
      this.bottomBar.i();
      this.bottomBar.a(new org.anddev.andengine.d.b.n(0.5F, 1280.0F, 1085.0F));
   }

   public void hideScrollBar() {
      this.scrollLayer.i();
      // For the scroll layer the pair is 0 and minus its i_(), again swapped between hide and
      // show.
      this.scrollLayer.a(new org.anddev.andengine.d.b.n(0.5F, 0.0F, -this.scrollLayer.i_()));
   }

   public void showScrollBar() {
      this.scrollLayer.i();
      this.scrollLayer.a(new org.anddev.andengine.d.b.n(0.5F, -this.scrollLayer.i_(), 0.0F));
   }

   public void showChallengePanel() {
      this.switchScene(this.challengePanel);
   }

   public void showTaskPanel() {
      this.switchScene(this.taskPanel);
   }

   public void showStoragePanel() {
      this.switchScene(this.storagePanel);
   }

   public void showMailPanel() {
      this.switchScene(this.mailPanel);
   }

   public void showFleetPanel() {
      this.switchScene(this.fleetPanel);
   }

   public void showWantedPanel() {
      this.switchScene(this.wantedPanel);
   }

   public void enterAdventure() {
      this.enterStory(false);
   }

   public void showHomePanel() {
      this.switchScene(this.homePanel);
   }

   public void showAdventurePanel() {
      // Unlike enterStory, only the barrack check runs here, so negative combat power does not
      // block this panel. A pending stage then plays as a story rather than a battle.
      if(this.isBarrackOverfull()) {
         this.showPlayerInfoScene();
      } else {
         this.switchScene(this.adventurePanel);
         if(this.hasPendingStory()) {
            this.openAdventureChapter(true);
         }
      }

   }

   public void showRecruitPanel() {
      this.switchScene(this.recruitPanel);
   }

   public void showDataPanel() {
      // Built on the first call and reused after that. It is a separate MenuPanel from
      // recruitPanel.
      if(this.dataPanel == null) {
         this.dataPanel = new MenuPanel(this);
      }

      this.switchScene(this.dataPanel);
   }

   public void showRankPanel() {
      this.switchScene(this.rankPanel);
   }

   public void showCombinePanel() {
      this.switchScene(this.combinePanel);
   }

   public void showReincarnationPanel() {
      this.switchScene(this.reincarnationPanel);
   }

   public void showTradePanel() {
      this.switchScene(this.tradePanel);
   }

   public void showTreasurePanel() {
      // Same lazy pattern as openSkillPanel, through TreasureLoadCallback.
      if(this.treasurePanel == null) {
         (new LoadingDialog(new TreasureLoadCallback(this))).createScene();
      } else {
         this.switchScene(this.treasurePanel);
      }

   }

   public void clearScene() {
      // Sets no target on the guide panel and makes the guide panel active.
      this.showGuideScene((BattleSession)null);
   }

   public FriendListPanel getTreasurePanel() {
      return this.treasurePanel;
   }

   public HomeScene getHomePanel() {
      return this.homePanel;
   }

   public RecruitPartnerPanel getMailPanel() {
      return this.mailPanel;
   }
}
