/*
 * Logs a user in against the game server and loads the returned user snapshot into the app's
 * shared singletons. load connects the client if needed, and saveUserData sends either a bare
 * login or one carrying local progress, wrapped in a LoginResponseHandler. applyUserData takes a
 * reply whose values are looked up by byte keys assigned in declaration order. It spreads them
 * across player, figure, friend, task, table and config holders, then calls enterGame to switch
 * scene and showRewardMessage to credit rewards before any order event is applied. Subclasses
 * supply onDataApplied, and instances share the host callback and a lazily built progress dialog.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.battle.SeenValues;
import com.cyvelix.pirate.client.BaseClient;
import com.cyvelix.pirate.client.GrandLineClient;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.database.dao.FigureDao;
import com.cyvelix.pirate.database.dao.FigureIntroduceDao;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.figure.FigureStatus;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.figure.SequencedFigure;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.login.uc.UcLoginCallback;
import com.cyvelix.pirate.mission.WantedManager;
import com.cyvelix.pirate.naming.PlayerChooseScene;
import com.cyvelix.pirate.order.OrderManager;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.DownloadProgressScreen;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.goldshop.GiftPackageManager;
import com.cyvelix.pirate.stage.BattleActivityRecord;
import com.cyvelix.pirate.stage.BattleActivityTimeTable;
import com.cyvelix.pirate.stage.BattleRecordTable;
import com.cyvelix.pirate.stage.DefaultRecord;
import com.cyvelix.pirate.stage.FigureStatRecord;
import com.cyvelix.pirate.stage.FigureTable;
import com.cyvelix.pirate.task.PrizeTable;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.pirate.task.TaskStore;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.pirate.ui.BaseDialog;

import java.util.ArrayList;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.GameActivity;
import org.anddev.game.PreferencesManager;

/**
 * Subclasses must implement onDataApplied, which enterGame calls after figures are enabled and
 * before the next scene is set.
 */
public abstract class UserDataLoader {

	static final String TAG = UserDataLoader.class.getSimpleName();
	/**
	 * Each key below takes the next value of this counter in declaration order, because static
	 * initializers run top to bottom. keyTagE gets 10, playerNameKey 11, sessionIdKey 12 and
	 * levelKey 14. Inserting, removing or reordering a field shifts every later key, so the client
	 * would read different response slots than before.
	 */
	private static byte keyCursor = 10;
	//用户信息数据
	static final byte keyTagE = keyCursor++; 
	private static final byte playerNameKey = keyCursor++;
	private static final byte sessionIdKey = keyCursor++;
	static final byte keyTagH = keyCursor++;
	private static final byte levelKey = keyCursor++;
	private static final byte expKey = keyCursor++;
	private static final byte goldKey = keyCursor++;
	private static final byte moneyKey = keyCursor++;
	private static final byte friendshipKey = keyCursor++;
	private static final byte energyKey = keyCursor++;
	private static final byte maxFriendCountKey = keyCursor++;
	private static final byte maxFigureCountKey = keyCursor++;
	private static final byte passedLevelKey = keyCursor++;
	private static final byte introducedNosKey = keyCursor++;
	private static final byte lastReceivedItemIdKey = keyCursor++;
	static final byte keyTagT = keyCursor++;
	static final byte keyTagU = keyCursor++;
	private static final byte gotoChoosePlayerKey = keyCursor++;
	private static final byte isSecondKey = keyCursor++;
	private static final byte frameKey = keyCursor++;
	private static final byte mappingWordKey = keyCursor++;
	private static final byte mappedWordKey = keyCursor++;
	private static final byte packageIdKey = keyCursor++;
	private static final byte packageIdsKey = keyCursor++;
	private static final byte notInSaleKey = keyCursor++;
	private static final byte disableSelectKey = keyCursor++;
	private static final byte packageSlotsKey = keyCursor++;
	private static final byte selectedIndexKey = keyCursor++;
	private static final byte sequenceKey = keyCursor++;
	
	/**
	 * Fleet keys continue at 39 through figureIdsKey at 47. The seven fleet lists are parallel and
	 * are read by the same index in applyFleet.
	 */
	private static final byte fleetIdKey = keyCursor++;
	private static final byte fleetSerialKey = keyCursor++;
	private static final byte fleetLevelKey = keyCursor++;
	private static final byte fleetExpKey = keyCursor++;
	private static final byte fleetStarKey = keyCursor++;
	private static final byte fleetHpKey = keyCursor++;
	private static final byte fleetAtkKey = keyCursor++;
	private static final byte teamSlotKey = keyCursor++;
	private static final byte figureIdsKey = keyCursor++;

	//Friends
	private static final byte friendIdKey = keyCursor++;
	private static final byte friendNameKey = keyCursor++;
	private static final byte friendCodeKey = keyCursor++;
	private static final byte friendFigureIdKey = keyCursor++;
	private static final byte friendFigureLevelKey = keyCursor++;
	private static final byte friendFigureNoKey = keyCursor++;
	private static final byte friendFigureStarKey = keyCursor++;
	private static final byte friendFigureHpKey = keyCursor++;
	private static final byte friendFigureAtkKey = keyCursor++;
	private static final byte friendFigureSeqKey = keyCursor++;
	private static final byte newFriendIdKey = keyCursor++;
	private static final byte newFriendNameKey = keyCursor++;
	private static final byte newFriendCodeKey = keyCursor++;
	private static final byte newFigureIdKey = keyCursor++;
	private static final byte newFigureLevelKey = keyCursor++;
	private static final byte newFigureNoKey = keyCursor++;
	private static final byte newFigureStarKey = keyCursor++;
	private static final byte newFigureHpKey = keyCursor++;
	private static final byte newFigureAtkKey = keyCursor++;
	private static final byte newFigureSeqKey = keyCursor++;
	
