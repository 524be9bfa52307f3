package com.cyvelix.pirate.level;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.BattleListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.stage.StageType;
import com.cyvelix.pirate.dialog.LoadableScene;

import org.anddev.game.PreferencesManager;

/**
 * Singleton that keeps story progress as two preference values, the furthest senior and junior. A
 * level key packs them as senior * 1000 + junior.
 */
public class PassedLevelManager {
	private final String tag = "PassedLevelManager";
	private final PreferencesManager preferences = GrandLineApplication.getInstance().getSceneManager();
	private static final PassedLevelManager instance = new PassedLevelManager();
	
	private PassedLevelManager() {
	}
	
	public static PassedLevelManager getInstance() {
		return instance;
	}

	public int toLevelKey(int seniorLevel, int juniorLevel) {
		// Example: senior 3, junior 12 gives 3012. Junior ids must stay below 1000 or the key
		// cannot be split back apart.
		return seniorLevel * 1000 + juniorLevel;
	}

	public void saveLevel(int levelKey) {
		// Reverses toLevelKey, so 3012 gives 3 and 12. Both values are written without checks,
		// unlike StorySeniorLevelInfo.savePassed, which never lowers the senior.
		int seniorLevel = levelKey / 1000, juniorLevel = levelKey % 1000;
		preferences.putInt("passed_senior_level", seniorLevel);
		preferences.putInt("passed_junior_level", juniorLevel);
	}
	
	/**返回true表明高级关卡通过了，否则只是通过了初级关卡*/
	public boolean passLevel(int seniorLevelId, int juniorLevelId) {
		boolean passed;
		if (GrandLineApplication.getInstance().getTableFacade()
				.seniorBattleTable.getStageType(seniorLevelId) == StageType.story.getValue()) {
			passed = StorySeniorLevelManager.getInstance().passLevel(seniorLevelId, juniorLevelId);
		} else {
			// Special stages never report a completed senior here, even when their last junior is
			// passed.
			SpecialSeniorLevelManager.getInstance().passLevel(seniorLevelId, juniorLevelId);
			passed = false;
		}
		return passed;
	}
	
	public void setSeniorLevel(int seniorLevel) {
		preferences.putInt("passed_senior_level", seniorLevel);
	}
	
	public void setJuniorLevel(int juniorLevel) {
		preferences.putInt("passed_junior_level", juniorLevel);
	}
	
	public int getSeniorLevel() {
		return preferences.getIntOrZero("passed_senior_level");
	}
	
	public int getJuniorLevel() {
		return preferences.getIntOrZero("passed_junior_level");
	}
	
	public int getCurrentLevelKey() {
		return toLevelKey(getSeniorLevel(), getJuniorLevel());
	}
	
	public boolean isExtraLevel(int levelKey) {
		// True for any key from 1001 upward. Senior 1 with junior 0 gives exactly 1000 and is not
		// included.
		return levelKey > 1000;
	}
	
	public boolean isSpecialA(int seniorLevel, int juniorLevel) {
		return seniorLevel == 9 && juniorLevel == 2;
	}
	
	public boolean isSpecialB(int seniorLevel, int juniorLevel) {
		return seniorLevel == 9 && juniorLevel == 3;
	}
	
	public void submitPassedLevels(LoadableScene scene, BattleListener listener) {
		GamePlayerManager player = GrandLineApplication.getInstance().getSettingsData();
		int levelKey = getCurrentLevelKey();
		int level = player.getLevel();
		long exp = player.getPlayerExp(), gold = player.getGold();
		PassLevelCallback callback = new PassLevelCallback(this, listener, scene, player);
		try {
			// Without a network the battle starts at once and nothing is submitted. Otherwise
			// PassLevelCallback decides what happens.
			SendRequestManagerHolder.getInstance().sendSynchronizedUserData(levelKey, level, exp, gold, callback);
		} catch (NetworkUnavailableException e) {
			if (listener != null) {
				listener.onBattleStart(scene);
			}
		}
	}
}
