/*
 * Returns the story tasks for an id. Id -1 yields two built-in tasks, created fresh on every call.
 * Any other id yields all file rows with that id, in findAll order, or throws RuntimeException
 * when none match.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;

public class StoryTable extends Table {
	private static final int idColumn;
	private static final int fallbackIdColumn;
	static final int taskTextColumn;
	static final int taskIdColumn;
	static final int taskTypeColumn;
	private static int idCounter = 0;
	
	static {
		idColumn = idCounter++;
		fallbackIdColumn = idCounter++;
		taskTextColumn = idCounter++;
		taskIdColumn = idCounter++;
		taskTypeColumn = idCounter++;
	}
	
	private StoryRecord[] defaultStoryTasks() {
		StoryRecord[] records = new StoryRecord[2];
		for(int i = 0, size = records.length; i < size; i++) {
			records[i] = new StoryRecord();
		}
		// Built-in rows follow the file's five-column layout: id -1, second column 1 or 2, task
		// text, task id -1 and task type 1.
		records[0].setValues(new String[]{"-1", "1", "可恶，竟然失败了。我需要调整海贼团的配置。", "-1", "1"});
		records[1].setValues(new String[]{"-1", "2", "试一试强化、转生，或者招募一个新的伙伴吧。", "-1", "1"});
		return records;
	}
	
	public StoryRecord[] getStoryTasks(long id) {
		if(id == -1) {
			return defaultStoryTasks();
		} else {
			Record[] records = findAll(idColumn, String.valueOf(id));
			int len = records.length;
			if(len <= 0) {
				throw new RuntimeException("Can not find skill by id " + id);
			}
			StoryRecord[] storyRecords = new StoryRecord[len];
			for(int i = 0; i < len; i++) {
				// The cast relies on the table having been loaded with StoryRecord as its record
				// class, as TableFacade.loadAllTables does.
				storyRecords[i] = (StoryRecord) records[i];
			}
			return storyRecords;
		}
	}
}
