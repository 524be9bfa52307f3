/*
 * Pairs a runnable with the ResourceLoader it belongs to; execute runs it on the calling thread.
 */
package org.anddev.game;

public class RunnableWrapper {

	final ResourceLoader owner;

	private Runnable runnable;

	public RunnableWrapper(ResourceLoader pMusicLoader, Runnable pRun) {
		owner = pMusicLoader;
		this.runnable = pRun;
	}

	public void execute() {
		runnable.run();
	}

}
