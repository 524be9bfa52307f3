/*
 * Holds the player's level, experience, energy, money, gold, friendship and VIP level in
 * PlayerPrefs and pushes each change to registered listeners. It owns the EnergyTimer: setEnergy
 * starts the countdown while energy is below the maximum and stops it once full, telling
 * ToggleListeners either way. Per-level limits come from the GamePlayerTable config, and the VIP
 * extras come from LevelTable. applyPlayerState sets the level before exp and energy because both
 * take their limits from it. The single instance is built when the class loads, and its
 * PlayerPrefs needs the application instance at that moment.
 */
package com.cyvelix.pirate.player;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.LevelTable;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.stage.GamePlayerTable;
import com.cyvelix.pirate.stats.EventDispatcher;
import com.cyvelix.protocol.CSeq;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.ext.DebugLog;

public class GamePlayerManager {

	// ===========================================================
	// Fields
	// ===========================================================

	/**
	 * 单例的值
	 */
	private final static GamePlayerManager instance = new GamePlayerManager();

	/**
	 * 监听玩家数据变化的监听器
	 */
	private final CopyOnWriteArrayList<PlayerListener> playerListeners;
	/**
	 * 开启和关闭体力定时器的监听器
	 */
	private final CopyOnWriteArrayList<ToggleListener> toggleListeners;
	/**
	 * 监听金钱变化的监听器
	 */
	private final ArrayList<ExpListener> expListeners;
	/**
	 * 监听友谊值变化的监听器
	 */
	private final ArrayList<LeftTimeListener> timerListeners;

	/**
	 * One timer for the manager's whole lifetime; getLeftTime reads its countdown, and setEnergy
	 * starts and stops it.
	 */
	private final EnergyTimer energyTimer;

	/**
	 * 玩家配置表
	 */
	private GamePlayerTable config;

	/**
	 * 用来存入不同的标识
	 */
	private final boolean[] flags;

	private final String tag = "GamePlayerManager";

	/**
	 * All reads go straight to this store, so the manager keeps no second copy of any player
	 * value.
	 */
	private final PlayerPrefs prefs;

	// ===========================================================
	// Constructors
	// ===========================================================
	private GamePlayerManager() {
		prefs = new PlayerPrefs();
		playerListeners = new CopyOnWriteArrayList<PlayerListener>();
		toggleListeners = new CopyOnWriteArrayList<ToggleListener>();
		// These two are plain lists, so adding or clearing listeners from inside their notify
		// loops would throw ConcurrentModificationException. The copy-on-write lists above iterate
		// over a snapshot and allow it.
		expListeners = new ArrayList<ExpListener>();
		timerListeners = new ArrayList<LeftTimeListener>();
		energyTimer = new EnergyTimer();
		// Three entries, addressed as flag 1 to 3 by setEnergyFlag and isFlagSet.
		flags = new boolean[3];
	}

