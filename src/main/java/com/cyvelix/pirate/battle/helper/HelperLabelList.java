/*
 * Builds a menu from parallel label and touch arrays. The label equal to one string resource
 * becomes a badged SelfHelperItem, and every other label becomes a plain MenuPanel.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.MenuAdapter;
import com.cyvelix.pirate.home.MenuPanel;
import org.anddev.andengine.ext.TouchAdapter;

public class HelperLabelList extends MenuAdapter {
	
	public HelperLabelList(String[] labels, TouchAdapter[] touchList){
		
		String selfHelperLabel = GrandLineApplication.getInstance().getString(2131099754);
		
		// touchList must have at least as many entries as labels, or touchList[i] throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < labels.length; i++){
			MenuPanel panel;
			if(labels[i].equals(selfHelperLabel)){
				panel = new SelfHelperItem();
				
			}else{
				panel = new MenuPanel(labels[i]);
			}
			panel.setListener(touchList[i]);
			
			this.items.add(panel);
		}
	}

}
