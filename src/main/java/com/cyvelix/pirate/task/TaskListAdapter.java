/*
 * Supplies the rows of the task list. It builds a TaskEntry for each task from
 * TaskManager.getAllTasks that TaskStore knows and sorts them with TaskEntryOrder. It offers
 * replace, add, progress-update and remove operations keyed by task id. None of these re-sort, so
 * callers call sortEntries afterwards, as TaskListScreen does.
 */
package com.cyvelix.pirate.task;

import org.anddev.andengine.ext.ui.ElementProvider;
import com.cyvelix.pirate.home.GameMenuScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class TaskListAdapter implements ElementProvider{
	private final ArrayList entries=new ArrayList();
	
	private final TaskEntryOrder comparator=new TaskEntryOrder();
	
	TaskListAdapter(GameMenuScene ui){
		ArrayList<TaskData> _ids=TaskManager.getInstance().getAllTasks();
		for (TaskData id : _ids) {
			if(id.isRegistered())
			{
				this.entries.add(new TaskEntry(ui, id));
			}
		}
		sortEntries();
	}
	@Override
	public int getCount() {
		return this.entries.size();
	}
	@Override
	public org.anddev.andengine.g.a_2 getRow(int rowID) {
		return (org.anddev.andengine.g.a_2) entries.get(rowID);
	}
	//if there exists existingEntry, replace it. or we use it as new entry.
	public void replaceEntry(int TaskId,TaskEntry newEntry){
		int size=this.entries.size();
		for(int i=0;i<size;i++){
			if(((TaskEntry)this.entries.get(i)).getId()==TaskId){
				this.entries.set(i, newEntry);
				return;
			}
		}
		this.entries.add(newEntry);
	}
		
	public void addEntry(TaskEntry entry) {
		// Appends without checking the id, so an id can appear twice; replaceEntry and removeEntry
		// then act only on the first match.
		entries.add(entry);
	}
	
	public void updateProgress(int[] taskIds,String[] descriptions) {
		for(int i=0,length=taskIds.length;i<length;i++){
			for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
				TaskEntry entry = (TaskEntry) iterator.next();
				// Only the first row with each id is updated, and ids without a row are skipped.
				if(entry.getId()==taskIds[i]){
					entry.updateProgress(descriptions[i]);
					break;
				}
			}
		}
	}
	@Override
	public int getSpacing() {
		return 20;
	}
	@Override
	public org.anddev.andengine.d.d.e[] getElements(int rowId) {
		return null;
	}
	
	public void sortEntries() {
		Collections.sort(entries, this.comparator);
	}
	public void removeEntry(int taskID) {
		int size=this.entries.size();
		for(int i=0;i<size;i++){
			if(((TaskEntry)this.entries.get(i)).getId()==taskID){
				// Removes at most one row; returning right away stops the loop before the cached
				// size becomes stale.
				this.entries.remove(i);
				return;
			}
		}
	}
	
}