	// Map
	private static final byte mapIdKey = keyCursor++;
	private static final byte mapNameKey = keyCursor++;
	private static final byte mapPromptKey = keyCursor++;
	private static final byte mapTypeKey = keyCursor++;
	private static final byte mapStatusKey = keyCursor++;

	//Stats
	private static final byte statIdKey = keyCursor++;
	private static final byte statTypeKey = keyCursor++;
	private static final byte statValueKey = keyCursor++;

	//Task
	private static final byte taskIdKey = keyCursor++;
	private static final byte taskPromptIdKey = keyCursor++;
	private static final byte taskPromptKey = keyCursor++;
	
	private static final byte eventKey = keyCursor++;
	private static final byte eventTimeKey = keyCursor++;
	private static final byte eventOrderIdKey = keyCursor++;
	private static final byte eventNamesKey = keyCursor++;
	private static final byte eventNumbersKey = keyCursor++;
	
	//戦歴
	private static final byte battleIdKey = keyCursor++;
	private static final byte battleCountKey = keyCursor++;
	private static final byte battleFlagKey = keyCursor++;
	
	private static final byte giftItemAKey = keyCursor++;
	private static final byte giftItemBKey = keyCursor++;
	private static final byte giftItemCKey = keyCursor++;
	private static final byte giftItemDKey = keyCursor++;
	private static final byte giftItemEKey = keyCursor++;
	private static final byte giftItemFKey = keyCursor++;
	
	//Battle Log
	private static final byte recordIdKey = keyCursor++;
	private static final byte recordValueAKey = keyCursor++;
	private static final byte recordValueBKey = keyCursor++;
	private static final byte recordValueCKey = keyCursor++;
	private static final byte recordValueDKey = keyCursor++;
	private static final byte recordValueEKey = keyCursor++;
	private static final byte recordValueFKey = keyCursor++;
	
	private static final byte detailIdKey = keyCursor++;
	private static final byte detailFieldAKey = keyCursor++;
	private static final byte detailFieldBKey = keyCursor++;
	private static final byte detailFieldCKey = keyCursor++;
	private static final byte detailFieldDKey = keyCursor++;
	private static final byte detailFieldEKey = keyCursor++;
	private static final byte detailFieldFKey = keyCursor++;
	private static final byte detailFieldGKey = keyCursor++;
	private static final byte detailFieldHKey = keyCursor++;
	private static final byte detailFieldIKey = keyCursor++;
	private static final byte detailFieldJKey = keyCursor++;
	private static final byte detailFieldKKey = keyCursor++;
	private static final byte detailFieldLKey = keyCursor++;
	private static final byte detailFieldMKey = keyCursor++;
	
	private static final byte energyFlagsKey = keyCursor++;
	private static final byte seenValuesKey = keyCursor++;
	private static final byte timestampKey = keyCursor++;
	private static final byte tutorialDoneKey = keyCursor++;
	private static final byte pendingSaveKey = keyCursor++;
	private static final byte vipLevelKey = keyCursor++;
	private static final byte levelOnlyKey = keyCursor++;
	private static final byte totalChargeKey = keyCursor++;
	private static final byte rewardListKey = keyCursor++;
	private static final byte goldRewardKey = keyCursor++;
	private static final byte moneyRewardKey = keyCursor++;	// 奖励充值
	
	/**
	 * actionFlagKey gets 125, which leaves keyCursor at 126. Two more keys fit before 127, and one
	 * more after that makes keyCursor++ wrap the byte to -128.
	 */
	private static final byte actionFlagKey = keyCursor++;
	
	/**
	 * Login flow callbacks. runWithMessage calls login and onLogout, and load calls onCancel.
	 */
	protected final UcLoginCallback host;
	/**
	 * Built on the first showLoading call and reused by later calls, so a later listener argument
	 * is not applied.
	 */
	private  BaseDialog progressDialog;
	boolean loaded;
	
	protected UserDataLoader(UcLoginCallback host) {
		this.host = host;
	}
	
	/**
	 * The constructor takes resetProgress before loginMask, the reverse of this method's parameter
	 * order, so the two booleans must stay in the constructor's order when either signature
	 * changes.
	 */
	private AbstractHandler buildResponseHandler(final LoadingBoatScreen screen, long userId,
			final boolean loginMask, final boolean resetProgress){
		return new LoginResponseHandler(this, screen,
				resetProgress, loginMask, userId);
		
	}
	
