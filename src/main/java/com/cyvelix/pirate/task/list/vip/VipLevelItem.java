/*
 * Builds one row of the VIP list for a fixed level. The row holds the level number, a
 * level-condition badge for levels below 3, a current-level prompt, a charge-condition panel
 * showing LevelTable.remainingToNext for the player, a default prompt and a detail button. The
 * constructor creates every part, then updateStates uses the player's VIP level to decide which
 * prompt receives b(true). onVipLevelChanged and onValue rerun that choice, and onValue also
 * recomputes the charge amount. chargeNumber is shared: setChargeValue writes it while the charge
 * panel holds it.
 */
package com.cyvelix.pirate.task.list.vip;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.LevelTable;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.ButtonType;

import org.anddev.andengine.ext.LongText;

public class VipLevelItem extends org.anddev.andengine.d.f.d implements ValueListener, VipChangeListener {
	/**
	 * Box that setChargeValue offsets chargeNumber within, by half the difference between the
	 * box's and the number's h_ and i_.
	 */
	private static final org.anddev.andengine.d.c.b CHARGE_BOX_RECT = new org.anddev.andengine.d.c.b(88, 0, 80, 38);
	private static final org.anddev.andengine.d.c.b CURRENT_BOX_RECT = new org.anddev.andengine.d.c.b(158, 0, 38, 38);
	private static final org.anddev.andengine.d.c.b LEVEL_BOX_RECT = new org.anddev.andengine.d.c.b(75, 0, 40, 38);
	private static final float[] RANK_NUM_POS = { 170, 25 };

	private final AndButton buyButton;
	private final org.anddev.andengine.d.f.d chargeCondition;
	private final LongText chargeNumber;
	private final org.anddev.andengine.d.f.d currentVipPrompt;
	private final org.anddev.andengine.d.f.d defaultPrompt;
	/**
	 * The level this row stands for; VipListAdapter passes 1 to 9.
	 */
	final int vipLevel;
	
	public VipLevelItem(GameMenuScene menu, int vipLevel) {
		super(0, 0, 685, 120, GrandLineApplication.getTextureRegion("vip_item_bg.png"));

		this.vipLevel = vipLevel;

		LongText rankText = new LongText(GrandLineApplication.getTiledTextureRegion("ranking_num.png", 10, 1), GrandLineApplication.DIGITS);
		rankText.e(RANK_NUM_POS[0], RANK_NUM_POS[1]);
		rankText.setLongValue(vipLevel);
		d(rankText);

		if (vipLevel < 3) {
			// Level 1 shows 10, level 2 shows 15, and any other value below 3 shows 0.
			int startValue = vipLevel == 1 ? 10 : (vipLevel == 2 ? 15 : 0);
			org.anddev.andengine.d.f.d levelCondition = createLevelCondition(startValue);
			levelCondition.e(220, 25);
			d(levelCondition);
		}

		// Read once here for the first updateStates call; later calls get the level from
		// onVipLevelChanged or onValue.
		int vip = GamePlayerManager.getInstance().getVipLevel();
		currentVipPrompt = createCurrentVipPrompt(vipLevel);
		currentVipPrompt.e(170, 72);
		d(currentVipPrompt);

		// Must be created before createChargeCondition, which sets its value and adds it to the
		// charge panel; in the other order that call would meet a null field.
		chargeNumber = createVipNumber();
		chargeCondition = createChargeCondition(vipLevel);
		chargeCondition.e(140, 72);
		d(chargeCondition);

		defaultPrompt = new org.anddev.andengine.d.f.d(160, 72, 355, 35,
				GrandLineApplication.getTextureRegion("vip_default_propmt.png"));
		d(defaultPrompt);

		// Runs only after all three prompts exist, since it calls b on each of them.
		updateStates(vip);

		buyButton = createBuyButton(menu);
		d(buyButton);

		GrandLineApplication.getInstance().addUnit(this);
		GrandLineApplication.getInstance().addTickListener(this);
	}

	private AndButton createBuyButton(GameMenuScene host) {
		AndButton buyButton = ButtonFactory.createFontButton(ButtonType.btn_4,
				GrandLineApplication.getInstance().getString(R.string.detail), FontType.font3);
		// The second argument is half of this row's i_ minus the button's i_.
		buyButton.e(515, (i_() - buyButton.i_()) / 2);
		buyButton.setButtonListener(new VipBuyClickListener(this, host));
		return buyButton;
	}

