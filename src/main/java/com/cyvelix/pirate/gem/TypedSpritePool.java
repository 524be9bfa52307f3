/*
 * Pool for sprites of one gem type. Each item it creates is recorded in a static map shared by
 * every type, keyed by its sprite, so GemSpritePool.recycle can find the item from the sprite
 * alone.
 */
package com.cyvelix.pirate.gem;

import java.util.HashMap;

class TypedSpritePool extends org.anddev.andengine.h.b.b {
	private static final HashMap itemsBySprite = new HashMap();

	private final int type;

	public TypedSpritePool(int type) {
		super(0, 6);
		this.type = type;
		a(30);
	}

	static PooledGemSprite findItem(org.anddev.andengine.d.f.d sprite) {
		return (PooledGemSprite) (itemsBySprite.get(sprite));
	}

	protected PooledGemSprite createItem() {
		PooledGemSprite item = new PooledGemSprite(type);
		itemsBySprite.put(item.getSprite(), item);
		return item;
	}

	@Override
	protected Object b() {
		return createItem();
	}

}