	/**
	 * Stops the countdown and tells toggle listeners it is off; startEnergyTimer is the matching
	 * start.
	 */
	private void stopEnergyTimer() {
		energyTimer.stop();
		notifyToggled(false);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	/**
	 * 获取游戏玩家的配置
	 */
	private GamePlayerTable getConfig() {
		// Fetched from the table facade on first use and then kept, so a later replacement of the
		// facade's table is not seen here.
		if (config == null) {
			config = GrandLineApplication.getInstance().getTableFacade().gamePlayerTable;
		}
		return config;
	}

	/**
	 * 通知玩家升级
	 */
	private void notifyLevelChanged() {
		// Each notify method reads the stored value back once and hands that same value to every
		// listener.
		final int level = getLevel();
		for (final PlayerListener listener : playerListeners) {
			listener.onLevelChanged(level);
		}
	}

	/**
	 * 通知体力变化
	 */
	private void notifyEnergyChanged() {
		final int currentEnergy = getEnergy();
		final int fullEnergy = getMaxEnergy();
		if (DebugLog.enabled) {
			DebugLog.debug(tag, "fireOnEnergyChanged... currentEnergy="
					+ currentEnergy + ", fullEnergy=" + fullEnergy);
		}

		for (final PlayerListener listener : playerListeners) {
			listener.onEnergyChanged(currentEnergy, fullEnergy);
		}
	}

	/**
	 * 通知金钱变化
	 */
	private void notifyMoneyChanged() {
		final long money = getMoney();
		for (final PlayerListener listener : playerListeners) {
			listener.onMoneyChanged(money);
		}
	}

	/**
	 * 通知金币的变化
	 */
	private void notifyGoldChanged() {
		final long gold = getGold();
		for (final PlayerListener listener : playerListeners) {
			listener.onGoldChanged(gold);
		}
	}

	public static GamePlayerManager getInstance() {
		return instance;
	}

	/**
	 * 更新经验值，并通知监听器
	 * 
	 * @param requiredExp
	 *            要升级需要的经验值
	 */
	private void updateExp(final long exp, final long requiredExp) {
		// Stores exp and forwards requiredExp unchanged. The caller chooses that value, which lets
		// gainExp pass the requirement of a later level.
		prefs.setPlayerExp(exp);
		notifyExpChanged(exp, requiredExp);
	}

	/**
	 * 通知经验发生改变
	 */
	private void notifyExpChanged(final long currentExp, final long requiredExp) {
		for (final PlayerListener listener : playerListeners) {
			listener.onExpChanged(currentExp, requiredExp);
		}
	}


	/**
	 * 更新离线状态下变化的体力
	 */
	public void saveOfflineChangedEnergy(final int offlineEnergy) {
		// Kept in the shared preferences manager under offline_changed_energy rather than in
		// PlayerPrefs; add, reduce and reset all write through here.
		GrandLineApplication.getInstance().getSceneManager().putInt("offline_changed_energy",offlineEnergy);
	}

	/**
	 * 获取某等级升级需要的经验值
	 */
	private long getExpForLevel(final int level) {
		// The experience a level requires is read from config.getGold for that level.
		return getConfig().getGold(level);
	}

	// ===========================================================
	// Methods
	// ===========================================================
	
	/**
	 * 清空计时器监听
	 */
	public void clearTimerListeners(){
		timerListeners.clear();
	}

	/**
	 * 设置角色等级
	 */
	public void setLevel(final int level){
		// Only the level is stored and announced; exp and energy are not re-checked against the
		// new level.
		prefs.setPlayerLevel(level);
		notifyLevelChanged();
	}

	/**
	 * 设置标识
	 * 
	 * @param flag
	 *            需要设置标识的标志
	 * @param value
	 *            需要设置的值
	 */
	public void setEnergyFlag(final int flag, final boolean value) {
		// flag runs from 1 to 3 and maps to index flag - 1; any other value throws
		// ArrayIndexOutOfBoundsException. The flags live only in memory.
		flags[flag - 1] = value;
	}

	/**
	 * The player data the activity draw (cmd 102) sends back for every result: the activity's
	 * draw count, then the gold bars left.
	 */
	public void update(final ArrayList<CSeq> values) {
		// values must hold at least two entries in this order; setMoney also notifies both money
		// and exp listeners.
		ActionData.getInstance().setActionCount(values.get(0).getInt());
		setMoney(values.get(1).getLong());
	}

	/**
	 * 更新体力
	 */
	public void setEnergy(final int updatedEnergy, final long leftTime) {

		int tmpEnergy = updatedEnergy;

		// With a maximum of 50, an input of 60 stores 50 and stops the timer, while 40 stores 40
		// and counts down from leftTime. Toggle listeners hear about the timer before the new
		// energy is stored and announced.
		if (tmpEnergy >= getMaxEnergy()) {

			// 体力已经是全满，关闭定时器
			tmpEnergy = getMaxEnergy();
			stopEnergyTimer();
		} else {
			// 开始计时
			startEnergyTimer(leftTime);
		}

		// 设置体力值
		prefs.setPlayerEnergy(tmpEnergy);

		// 通知监听器
		notifyEnergyChanged();
	}

	/**
	 * 更新体力恢复时间
	 */
	public void setExp(final long recoverTime) {
		// Stores the last recover time, which PlayerPrefs keeps only in memory.
		prefs.setLastRecoverTime(recoverTime);
	}

	/**
	 * 应用玩家状态
	 */
	public void applyPlayerState(final long recoverTime, final int level,
			final long exp, final long gold, final long money,
			final long friendship, final int energy, final long leftTime) {
		// 设置上次恢复时间
		setExp(recoverTime);

		// 设置玩家等级
		setLevel(level);

		// 设置经验值
		setExpWithLevelCheck(exp);

		// 设置金币数量
		setGold(gold);

		// 设置金钱数量
		setMoney(money);

		// 设置友谊值
		setFriendship(friendship);

		// 设置体力
		setEnergy(energy, leftTime);
	}

	/**
	 * Adding the same listener twice has no effect, because contains compares by equals; the other
	 * add methods behave the same way.
	 */
	public void addToggleListener(final ToggleListener listener) {
		if (!toggleListeners.contains(listener)) {
			toggleListeners.add(listener);
		}
	}

	public void addLeftTimeListener(final LeftTimeListener listener) {
		if (!timerListeners.contains(listener)) {
			timerListeners.add(listener);
		}
	}

	/**
	 * 添加角色监听
	 */
	public void addPlayerListener(final PlayerListener listener) {
		if (!playerListeners.contains(listener)) {
			playerListeners.add(listener);
		}
	}

	/**
	 * 添加金钱监听器
	 */
	public void addExpListener(final ExpListener listener) {
		if (!expListeners.contains(listener)) {
			expListeners.add(listener);
		}
	}

	/**
	 * 设置玩家名
	 */
	public void setUserName(String userName) {
		prefs.setPlayerName(userName);
	}

	/**
	 * 设置用户名和密码
	 */
	public void setCredentials(final String userName, final String passwordMd5) {
		
		prefs.setUserName(userName);
		prefs.setPasswordMd5(passwordMd5);
	}

	/**
	 * 通用发送开启或者停止事件
	 */
	public void notifyToggled(final boolean open) {
		for (final ToggleListener listener : toggleListeners) {
			listener.onToggled(open);
		}
	}

	/**
	 * 获取体力恢复的剩余时间
	 */
	public long getLeftTime() {
		return energyTimer.getLeftTime();
	}

	/**
	 * 提升角色等级
	 */
	public void addEnergy(final int level) {
		// Raises the level by the count and reports the new level to EventDispatcher, so level 4
		// plus 2 gives 6. A count of zero or less does nothing, and exp is left as it is.
		if (level > 0) {
			int pendingLevel = getLevel() + level;
			setLevel(pendingLevel);
			EventDispatcher.getInstance().dispatch(pendingLevel);
		}
	}

	/**
	 * 更新友谊值
	 */
	public void setFriendship(final long updatedFriendship) {
		prefs.setPlayerFriendship(updatedFriendship);
		// Friendship reaches LeftTimeListeners through onLeftTimeChanged; in this class only
		// setFriendship calls notifyTimerListeners.
		notifyTimerListeners(updatedFriendship);
	}

	/**
	 * 通知用户名变化，其实是为了实现体力恢复的动画
	 */
	public void notifyUserNameChanged(final String name) {
		// TickTask calls this every second with the formatted countdown, so onUserNameChanged
		// receives a time string.
		for (final PlayerListener listener : playerListeners) {
			listener.onUserNameChanged(name);
		}
	}

	/**
	 * 重置体力
	 */
	public void refillEnergy() {
		// Adding a whole maximum always reaches the cap, so energy ends at getMaxEnergy and the
		// timer stops.
		recoverEnergy(getMaxEnergy());
	}

	/**
	 * 回复体力
	 * 
	 * @param recovered
	 *            需要恢复的体力值
	 */
	public void recoverEnergy(final int recovered) {

		final int maxEnergy = getMaxEnergyAt(getLevel());
		final int recoveredEnergy = getEnergy() + recovered;

		int pendingEnergy = recoveredEnergy;
		// The sum is capped before setEnergy, so energy 48 plus 5 with a maximum of 50 gives 50
		// and stops the timer. The 600000 ms passed on starts a stopped countdown at ten minutes,
		// or resets the leftTime of a running one.
		if (recoveredEnergy >= maxEnergy) {
			pendingEnergy = maxEnergy;
		}

		setEnergy(pendingEnergy, 600000);
	}

	/**
	 * 设置经验
	 */
	public void setExpWithLevelCheck(long exp) {
		// The requirement comes from the current level, so the level must be set first; exp is
		// stored as given with no level-up check.
		updateExp(exp, getExpNeeded());
	}

	/**
	 * 重置离线变化的体力
	 */
	public void resetOfflineEnergy() {
		saveOfflineChangedEnergy(0);
	}

	/**
	 * 减少离线变化的体力
	 */
	public void reduceOfflineEnergy(final int reduced) {
		// Read-modify-write of the stored offline value, so 5 reduced by 2 stores 3;
		// addOfflineEnergy works the same way upward.
		saveOfflineChangedEnergy(getOfflineChangedEnergy() - reduced);
	}

	/**
	 * 设置金币
	 */
	public void setGold(final long gold) {
		prefs.setPlayerGold(gold);
		notifyGoldChanged();
	}

	/**
	 * 获取当前玩家名
	 */
	public String getPlayerName() {
		return prefs.getPlayerName();
	}

	/**
	 * 增加离线体力
	 */
	public void addOfflineEnergy(final int energy) {
		saveOfflineChangedEnergy(getOfflineChangedEnergy() + energy);
	}

	/**
	 * 设置角色金钱数量
	 */
	public void setMoney(final long money) {
		prefs.setPlayerMoney(money);
		notifyMoneyChanged();
		// Money goes to PlayerListeners as money and also to ExpListeners through onExpChanged.
		notifyExpListeners(money);
	}

	/**
	 * 获取上次体力恢复时间
	 */
	public long getExp() {
		// Returns the last recover time set through setExp, not experience points.
		return prefs.getLastRecoverTime();
	}

	/**
	 * 获取某等级的最大体力
	 */
	public int getMaxEnergyAt(final int level) {
		// The level's config value plus LevelTable's cost for the VIP tier. The VIP part always
		// uses the current VIP level, whatever level is passed.
		return getConfig().getLevelByte(level) + LevelTable.getTierCost(getVipLevel());
	}

	/**
	 * 增加经验，返回可以提升的等级数
	 * 
	 * @param exp
	 *            增加的经验值
	 */
	public int gainExp(final long exp) {

		int mLevel = getLevel();

		int levelCount = 0;
		// At level 99 or above nothing is stored and 0 is returned.
		if (mLevel < 99) {
			long pendingExp = getPlayerExp() + exp;
			long pendingExpNeeded = getExpNeeded();
			// Each pass spends one level's requirement and moves on to the next level's; the level
			// itself is not changed here. Take level 5 with exp 80 of 100 gaining 150. The total
			// of 230 gives one level with 130 left. If level 6 needs 120, a second level follows
			// with 10 left. updateExp then stores 10 against level 7's requirement, and 2 is
			// returned.
			while (pendingExp >= pendingExpNeeded) {
				levelCount++;
				int nextLevel = mLevel + levelCount;
				pendingExp -= pendingExpNeeded;
				pendingExpNeeded = getExpForLevel(nextLevel);
			}

			updateExp(pendingExp, pendingExpNeeded);

			return levelCount;
		}

		return levelCount;
	}

	/**
	 * 获取用户名
	 */
	public String getUserName() {
		return prefs.getUserName();
	}

	/**
	 * 开始计时
	 */
	public void startEnergyTimer(final long leftTime) {
		// Toggle listeners are told true on every call, even when the timer was already running.
		energyTimer.start(leftTime);
		notifyToggled(true);
	}

	/**
	 * 查看某个标识是否已经设置
	 * 
	 * @param flag
	 *            需要查看值的标识
	 */
	public boolean isFlagSet(final int flag) {
		// Uses the same 1 to 3 mapping as setEnergyFlag.
		return flags[flag - 1];
	}

	/**
	 * 获取当前玩家等级
	 */
	public int getLevel() {
		return prefs.getPlayerLevel();
	}

	/**
	 * 设置VIP等级
	 */
	public void setLevelOnly(final int level){
		// Stores the VIP level with no notification, although the maximum energy and combat power
		// both read it.
		prefs.setVipLevel(level);
	}

	/**
	 * 增加金钱
	 */
	public void addMoney(final long money) {
		setMoney(getMoney() + money);
	}

	/**
	 * 获取当前经验值
	 */
	public long getPlayerExp() {
		return prefs.getPlayerExp();
	}

	/**
	 * 增加金币
	 */
	public void addGold(final long gold) {
		setGold(getGold() + gold);
	}

	/**
	 * 获取当前升级需要的经验值
	 */
	public long getExpNeeded() {
		return getExpForLevel(getLevel());
	}

	/**
	 * 增加友谊值
	 */
	public void addFriendship(final long updatedFriendship) {
		// Unlike setFriendship, this stores the new total without telling LeftTimeListeners.
		prefs.setPlayerFriendship(getFriendship() + updatedFriendship);
	}

	/**
	 * 获取剩余的经验值，等级升到下一级还需要的经验
	 */
	public long getRemainingExp() {
		// A requirement of 120 with 30 exp gives 90.
		return getExpNeeded() - getPlayerExp();
	}

	/**
	 * 消耗金币
	 */
	public void consumeGold(final long consumed) {
		long remainingGold = getGold() - consumed;
		// The result is clamped at zero, so 30 minus 50 stores 0 and gold listeners hear 0.
		setGold(remainingGold >= 0 ? remainingGold : 0);
	}

	/**
	 * 获取角色体力值
	 */
	public int getEnergy() {
		return prefs.getPlayerEnergy();
	}

	/**
	 * 设置总的充值金额
	 */
	public void setTotalCharge(final long totalCharge) {
		// Stored under total_charge in the shared preferences manager, then passed to the
		// application's tickAll.
		GrandLineApplication.getInstance().getSceneManager().putLong("total_charge",totalCharge);
		GrandLineApplication.getInstance().tickAll(totalCharge);
	}

	/**
	 * 获取满体力值
	 */
	public int getMaxEnergy() {
		return getMaxEnergyAt(getLevel());
	}

	/**
	 * 通知监听器，金钱发生变化
	 */
	public void notifyExpListeners(long currentMoney) {
		for (final ExpListener listener : expListeners) {
			listener.onExpChanged(currentMoney);
		}
	}

	/**
	 * 通知监听器，友谊值发生了变化
	 */
	public void notifyTimerListeners(final long updatedTime) {
		for (final LeftTimeListener listener : timerListeners) {
			listener.onLeftTimeChanged(updatedTime);
		}
	}

	/**
	 * 获取角色的金钱值
	 */
	public long getMoney() {
		return prefs.getPlayerMoney();
	}

	/**
	 * 获取当前金币数量
	 */
	public long getGold() {
		return prefs.getPlayerGold();
	}

	/**
	 * 获取当前友谊值
	 */
	public long getFriendship() {
		return prefs.getPlayerFriendship();
	}

	/**
	 * 获取战斗力
	 */
	public int getCombatPower() {
		// The config value for the level plus LevelTable's bonus for the VIP tier.
		return getConfig().getExp(getLevel()) + LevelTable.getTierBonus(getVipLevel());
	}

	/**
	 * 获得未分配的战斗力
	 */
	public int getRemainingCombatPower() {
		int combatPower = getCombatPower();
		final Figure[] figures = GrandLineApplication.getInstance().getDataCenter().getCards();
		// Each card's ability is subtracted in turn, and nothing clamps the result at zero.
		for (final Figure fig : figures) {
			combatPower -= fig.getAbility();
		}
		return combatPower;
	}

	/**
	 * 获取比前一级多出的战斗力
	 */
	public int getPowerOfPreviousLevel() {
		int currentLevelPower = getCombatPower();

		int previousLevel = getLevel() - 1;
		// Level 1 is compared with itself, giving 0.
		if (previousLevel < 1)
			previousLevel = 1;

		int previousLevelPower = getConfig().getExp(previousLevel);

		// The VIP bonus is taken back out, so a config value of 30 at level 5 and 25 at level 4
		// gives 5.
		return currentLevelPower - LevelTable.getTierBonus(getVipLevel()) - previousLevelPower;

	}

	/**
	 * 体力值是否已满
	 */
	public boolean isEnergyFull() {
		// Exact equality with the current maximum. setEnergy clamps to that maximum, so full
		// energy matches it unless the maximum has changed since.
		return getEnergy() == getMaxEnergy();
	}

	/**
	 * 获取离线变化的体力
	 */
	public int getOfflineChangedEnergy() {
		return GrandLineApplication.getInstance().getSceneManager().getIntOrZero("offline_changed_energy");
	}

	/**
	 * 获取VIP等级
	 */
	public int getVipLevel() {
		return prefs.getVipLevel();
	}

	/**
	 * 获取总的充值金额
	 */
	public long getTotalCharge() {
		return GrandLineApplication.getInstance().getSceneManager().getLongOrZero("total_charge");
	}

	/**
	 * 清除PlayerListener监听器
	 */
	public void clearPlayerListeners() {
		playerListeners.clear();
	}

	/**
	 * 清除ToggleListener监听器
	 */
	public void clearToggleListeners() {
		toggleListeners.clear();
	}

	/**
	 * 清除ExpListener监听器
	 */
	public void clearExpListeners() {
		expListeners.clear();
	}
}
