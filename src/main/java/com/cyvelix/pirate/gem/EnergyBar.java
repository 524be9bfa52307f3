/*
 * Scene entity that shows a gem texture and an optional progress bar, which is built on first show
 * from two texture regions. Removing the gem and hiding the bar are each handed to the engine as a
 * Runnable instead of being done inline. b_ recycles the gem and hides the bar when it is shown.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;
import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.SplitView;

public class EnergyBar extends a_2 {
	private d currentGem;
	SplitView energyBarSprite;
	private boolean visible;

	public void loadGem(int resIdentifier) {
		currentGem = GrandLineApplication.getInstance().getTexture(
				resIdentifier);
		d(currentGem);
	}

	public void recycleGem() {
		if (currentGem != null) {

			// The field is cleared before the task is queued, so a second call queues nothing for
			// the same gem.
			final d recyleGemSprite = currentGem;
			currentGem = null;

			GrandLineApplication.getInstance().getEngine()
					.a(new GemRecycleTask(this, recyleGemSprite));
		}
	}

	@Override
	public void b_() {
		recycleGem();

		if (isBarShown()) {
			hideEnergyBar();
		}
	}

	/**
	 * Needs showEnergyBar to have run first, because that is where energyBarSprite is created.
	 */
	public void setProgress(float percent) {
		energyBarSprite.setSplitRatio(percent);
	}

	public void showEnergyBar() {
		visible = true;
		// Built once and reused on later shows: a background 128 wide and 19 high, with a fill 4
		// narrower and 9 high.
		if (energyBarSprite == null) {
			energyBarSprite = new SplitView(GrandLineApplication
					.getTextureRegion("energy_bar_bg.png"), getBarWidth(),
					19.0F, GrandLineApplication
							.getTextureRegion("energy_bar.png"),
					getBarWidth() - 4.0F,
					9.0F);
		}
		d(energyBarSprite);
	}

	public void hideEnergyBar() {
		// The flag drops at once, while removal of the sprite waits for the queued task.
		visible = false;
		GrandLineApplication.getInstance().getEngine()
				.a(new HideBarTask(this));
	}

	public boolean isBarShown() {
		return visible;
	}

	public float getBarWidth() {
		return 128.0f;
	}
}
