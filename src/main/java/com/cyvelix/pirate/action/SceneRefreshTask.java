/*
 * Runnable built by refreshData that lays out the name and number columns, then adds labels for
 * the current names and numbers in ActionData.
 */
package com.cyvelix.pirate.action;

class SceneRefreshTask implements Runnable {

	final ActionScene scene;
	private final ActionData data;

	SceneRefreshTask(ActionScene scene, ActionData data) {
		this.scene = scene;
		this.data = data;
	}

	@Override
	public void run() {
		scene.nameLabels.layoutChildren();
		scene.numberLabels.layoutChildren();
		scene.addNameLabels(data.getNames());
		scene.addNumberLabels(data.getNumbers());
	}

}