	/**
	 * Reads the whole login reply and applies it in a fixed order: player basics and config,
	 * figures, friends, tasks, records, flags, team slots, then player state and level. enterGame
	 * runs last, so the scene changes only after every holder is filled.
	 */
	void applyUserData(LoadingBoatScreen screen, long userId, Response response){
		int lv, maxFriendCount, maxFigureCount, sequence;
		long lastReceivedItemId;
		long exp, gold, money, friendship;
		byte energy;
		String playerName, sessionId;
		// Unlike the checked reads in applyItems and applyEvent, these getValue results are
		// dereferenced directly, so the reply must carry every one of these keys.
		playerName = response.getValue(playerNameKey).getString();
		sessionId = response.getValue(sessionIdKey).getString();
		lv = response.getValue(levelKey).getInt();
		exp = response.getValue(expKey).getLong();
		gold = response.getValue(goldKey).getLong();
		money = response.getValue(moneyKey).getLong();
		friendship = response.getValue(friendshipKey).getLong();
		energy = response.getValue(energyKey).getByte();
		maxFriendCount = response.getValue(maxFriendCountKey).getInt();
		maxFigureCount = response.getValue(maxFigureCountKey).getInt();
		// The holder returned by getSceneManager is used here as a key-value store for the figure
		// and friend capacity limits.
		PreferencesManager prefs = GrandLineApplication.getInstance().getSceneManager();
		sequence = response.getValue(sequenceKey).getInt();
		lastReceivedItemId = response.getValue(lastReceivedItemIdKey).getLong();
		// The choose-player scene is requested when the byte is 0; any other value goes straight
		// to the menu.
		boolean needChoosePlayer = response.getValue(gotoChoosePlayerKey).getByte() == 0 ? 
				true : false;
		// Only a byte of exactly 1 enables VIP; 0, 2 or any other value leaves it off.
		boolean isVip = response.getValue(isSecondKey).getByte() == 1 ? true : false;
		GameConfig2.getInstance().setLevel(response.getValue(frameKey).getInt());
		GameConfig2.getInstance().setSessionId(sessionId);
		GameConfig2.getInstance().setVipEnabled(isVip);
		prefs.putInt("figure_num", maxFigureCount);
		prefs.putInt("max_friend_count", maxFriendCount);
		if (DebugLog.enabled)  DebugLog.debug(TAG, "setUserData ... playerName=" + playerName + 
				", userId is " + userId + ", lv is " + lv + ", exp is "
				+ exp + ", gold is " + gold + ", money is " + money + ", friendship is "
				+ friendship + ", energy is " + energy + ", maxFriendCount is "
				+ maxFriendCount + ", maxFigureCount is " + maxFigureCount + 
				", sequence is " + sequence + ", gotoChoosePlayer=" + needChoosePlayer);
		GamePlayerManager player = GrandLineApplication.getInstance().getSettingsData();
		player.setUserName(playerName);
		// getInt and getLong read a key straight from the response, as the getValue(...).getInt()
		// chains above do.
		player.setLevelOnly(response.getInt(levelOnlyKey));
		player.setTotalCharge(response.getLong(totalChargeKey));
		// Fleet figures are updated first, and then applyPlayerCharacters removes the figures
		// whose ids the reply lists.
		applyFleet(response);
		applyPlayerCharacters(response);
		FigureSequence.getInstance().updateSequence(sequence);
		// applyFriendList and applyFriends each clear their own collection in the stats holder
		// before refilling it, so the reply replaces local friends and requests.
		applyFriendList(response);
		applyFriends(response);
		applyNameRecords(response);
		// Clears all tasks, then loads map data and stats before adding task ids and prompts.
		applyTaskData(response);
		applyBattleRecords(response);
		applyNotifications(response);
		applyLogs(response);
		applyDetails(response);
		// Flags are numbered from 1. List entry 0 sets flag 1, and a list [1, 0, 1] sets flags 1
		// and 3 on and flag 2 off.
		ArrayList<CSeq> flags = response.getList(energyFlagsKey);
		for (int i = 0; i < flags.size(); i++) 
			GamePlayerManager.getInstance().setEnergyFlag(i + 1, flags.get(i).getByte() == 1 ? true : false);
		ActionData actionData = ActionData.getInstance();
		// Only a value of exactly 1 turns the action flag on.
		actionData.setFlag(response.getInt(actionFlagKey) == 1);
		// Each int is added to SeenValues in list order.
		ArrayList<CSeq> seenValues = response.getList(seenValuesKey);
		for (int i = 0, len = seenValues.size(); i < len; i++)
			SeenValues.getInstance().add(seenValues.get(i).getInt());
		GameConfig2.getInstance().setTimestamp(response.getLong(timestampKey));
		GameConfig2.getInstance().setTutorialDone(response.getInt(tutorialDoneKey) == 1);
		GameConfig2.getInstance().setPendingSave(response.getInt(pendingSaveKey) == 1);
		GameConfig2.getInstance().setVipLevel(response.getInt(vipLevelKey));
		int figureNo;
		// The value read from passedLevelKey is stored in figureNo and later saved as the passed
		// level.
		figureNo = response.getValue(passedLevelKey).getInt();
		TeamController teamController = GrandLineApplication.getInstance().getDataCenter();
		// Slot i is set from list entry i. setPositions below reads these slots back, so it must
		// run after this loop.
		ArrayList<CSeq> teamSlotBytes = response.getList(teamSlotKey);
		for (int i = 0; i < teamSlotBytes.size(); i++) 
			teamController.setSlot(i, teamSlotBytes.get(i).getInt());
		PassedLevelManager passedLevelManager = PassedLevelManager.getInstance();
		ArrayList<CSeq> figureIdSeqs = response.getList(introducedNosKey);
		// The introduced numbers are copied into a boxed array, which enterGame passes to
		// enableFigures.
		Integer[] values = new Integer[figureIdSeqs.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = figureIdSeqs.get(i).getInt();
		}
		// The offline energy change that saveUserData sent with the login is reset before the
		// server's energy is applied through applyPlayerState.
		GamePlayerManager.getInstance().resetOfflineEnergy();
		player.applyPlayerState(userId, lv, exp, gold, money, friendship, energy, lastReceivedItemId);
		// Saved after applyPlayerState, so the player's level, exp and currencies are already in
		// place when the level is recorded.
		passedLevelManager.saveLevel(figureNo);
		teamController.setPositions(teamController.getSlots());
		// Runs last. It enables the introduced numbers from values and moves to the next scene.
		enterGame(screen, values, needChoosePlayer, response);
	}
	
