/*
 * Orders task rows by ascending id by subtracting the ids; for example, ids 3 and 7 give -4.
 */
package com.cyvelix.pirate.task;

import java.util.Comparator;

public class TaskIdComparator implements Comparator{
	public int compareById(TaskEntry t1,TaskEntry t2){
		return t1.getId()-t2.getId();
	}
	@Override
	public int compare(Object o1,Object o2){
		return compareById((TaskEntry) o1,(TaskEntry) o2);
	}
}