	private void setChargeValue(long charge, int level) {
		// The level argument is the player's level, not this row's vipLevel; e is called after
		// setLongValue so the offset uses the number's current h_ and i_.
		long value = LevelTable.remainingToNext(charge, level);
		chargeNumber.setLongValue(value);
		chargeNumber.e(CHARGE_BOX_RECT.Q() + (CHARGE_BOX_RECT.h_() - chargeNumber.h_()) / 2,
				CHARGE_BOX_RECT.R() + (CHARGE_BOX_RECT.i_() - chargeNumber.i_()) / 2);
	}

	/**
	 * Chooses which prompt gets b(true): with player level 3, row 3 gets currentVipPrompt, row 4
	 * gets chargeCondition, rows 5 to 9 get defaultPrompt, and row 2 gets none.
	 */
	private void updateStates(int vip) {
		// Row 1 passes false to all three whatever the player's level, and returns so the rules
		// below never apply to it.
		if (vipLevel == 1) {
			currentVipPrompt.b(false);
			chargeCondition.b(false);
			defaultPrompt.b(false);
			return;
		}
		
		if (vipLevel == vip) {
			currentVipPrompt.b(true);
			chargeCondition.b(false);
		} else if (vipLevel == vip + 1) {
			currentVipPrompt.b(false);
			chargeCondition.b(true);
		} else {
			currentVipPrompt.b(false);
			chargeCondition.b(false);
		}

		if (vipLevel > vip + 1) {
			defaultPrompt.b(true);
		} else {
			defaultPrompt.b(false);
		}
	}

	@Override
	public void onVipChargeUpdated(int charge) {
	}

	@Override
	public void onVipRankUpdated(int rank) {
	}

	@Override
	public void onVipLevelChanged(int rank) {
		updateStates(rank);
	}

	@Override
	public void onVipLimitUpdated(int limit) {
	}
	
	private LongText createVipNumber() {
		return new LongText(GrandLineApplication.getTiledTextureRegion("number_vip.png", 10, 1), GrandLineApplication.DIGITS);
	}

	private org.anddev.andengine.d.f.d createLevelCondition(int startValue) {
		org.anddev.andengine.d.f.d c = new org.anddev.andengine.d.f.d(0, 0, 275, 38,
				GrandLineApplication.getTextureRegion("vip_level_condition.png"));

		LongText number = new LongText(GrandLineApplication.getTiledTextureRegion("new_wanted_number.png", 10, 1), GrandLineApplication.DIGITS);
		number.setLongValue(startValue);
		number.g(0.8f);
		number.e(LEVEL_BOX_RECT.Q() + (LEVEL_BOX_RECT.h_() - number.h_()) / 2,
				LEVEL_BOX_RECT.R() + (LEVEL_BOX_RECT.i_() - number.i_()) / 2);
		c.d(number);

		return c;
	}

	private org.anddev.andengine.d.f.d createCurrentVipPrompt(int vip) {
		org.anddev.andengine.d.f.d c = new org.anddev.andengine.d.f.d(0, 0, 335, 38,
				GrandLineApplication.getTextureRegion("current_vip_prompt.png"));

		LongText number = createVipNumber();
		number.setLongValue(vip);
		number.e(CURRENT_BOX_RECT.Q() + (CURRENT_BOX_RECT.h_() - number.h_()) / 2,
				CURRENT_BOX_RECT.R() + (CURRENT_BOX_RECT.i_() - number.i_()) / 2);
		c.d(number);

		return c;
	}

	private org.anddev.andengine.d.f.d createChargeCondition(int rank) {
		org.anddev.andengine.d.f.d c = new org.anddev.andengine.d.f.d(0, 0, 350, 38,
				GrandLineApplication.getTextureRegion("vip_charge_condition.png"));

		// Uses the player's total charge and level at construction; onValue later recomputes with
		// the value it receives.
		setChargeValue(GamePlayerManager.getInstance().getTotalCharge(), GamePlayerManager.getInstance().getLevel());
		c.d(chargeNumber);

		LongText number = createVipNumber();
		number.setLongValue(rank);
		// The first argument is the panel's h_; the second is half of the panel's i_ minus the
		// number's i_.
		number.e(c.h_(), (c.i_() - number.i_()) / 2);
		c.d(number);

		return c;
	}

	/**
	 * Rereads the VIP level and player level from GamePlayerManager, treats value as the total
	 * charge, then reapplies the prompt rules.
	 */
	@Override
	public void onValue(long value) {
		int vip = GamePlayerManager.getInstance().getVipLevel();
		setChargeValue(value, GamePlayerManager.getInstance().getLevel());
		updateStates(vip);
	}

	/**
	 * Single-element array; VipListAdapter returns it from getElements for this row.
	 */
	public org.anddev.andengine.d.d.e[] getButtons() {
		return new org.anddev.andengine.d.d.e[] { buyButton };
	}
}
