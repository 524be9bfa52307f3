/*
 * Seven-entry menu page whose entries each get a MainMenuTapListener with their index, plus the
 * routines that turn an exchange reply into a reward toast. showRewards runs appendGoldReward
 * through appendShipReward in a fixed order. Each step adds one line for a reward that is present
 * and writes the matching new value to the player or figure manager, and all lines are then shown
 * in one toast. Static forwarders give other classes in the package access to these private
 * routines and to the handler factory.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.util.ArrayList;

import org.anddev.andengine.ext.TouchAdapter;

public class RewardScene extends ItemMenuScene {

	/**
	 * Holds the same object as the inherited host field, but is assigned only after the super
	 * constructor has already built the list.
	 */
	GameMenuScene activity;

	public RewardScene(GameMenuScene homeActivity) {
		super(homeActivity, getString6(2131099704));
		this.activity = homeActivity;
	}

	@Override
	protected String[] getItemNames() {
		// Seven names; the entry at index i gets the MainMenuTapListener created with that same i.
		return new String[] {getString6(2131099845), getString6(2131099703),
		                     getString6(2131099685), getString6(2131099705),
		                     getString6(R.string.write_team_command_panel_command_list_copy_from_friend),
		                     getString6(2131099715), getString6(2131099714)};
	}

	@Override
	protected TouchAdapter createItemHandler(int index) {
		return new MainMenuTapListener(this, index);
	}

	/**
	 * Each call returns a new ExchangeResponseHandler bound to this scene and the given callback.
	 */
	private AbstractHandler createResultHandler(final LoadableScene callback) {
		return new ExchangeResponseHandler(this, callback);
	}

	static AbstractHandler resultHandlerFor(RewardScene scene, LoadableScene callback) {
		return scene.createResultHandler(callback);
	}

	/**
	 * A step is skipped when its attribute is absent, so a reply carrying none of them still shows
	 * a toast, just with no reward lines.
	 */
	private void showRewards(Response response) {
		StringBuffer sb = new StringBuffer();
		appendGoldReward(response, sb);
		appendFoodReward(response, sb);
		appendPrestigeReward(response, sb);
		appendCrewReward(response, sb);
		appendShipReward(response, sb);
		
		GrandLineApplication.getInstance().showToastText(sb.toString());
	}

	static void showRewardsOf(RewardScene scene, Response response) {
		scene.showRewards(response);
	}

	/**
	 * Shows the formatted toast and then closes the callback.
	 */
	private void showError(LoadableScene callback, int resId, Object... args) {
		GrandLineApplication.getInstance().showToast(resId, args);
		callback.close();
	}

	static void showErrorOf(RewardScene scene, LoadableScene callback, int resId, Object[] args) {
		scene.showError(callback, resId, args);
	}

	private void appendGoldReward(Response response, StringBuffer sb) {
		// Attribute 11 is formatted into the line; when it is present, attribute 12 must be
		// present too, and its long is stored with setMoney.
		CSeq costs = response.getAttribute((byte) 11);
		if (costs != null) {
			sb.append(GrandLineApplication.getInstance().getString(2131099833, costs.getLong())).append(
					"\n");

			CSeq moneys = response.getAttribute((byte) 12);
			long value = moneys.getLong();
			GamePlayerManager.getInstance().setMoney(value);
		}
	}

	private void appendFoodReward(Response response, StringBuffer sb) {
		// Same pattern with attributes 13 and 14, except that the stored value goes to setGold
		// rather than setMoney.
		CSeq costs = response.getAttribute((byte) 13);
		if (costs != null) {
			sb.append(GrandLineApplication.getInstance().getString(2131099832, costs.getLong())).append(
					"\n");

			CSeq moneys = response.getAttribute((byte) 14);
			long value = moneys.getLong();
			GamePlayerManager.getInstance().setGold(value);
		}
	}

	private void appendPrestigeReward(Response response, StringBuffer sb) {
		// Same pattern with attributes 15 and 16, storing the second through setFriendship.
		CSeq costs = response.getAttribute((byte) 15);
		if (costs != null) {
			sb.append(GrandLineApplication.getInstance().getString(2131099835, costs.getLong())).append(
					"\n");

			CSeq moneys = response.getAttribute((byte) 16);
			long value = moneys.getLong();
			GamePlayerManager.getInstance().setFriendship(value);
		}
	}

	private void appendCrewReward(Response response, StringBuffer sb) {
		// Reads ints instead of longs: attribute 17 is formatted into the line, and attribute 18
		// becomes the figure count through setFigureNum.
		CSeq moneys = response.getAttribute((byte) 17);
		if (moneys != null) {
			sb.append(GrandLineApplication.getInstance().getString(2131099838, moneys.getInt())).append(
					"\n");

			CSeq pos = response.getAttribute((byte) 18);
			int size = pos.getInt();
			FigureManager.getInstance().setFigureNum(size);
		}
	}

	private void appendShipReward(Response response, StringBuffer sb) {
		// Attribute 19 lists the ids; lists 20 to 25 are read in parallel by index and must each
		// hold at least as many entries. For example, two ids add two figures, each built with
		// false as its last argument, and append two lines.
		ArrayList<CSeq> itemIds = response.getAttributeList((byte) 19);
		if (itemIds != null) {
			ArrayList<CSeq> defences = response.getAttributeList((byte) 20);
			ArrayList<CSeq> shipTypes = response.getAttributeList((byte) 21);
			ArrayList<CSeq> shootPowers = response.getAttributeList((byte) 22);
			ArrayList<CSeq> shootSpeeds = response.getAttributeList((byte) 23);
			ArrayList<CSeq> durabilities = response.getAttributeList((byte) 24);
			ArrayList<CSeq> moveSpeeds = response.getAttributeList((byte) 25);

			int size = itemIds.size();
			for (int i = 0; i < size; i++) {
				MarkedFigure data = new MarkedFigure(
						defences.get(i).getLong(),
						shipTypes.get(i).getInt(),
						shootPowers.get(i).getLong(),
						shootSpeeds.get(i).getInt(),
						durabilities.get(i).getInt(),
						moveSpeeds.get(i).getInt(),
						false);
				Figure figure = FigureManager.getInstance().addFigure(itemIds.get(i).getInt(), data);

				// The line uses the name of the Figure returned by addFigure, not a name taken
				// from the reply.
				sb.append(GrandLineApplication.getInstance().getString(2131099834, figure.getName()))
						.append("\n");
			}
		}
	}

	/**
	 * Posts a NameDialogRunnable to the application's handler instead of running it directly.
	 */
	final void postNameDialog() {
		GrandLineApplication instance = GrandLineApplication.getInstance();
		instance.getHandler().post(new NameDialogRunnable(this));
	}
}
