/*
 * Holds the sprite that shows one board cell, together with that cell's gem type (index) and a
 * scale. Sprites come from the application's getTexture and are returned through addTexture,
 * either in recycle or in the ReplaceSpriteTask started by attachReplacing. dim and resetScale
 * change the stored scale, so a replacement sprite keeps it.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.DebugLog;

public class GemSprite {
	int index;

	org.anddev.andengine.d.f.d sprite;

	private float scale = 1;

	public GemSprite(int index) {
		this.index = index;
		this.sprite = obtainSprite(index);
	}

	org.anddev.andengine.d.f.d obtainSprite(int type) {
		org.anddev.andengine.d.f.d gem = GrandLineApplication.getInstance().getTexture(
				type);
		return gem;
	}

	/**
	 * The sprite is handed to addTexture only when X returns true.
	 */
	public void recycle() {
		if (sprite.X()) {
			if (DebugLog.enabled) {
				DebugLog.debug("GemSprite", "detachSelf ... recyle sprite is "
						+ sprite);
			}
			GrandLineApplication.getInstance().addTexture(sprite);
		}
	}

	public void setGem(int index, float x, float y) {
		this.index = index;
		sprite = obtainSprite(index);
		sprite.e(x, y);
	}

	public void moveTo(int row, int column) {
		sprite.e(column * sprite.h_(), row * sprite.i_());
	}

	public void attachTo(org.anddev.andengine.d.a_2 panel) {
		panel.d(sprite);
	}

	/**
	 * The new type and sprite are set only when the task runs. That task reads the current
	 * sprite's x and y at that point, so a move made before then is kept.
	 */
	public void attachReplacing(org.anddev.andengine.d.a_2 panel, int index) {

		GrandLineApplication.getInstance().getEngine().a(
				new ReplaceSpriteTask(this, index, panel));

	}

	public void applyModifier(org.anddev.andengine.d.b.g action) {
		sprite.a(action);

	}

	/**
	 * Makes a second sprite of the current type at this cell's position; GemPanel.swapGems
	 * animates it, and the cell's own sprite is left as it is.
	 */
	public org.anddev.andengine.d.f.d createSprite() {
		org.anddev.andengine.d.f.d one = obtainSprite(index);
		one.e(getX(), getY());
		return one;
	}

	/**
	 * Scale is kept in this object rather than read from the sprite, so ReplaceSpriteTask can put
	 * it back on a newly obtained sprite.
	 */
	final void applyScale() {
		sprite.c(scale);
	}
	
	public void resetScale() {
		scale = 1;
		applyScale();
	}

	public void dim() {
		scale = 0.05f;
		applyScale();
	}
	
	public int getIndex() {
		return index;
	}
	
	public float getX() {
		return sprite.Q();
	}
	
	public float getY() {
		return sprite.R();
	}
}
