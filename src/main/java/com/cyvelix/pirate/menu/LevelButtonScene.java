/*
 * Page with a single tappable button that the subclass builds. The button is wired to a TapHandler
 * that calls onTap and is added to the content after the title, and the scene registers itself
 * with the PanelRegistry. onStart2 shows the overlay and onUpdate hides it.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.TouchableRectangle;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.adventure.MapEventListener;
import com.cyvelix.pirate.adventure.PanelRegistry;
import com.cyvelix.pirate.home.GameMenuScene;

public abstract class LevelButtonScene extends PageScene implements MapEventListener {

	protected final float yOffset = -10f;

	public LevelButtonScene(GameMenuScene panelHost, int titleId) {
		super(panelHost, GrandLineApplication.getInstance().getString(titleId), true);
		// createButton runs inside this constructor, before any subclass fields are assigned, so
		// implementations must not rely on them.
		TouchableRectangle button = createButton();
		button.setListener(new TapHandler(this));
		content.addChildAndLayout(button, true);
		content.layout();
		PanelRegistry.getInstance().register(this);
	}

	@Override
	public void onStart2() {
		showOverlay();
	}

	@Override
	public org.anddev.andengine.d.d.e[] getEnemies() {
		return null;
	}

	@Override
	public void onNextTurn() {
	}

	@Override
	public void onUpdate() {
		hideOverlay();
	}

	protected abstract void onTap();

	protected abstract TouchableRectangle createButton();
}
