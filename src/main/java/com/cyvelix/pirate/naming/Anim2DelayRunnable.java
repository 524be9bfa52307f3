/*
 * Runnable that, when run, calls playAnim3 on the owning listener's scene.
 */
package com.cyvelix.pirate.naming;

class Anim2DelayRunnable implements Runnable {
	
	final Anim2Listener owner;

	Anim2DelayRunnable(Anim2Listener owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.scene.playAnim3();
	}
	
}
