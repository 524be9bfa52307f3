/*
 * Supplies the yes-or-no answer WantedConditionPanel returns from shouldUnloadResources.
 */
package com.cyvelix.pirate.panel.wanted;

public interface WantedCondition
{
	public boolean isConditionMet();
}
