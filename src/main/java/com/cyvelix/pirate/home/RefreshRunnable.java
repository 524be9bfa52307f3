/*
 * Posted after a successful sign-in result: lays out HomeScene's buttonList children again and
 * reruns addHomeButtons.
 */
package com.cyvelix.pirate.home;

class RefreshRunnable
	implements Runnable
{
	final SignInCallback    callback;

	RefreshRunnable(SignInCallback callback)
	{
	  this.callback = callback;
	}

	public void run()
	{
		this.callback.homeScene.buttonList.layoutChildren();
		this.callback.homeScene.addHomeButtons();
	}
}
