/*
 * Base for one task row, built on a 696 by 114 image from task_item_bg.png. It places a title text
 * from name and a target text from describe, each offset against its own fixed band (titleArea,
 * targetArea). Progress display and tappable buttons are left to subclasses through setProgress
 * and getButtons.
 */
package com.cyvelix.pirate.task;

import com.cyvelix.pirate.GrandLineApplication;

public abstract class BaseTaskEntry extends org.anddev.andengine.d.f.d{
	
	private final org.anddev.andengine.d.c.b targetArea=new org.anddev.andengine.d.c.b(124, 60, 401, 36);
	protected final org.anddev.andengine.d.c.b titleArea=new org.anddev.andengine.d.c.b(124, 15, 401, 36);
	
	public BaseTaskEntry(String name,String describe) {
		super(0, 0, 696, 114, GrandLineApplication.getTextureRegion("task_item_bg.png"));
		final org.anddev.andengine.d.g.b _title=new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont("FONT_ID_TASK_INFO_DESCRIBE"),name);
		_title.e(titleArea.Q(), titleArea.R()+(titleArea.i_()-_title.i_())/2);
		
		final org.anddev.andengine.d.g.b _target=new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont("FONT_ID_TASK_TARGET_DESCRIBE"),describe);
		_target.e(targetArea.Q(), targetArea.R()+(targetArea.i_()-_target.i_())/2);
		d(_title);
		d(_target);
	}
	/**
	 * Subclasses may ignore this: ClaimableTaskEntry does, and ProgressTaskEntry rewrites its
	 * label.
	 */
	public abstract void setProgress(String progress);
	/**
	 * May return null, in which case TaskEntry registers no tap listeners for the row.
	 */
	public abstract org.anddev.andengine.d.d.e[] getButtons();
}