	/**
	 * Sends the login with a handler built for this screen. The screen is created only if it is
	 * not already showing, which covers the connect path where load has already shown it.
	 */
	final void saveUserData(final LoadingBoatScreen screen, final BaseClient client, long expectedUserId,
			final boolean resetProgress, final boolean loginMask){
		AbstractHandler responseHandler = buildResponseHandler(screen,
				expectedUserId, loginMask, resetProgress);
		GamePlayerManager player = GamePlayerManager.getInstance();
		try {
			// With resetProgress, only the id and the offline energy change are sent. Otherwise
			// the current level key, level, exp, gold, team positions and unsynchronized figures
			// go along with them.
			if (resetProgress) {
				SendRequestManagerHolder.getInstance()
						.sendLoginWithoutOptions(expectedUserId, player.getOfflineChangedEnergy(), responseHandler);
			} else {
				// Figures not yet synchronized locally, read from FigureDao, are sent with the
				// login.
				SequencedFigure[] sequenedFigures = FigureDao.getUnsynchronizedFigures();
				SendRequestManagerHolder.getInstance()
				.sendLogin(expectedUserId, player.getOfflineChangedEnergy(), PassedLevelManager.getInstance().getCurrentLevelKey(), player.getLevel(),
						player.getPlayerExp(),player.getGold(), TeamController.getInstance().getPositions(), sequenedFigures, responseHandler);
			}
			if (!screen.isShowing())
				screen.createScene();
			} catch (NetworkUnavailableException e) {
			// Shows the connection-reset text, then hands control back through runWithMessage,
			// which closes the screen and logs out.
			runWithMessage(GrandLineApplication.getInstance().getString(R.string.connection_reset), screen);
		}
	}
	
	/**
	 * loadingScene must really be a LoadingBoatScreen, or the cast below throws
	 * ClassCastException. Unsynced numbers are sent again only when there are any. The reward message
	 * runs after the new scene is pushed.
	 */
	private void enterGame(LoadableScene loadingScene, Integer[] values,
			boolean needChoosePlayer, Response response){
		// Numbers not yet synchronized are read from FigureIntroduceDao.
		int[] noNames = FigureIntroduceDao.getUnsynchronizedNos();
		if (noNames.length > 0)
			GrandLineApplication.getInstance().getUserData().unlockIntroduces(noNames);
		GrandLineApplication.getInstance().getUserData().enableFigures(values);
		// Subclass hook; it runs once user data and figures are applied and before the scene is
		// replaced.
		onDataApplied();
		// needChoosePlayer comes from a gotoChoosePlayer byte of 0 in applyUserData.
		BaseScene scene = needChoosePlayer ? new PlayerChooseScene() :
			new GameMenuScene(true);
		((LoadingBoatScreen)loadingScene).setProgress(100);
		GrandLineApplication.getInstance().getSceneStack().setScene(scene);
		showRewardMessage(response);
	}

	/**
	 * Builds one message from the title plus a comma-terminated part for each reward. Gold and
	 * money rewards are credited to the player here, on top of the state applied in applyUserData.
	 * When nothing is shown, applyEvent runs directly. When the dialog is shown, this method does
	 * not call applyEvent and leaves the next step to the LoginLoadCallback listener.
	 */
	private void showRewardMessage(final Response response) {
		ArrayList<CSeq> reward_list = response.getList(rewardListKey);
		CSeq gold_reward = response.getValue(goldRewardKey);
		CSeq money_reward = response.getValue(moneyRewardKey);
		
		// The title is appended without a trailing comma, and each reward part adds one, so the
		// last character is a comma only when needShow is true.
		StringBuffer sb = new StringBuffer();
		sb.append(GrandLineApplication.getInstance().getString(R.string.reward_message_title));
		boolean needShow = false;
		
		//捉住宝箱的伙伴
		if(reward_list != null && reward_list.size() > 0){
			FigureTable figureTable = GrandLineApplication.getInstance().getTableFacade().figureAttributeTable;
			// Each entry is a figure id read as a long, and its name comes from the figure
			// attribute table.
			for (CSeq figuresId : reward_list) {
				sb.append(GrandLineApplication.getInstance().getString(R.string.reward_message_figures,
						figureTable.getName(figuresId.getLong()))
						).append(",");
			} 
			needShow = true;
		}
		
		//奖励的金币
		if(gold_reward != null){
			long num = gold_reward.getLong();
			sb.append(GrandLineApplication.getInstance().getString(R.string.reward_message_gold,
					num)).append(",");
			needShow = true;
			// The amount shown is also added to the player's gold.
			GamePlayerManager.getInstance().addGold(num);
		}
		
		//充值的元宝
		if(money_reward != null){
			long num = money_reward.getLong();
			sb.append(GrandLineApplication.getInstance().getString(R.string.reward_message_money,
					num)).append(",");
			needShow = true;
			// The amount shown is also added to the player's money.
			GamePlayerManager.getInstance().addMoney(num);
		}
		
		if(needShow){
			// Drops the final comma. The title plus "gold 100," becomes the title plus "gold 100".
			String msg = sb.substring(0, sb.length() - 1);
			BaseDialog dlg = new BaseDialog(msg, false);
			// The dialog's listener receives this loader and the same response, so later steps can
			// still read the reply.
			dlg.setListener(new LoginLoadCallback(this, response));
			dlg.close2();
		}else{
			// With no rewards, order events are applied right away.
			applyEvent(response);
		}
		
	}
	
