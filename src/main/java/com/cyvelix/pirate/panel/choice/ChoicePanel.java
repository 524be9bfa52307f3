/*
 * Lays out a 768 by 151 bar with a small button on the left, a three-column StatsTable and a small
 * button on the right, each button wired to a listener from the caller. Subclasses supply the
 * three column labels and fill columns 0 and 1 through refresh. The base class keeps column 2
 * showing current/total and rewrites it whenever setCurrent or setTotal changes either number. The
 * enable and disable methods and getButtons expose the two buttons to callers.
 */
package com.cyvelix.pirate.panel.choice;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.StatsTable;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

public abstract class ChoicePanel extends d
{
	private int current;
	private int total;
	private final float margin = 30;
	private final AndButton leftButton;
	private final AndButton rightButton;
	private final StatsTable counter;

	public ChoicePanel(AndButtonListener rightButtonListener, AndButtonListener leftButtonListener, int current, int total)
	{
		super(0, 0, 768, 151, GrandLineApplication.getTextureRegion("choose_btn_bg.png"));
		this.current = current;
		this.total = total;

		this.leftButton = ButtonFactory.createSmallButton(GrandLineApplication.getInstance().getString(2131099679));
		this.leftButton.setButtonListener(leftButtonListener);

		this.rightButton = ButtonFactory.createSmallButton(GrandLineApplication.getInstance().getString(R.string.panel_choice_next));
		this.rightButton.setButtonListener(rightButtonListener);

		// getButtonLabels is called from this constructor, so an override runs before the
		// subclass's own fields are set; the width passed is h_() minus both buttons' h_() minus
		// four margins of 30.
		this.counter = new StatsTable(this.getButtonLabels(), FontType.font6, new String[] { "0", "0", "0" }, FontType.font6, h_() - leftButton.h_() - rightButton.h_()
				- margin * 4);

		// Replaces the third initial "0" with the progress text before the children are laid out.
		this.refreshCounter();
		layoutButtons();
	}

	private void layoutButtons()
	{
		this.leftButton.e(margin, (i_() - leftButton.i_()) / 2);
		// The counter's Q() is read on the next line, so the counter must be placed before the
		// right button.
		this.counter.e(leftButton.Q() + leftButton.h_() + margin, (i_() - counter.getContentHeight()) / 2);
		this.rightButton.e(counter.Q() + counter.getContentWidth() + margin, (i_() - rightButton.i_()) / 2);
		this.d(leftButton);
		this.d(counter);
		this.d(rightButton);
	}

	// the third column shows the current/total progress
	private void refreshCounter()
	{
		this.setLabel(2, formatProgress());
	}

	public void setCurrent(int current)
	{
		this.current = current;
		this.refreshCounter();
	}
	
	public void setLabel(int i, String string) {
		this.counter.setValue(i, string);
	}

	/**
	 * Parameter names differ between subclasses: ChoiceStatsPanel shows the first and third
	 * values, ChoiceCountdownPanel the first two.
	 */
	public abstract void refresh(long sweepCoins, int killCount, long lastKillCoins);

	public void setTotal(int total)
	{
		this.total = total;
		this.refreshCounter();
	}

	protected abstract String[] getButtonLabels();
	
	protected String getText(int resId)
	{
		return GrandLineApplication.getInstance().getString(resId);
	}
	
	public void disableRightButton()
	{
		this.rightButton.disable();
	}
	
	public void disableLeftButton()
	{
		this.leftButton.disable();
	}
	
	public void enableRightButton()
	{
		this.rightButton.enable();
	}
	
	public void enableLeftButton()
	{
		this.leftButton.enable();
	}

	public org.anddev.andengine.d.d.e[] getButtons()
	{
		return new org.anddev.andengine.d.d.e[]{this.leftButton, this.rightButton};
	}

	protected String formatProgress()
	{
		// With current 3 and total 10 this gives "3/10"; nothing keeps current within total.
		return new StringBuilder(String.valueOf(this.current)).append("/").append(this.total).toString();
	}
}
