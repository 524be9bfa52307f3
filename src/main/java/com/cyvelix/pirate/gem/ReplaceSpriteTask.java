/*
 * Changes a GemSprite to a new type. The old sprite's x and y are saved before the old sprite is
 * released, so the new sprite, with the stored scale applied, lands on the same spot in the given
 * layer.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;

class ReplaceSpriteTask implements Runnable {
	private final int index;

	private final org.anddev.andengine.d.a_2 layer;

	final GemSprite gem;

	ReplaceSpriteTask(GemSprite gem, int index, org.anddev.andengine.d.a_2 layer) {
		this.index = index;
		this.layer = layer;
		this.gem = gem;
	}

	@Override
	public void run() {
		float x = gem.sprite.Q();
		float y = gem.sprite.R();
		if (gem.sprite.X()) {
			GrandLineApplication.getInstance().addTexture(
					gem.sprite);

		}
		gem.index = index;
		gem.sprite = gem.obtainSprite(index);
		gem.applyScale();
		gem.sprite.e(x, y);
		layer.d(gem.sprite);
	}

}
