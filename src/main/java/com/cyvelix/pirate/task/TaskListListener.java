/*
 * Callbacks for changes to the task list: a removal, tasks added with or without progress,
 * progress updates, and a figure to show. TaskListScreen implements them.
 */
package com.cyvelix.pirate.task;

import com.cyvelix.pirate.figure.Figure;

public interface TaskListListener {

	public abstract void remove(int taskID);

	public abstract void add(int taskId, String progress);

	public abstract void addFigure(Figure figure);

	public abstract void addIds(int... taskId);

	public abstract void addEntries(int[] taskIds, String[] progress);

	public abstract void updateProgress(int[] taskIds, String[] progress);

}
