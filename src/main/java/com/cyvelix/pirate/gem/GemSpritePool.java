/*
 * Keeps one TypedSpritePool per gem type, created on first request. recycle finds the pooled item
 * that owns a sprite through TypedSpritePool's static map and throws if no pool ever created that
 * sprite.
 */
package com.cyvelix.pirate.gem;

import java.util.HashMap;

public class GemSpritePool {
	private final HashMap typedPools = new HashMap();
	
	public org.anddev.andengine.d.f.d obtain(int type) {
		TypedSpritePool pool =  (TypedSpritePool)(typedPools.get(Integer.valueOf(type)));
		if(pool == null) {
			pool = new TypedSpritePool(type);
			typedPools.put(Integer.valueOf(type), pool);
		}
		return ((PooledGemSprite)pool.d()).getSprite();
	}
	
	public void recycle(org.anddev.andengine.d.f.d sprite) {
		PooledGemSprite item = TypedSpritePool.findItem(sprite);
		if(item == null) {
			throw new RuntimeException("The sprite is not obtained from this pool!"
					+"sprite=" + sprite);
		}
		item.d();
	}

}
