/*
 * Sorts builtin task rows before all others and orders rows within each group by ascending id.
 */
package com.cyvelix.pirate.task;

import java.util.Comparator;

public class TaskEntryOrder implements Comparator{
	public int compareByState(TaskEntry t1,TaskEntry t2){
		if(t1.isBuiltin()&&t2.isBuiltin()){
			return new TaskIdComparator().compareById(t1, t2);
		}else	if((!t1.isBuiltin())&&(!t2.isBuiltin())){
			return new TaskIdComparator().compareById(t1, t2);
		}
		// For a mixed pair, for example builtin t1 against non-builtin t2, the result is -1.
		return t1.isBuiltin()?-1:1;
	}
	@Override
	public int compare(Object o1,Object o2){
		return compareByState((TaskEntry) o1,(TaskEntry) o2);
	}
}
