/*
 * Builds the bottom strip of six tappable buttons in one LinearLayout and routes each tap by index
 * to a GameMenuScene panel. Each button gets its own BottomMenuTouchListener carrying its index,
 * which calls back onButtonTapped. Only the layout group is exposed as a touch area.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.battle.figure.CombineProgressPanel;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.layout.LinearLayout;

public class BottomMenu extends d {
	private final GameMenuScene sceneHost;
	private final LinearLayout buttonGroup;

	public BottomMenu(GameMenuScene host) {
		super(0, 0, 768, 195, GrandLineApplication
				.getTextureRegion("bottom_bg.png"));
		this.sceneHost = host;

		this.buttonGroup = new LinearLayout(false, 10);

		createButtons();

		// x is half the gap between the h_() of this menu and of the group; for 768 and 600 it is
		// 84.
		float x = (h_() - this.buttonGroup.h_()) / 2;
		float y = 80;
		this.buttonGroup.e(x, y);
		d(this.buttonGroup);
	}

	private d createButton(int id) {
		return new d(0, 0, 120, 104, GrandLineApplication
				.getTextureRegion((new StringBuilder()).append(
						"bottom_menu_").append(id)
						.append(".png").toString()));
	}

	private org.anddev.andengine.d.e.d createTapListener(final int id) {
		return new BottomMenuTouchListener(this, id);
	}

	private void createButtons() {
		for (int i = 0; i < 6; i++) {
			d button;
			// Slots 3 and 4 use their own types; the other slots load bottom_menu_0, _1, _2 and
			// _5.
			if (i == 3) {
				button = new BottomMenuTimer(120, 104);
			} else if (i == 4) {
				button = new BottomMenuButton(120, 104);
			} else {
				button = createButton(i);
			}
			button.a(createTapListener(i));
			this.buttonGroup.addChildAndLayout(button, true);
		}
	}

	void onButtonTapped(int id) {
		// Taps are ignored while a CombineProgressPanel is current, until the guide reaches the
		// finish step.
		if (sceneHost.getCurrentScene() instanceof CombineProgressPanel && GuideStepManager.getInstance().getCurrentStep() != StoryStage.finish.getIndex()){
			return;
		}
		GrandLineApplication.playSoundEffect("tap.ogg");
		switch (id) {
		case 0:
			sceneHost.showHomePanel();
			break;
		case 1:
			sceneHost.enterAdventure();
			break;
		case 2:
			sceneHost.showDataPanel();
			break;
		case 3:
			sceneHost.showRankPanel();
			break;
		case 4:
			sceneHost.showTradePanel();
			break;
		case 5:
			sceneHost.showCombinePanel();
			break;
		}
	}

	/**
	 * Returns only buttonGroup, not the single buttons.
	 */
	public e[] getTouchAreas() {
		return (new e[] { buttonGroup });
	}
}
