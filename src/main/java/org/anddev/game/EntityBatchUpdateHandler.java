/*
 * Relays both update callbacks, a_ with the elapsed seconds and b_, to every item in its batch's
 * list.
 */
package org.anddev.game;

class EntityBatchUpdateHandler implements org.anddev.andengine.c.b.a_2 {

	final EntityBatch batch;

	EntityBatchUpdateHandler(EntityBatch pEntityBatch) {
		this.batch = pEntityBatch;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		// Adding or removing items during this loop makes the ArrayList iterator throw
		// ConcurrentModificationException.
		for (org.anddev.andengine.d.f.c item : batch.items) {
			item.a_(pSecondsElapsed);
		}
	}

	@Override
	public void b_() {
		for (org.anddev.andengine.d.f.c item : batch.items) {
			item.b_();
		}
	}

}