	/**
	 * Stores package data through LoginPrefs. The selected index is optional and is set only when
	 * the reply carries it. The other keys are read without null checks.
	 */
	final void applyItems(final Response response){
		byte pid = response.getValue(packageIdKey).getByte();
		ArrayList<CSeq> idsSeq = response.getList(packageIdsKey);
		ArrayList<CSeq> notInSaleSeq = response.getList(notInSaleKey);
		ArrayList<CSeq> disableSelectSeq = response.getList(disableSelectKey);
		int packageSlots = response.getValue(packageSlotsKey).getInt();
		if (response.getValue(selectedIndexKey) != null)
			LoginPrefs.setSelectedIndex(response.getValue(selectedIndexKey).getInt());
		LoginPrefs.setIds(pid, idsSeq, notInSaleSeq, disableSelectSeq, packageSlots);
	}
	
	/**
	 * Builds one MarkedFigure per fleet id from seven parallel lists sized by the id list. Each
	 * other list must hold at least as many entries, or get(i) throws IndexOutOfBoundsException.
	 */
	private void applyFleet(final Response response){
		ArrayList<CSeq> idSeq = response.getList(fleetIdKey);
		ArrayList<CSeq> serialSeq = response.getList(fleetSerialKey);
		ArrayList<CSeq> lvSeq = response.getList(fleetLevelKey);
		ArrayList<CSeq> expSeq = response.getList(fleetExpKey);
		ArrayList<CSeq> starSeq = response.getList(fleetStarKey);
		ArrayList<CSeq> hpSeq = response.getList(fleetHpKey);
		ArrayList<CSeq> atkSeq = response.getList(fleetAtkKey);
		int length = idSeq.size();
		int[] ids = new int[length];
		MarkedFigure[] molds = new MarkedFigure[length];
		// an unknown figure keeps the flag of the previous entry
		boolean readyForBattle = false;
		for (int i = 0; i < length; i++){
			ids[i] = idSeq.get(i).getInt(); 
			Figure figure = FigureManager.getInstance().getFigure(ids[i]);
			if (figure != null)
				readyForBattle = figure.isReady();
			molds[i] = new MarkedFigure(serialSeq.get(i).getLong(), lvSeq.get(i).getInt(), 
					expSeq.get(i).getLong(), starSeq.get(i).getInt(), hpSeq.get(i).getInt(), atkSeq.get(i).getInt(),
					readyForBattle);
		}
		// ids[i] and molds[i] describe the same figure, so the two arrays must stay aligned.
		GrandLineApplication.getInstance().getUserData().updateFigures(ids, molds);
	}
	
	/**
	 * Replaces the stored friend requests with the reply's list. Ten parallel lists are indexed by
	 * the id list's size, and each entry becomes a FigureStatus wrapped in a TaggedFigure.
	 */
	private void applyFriends(final Response response){
		GrandLineApplication.getInstance().getStatsHolder().clearFriendRequests();
		ArrayList<CSeq> idSeqs = response.getList(friendIdKey);
		ArrayList<CSeq> nameSeqs = response.getList(friendNameKey);
		ArrayList<CSeq> codeSeqs = response.getList(friendCodeKey);
		ArrayList<CSeq> figureIdSeqs = response.getList(friendFigureIdKey);
		ArrayList<CSeq> figureLvSeqs = response.getList(friendFigureLevelKey);
		ArrayList<CSeq> figureNoSeqs = response.getList(friendFigureNoKey);
		ArrayList<CSeq> figureStarSeqs = response.getList(friendFigureStarKey);
		ArrayList<CSeq> figureHpSeqs = response.getList(friendFigureHpKey);
		ArrayList<CSeq> figureAtkSeqs = response.getList(friendFigureAtkKey);
		ArrayList<CSeq> figureSeqSeqs = response.getList(friendFigureSeqKey);
		for (int i = 0; i < idSeqs.size(); i++){
			FigureStatus figureStatus = new FigureStatus(figureIdSeqs.get(i).getLong(),
					figureLvSeqs.get(i).getInt(), figureNoSeqs.get(i).getLong(), 
					figureStarSeqs.get(i).getInt(), figureHpSeqs.get(i).getInt(),
					figureAtkSeqs.get(i).getInt());
			TaggedFigure figure = new TaggedFigure(idSeqs.get(i).getLong(), nameSeqs.get(i).getString(), 
					codeSeqs.get(i).getInt(), figureStatus, figureSeqSeqs.get(i).getLong());
			GrandLineApplication.getInstance().getStatsHolder().addFriendRequest(figure);
			if (DebugLog.enabled)  DebugLog.debug(TAG, "setUserData ... friend request name is " + 
					nameSeqs.get(i).getString() + ", figure id is " + figureIdSeqs.get(i).getLong());
		}
	}

	/**
	 * Puts each word into GameConfig2 as a setting keyed by the word at the same index. The mapped
	 * list must be at least as long as the word list.
	 */
	private void applyNameRecords(final Response response){
		ArrayList<CSeq> wordSeqs = response.getList(mappingWordKey);
		ArrayList<CSeq> mappedSeqs = response.getList(mappedWordKey);
		for (int i = 0; i < wordSeqs.size(); i++)
			GameConfig2.getInstance().putSetting(
					wordSeqs.get(i).getString(), mappedSeqs.get(i).getString());
	}

