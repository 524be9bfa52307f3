/*
 * Tracks the guide step as one integer, cached in memory and written to preferences under a single
 * key on every change. The only instance reads the saved value when the class is first loaded, so
 * GrandLineApplication.getInstance() must already return the application by then. updateStep only
 * moves the step forward and reports it to the server before saving, while synchronizeStep writes
 * any value, including a lower one. isFinished compares the cached step with the index of
 * StoryStage.finish.
 */
package com.cyvelix.pirate.guide;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.story.StoryStage;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.PreferencesManager;

public class GuideStepManager {

	private static final GuideStepManager instance = new GuideStepManager();
	
	private final String tag = "GuideStepManager";
	
	private final String stepKey = "guide_step";
	
	private final PreferencesManager config = GrandLineApplication.getInstance().getSceneManager();
	
	private int step;
	
	private GuideStepManager() {
		// With no saved value the step defaults to the finish index, so isFinished reports true
		// until a lower step is synchronized.
		this.step = this.config.getInt(stepKey, StoryStage.finish.getIndex());
	}
	
	public static GuideStepManager getInstance() {
		return instance;
	}

	private void saveStep(int step) {
		if (DebugLog.enabled) {
			DebugLog.debug(tag, "setStep... step=" + step);
		}
		this.step = step;
		this.config.putInt(stepKey, step);
	}
	
	public void synchronizeStep(int step) {
		if (DebugLog.enabled) {
			DebugLog.debug(tag, "synchronizeStep... step=" + step);
		}
		this.saveStep(step);
	}
	
	public void updateStep(StoryStage stage) {
		int step = stage.getIndex();
		if (DebugLog.enabled) {
			DebugLog.debug(tag, "updateStep... step=" + step);
		}
		// 取得当前进度,低于当前进度才更新
		if (this.step < step) {
			try {
				// The index is narrowed to a byte for the request, so an index above 127 would be
				// sent as a negative number.
				SendRequestManagerHolder.getInstance().sendGuideStep((byte) step);
			} catch (NetworkUnavailableException e) {
			}
			this.saveStep(step);
		}
	}

	public int getCurrentStep() {
		if (DebugLog.enabled) {
			DebugLog.debug(tag, "getCurrentStep.... step=" + this.step);
		}
		return this.step;
	}
	
	public boolean isFinished() {
		return this.getCurrentStep() >= StoryStage.finish.getIndex();
	}
}
