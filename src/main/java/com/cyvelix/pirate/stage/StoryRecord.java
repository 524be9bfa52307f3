/*
 * Story row exposing task text, task id as a long, and task type, at the indices StoryTable
 * assigns.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;

public class StoryRecord extends Record {
	public String getTaskText() {
		return getString(StoryTable.taskTextColumn);
	}
	
	public long getTaskId() {
		return getLongOrDefault(StoryTable.taskIdColumn);
	}
	
	public int getTaskType() {
		return getIntOrDefault(StoryTable.taskTypeColumn);
	}
}
