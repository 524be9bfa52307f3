/*
 * Central controller of one battle. It owns the player team, the array of enemy teams fought in
 * sequence, the gem board controller and the current BattleState. Queue methods wrap animations
 * and give them to whichever state is current. Control flows from startBattle through startFight,
 * startRound and startPlayerPhase into a state, and states call back into endRound, goToNextFight
 * and startPlayerPhase to advance. After construction, changeState is the only method that
 * reassigns the state, and it locks or unlocks the board as it does so.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.bonus.BonusManager;
import com.cyvelix.pirate.gem.GemBoard;
import com.cyvelix.pirate.gem.GemBoardController;
import com.cyvelix.pirate.battle2.BattlePanelListener;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.NamedFigure;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.FireGemRule;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.ext.DebugLog;

public class BattleManager {
	private BattleScene scene;
	private final PlayerTeam board;
	private final NpcTeam[] fights;
	/**
	 * Zero-based position in fights; getFightNumber reports it plus one.
	 */
	private int fightIndex;
	private BattleState state;
	/**
	 * Selected enemy slot, or -1 when nothing is selected.
	 */
	int targetIndex;
	private boolean autoBattle;
	private final GemBoardController timer;
	final JuniorLevelInfo stage;
	private NpcTeamCreator fightFactory;
	private final long startTime;

	/**
	 * stage is resolved first because isFirstStage reads it. Level 1-1 gets a board built from the
	 * fire gem weights with the extra flag set, and also passes false to createTeams; every other
	 * level uses the chapter's attributes.
	 */
	public BattleManager(int chapterId, int levelId, Figure figure) {
		fightIndex = 0;
		targetIndex = -1;

		GrandLineApplication.getInstance().gameCounter = chapterId;

		// 应用强化信息
		stage = BonusManager.getInstance().applyBonuses(chapterId).getJuniorInfo(levelId);
		
		stage.resetRewardList();
		
		//新手教程用火属性关卡
		if(isFirstStage()) {
			timer = new GemBoardController(new GemBoard(FireGemRule.getInstance().getWeights()), true);
		} else {
			timer = new GemBoardController(new GemBoard(GrandLineApplication.getInstance().getTableFacade().battleSeniorTable.getAttributes(chapterId)));
		}
		
		fightFactory = new NpcTeamCreator();
		fights = fightFactory.createTeams(stage, !isFirstStage());
		board = createBoard(figure);
		state = new DefaultBattleState(this);

		// startTime is -1 when there is no figure or for a special level. Otherwise figure must be
		// a NamedFigure, or the cast throws.
		if (figure == null || PassedLevelManager.getInstance().isSpecialA(chapterId, levelId)) {
			startTime = -1;
		} else {
			startTime = ((NamedFigure) figure).getFigureId2();
		}
	}

	private BattleScene createScene() {
		DebugLog.debug("Battle", "create battle scene!");
		return new BattleScene(this, createSceneFactory());
	}

	private BattlePanelListener createSceneFactory() {
		return new BattleClickListener(this);
	}

	private PlayerTeam createBoard(Figure figure) {
		Figure[] figures = GrandLineApplication.getInstance().getDataCenter().getCards();
		return new PlayerTeam(figures, figure);
	}
	
	public long getTimeLimit() {
		return GrandLineApplication.getInstance().getTableFacade().battleJuniorTable.getJuniorBattle(stage.getStageId(), stage.getLevelId()).getTimeLimit();
	}

	public JuniorLevelInfo getStage() {
		return stage;
	}

	public void selectTarget(int index) {
		targetIndex = index;
		getScene().getBoard().focusFighter(index);
	}

	/**
	 * Each queue method builds an animation and passes it to the current state's execute. What
	 * happens next depends on that state; for example, AutoFightState and SkillUsingState collect
	 * the animation to play later.
	 */
	public void queueSwitch(int fightIndex, int fighterCount) {
		SwitchFightAnimation animation = new SwitchFightAnimation(this, fightIndex, fighterCount);
		state.execute(animation);
	}

	/**
	 * state is assigned before the old state's onExit runs and before onEnter is handed to the
	 * engine in a StateEnterRunnable. Any animation queued during either hook therefore reaches
	 * the new state.
	 */
	void changeState(BattleState newState) {
		DebugLog.debug("Battle", "change state to " + newState);
		BattleState oldState = state;
		state = newState;
		if (oldState != null) {
			oldState.onExit();
		}
		// Blocking states start the timer and lock the board; non-blocking ones reset it and
		// unlock the board.
		if (newState.isBlocking()) {
			lockBoard();
		} else {
			unlockBoard();
		}
		
		GrandLineApplication.getInstance().getEngine().a(new StateEnterRunnable(this, newState));
	}

	void showResult(ElapsedTimer timer, boolean victory) {
		new LoadingDialog(new ResultLoadListener(this, timer, victory)).createScene();
	}

	public void queueAttackedAnimation(NpcFighter npcFighter, int pHarm, int adType, int pGemCount) {
		GotAttackedAnimation animation = new GotAttackedAnimation(this, npcFighter, pHarm, adType, pGemCount);
		state.execute(animation);
	}

	public void queueHpDown(NpcFighter target, int pHarm, Element adType, int pHarmTimes) {
		HpDownAnimation animation = new HpDownAnimation(this, target, pHarm, adType, pHarmTimes);
		state.execute(animation);
	}

	public void playHarmIncrease(PlayerFighter attacker, int harm) {
		int pIndex = board.indexOf(attacker);
		DebugLog.debug("Battle", "play increase harm animation! harm = " + harm + ", fighter is " + attacker);
		GrandLineApplication.getInstance().getResourceManager().playSoundWithTimeDelay("atk_inc.ogg", 100L);
		getScene().getBoard().getAvatar(pIndex).showHarm(harm);
	}

	public void playAddAndIncrease(PlayerFighter attacker, int actualHarm, int pGemIndex) {
		DebugLog.debug("Battle", "play add and increase harm animation .harm = " + actualHarm + ",pGemIndex=" + pGemIndex + " fighter=" + attacker);
		getScene().playAttackBoost(board.indexOf(attacker), pGemIndex, attacker.getAdType(), actualHarm);
	}

	public void queueAttackAnimation(PlayerFighter attacker, NpcFighter target, int harm, int actualHarm, int harmTimes, boolean isAttackAwakenedSkill) {
		AttackAnimation animation = new AttackAnimation(this, attacker, target, harm, actualHarm, harmTimes, isAttackAwakenedSkill);
		state.execute(animation);
	}

	public void queueMultiAttack(PlayerFighter attacker, NpcFighter[] target, int harm, int[] actualHarm, int[] extraHarmCount) {
		MultiAttackAnimation animation = new MultiAttackAnimation(this, attacker, target, harm, actualHarm, extraHarmCount);
		state.execute(animation);
	}

	public void showEndDialog(BattleEndReason endType) {
		new LoadingDialog(new LoadFinishListener(this, endType)).createScene();
	}

	void startBattle() {
		DebugLog.debug("Battle", "开始战斗！");
		board.onBattleStart(this);
		getCurrentFight().onBegin(this);
		startFight();
	}

	public void playFlashEffect(int lOldHpBarIndex) {
		getScene().getBoard().getBottomBar().showAttackBoost(lOldHpBarIndex);
	}

	public void updateHpBar(int hpBarIndex, int atkTimes) {
		getScene().showHpIncrease(hpBarIndex, atkTimes);
	}

	void startFight() {
		DebugLog.debug("Battle", "start fight!");
		startRound();
	}

	void startRound() {
		DebugLog.debug("Battle", "start round!");
		board.onRoundStart(this);
		getCurrentFight().onRoundStart(this);
		startPlayerPhase();
	}

	/**
	 * Clears the selection only when a target is set and that enemy has died; the -1 check keeps
	 * getFighterAt away from an invalid slot.
	 */
	void endRound() {
		if (targetIndex != -1 && getCurrentFight().getFighterAt(targetIndex).isDead()) {
			selectTarget(-1);
		}
		board.onRoundOver(this);
		getCurrentFight().settleAllBuffs(this);
		getScene().getBoard().clearAllHarm();
	}

	void lockBoard() {
		timer.start();
		getScene().getBoard().disableInput();
	}

	void unlockBoard() {
		timer.reset();
		getScene().getBoard().enableInput();
	}

	/**
	 * The autoBattle flag picks the player phase: AutomaticBattleState when it is on, GemMoveState
	 * for manual play.
	 */
	void startPlayerPhase() {
		if (autoBattle) {
			changeState(new AutomaticBattleState(this));
		} else {
			changeState(new GemMoveState(this));
		}
	}

	/**
	 * A GemMoveState whose move has not begun is replaced by AutomaticBattleState at once. In any
	 * other state, the flipped flag matters only at the next startPlayerPhase.
	 */
	public void toggleAutoBattle() {
		autoBattle = !autoBattle;
		if ((state instanceof GemMoveState) && !((GemMoveState) state).isMoveStarted()) {
			changeState(new AutomaticBattleState(this));
		}
	}

	public boolean isAutoBattle() {
		return autoBattle;
	}

	/**
	 * The scene is built lazily on first use, so every scene call in this class creates it if
	 * needed.
	 */
	public BattleScene getScene() {
		if (scene == null) {
			scene = createScene();
		}
		return scene;
	}

	public PlayerTeam getBoard() {
		return board;
	}

	public int getSelectedIndex() {
		return targetIndex;
	}

	public NpcTeam getCurrentFight() {
		return fights[fightIndex];
	}

	public int getFightCount() {
		return fights.length;
	}

	public int getFightNumber() {
		return fightIndex + 1;
	}

	/**
	 * Callers must first check that another fight remains, as RoundEndChecker does. The index
	 * advances first, so getCurrentFight already returns the new team. The skill count of each new
	 * enemy's template is then collected in slot order and passed to unlockIntroduces.
	 */
	void goToNextFight() {
		fightIndex++;
		List fighters = getCurrentFight().getFighters();
		int[] hps = new int[fighters.size()];
		for(int i = 0; i < fighters.size(); i ++) {
			hps[i] = ((NpcFighter) fighters.get(i)).getFighterData().getTemplate().getSkillCount();
		}
		GrandLineApplication.getInstance().getUserData().unlockIntroduces(hps);
		DebugLog.debug("Battle", "goto next Fight:" + getFightNumber() + "/" + getFightCount());
	}

	public GemBoardController getTimer() {
		return timer;
	}

	/**
	 * For each slot of the current enemy team, passes that fighter's getAtkCdCount to
	 * showFighterNumber.
	 */
	public void refreshHpBars() {
		NpcTeam fight = getCurrentFight();
		for (int i = 0; i < fight.size(); i++) {
			getScene().getBoard().showFighterNumber(i, fight.getFighterAt(i).getAtkCdCount());
		}
	}

	public long getStartTime() {
		return startTime;
	}

	public void hideScene() {
		getScene().hideExitController();
	}

	/**
	 * Stage 1 level 1 is the only first stage; the constructor uses it to choose the fire board
	 * and the createTeams flag.
	 */
	public boolean isFirstStage() {
		return stage.getStageId() == 1 && stage.getLevelId() == 1;
	}

	/**
	 * True once the guide step has reached StoryStage.finish, except on stage 2 level 1 while
	 * auto_battle_guide_finished is unset. For example, a finished guide on 2-1 with the flag
	 * unset gives false.
	 */
	public boolean canShowAutoGuide() {
		if(GuideStepManager.getInstance().getCurrentStep() >= StoryStage.finish.getIndex() && !(stage.getStageId() == 2 && stage.getLevelId() == 1 && !GrandLineApplication.getInstance().getSceneManager().getBooleanOrFalse("auto_battle_guide_finished")))
		return true;
		else
		return false;
	}
	
	/**
	 * Concatenates every team's fighters, in fight order, into a new list.
	 */
	public List getAllFighters() {
		List allFighters = new ArrayList();
		for(NpcTeam team: fights) {
			allFighters.addAll(team.getFighters());
		}
		return allFighters;
	}
	
	public String describe() {
		return "大关id=" + stage.getStageId() + ", 小关id=" + stage.getLevelId();
	}
	
	public long getBestTime() {
		return GrandLineApplication.getInstance().getTableFacade().battleJuniorTable.getJuniorBattle(stage.getStageId(), stage.getLevelId()).getBestTime();
	}
}
