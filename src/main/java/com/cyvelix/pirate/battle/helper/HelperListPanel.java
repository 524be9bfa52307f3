/*
 * Scene that lists battle helpers as AssistantFriendPanel rows, where each row opens a detail
 * scene when touched. It registers with the data loader for helper changes. A single changed entry
 * loses its row, a batch gets new rows appended, and each update queues a refresh of the scroller.
 * onNextTurn switches to the scene given at construction, closes any open detail scene and
 * unregisters.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.ConfirmHintGuide;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.friend.panel.AssistantFriendPanel;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.FinishScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.ResultCallback;
import org.anddev.andengine.ext.ContainerTouchHandler;

import java.util.ArrayList;

public class HelperListPanel extends HelperListPanelBase implements HelperChangeListener {
	
	/**
	 * This callback is handed to every FinishScene that the row touch handler opens.
	 */
	final ResultCallback helperDetail;
	
	/**
	 * Holds the last detail scene opened by HelperTouchHandler; refreshList closes it if it is
	 * still showing.
	 */
	FinishScene listView;
	private final BattleSession onClosePanel;

	/**
	 * @param onClosePanel The next scene will show when the panel closed.
	 */
	public HelperListPanel(GameMenuScene host, BattleSession onClosePanel, ResultCallback callback) {
		super(host, GrandLineApplication.getInstance().getString(2131099782));
		this.onClosePanel = onClosePanel;
		this.helperDetail = callback;
		
		// Registered here and removed only in onNextTurn.
		GrandLineApplication.getInstance().getDataLoader().addListener(this);
	}
	
	/**
	 * Each row gets its own touch handler, bound to its entry.
	 */
	private FriendPanel addBack(final HelperEntry entry) {

		final FriendPanel item = new AssistantFriendPanel(this.host, entry);
		item.setContainerTouchHandler(createItemHandler(entry));
		return item;
	}
	
	private ContainerTouchHandler createItemHandler(final HelperEntry helper) {
		return new HelperTouchHandler(this, helper);
	}
	
	private void refreshList(){
		if(this.listView != null && this.listView.isShowing()){
			this.listView.close();
		}
	}

	@Override
	public void onHelperChanged(HelperEntry helper) {
		
		// Rows are matched by object identity, so only the row built from this exact entry is
		// removed.
		helperList.removeByFigure(helper);
		
		// The scroller refresh is handed to the engine as a Runnable instead of being called here
		// directly.
		GrandLineApplication.getInstance().getEngine()
		.a(new HelperPanelRefreshTask(this));
	}

	@Override
	public void onHelpersChanged(HelperEntry... helpers) {
		for (HelperEntry helper : helpers) {
			// Every entry in the batch gets a new row, including one already listed.
			helperList.addItem(addBack(helper));
		}
		GrandLineApplication.getInstance().getEngine()
		.a(new HelperListRefreshTask(this));
	}
	
	
	// Shows the hint guide until the guide steps are finished.
	@Override
	public void onStart() {
		super.onStart();
		
		if(GuideStepManager.getInstance().getCurrentStep() != StoryStage.finish.getIndex()){
			this.host.onScenePush(new ConfirmHintGuide(this.host));
		}
	}
	
	// When onNextTurn, switch to onClosePanel
	@Override
	public void onNextTurn() {
		this.host.switchScene(this.onClosePanel);
		this.refreshList();
		// This ends the registration made in the constructor; onEnd does not unregister.
		GrandLineApplication.getInstance().getDataLoader().removeListener(this);
	}
	
	@Override
	public void onEnd() {
		super.onEnd();
		this.refreshList();
	}
	
	@Override
	protected ArrayList createHelperEntries() {
		ArrayList items = new ArrayList();
		HelperEntry[] helpers = GrandLineApplication.getInstance().getDataLoader().getUsableHelpers();
		// A null array gives an empty list, so the adapter still gets a list to work with.
		if (helpers != null) {
			for (int i = 0; i < helpers.length; ++i) {
				items.add(addBack(helpers[i]));
			}
			return items;
		} else {
			return items;
		}
	}

}
