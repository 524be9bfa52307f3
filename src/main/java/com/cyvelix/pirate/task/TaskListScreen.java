/*
 * Detail scene showing the tasks in a 710-wide vertical scrollable list backed by TaskListAdapter,
 * which registers itself with TaskManager for list changes. Each list callback edits the adapter
 * and then calls refreshList. refreshList sorts at once and queues the list refresh as a Runnable
 * through the engine. addFigure instead switches the host to a WantedPanel whose condition returns
 * to the task panel.
 */
package com.cyvelix.pirate.task;

import org.anddev.andengine.ext.ui.Orientation;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.panel.wanted.WantedCondition;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.ui.wanted.WantedPanel;
import org.anddev.andengine.d.c_2;

public class TaskListScreen extends BaseDetailScene implements TaskListListener{
	private final TaskListAdapter entries;
	final ScrollableLinearList listView;
	
	public TaskListScreen(GameMenuScene ui){
		super(ui, getStringById(R.string.btnMyTasks));
		
		entries=new TaskListAdapter(ui);
		
		listView=new ScrollableLinearList(710, (int) (this.i_()-this.getContentBottom()), true, Orientation.vertical, entries);
		listView.e((this.h_()-listView.h_())/2, this.getContentBottom());
		addFront((c_2) listView);
		// Registration comes last, after listView exists, because every callback path reaches
		// refreshList, which uses it.
		TaskManager.getInstance().addListener(this);
	}
	@Override
	public void remove(int taskID) {
		entries.removeEntry(taskID);
		refreshList();
	}
	private void refreshList() {
		entries.sortEntries();
		GrandLineApplication.getInstance().getEngine().a(new Runnable(){

			public void run() {
				listView.refresh();
			}
		});
	}
	@Override
	public void add(int taskId,String progress) {
		// Tasks that carry progress become non-builtin rows; replaceEntry swaps the row with the
		// same id or appends a new one.
		entries.replaceEntry(taskId,new TaskEntry(this.host, new TaskData(taskId, progress)));
		refreshList();
	}
	@Override
	public void addFigure(Figure figure) {
		WantedPanel wantedPanel=new WantedPanel(this.host, figure, true,new WantedCondition() {
			@Override
			public boolean isConditionMet() {
				// Meeting the condition returns the host to the task panel, and the condition
				// always reports true.
				host.showTaskPanel();
				return true;
			}
		});
		this.host.switchScene((BattleSession) wantedPanel);
		
	}
	@Override
	public void addIds(int ...progress) {
		for (int i :progress) {
			// Ids alone produce builtin, claimable rows.
			entries.replaceEntry(i,new TaskEntry(this.host, new TaskData(i)));
		}
		refreshList();
	}
	
	@Override
	public void addEntries(int[] taskIds,String[] desritions) {
		for(int i=0,length=taskIds.length;i<length;i++){
			// Rows are appended without replacing an existing row that has the same id.
			entries.addEntry(new TaskEntry(this.host, new TaskData(taskIds[i], desritions[i])));
		}
		refreshList();
	}
	@Override
	public void updateProgress(int[] descriptions,String[] taskIds) {
		// descriptions holds the task ids and taskIds the progress strings, passed on in the order
		// the adapter expects.
		this.entries.updateProgress(descriptions, taskIds);
		refreshList();
	}

	@Override
	protected org.anddev.andengine.d.d.e[] createChildren() {
		return new org.anddev.andengine.d.d.e[]{listView};
	}

	@Override
	public void onNextTurn() {
		// Leaving this scene takes the host to its home panel.
		this.host.showHomePanel();
	}

}
