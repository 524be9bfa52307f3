/*
 * Fills a ChoicePanel's first two counter columns with a remaining time and a sweep count out of a
 * fixed 50, leaving the third column to the base class's current/total progress.
 */
package com.cyvelix.pirate.panel.choice;

import com.cyvelix.pirate.R;

import org.anddev.andengine.ext.ui.AndButtonListener;

public class ChoiceCountdownPanel extends ChoicePanel
{
    public ChoiceCountdownPanel(AndButtonListener rightButtonListener, AndButtonListener leftButtonListener, int current, int total)
    {
        super(rightButtonListener, leftButtonListener, current, total);
    }
    
    private void setTimeText(long leftTime)
    {
        setLabel(0, String.valueOf(leftTime));
    }
    
    private void setCountText(int sweepCount)
    {
        setLabel(1, formatCount(sweepCount));
    }
    
    private String formatCount(int sweepCount)
    {
        // For example 7 gives "7/50"; the 50 is fixed here and not read from total.
        return new StringBuilder(String.valueOf(sweepCount)).append("/").append(50).toString();
    }
    
    @Override
    public void refresh(long leftTime, int sweepCount, long lastKillCoins)
    {
        // lastKillCoins is ignored; leftTime is shown as its plain number.
        setTimeText(leftTime);
        setCountText(sweepCount);
    }
    
    @Override
    protected String[] getButtonLabels()
    {
        return new String[] {this.getText(R.string.panel_choice_repeat), this.getText(R.string.chapter_item_stat_sweep_count), this.getText(2131099697)};
    }
}
