/*
 * A named figure offered as a battle helper, which adds a hired flag and an expiry value to
 * NamedFigure.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.figure.FigureStatus;
import com.cyvelix.pirate.figure.NamedFigure;

public class HelperEntry extends NamedFigure {
	
	private final boolean hired;
	private final long expireTime;
	
	
	/**
	 * The friend argument is stored as hired. HelperLoadCallback passes true for the friend group
	 * and false for the usable group.
	 */
	public HelperEntry(long id, String name, int element, FigureStatus status, boolean friend,  long expireTime){
		super(id, name, element, status);
		this.hired = friend;
		this.expireTime = expireTime;
	}
	
	public long getExpireTime(){
		return this.expireTime;
	}
	

	public boolean isHired() {
		return this.hired;
	}

	

}
