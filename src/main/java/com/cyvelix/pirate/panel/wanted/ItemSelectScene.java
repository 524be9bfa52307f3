/*
 * A dialog that lists usable items for GameMenuScene. The constructor turns each ItemDropRecord
 * into a row according to its item type and wraps the rows in an ItemListAdapter and a vertical
 * scrollable list. showOnScreen then shows the dialog. Rows that can be pressed get listeners
 * holding this scene, and those listeners close it and call back into parentScreen.
 */
package com.cyvelix.pirate.panel.wanted;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.ui.Orientation;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.bonus.BonusManager;
import com.cyvelix.pirate.bonus.BonusSlot;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.guide.reincarnation.ReturnHint;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.TimerText;
import com.cyvelix.pirate.home.TimerTextPanel;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.level.SeniorLevelInfo;
import com.cyvelix.pirate.panel.activity.SeniorActivityPanel;
import com.cyvelix.pirate.stage.ItemDropRecord;
import com.cyvelix.pirate.story.StoryStage;

import java.util.ArrayList;

public class ItemSelectScene extends DialogController {
	
	private ScrollableLinearList itemList;
	
	GameMenuScene parentScreen;
	
	
	public ItemSelectScene(ItemDropRecord[] canBeUsed, GameMenuScene parentScreen, float height){
		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication
				.getInstance().getEngine());
		width = 768;
		this.height = height;
		
		ArrayList items = new ArrayList();
		this.parentScreen = parentScreen;
		// Types 1 and 2 are appended in record order, while types 3 and 4 go to index 0, so
		// records of types 1, 3, 4 give the order 4, 3, 1; other types add nothing.
		for(int i = 0 ; i < canBeUsed.length ; i++){
			switch(canBeUsed[i].getItemType()){
			case 1:
				items.add(createUseButton(canBeUsed[i].getDropRate()));
				break;
			case 2:
				items.add(createLearnButton(canBeUsed[i].getDropRate()));
				break;
			case 3:
				TimerText text = new TimerText();
				text.setListener(new TimerTextCloseListener(this));
				items.add(0, text);
				break;
			case 4:
				TimerTextPanel textPanel = new TimerTextPanel();
				textPanel.setListener(new TimerTextPanelCloseListener(this));
				items.add(0, textPanel);
				break;
			}
		}
		
		
		ItemListAdapter itemAdapter = new ItemListAdapter(items);
		// The list is 710 across and takes i_() and h_() from this scene, which are read after
		// width and height are assigned above.
		itemList = new ScrollableLinearList(710, (int) i_(), true, Orientation.vertical, itemAdapter);
		itemList.e((h_() - itemList.h_()) / 2, 0);
		d(itemList);
		setTapListener((org.anddev.andengine.d.d.e) itemList);
	}
	
	private SeniorActivityPanel createUseButton(int id){
		SeniorLevelInfo skillInfo = BonusManager.getInstance().applyBonuses(id);

		SeniorActivityPanel panel = new SeniorActivityPanel(skillInfo);

		// A level id above the passed senior level gives a grayed panel with no listener; for
		// example, with senior level 4, id 5 is grayed and id 4 gets a listener.
		if (id > PassedLevelManager.getInstance().getSeniorLevel()) {
			panel.grayOut();	
		}
		else {
		panel.setListener(new SkillUseListener(this, id));
		}
		
		return panel;
		
	}
	
	private SeniorActivityPanel createLearnButton(int id){
		SeniorLevelInfo skillInfo = BonusManager.getInstance().applyBonuses(id);
		SeniorActivityPanel panel = new SeniorActivityPanel(skillInfo);
		BonusSlot bonus[] = BonusManager.getInstance().getSlotsOfKind(id);
		// If there is no bonus slot of this kind, the panel is grayed and gets no listener.
		if (bonus == null || bonus.length == 0) {
			panel.grayOut();	
		}
		else {
		panel.setListener(new SkillLearnListener(this, id));
		}
		return panel;
	}
	
	public void showOnScreen(){
		super.showAtWithFlags(GrandLineApplication.getInstance().getEngineSettings(), (768 - h_()) / 2, 1280 - i_(), false, false, false);
		// During the reincarnation guide step, a ReturnHint for this scene is pushed onto the menu
		// after the dialog is shown.
		if (GuideStepManager.getInstance().getCurrentStep() == StoryStage.reincarnation.getIndex()) {
			parentScreen.onScenePush(new ReturnHint(parentScreen, this));
		}
	}

}
