/*
 * Re-runs enterJunior with the stored level and ids when the invite scene asks for a refresh.
 */
package com.cyvelix.pirate.home;

class RetryCallback implements Refreshable {
	final JuniorMenuAdapter adapter;
	private final GameMenuScene scene;
	private final byte level;
	private final int seniorId;
	private final int juniorId;

	RetryCallback(JuniorMenuAdapter adapter, GameMenuScene scene,
			byte level, int seniorId, int juniorId) {
		this.adapter = adapter;
		this.scene = scene;
		this.level = level;
		this.seniorId = seniorId;
		this.juniorId = juniorId;
	}
	
	@Override
	public void refresh() {
		adapter.enterJunior(scene, level, seniorId, juniorId);
	}
}