	private void applyTaskData(final Response response){
		TaskManager.getInstance().clearAll();
		applyMapData(response);
		applyStats(response);
		ArrayList<CSeq> idSeqs = response.getList(taskIdKey);
		// Each task id is added on its own as a one-element array.
		for (int i = 0, size = idSeqs.size(); i < size; i++){
			TaskManager.getInstance().addTaskIds(new int[]{idSeqs.get(i).getInt()});
		}
		ArrayList<CSeq> taskIdSeqs = response.getList(taskPromptIdKey);
		ArrayList<CSeq> taskPromptSeqs = response.getList(taskPromptKey);
		// The prompt text at index i belongs to the task id at the same index.
		for (int i = 0, size = taskIdSeqs.size(); i < size; i++){
			TaskManager.getInstance().addPromptText(taskIdSeqs.get(i).getInt(), taskPromptSeqs.get(i).getString());
		}
	}

	/**
	 * Copies five parallel lists into arrays sized by the id list and loads them into TaskStore
	 * together. Type and status are read as bytes.
	 */
	private void applyMapData(final Response response){
		ArrayList<CSeq> mapIdSeqs = response.getList(mapIdKey);
		ArrayList<CSeq> mapNameSeqs = response.getList(mapNameKey);
		ArrayList<CSeq> mapPromptSeqs = response.getList(mapPromptKey);
		ArrayList<CSeq> mapTypeSeqs = response.getList(mapTypeKey);
		ArrayList<CSeq> mapStatusSeqs = response.getList(mapStatusKey);
		int size = mapIdSeqs.size();
		int[] ids = new int[size];
		String[] names = new String[size];
		String[] prompts = new String[size];
		byte[] types = new byte[size];
		byte[] statuses = new byte[size];
		for (int i = 0; i < size; i++){
			ids[i] = mapIdSeqs.get(i).getInt();
			names[i] = mapNameSeqs.get(i).getString();
			prompts[i] = mapPromptSeqs.get(i).getString();
			types[i] = mapTypeSeqs.get(i).getByte();
			statuses[i] = mapStatusSeqs.get(i).getByte();
		}
		TaskStore.getInstance().load(ids, names, prompts, types, statuses);
	}
	
	/**
	 * Loads the prize table from three parallel lists. Ids are ints, types bytes and values longs.
	 */
	private void applyStats(final Response response){
		ArrayList<CSeq> statIdSeqs = response.getList(statIdKey);
		ArrayList<CSeq> statTypeSeqs = response.getList(statTypeKey);
		ArrayList<CSeq> statValueSeqs = response.getList(statValueKey);
		int size = statIdSeqs.size();
		int[] ids = new int[size];
		byte[] types = new byte[size];
		long[] values = new long[size];
		for (int i = 0; i < size; i++){
			ids[i] = statIdSeqs.get(i).getInt();
			types[i] = statTypeSeqs.get(i).getByte();
			values[i] = statValueSeqs.get(i).getLong();
		}
		PrizeTable.getInstance().loadEntries(ids, types, values);
	}
	
	/**
	 * Does nothing unless the reply carries eventKey. Otherwise it reports a succeeded order with
	 * the amount and the resulting total.
	 */
	final void applyEvent(Response response){
		CSeq orderId = response.getValue(eventKey);
		if (orderId != null){
			int order = orderId.getInt();
			// The value read from eventTimeKey is used as the money amount of the order.
			long money = response.getLong(eventTimeKey);
			ArrayList<CSeq> eventSeqs = response.getList(eventOrderIdKey);
			ArrayList<CSeq> nameSeqs = response.getList(eventNamesKey);
			int[] ids = new int[eventSeqs.size()];
			String[] names = new String[eventSeqs.size()];
			for (int j = 0; j < ids.length; j++){
				ids[j] = eventSeqs.get(j).getInt();
				names[j] = nameSeqs.get(j).getString();
			}
			// The new total is the current money plus the amount. A player holding 300 with an
			// amount of 50 passes 350. The numbers list is passed as it is in the reply.
			OrderManager.getInstance().onOrderSucceeded(null, order, money,
					GamePlayerManager.getInstance().getMoney() + money,
					ids, names, response.getList(eventNumbersKey));
		}
	}

	/**
	 * The first column of each record is its position in the list, not a server value. For
	 * example, entry 2 with id 7, count 40 and flag 1 becomes ["2", "7", "40", "1"].
	 */
	private void applyBattleRecords(final Response response){
		ArrayList<CSeq> idSeqs = response.getList(battleIdKey);
		ArrayList<CSeq> countSeqs = response.getList(battleCountKey);
		ArrayList<CSeq> flagSeqs = response.getList(battleFlagKey);
		int length = idSeqs.size();
		FigureStatRecord[] records = new FigureStatRecord[length];
		for (int i = 0; i < length; i++){
			records[i] = new FigureStatRecord();
			records[i].setValues(new String[]{String.valueOf(i),
					String.valueOf(idSeqs.get(i).getInt()), 
					String.valueOf(countSeqs.get(i).getLong()),
					String.valueOf(flagSeqs.get(i).getInt())});
		}
		WantedManager.getInstance().load(records);
	}
	
