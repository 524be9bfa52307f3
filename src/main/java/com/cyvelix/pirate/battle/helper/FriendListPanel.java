package com.cyvelix.pirate.battle.helper;

import android.app.Dialog;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.panel.BattleHelperPanel;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.login.DialogCallback;
import com.cyvelix.pirate.login.uc.dialog.InputDialog;
import com.cyvelix.pirate.ui.ButtonType;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

/**
 * The player's friends, one BattleHelperPanel row each. The rows follow FriendManager while the
 * panel is registered as its friend listener.
 * The search button asks for a friend's name and looks it up (cmd 44); HelperFetchCallback opens
 * the friend found.
 */
public class FriendListPanel extends FigureListPanel {

	public FriendListPanel(GameMenuScene host) {
		super(host, GrandLineApplication.getInstance().getString(R.string.my_friend));
		GrandLineApplication.getInstance().getStatsHolder().addFriendListener(this);
		AndButton searchButton = ButtonFactory.createFontButton(ButtonType.btn_0,
				GrandLineApplication.getInstance().getString(R.string.search_friend), FontType.font3);
		searchButton.setButtonListener(new AndButtonListener() {
			@Override
			public void onPress(AndButton button) {
				GrandLineApplication.playSoundEffect("tap.ogg");
				// The dialog is an Android view, so it is built on the application handler.
				GrandLineApplication.getInstance().getHandler().post(new Runnable() {
					@Override
					public void run() {
						new InputDialog(GrandLineApplication.getInstance().getActivity(), R.string.search_label,
								R.string.search, false, new DialogCallback() {
									@Override
									public void onResult(Dialog dialog, String name) {
										search(dialog, name);
									}
								}).show();
					}
				});
			}
		});
		onHelperChanged(searchButton);
	}

	/**
	 * An empty name only shows a toast and leaves the dialog open; otherwise the dialog closes and
	 * cmd 44 goes out. As elsewhere, the loading dialog is shown only once the request went out.
	 */
	void search(Dialog dialog, String name) {
		if (name.length() == 0) {
			GrandLineApplication.getInstance().showToastResource(R.string.search_name_empty);
			return;
		}
		dialog.dismiss();
		LoadingDialog loadingDialog = new LoadingDialog();
		try {
			SendRequestManagerHolder.getInstance().sendSearchFriend(name, new HelperFetchCallback(this, loadingDialog),
					new MessageListener(loadingDialog));
			loadingDialog.createScene();
		} catch (NetworkUnavailableException e) {
			GrandLineApplication.getInstance().showToastResource(R.string.network_unavailable);
		}
	}

	@Override
	protected TaggedFigure[] getFigures() {
		return GrandLineApplication.getInstance().getStatsHolder().getFriends();
	}

	@Override
	protected FriendPanel createRow(TaggedFigure friend) {
		return new BattleHelperPanel(host, friend);
	}
}
