/*
 * Reads and writes player values as keyed entries in the application's preferences manager, with
 * most numeric getters passing 0 as the default. Only lastRecoverTime sits in a plain field, so it
 * is not saved and starts at 0 in each new instance.
 */
package com.cyvelix.pirate.player;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.game.PreferencesManager;

public class PlayerPrefs {

	// ========================= Fields =========================
	private final PreferencesManager prefs = GrandLineApplication.getInstance().getSceneManager();

	/**
	 * Holds whatever setLastRecoverTime stored last; it is never written to the preferences
	 * manager.
	 */
	private long lastRecoverTime;

	// ======================= Constructors =======================

	public PlayerPrefs(){}

	// ======================= Methods =======================
	long getLastRecoverTime() {
		return lastRecoverTime;
	}

	void setUserName(final String userName) {
		// The login name is stored under user_name, separately from the display name under
		// player_name.
		prefs.putString("user_name",userName);
	}

	void setPlayerLevel(final int level) {
		prefs.putInt("player_lv",level);
	}

	void setLastRecoverTime(final long recoverTime) {
		lastRecoverTime = recoverTime;
	}
	
	void setPasswordMd5(final String md5) {
		prefs.putString("password_md5",md5);
	}

	String getUserName() {
		return prefs.getStringOrNull("user_name");
	}

	int getPlayerLevel() {
		return prefs.getInt("player_lv", 0);
	}

	void setPlayerEnergy(final int energy) {
		prefs.putInt("player_energy",energy);
	}

	void setPlayerExp(final long exp) {
		prefs.putLong("player_exp",exp);
	}

	void setPlayerName(final String playerName) {
		prefs.putString("player_name",playerName);
	}

	void setPlayerMoney(final long money) {
		prefs.putLong("player_money",money);
	}

	long getPlayerExp() {
		return prefs.getLong("player_exp", 0);
	}
	
	void setVipLevel(final int vipLevel) {
		prefs.putInt("vip_level",vipLevel);
	}

	void setPlayerGold(final long gold) {
		prefs.putLong("player_gold", gold);
	}
	
	void setPlayerFriendship(final long friendship){
		prefs.putLong("player_friendship", friendship);
	}

	int getVipLevel(){
		return prefs.getIntOrZero("vip_level");
	}
	
	int getPlayerEnergy() {
		// Read back as the full int value that was stored.
		return prefs.getInt("player_energy", 0);
	}

	long getPlayerMoney() {
		return prefs.getLong("player_money", 0);
	}

	long getPlayerGold() {
		return prefs.getLong("player_gold", 0);
	}
	
	long getPlayerFriendship(){
		return prefs.getLong("player_friendship",0);
	}
	
	String getPlayerName() {
		// When player_name has never been stored, the value under user_name is returned instead.
		return prefs.getString("player_name", getUserName());
	}
}
