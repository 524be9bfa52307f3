/*
 * Builds a panel with an activity_bg.png background, an introduction label and a time label, then
 * cycles the two labels without end. playShowAnimation and playHideAnimation each end in a
 * listener, and the chain runs ActivityShowStep, ActivityFlipStep, ActivityHideStep,
 * ActivityResetStep, with a 5f modifier on the panel between the halves.
 */
package com.cyvelix.pirate.adventure;

import com.cyvelix.pirate.FontManager;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.level.SeniorLevelInfo;

import org.anddev.andengine.d.b.s;
import org.anddev.andengine.ext.Text;

public class ActivityPanel extends org.anddev.andengine.d.a_2 {
	
	private final float width = 182;
	private final float height = 70;
	private final Text titleLabel;
	private final Text timeLabel;

	public ActivityPanel(SeniorLevelInfo info){
		titleLabel = FontManager.getInstance().getDisplayFont();
		titleLabel.setText(info.getActivityIntroduce());
		
		timeLabel = FontManager.getInstance().getDisplayFont();
		
		String formatTime = formatTime(info.getActivityEndTime());		
		timeLabel.setText(formatTime);
		
		org.anddev.andengine.d.f.d panel = new org.anddev.andengine.d.f.d(0, 0, width, height, GrandLineApplication.getTextureRegion("activity_bg.png"));
		d(panel);

		d(titleLabel);
		d(timeLabel);
		
		// Both labels get ((182 - own width)/2, (70 - own height)/2), so a label 100 by 20 gets
		// (41, 25).
		titleLabel.e((width-titleLabel.getWidth())/2, (height-titleLabel.getHeight())/2);
		timeLabel.e((width-timeLabel.getWidth())/2, (height-timeLabel.getHeight())/2);
		
		titleLabel.h(titleLabel.getWidth()/2, titleLabel.getHeight()/2);
		timeLabel.h(timeLabel.getWidth()/2, timeLabel.getHeight()/2);

		playShowAnimation();
	}
	
	private String formatTime(long leftTime){
		int min = (int)(leftTime/(1000*60));
		min = min<=0 ? 1 : min;
		
		int hour = (int)((int)leftTime/(1000*60*60));
		int day = (int)(leftTime/(1000*60*60*24));
		
		// The largest whole unit wins: days if at least one, else hours, else minutes with zero
		// raised to 1; 5,400,000 gives min 90, hour 1, day 0 and so the hour string with 1, while
		// 30,000 gives the minute string with 1.
		return day >= 1 ? 
				GrandLineApplication.getInstance().getString(R.string.activity_time_day, day) 
				: hour >= 1 ? 
						GrandLineApplication.getInstance().getString(R.string.activity_time_hour, hour) 
						: GrandLineApplication.getInstance().getString(R.string.activity_time_minute, min);
	}
	
	final void playShowAnimation(){
		timeLabel.a(new s(0.5f, 1, 0));
		titleLabel.a(new s(0.5f, 0, 1, new ActivityShowStep(this)));
	}
	
	/**
	 * The labels swap the s arguments used by playShowAnimation, and only the modifier holding a
	 * listener carries the cycle forward.
	 */
	final void playHideAnimation(){
		titleLabel.a(new s(0.5f, 1, 0));
		timeLabel.a(new s(0.5f, 0, 1, new ActivityHideStep(this)));
	}
}
