/*
 * Sprite batch over a plain list of entities. b() draws each item through a(), and an
 * EntityBatchUpdateHandler registered in the constructor forwards frame updates to the same list.
 * Callers manage the list with addItem and removeItem.
 */
package org.anddev.game;

import java.util.ArrayList;

public class EntityBatch extends org.anddev.andengine.d.f.a.a_2 {

	final ArrayList<org.anddev.andengine.d.f.c> items = new ArrayList<org.anddev.andengine.d.f.c>();

	/**
	 * Item count recorded on the previous b() pass.
	 */
	private int lastSize;

	public EntityBatch(org.anddev.andengine.opengl.c.a_2 pTextureRegion, int pCapacity) {
		super(pTextureRegion, pCapacity);
		EntityBatchUpdateHandler updateHandler = new EntityBatchUpdateHandler(this);
		a(updateHandler);
	}

	@Override
	protected boolean b() {
		// draw while items exist, plus one more pass after the last item is removed
		if (lastSize != 0 || items.size() != 0) {
			// Example: the last item was removed, so lastSize is 1 and size 0. This pass draws
			// nothing, stores 0 and returns true; the next pass returns false.
			lastSize = items.size();
			for (org.anddev.andengine.d.f.c item : items) {
				a(item);
			}
			return true;
		}
		return false;
	}

	public void addItem(org.anddev.andengine.d.f.c pItem) {
		// Duplicates are kept; removeItem removes only the first matching occurrence, because
		// ArrayList.remove(Object) does.
		items.add(pItem);
	}

	public void removeItem(org.anddev.andengine.d.f.c iSprite) {
		items.remove(iSprite);
	}

}
