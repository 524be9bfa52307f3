/*
 * Team screen with a reset button; its content is a TeamAvatarPanel owned by this screen plus a
 * TeamAvatarRefresher. Pressing the button shows a confirmation BaseDialog that is created on
 * first use and reused after that. Confirming calls resetTeam, which calls resetSupport only when
 * there are support cards. onNextTurn returns to the home panel.
 */
package com.cyvelix.pirate.team.panel;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.BaseDialog;

import org.anddev.andengine.ext.ag;

public class TeamResetPanel extends TeamScreen {
	private final TeamController team;
	private BaseDialog resetDialog;
	private final AndButton resetButton;

	public TeamResetPanel(GameMenuScene host) {
		super(host, getStringById(R.string.reset_team));
		team = TeamController.getInstance();
		setContent(new TeamAvatarPanel(host, this), new TeamAvatarRefresher());
		resetButton = layoutChildren();
		onHelperChanged(resetButton);
	}

	private AndButton layoutChildren() {
		org.anddev.andengine.d.f.d backgroundImage = new org.anddev.andengine.d.f.d(0, 0, 137, 99,
				GrandLineApplication.getTextureRegion("button_bg_0.png"));
		ag textLabel = TextFactory.createText(GrandLineApplication.getInstance().getString(R.string.reset2), FontType.font5);
		// The button's width and height come from the background image's h_ and i_.
		AndButton button = new AndButton(backgroundImage.h_(),
				backgroundImage.i_(), backgroundImage);
		button.setCenteredSprite(textLabel);
		button.setButtonListener(new ResetButtonListener(this));
		return button;
	}

	final void showResetDialog() {
		// Built once and kept, so later presses reuse the same dialog and listener.
		if (resetDialog == null) {
			resetDialog = new BaseDialog(getStringById(R.string.dialog_1), "\u6240\u6709\u7684\u526f\u5c06\u90fd\u4f1a\u88ab\u79fb\u9664\n\u786e\u5b9a\u8981\u91cd\u7f6e\u4e48\uff1f", true);
			resetDialog.setListener(new ResetDialogListener(this));
		}
		resetDialog.show(GrandLineApplication.getInstance().getEngineSettings());
	}

	final void resetTeam() {
		if (team.getSupportCards().length > 0) {
			team.resetSupport();
		}
	}

	/**
	 * Passes grade and type straight to team.setMemberAndSync.
	 */
	public void onSlotChanged(int grade, int type) {
		team.setMemberAndSync(grade, type);
	}

	@Override
	public void onNextTurn() {
		host.showHomePanel();
	}
}
