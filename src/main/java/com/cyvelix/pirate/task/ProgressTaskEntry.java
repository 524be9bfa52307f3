/*
 * Task row without a button that shows a progress label, the progress text prefixed with 进度:,
 * beside the title; setProgress rewrites that label.
 */
package com.cyvelix.pirate.task;

import com.cyvelix.pirate.GrandLineApplication;

public class ProgressTaskEntry extends BaseTaskEntry{
	private final org.anddev.andengine.d.g.a_2 progressText;
	public ProgressTaskEntry(String name,String describle,String progress) {
		super(name, describle);
		
		progressText=new org.anddev.andengine.d.g.a_2(0,0,GrandLineApplication.getFont("FONT_ID_TASK_TARGET_DESCRIBE"), "进度:"+progress, 10);
		progressText.e(titleArea.Q()+titleArea.h_()+10, (i_()-progressText.i_())/2);
		
		//放在title的右侧
		d(progressText);
	}

	@Override
	public void setProgress(String progress) {
		progressText.a("进度:"+progress);
	}

	@Override
	public org.anddev.andengine.d.d.e[] getButtons() {
		// This row has no buttons, so TaskEntry registers no tap listener for it.
		return null;
	}

}
