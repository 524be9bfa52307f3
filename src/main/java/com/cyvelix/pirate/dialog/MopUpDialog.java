/*
 * Mop-up popup for one level. It shows a MopUpPanel, and closing it computes the rewards locally,
 * switches the menu scene to a BattleResultPanel and sends the result to the server. submitBattle
 * fills the level's reward list from every fight listed for the stage and level, adding scaled
 * money and figure durations. It then updates the player's gold, experience and energy before the
 * request. MopUpCallback, or a missing network, sends figures back through releaseItems.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleBonusCollection;
import com.cyvelix.pirate.battle.NpcMonster;
import com.cyvelix.pirate.battle.NpcTeamCreator;
import com.cyvelix.pirate.bonus.AmountBonusValue;
import com.cyvelix.pirate.bonus.BonusValue;
import com.cyvelix.pirate.bonus.TimedBonusValue;
import com.cyvelix.pirate.battle2.BattleResultPanel;
import com.cyvelix.pirate.stage.BattleBonusRecord;
import com.cyvelix.pirate.stage.FightRecord;
import com.cyvelix.pirate.stage.TableFacade;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.MopUpPanel;
import com.cyvelix.protocol.AbstractHandler;

import java.util.List;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.SceneTransition;

public class MopUpDialog extends SceneTransition {
	private String tag = "MopUpDialog";
	private final GameMenuScene battle;
	private JuniorLevelInfo battleInfo;
	private MopUpPanel content;

	public MopUpDialog(GameMenuScene battle, JuniorLevelInfo battleInfo) {
		super(GrandLineApplication.getInstance().getSceneStack(),
				GrandLineApplication.getInstance().getEngine());
		if (DebugLog.enabled) {
			DebugLog.info(tag, "MopUpDialog");
		}
		this.battle = battle;
		this.battleInfo = battleInfo;
		content = new MopUpPanel(this);
		this.d(content);

	}

	/**
	 * Looks up each id with getFigureInfo and adds all the found figures in one addFigures call;
	 * an empty ids array gives an empty batch.
	 */
	void releaseItems(long[] items) {
		FigureManager figureManager = FigureManager.getInstance();
		int size = items.length;
		MarkedFigure[] moppedUpFigures = new MarkedFigure[size];
		for (int i = 0; i < size; i++) {
			moppedUpFigures[i] = figureManager.getFigureInfo(items[i]);
		}
		figureManager.addFigures(moppedUpFigures);
	}

	private void submitBattle(GameMenuScene battle, JuniorLevelInfo battleInfo) {
		// The list is reset before the loop below adds to it.
		battleInfo.resetRewardList();
		TableFacade tf = GrandLineApplication.getInstance().getTableFacade();
		FightRecord[] fights = tf.battleFightInfoTable.getFights(
				battleInfo.getStageId(), battleInfo.getLevelId());
		BattleBonusCollection rewardList = battleInfo.getRewardList();
		float expScale = battleInfo.getExpScale();

		for (FightRecord monsterInfo : fights) {
			BattleBonusRecord itemBonus = tf.battleBonusTable
					.pickBonus(monsterInfo.getDrop());
			List<NpcMonster> monsters = NpcTeamCreator
					.rollMonsters(monsterInfo);
			for (NpcMonster monster : monsters) {
				// The scaled money is cast to int, which truncates: 31 money at expScale 1.5 gives
				// 46, not 46.5.
				rewardList.addMoney((int) (monster.getMoney() * expScale));
				applyItemEffect(NpcTeamCreator.findBonus(monster
						.getMonsterId()), rewardList, expScale);

			}

			// The fight's own bonus is applied once, after all of its rolled monsters.
			applyItemEffect(itemBonus, rewardList, expScale);
		}

		GamePlayerManager gamePlayer = GamePlayerManager.getInstance();
		long time = battleInfo.getTime();
		int count = battleInfo.getRewardCount();
		// When gainExp returns a positive value, that amount is added as energy, energy is
		// refilled, and the result panel gets true.
		int moneyBoost = gamePlayer.gainExp(time);
		gamePlayer.addGold(count);
		if (moneyBoost > 0) {
			gamePlayer.addEnergy(moneyBoost);
			gamePlayer.refillEnergy();
		}

		// Figure ids are read before the second resetRewardList below.
		long[] ids = battleInfo.getRewardList().getFigureIds();

		String bossName = tf.battleSeniorTable.getName(battleInfo.getStageId());

		battle.switchScene(new BattleResultPanel(battle, bossName, battleInfo
				.getName(), (int) time, count, ids, moneyBoost > 0 ? true : false,
				PassedLevelManager.getInstance().isExtraLevel(
						battleInfo.getStageId())));
		battleInfo.resetRewardList();

		requestMopUp(ids);
	}

	private void applyItemEffect(BattleBonusRecord record,

	BattleBonusCollection rewardList, float expScale) {
		// A null record, a null BonusValue, or any subtype other than the two checked here adds
		// nothing.
		if (record != null) {
			BonusValue value = BonusValue.create(record.getType(), record
					.getRedirectId());

			if (value != null) {
				if (value instanceof AmountBonusValue) {
					// Amount bonuses are scaled and truncated the same way as monster money.
					rewardList
							.addMoney((int) (((AmountBonusValue) value).getAmount() * expScale));
				} else if (value instanceof TimedBonusValue) {
					rewardList.addFigure(((TimedBonusValue) value).getDuration());
				}
			}
		}
	}

	private void requestMopUp(long[] ids) {
		GamePlayerManager manager = GamePlayerManager.getInstance();
		try {
			// The request carries the player's level, experience, gold, figure sequence and the
			// reward figure ids; MopUpCallback keeps the same ids to release them on failure.
			SendRequestManagerHolder.getInstance().sendQuickBattlePrize(
					manager.getLevel(), manager.getPlayerExp(),
					manager.getGold(), FigureSequence.getInstance()
							.getSequence(), ids, this.createCallback(ids));
		} catch (NetworkUnavailableException e) {
			// without a connection the figures are handed out locally
			this.releaseItems(ids);
		}
	}

	private AbstractHandler createCallback(long[] ids) {
		return new MopUpCallback(this, ids);
	}

	public void showDialog() {
		if (DebugLog.enabled) {
			DebugLog.info(tag, "start show method");
		}
		this.showAt(
				GrandLineApplication.getInstance().getEngineSettings(),
				(768 - this.h_()) / 2f,
				(1280 - this.i_()) / 2f);
		// gameCounter is set to this level's stage id right after the popup is placed.
		GrandLineApplication.getInstance().gameCounter = battleInfo
				.getStageId();
		content.slideInOurPart();
		content.slideInEnemyPart();

	}

	@Override
	public void close() {
		super.close();
		// super.close runs first, so the popup is already closed when the rewards are computed and
		// the scene switches.
		submitBattle(battle, battleInfo);
	}

}