	/**
	 * The six gift lists are passed to GiftPackageManager unchanged, and it pairs them.
	 */
	private void applyNotifications(final Response response){
		ArrayList<CSeq> giftIdSeqs = response.getList(giftItemAKey);
		ArrayList<CSeq> giftTimeSeqs = response.getList(giftItemBKey);
		ArrayList<CSeq> giftStatusSeqs = response.getList(giftItemCKey);
		ArrayList<CSeq> giftTitleSeqs = response.getList(giftItemDKey);
		ArrayList<CSeq> giftDetailSeqs = response.getList(giftItemEKey);
		ArrayList<CSeq> giftFlagSeqs = response.getList(giftItemFKey);
		GiftPackageManager.getInstance().loadItems(giftIdSeqs, giftTimeSeqs,
				giftStatusSeqs, giftTitleSeqs, giftDetailSeqs, giftFlagSeqs);
	}
	
	/**
	 * Adds one seven-column row per id to the battle activity table. Every column is read as an
	 * int except column E, which is read as a byte.
	 */
	private void applyLogs(final Response response){
		BattleRecordTable table = GrandLineApplication.getInstance().getTableFacade().battleActivityTable;
		ArrayList<CSeq> idSeqs = response.getList(recordIdKey);
		ArrayList<CSeq> valueASeqs = response.getList(recordValueAKey);
		ArrayList<CSeq> valueBSeqs = response.getList(recordValueBKey);
		ArrayList<CSeq> valueCSeqs = response.getList(recordValueCKey);
		ArrayList<CSeq> valueDSeqs = response.getList(recordValueDKey);
		ArrayList<CSeq> valueESeqs = response.getList(recordValueEKey);
		ArrayList<CSeq> valueFSeqs = response.getList(recordValueFKey);
		int length = idSeqs.size();
		for (int i = 0; i < length; i++){
			BattleActivityRecord activityLog = new BattleActivityRecord();
			activityLog.setValues(new String[]{String.valueOf(idSeqs.get(i).getInt()), 
					String.valueOf(valueASeqs.get(i).getInt()), 
					String.valueOf(valueBSeqs.get(i).getInt()), String.valueOf(valueCSeqs.get(i).getInt()),
					String.valueOf(valueDSeqs.get(i).getInt()), String.valueOf(valueESeqs.get(i).getByte()),
					String.valueOf(valueFSeqs.get(i).getInt())});
			table.add(activityLog);
		}
	}

	/**
	 * Adds one fourteen-column row per id to the battle time table. The id and the B and H fields
	 * are read as ints, and the other eleven as bytes, all stored as strings.
	 */
	private void applyDetails(final Response response){
		BattleActivityTimeTable table = GrandLineApplication.getInstance().getTableFacade().battleTimeTable;
		ArrayList<CSeq> idSeqs = response.getList(detailIdKey);
		ArrayList<CSeq> aSeqs = response.getList(detailFieldAKey);
		ArrayList<CSeq> bSeqs = response.getList(detailFieldBKey);
		ArrayList<CSeq> cSeqs = response.getList(detailFieldCKey);
		ArrayList<CSeq> dSeqs = response.getList(detailFieldDKey);
		ArrayList<CSeq> eSeqs = response.getList(detailFieldEKey);
		ArrayList<CSeq> fSeqs = response.getList(detailFieldFKey);
		ArrayList<CSeq> gSeqs = response.getList(detailFieldGKey);
		ArrayList<CSeq> hSeqs = response.getList(detailFieldHKey);
		ArrayList<CSeq> iSeqs = response.getList(detailFieldIKey);
		ArrayList<CSeq> jSeqs = response.getList(detailFieldJKey);
		ArrayList<CSeq> kSeqs = response.getList(detailFieldKKey);
		ArrayList<CSeq> lSeqs = response.getList(detailFieldLKey);
		ArrayList<CSeq> mSeqs = response.getList(detailFieldMKey);
		int length = idSeqs.size();
		for (int i = 0; i < length; i++) {
			DefaultRecord table_detail = new DefaultRecord();
			table_detail.setValues(new String[]{String.valueOf(idSeqs.get(i).getInt()), String.valueOf(aSeqs.get(i).getByte()),
					String.valueOf(bSeqs.get(i).getInt()), String.valueOf(cSeqs.get(i).getByte()), String.valueOf(dSeqs.get(i).getByte() ),
					String.valueOf(eSeqs.get(i).getByte()), String.valueOf(fSeqs.get(i).getByte()), String.valueOf(gSeqs.get(i).getByte()),
					String.valueOf(hSeqs.get(i).getInt()), String.valueOf(iSeqs.get(i).getByte()), String.valueOf(jSeqs.get(i).getByte()),
					String.valueOf(kSeqs.get(i).getByte()), String.valueOf(lSeqs.get(i).getByte()), String.valueOf(mSeqs.get(i).getByte())});
			table.add(table_detail);
		}
	}
	
	protected abstract void onDataApplied();

	/**
	 * Returns without changes when the id list is absent or empty. Ids that FigureManager does not
	 * know leave null slots in the array passed to removeFigures.
	 */
	public void applyPlayerCharacters(final Response response){
		ArrayList<CSeq> idSeqs =  response.getList(figureIdsKey);
		if (idSeqs == null || idSeqs.size() <= 0) return;
		int size = idSeqs.size();
		Figure[] beFreedFigures = new Figure[size];
		FigureManager figureManager = FigureManager.getInstance();
		for (int i = 0; i < size; i++){
			beFreedFigures[i] = figureManager.getFigure(idSeqs.get(i).getInt());
		}
		figureManager.removeFigures(beFreedFigures);
	}
	
