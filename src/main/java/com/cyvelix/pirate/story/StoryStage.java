/*
 * Nine story stages, each carrying a fixed index from 0 to 8 that getIndex returns.
 */
package com.cyvelix.pirate.story;

public enum StoryStage {
	first_battle(0), wanted(1), team(2), second_battle(3), task(4), combine(5),
	reincarnation(6), second_reincarnation(7), finish(8);
	
	private final int index;
	
	
    private StoryStage(int index) {
    	this.index = index;
    }
    
    public int getIndex() {
    	return this.index;
    }
}
