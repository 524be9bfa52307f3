/*
 * Tracks task ids in two lists of TaskData, plain task entries and entries carrying a prompt or
 * progress string, and mirrors changes to registered TaskListListener objects. Server responses
 * come in through removeTasksFromList, addTasksWithPrompts and updateTaskPercents, which read id
 * and text lists from a Response by index and pass them on. Only some mutators notify listeners;
 * addPrompts, addTaskIds, addPromptText and clearAll change the lists without telling them.
 */
package com.cyvelix.pirate.task;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.ext.DebugLog;

public class TaskManager {

	private final String NAME = "TaskManager";
	
	final private ArrayList tasks = new ArrayList();
	final private ArrayList prompts = new ArrayList();
	final private ArrayList listeners = new ArrayList();
	
	private static final TaskManager instance = new TaskManager();
	
	private TaskManager() {
		
	}
	
	/**
	 * For each id, removes only the first matching entry; the break matters because continuing the
	 * for-each loop after a remove could throw ConcurrentModificationException. An id with no
	 * entry is skipped.
	 */
	private void removeById(ArrayList target, int ...ids) {
		for(int id : ids) {
			for(TaskData data : (ArrayList<TaskData>) target) {
				if(data.getId() == id) {
					target.remove(data);
					break;
				}
			}
		}
	}
	
	public static TaskManager getInstance() {
		return instance;
	}
	
	/**
	 * Empties both task lists but keeps the listeners and sends them nothing.
	 */
	public void clearAll() {
		tasks.clear();
		prompts.clear();
	}
	
	/**
	 * Removes the id from the plain task list only, not from the prompt list, then passes the id
	 * to each listener.
	 */
	public void removeTask(int taskId) {
		removeById(tasks, taskId);
		for(TaskListListener listener : (ArrayList<TaskListListener>) listeners) {
			listener.remove(taskId);
		}
	}
	
	public void addPromptText(int id, String text) {
		addPrompts(new int[]{id}, new String[]{text});
	}
	
	
	/**
	 * A missing or empty id list is ignored; otherwise the ids go through removeTasks and move
	 * from the prompt list to the task list.
	 */
	public void removeTasksFromList(Response response, byte taskIndex) {
		ArrayList taskObjs = response.getList(taskIndex);
		if(taskObjs == null || taskObjs.size() <= 0) return;
		
		int size = taskObjs.size();
		int[] ids = new int[size];
		for(int i = 0; i < size; i++) {
			ids[i] = ((CSeq) taskObjs.get(i)).getIntValue();
		}
		TaskManager.getInstance().removeTasks(ids);
	}

	/**
	 * Ids and texts pair up by index, so the list at promptIndex must hold at least as many CSeq
	 * items as the task list; an absent or empty task list returns early.
	 */
	public void addTasksWithPrompts(Response response, byte taskIndex, byte promptIndex) {
		ArrayList taskObjs = response.getList(taskIndex);
		ArrayList promptObjs = response.getList(promptIndex);
		
		if(taskObjs == null || taskObjs.size() <= 0) return;
		
		int size = taskObjs.size();
		int[] ids = new int[size];
		String[] prompts = new String[size];
		for(int i = 0; i < size; i++) {
			ids[i] = ((CSeq) taskObjs.get(i)).getIntValue();
			prompts[i] = ((CSeq) promptObjs.get(i)).getStringValue();
		}
		updatePrompts(ids, prompts);
	}

	public void notifyListeners(Figure figure) {
		for(TaskListListener listener : (ArrayList<TaskListListener>) listeners) {
			listener.addFigure(figure);
		}
	}
	
	public void addListener(TaskListListener listener) {
		if(!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void addTaskIds(int ...taskIds) {
		for(int taskId : taskIds) {
			tasks.add(new TaskData(taskId));
		}
	}
	
	public void addPrompts(int[] taskIds, String[] prompts) {
		for(int i = 0, count = taskIds.length; i < count; i++) {
			this.prompts.add(new TaskData(taskIds[i], prompts[i]));
		}
	}
	
	public void addPrompt(int id, String prompt) {
		prompts.add(new TaskData(id, prompt));
		for(TaskListListener listener : (ArrayList<TaskListListener>) listeners) {
			listener.add(id, prompt);
		}
	}
	
	/**
	 * Reads the lists in the same way as addTasksWithPrompts, but updates existing prompt entries
	 * in place instead of appending new ones.
	 */
	public void updateTaskPercents(Response response, byte taskIndex, byte promptIndex) {
		ArrayList taskObjs = response.getList(taskIndex);
		ArrayList promptObjs = response.getList(promptIndex);
		
		if(taskObjs == null || taskObjs.size() <= 0) return;
		
		int size = taskObjs.size();
		int[] ids = new int[size];
		String[] prompts = new String[size];
		for(int i = 0; i < size ; i++) {
			int id = ((CSeq) taskObjs.get(i)).getIntValue();
			ids[i] = id;
			prompts[i] = ((CSeq) promptObjs.get(i)).getStringValue();
		}
		
		if(DebugLog.enabled) {
			DebugLog.debug(NAME, "updateTaskPercent... ids=" + Arrays.toString(ids) + ", percents=" + Arrays.toString(prompts));
		}
		setPromptValues(ids, prompts);
	}
	
	// moves the given ids out of the prompt list into the plain task list
	public void removeTasks(int ...ids) {
		removeById(prompts, ids);
		addTaskIds(ids);
		
		for(TaskListListener listener : (ArrayList<TaskListListener>) listeners) {
			listener.addIds(ids);
		}
	}
	
	/**
	 * Appends a new prompt entry for each id even if an entry with that id already exists, then
	 * notifies the listeners.
	 */
	public void updatePrompts(int[] ids, String[] prompts) {
		addPrompts(ids, prompts);
		for(TaskListListener listener : (ArrayList<TaskListListener>) listeners) {
			listener.addEntries(ids, prompts);
		}
	}
	
	/**
	 * Returns a new list with plain tasks first, then prompt entries; adding or removing items in
	 * it does not change the manager's lists.
	 */
	public ArrayList getAllTasks() {
		ArrayList result = new ArrayList();
		result.addAll(tasks);
		result.addAll(prompts);
		return result;
	}

	/**
	 * Every prompt entry with a matching id gets the new text, not just the first; listeners
	 * receive the full arrays, including ids that have no entry.
	 */
	public void setPromptValues(int[] taskIds, String[] prompts) {
		for(int i = 0, count = taskIds.length; i < count; i++) {
			for(TaskData promptData : (ArrayList<TaskData>) this.prompts) {
				if(promptData.getId() == taskIds[i]) {
					promptData.setProgress(prompts[i]);
				}
			}
		}
		for(TaskListListener listener : (ArrayList<TaskListListener>) listeners) {
			listener.updateProgress(taskIds, prompts);
		}
	}

	/**
	 * Counts only the plain task list; prompt entries are not included.
	 */
	public int getTaskCount() {
		return tasks.size();
	}

	public void clearListeners() {
		listeners.clear();
	}

}