	/**
	 * Shows the signing-in dialog after closing the loading screen if it is open. The client and
	 * masked arguments are not read here.
	 */
	protected void showLoading(LoadingBoatScreen loadingScene, 
			BaseClient client, boolean masked, DialogListener listener){
		if (progressDialog==null){
			progressDialog = new BaseDialog( 
					GrandLineApplication.getInstance().getString(R.string.signing_in),
					GrandLineApplication.getInstance().getString(R.string.signing_in_message),
					true);			
			progressDialog.setListener(listener);
		}
		// Closed only when showing, so a screen that was never shown is left alone.
		if (loadingScene.isShowing())
			loadingScene.close();
		progressDialog.close2();
	}
	
	/**
	 * The toast appears only for a non-null message. host.login runs before the screen closes, and
	 * host.onLogout after.
	 */
	protected void runWithMessage(String message, LoadableScene loadingScene){
		if (message != null)
			GrandLineApplication.getInstance().showToastText(message);
		host.login();
		loadingScene.close();
		host.onLogout();
	}
	
	/**
	 * Each call makes a new loading screen. A connected client sends the login at once; otherwise
	 * the screen is shown first and an async connect is started with a LoginConnectCallback.
	 * host.onCancel and postSync run on both branches right after the send or connect is started.
	 */
	public void load(boolean resetProgress, boolean masked) {
		LoadingBoatScreen loadingScene = new LoadingBoatScreen(null, true);
		GrandLineClient client = GrandLineApplication.getSecondStore();
		if (client.isConnected())
			saveUserData(loadingScene, client, GamePlayerManager.getInstance().getExp(), resetProgress, masked);
		else {
			// Shown here because the connect path has not reached saveUserData yet, and
			// saveUserData creates the scene only when it is not already showing.
			loadingScene.createSceneAt(700.0F);
			client.connectAsync(GameConfig2.getInstance().getApiHost(),
					GameConfig2.getInstance().getServerCode(),
					new LoginConnectCallback(this, loadingScene, client, resetProgress, masked));
		}
		host.onCancel();
		GrandLineApplication.getInstance().postSync();
	}
	
	/**
	 * True when the stored name is null or empty, or differs from userName. A stored "" with
	 * userName "" still counts as different.
	 */
	protected boolean isDifferentUser(String userName) {
		String oldUserName = GrandLineApplication.getInstance().getSettingsData().getUserName();
		return oldUserName == null || oldUserName.length() == 0 
				|| !oldUserName.equals(userName);
	}
	
	/**
	 * Replaces the stored friends with the reply's list. Ten parallel lists are indexed by the new
	 * friend id list's size, and each entry is built like a friend request in applyFriends but
	 * added as a friend.
	 */
	public void applyFriendList(final Response response){
		GrandLineApplication.getInstance().getStatsHolder().clearFriends();
		ArrayList<CSeq> newFriendSeqs = response.getList(newFriendIdKey);
		ArrayList<CSeq> newFriendNameSeqs = response.getList(newFriendNameKey);
		ArrayList<CSeq> newFriendCodeSeqs = response.getList(newFriendCodeKey);
		ArrayList<CSeq> newFigureIdSeqs = response.getList(newFigureIdKey);
		ArrayList<CSeq> newFigureLvSeqs = response.getList(newFigureLevelKey);
		ArrayList<CSeq> newFigureNoSeqs = response.getList(newFigureNoKey);
		ArrayList<CSeq> newFigureStarSeqs = response.getList(newFigureStarKey);
		ArrayList<CSeq> newFigureHpSeqs = response.getList(newFigureHpKey);
		ArrayList<CSeq> newFigureAtkSeqs = response.getList(newFigureAtkKey);
		ArrayList<CSeq> newFigureSeqSeqs = response.getList(newFigureSeqKey);
		for (int i = 0; i < newFriendSeqs.size(); i++){
			FigureStatus figureStatus1 = new FigureStatus(newFigureIdSeqs.get(i).getLong(),
					newFigureLvSeqs.get(i).getInt(), newFigureNoSeqs.get(i).getLong(), 
					newFigureStarSeqs.get(i).getInt(), newFigureHpSeqs.get(i).getInt(),
					newFigureAtkSeqs.get(i).getInt());
			TaggedFigure figure1 = new TaggedFigure(newFriendSeqs.get(i).getLong(), 
					newFriendNameSeqs.get(i).getString(), newFriendCodeSeqs.get(i).getInt(),
					figureStatus1, newFigureSeqSeqs.get(i).getLong());
			GrandLineApplication.getInstance().getStatsHolder().addFriend(figure1);
			if (DebugLog.enabled)  DebugLog.debug(TAG, "setUserData ... friend name is " + 
					newFriendNameSeqs.get(i).getString() + ", figure id is "
					+ newFigureIdSeqs.get(i).getLong());
		} 
	}

	/**
	 * Posts an UpdatePromptRunnable to the application handler, so the text is handled on that
	 * handler's thread rather than the caller's.
	 */
	protected void postToast(final String text) {
		GrandLineApplication.getInstance().getHandler().post(
				new UpdatePromptRunnable(this, text));
	}
	
	/**
	 * Opens a download progress screen whose AppUpdateCallback holds this loader, the current
	 * activity and the given apk url.
	 */
	public void showConfirm(final String apkUrl) {
		GameActivity activity = GrandLineApplication.getInstance().getActivity();
		new DownloadProgressScreen(
				new AppUpdateCallback(this, activity, apkUrl), true)
				.createScene();
	}
}
