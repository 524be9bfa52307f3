/*
 * Supplies FriendPanel rows to a scrollable list, with a fixed spacing of 10. It lets the helper
 * panel append rows or drop the row for a given figure. Every stored element must be a
 * FriendPanel, because getElements, removeByFigure and getItems all cast to it.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.figure.NamedFigure;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.ext.ui.ElementProvider;

import java.util.ArrayList;
import java.util.Iterator;

public class HelperListAdapter implements ElementProvider{
	
	private final ArrayList helpers;
	
	public HelperListAdapter(ArrayList items){
		// The list is kept by reference, so this adapter and whoever built the list work on one
		// shared list.
		this.helpers = items;
	}
	
	@Override
	public int getCount() {
		return this.helpers.size();
	}



	@Override
	public org.anddev.andengine.g.a_2 getRow(int index) {
		return (org.anddev.andengine.g.a_2)this.helpers.get(index);
	}

	/**
	 * Removes only the first panel whose getData() is the very same object (==). Breaking right
	 * after the remove keeps the iterator from being advanced over the list it just changed.
	 */
	public void removeByFigure(NamedFigure entry) {
		Iterator iter = this.helpers.iterator();
		while(iter.hasNext()){
			FriendPanel panel = (FriendPanel)iter.next();
			if(panel.getData() == entry){
				this.helpers.remove(panel);
				
				break;
			}
		}
	}

	public void addItem(FriendPanel item) {
		this.helpers.add(item);
	}

	@Override
	public int getSpacing() {
		return 10;
	}

	@Override
	public e[] getElements(int index) {
		return ((FriendPanel)this.helpers.get(index)).getTouchTargets();
	}

	public FriendPanel[] getItems() {
		return (FriendPanel[])this.helpers.toArray(new FriendPanel[0]);
	}
	
	

}
