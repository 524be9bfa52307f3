/*
 * Top header of the game menu. It shows the player's name, level, experience bar, energy bar with
 * a current/max count, money and gold, all read from GamePlayerManager when it is built. It then
 * registers itself as a player and toggle listener, and each change callback routes to a private
 * setter that updates the matching widget and places it again. Touches go to HeaderTouchListener,
 * which tests avatarRect and moneyRect and keeps its popup in touchPopup.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.CharMapText;
import org.anddev.andengine.ext.SplitView;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.player.PlayerListener;
import com.cyvelix.pirate.player.ToggleListener;
import com.cyvelix.pirate.ui.LabelGroup;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;

public class HeaderPanel extends d implements ToggleListener, PlayerListener {
	private final float labelY = 35;
	/**
	 * Fixed layout rectangles. nameRect, moneyRect and goldRect place the level, money and gold
	 * labels, and HeaderTouchListener tests touches against avatarRect and moneyRect.
	 */
	private final b nameRect = new b(340, 32, 145, 43);
	final b moneyRect = new b(515, 32, 205, 83);
	private final b goldRect = new b(460, 135, 260, 40);
	final b avatarRect = new b(35, 32, 450, 83);
	private final SplitView expBar;
	private org.anddev.andengine.d.g.a_2 nameText;
	private final GamePlayerManager playerData;
	private final SplitView energyBar;
	private final LabelGroup levelText;
	private final CharMapText energyText;
	private final LabelGroup moneyText;
	private final LabelGroup goldText;
	/**
	 * Set by HeaderTouchListener when the avatar area is touched. It stays null until the first
	 * such touch and is replaced on each new one.
	 */
	PlayerExpDialog touchPopup;

	public HeaderPanel(GameMenuScene scene) {
		super(0, 0, 768, 236, GrandLineApplication.getTextureRegion("title_bg.png"));
		playerData = GrandLineApplication.getInstance().getSettingsData();

		org.anddev.andengine.d.g.b nameLabel = new org.anddev.andengine.d.g.b(0, 0,
				GrandLineApplication.getFont("FONT_ID_FIGURE_NAME"), playerData.getPlayerName());
		nameLabel.e(labelY, nameRect.R() + (nameRect.i_() - nameLabel.i_()) / 2);
		d(nameLabel);

		levelText = new LabelGroup(GrandLineApplication.getTextureRegion("player_level_font.png"),
				80, 38, String.valueOf(playerData.getLevel()),
				GrandLineApplication.getTiledTextureRegion("number_4.png", 11, 1), 23, 28,
				GrandLineApplication.DIGITS_SLASH_FIRST, nameRect.h_());
		// Called right after creation so the level label is placed from nameRect, not only given
		// its text.
		setLevel(playerData.getLevel());
		d(levelText);

		expBar = new SplitView(GrandLineApplication.getTextureRegion("exp_bar_bg.png"), 376, 19,
				GrandLineApplication.getTextureRegion("exp_bar.png"), 366, 9);
		// The ratio is set before layoutExpBar, which creates the exp label, places the bar next
		// to it and adds both.
		setExp(playerData.getPlayerExp(), playerData.getExpNeeded());
		layoutExpBar();

		energyBar = new SplitView(GrandLineApplication.getTextureRegion("energy_bar_bg.png"), 402,
				19, GrandLineApplication.getTextureRegion("energy_bar.png"), 392, 9);
		energyText = new CharMapText(GrandLineApplication.getTiledTextureRegion("number_1.png", 11, 1),
				GrandLineApplication.DIGITS_SLASH_FIRST);
		setEnergy(playerData.getEnergy(), playerData.getMaxEnergy());
		layoutEnergyBar();

		// nameText must be created after energyText, because setName places it from energyText:
		// its x is energyText.Q() minus nameText.h_() minus 20.
		nameText = new org.anddev.andengine.d.g.a_2(0, 0, GrandLineApplication.getFont("FONT_ID_AVATAR"), "", 10);
		setName("");
		d(nameText);

		moneyText = new LabelGroup(GrandLineApplication.getTextureRegion("icon_money.png"), 86, 70, "", 12,
				GrandLineApplication.getTiledTextureRegion("number_3.png", 11, 1), 29, 35,
				GrandLineApplication.DIGITS_SLASH_FIRST, moneyRect.h_());
		setMoney(playerData.getMoney());
		d(moneyText);

		goldText = new LabelGroup(GrandLineApplication.getTextureRegion("icon_gold.png"), 54, 54, "", 12,
				GrandLineApplication.getTiledTextureRegion("number_4.png", 11, 1), 23, 28,
				GrandLineApplication.DIGITS_SLASH_FIRST, goldRect.h_());
		setGold(playerData.getGold());
		d(goldText);

		// Listeners are registered only after every widget exists, since each callback calls a
		// setter that uses these fields.
		playerData.addPlayerListener(this);
		playerData.addToggleListener(this);
		a(new HeaderTouchListener(this, scene));
	}

	private void setLevel(int level) {
		levelText.setText(0, String.valueOf(level));
		levelText.e(nameRect.Q(), nameRect.R() + (nameRect.i_() - levelText.getHeight()) / 2);
	}

	private void setEnergy(int current, int total) {
		// Example: current 30 and total 60 give ratio 0.5 and text "30/60". A total of 0 makes the
		// float division give Infinity or NaN rather than throw.
		energyBar.setSplitRatio((float) current / total);
		energyText.setText(String.valueOf(current) + "/" + total);
		// The text is placed again on every update: x is 435 minus the new energyText.h_(), and y
		// stays 135.
		energyText.e(435 - energyText.h_(), 135);
	}

	private void setExp(long current, long total) {
		// Uses the same float ratio as setEnergy, but the exp bar has no number text.
		expBar.setSplitRatio((float) current / total);
	}

	private void setName(String name) {
		nameText.a(name);
		nameText.e(energyText.Q() - nameText.h_() - 20, energyText.R()
				+ (energyText.i_() - nameText.i_()) / 2);
	}

	@Override
	public void onLevelChanged(int level) {
		setLevel(level);
	}

	@Override
	public void onEnergyChanged(int energy, int maxEnergy) {
		setEnergy(energy, maxEnergy);
	}

	final void cancelTouch() {
		// Closes the popup only when one exists and is still showing; otherwise does nothing.
		if (touchPopup != null && touchPopup.isShowing()) {
			touchPopup.close();
		}
	}

	@Override
	public void onMoneyChanged(long money) {
		setMoney(money);
	}

	private void setMoney(long money) {
		moneyText.setText(0, String.valueOf(money));
		moneyText.e(moneyRect.Q(), moneyRect.R() + (moneyRect.i_() - moneyText.getHeight()) / 2);
	}

	@Override
	public void onExpChanged(long exp, long expNeed) {
		setExp(exp, expNeed);
	}

	@Override
	public void onUserNameChanged(String userName) {
		setName(userName);
	}

	@Override
	public void onToggled(boolean toggled) {
		nameText.b(toggled);
	}

	private void layoutExpBar() {
		d expLabel = new d(0, 0, 70, 33, GrandLineApplication.getTextureRegion("exp_label.png"));
		expLabel.e(35, 80);
		expBar.e(expLabel.Q() + expLabel.h_(),
				expLabel.R() + (expLabel.i_() - expBar.getLeftHeight()) / 2);
		d(expLabel);
		d(expBar);
	}

	private void layoutEnergyBar() {
		d energyLabel = new d(0, 0, 83, 31, GrandLineApplication.getTextureRegion("energy_label.png"));
		energyLabel.e(35, 135);
		energyBar.e(energyLabel.Q(), energyLabel.R() + energyLabel.i_() - 5);
		d(energyLabel);
		d(energyText);
		d(energyBar);
	}

	@Override
	public void onGoldChanged(long gold) {
		setGold(gold);
	}

	private void setGold(long gold) {
		goldText.setText(0, String.valueOf(gold));
		goldText.e(goldRect.Q(), goldRect.R() + (goldRect.i_() - goldText.getHeight()) / 2);
	}
}
