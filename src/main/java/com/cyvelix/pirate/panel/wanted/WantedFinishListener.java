package com.cyvelix.pirate.panel.wanted;

/**
 * Called from WantedPanel.onNextTurn on close, after shouldUnloadResources and before any textures are
 * released.
 */
public interface WantedFinishListener
{
	public void onFinished();
}
