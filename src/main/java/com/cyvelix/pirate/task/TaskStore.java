/*
 * Singleton registry of task definitions. load appends one OriginRecord per task from parallel
 * arrays, and lookups scan the records linearly by id. getName, getDescription and getTaskType
 * read the record that findTask returns, and findTask returns null for an unknown id.
 */
package com.cyvelix.pirate.task;

import com.cyvelix.pirate.stage.OriginRecord;

import java.util.ArrayList;
import java.util.Iterator;

public class TaskStore {
	
	private static TaskStore instance = new TaskStore();
	private final ArrayList tasks=new ArrayList();
	public static TaskStore getInstance() {
		return instance;
	}
	public String getName(int id){
		return findTask(id).getName();
	}
	
	private TaskStore(){}
	
	
	
	/**
	 * The arrays are paired by index and the length comes from ids. Because load appends, loading
	 * twice keeps duplicates, and findTask returns the earlier one.
	 */
	public void load(int[] ids,String[] names,String[] describes,byte[] types, byte[] actionCount){
		for(int i=0,length=ids.length;i<length;i++)
		{
			OriginRecord record=new OriginRecord();
			record.setValues(new String[]{String.valueOf(ids[i]),names[i],describes[i],String.valueOf(types[i]),String.valueOf(actionCount[i])});
			this.tasks.add(record);
		}
	}
	public String getDescription(int taskId) {
		return  findTask(taskId).getDescription();
	}
	
	public int getTaskType(int taskId) {
		return  findTask(taskId).getCount();
	}
	public OriginRecord findTask(int id){
		for (Iterator iter = tasks.iterator(); iter.hasNext();) {
			OriginRecord record = (OriginRecord) iter.next();
			if(record.getId()==id){
				return record;
			}
		}
		return null;
	}
}
