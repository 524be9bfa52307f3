/*
 * Runnable that, when run, calls playAnim2 on the owning listener's scene.
 */
package com.cyvelix.pirate.naming;

class Anim1DelayRunnable implements Runnable {
	
	final Anim1Listener owner;

	Anim1DelayRunnable(Anim1Listener owner){
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.scene.playAnim2();
	}
	
}
