/*
 * Holds one task's id, its optional progress and whether it is builtin, and looks up name,
 * description, type, icon and figure reward from the TaskStore and PrizeTable singletons on each
 * call. The id-only constructor makes a builtin entry with null progress. The two-argument
 * constructor makes a non-builtin entry carrying progress.
 */
package com.cyvelix.pirate.task;

import com.cyvelix.pirate.stage.PrizeType;

public class TaskData {
	private final TaskStore store=TaskStore.getInstance();
	private final PrizeTable rewards=PrizeTable.getInstance();
	
	private final int taskId;
	private final boolean builtin;
	private String progress;
	
	public TaskData(int id){
		this(id,null,true);
	}
	
	public TaskData(int id,String progress){
		this(id,progress,false);
	}
	
	private TaskData(int id,String progress,boolean builtin){
		this.taskId=id;
		this.progress= progress;
		this.builtin=builtin;
	}
	public String getName(){
		return store.getName(taskId);
	}
	public void setProgress(String progress){
		this.progress=progress;
	}
	public String getDescription(){
		return store.getDescription(taskId);
	}
	public int getId() {
		return taskId;
	}
	public String getProgress(){
		return progress;
	}

	public String getIconPath(){
		// Maps task types 0 to 8 to icon files; any other type, for example 9, throws a
		// RuntimeException naming the task id.
		switch(store.getTaskType(taskId)){
		case 0:
			return "task_icon_gift.png";
		case 1:
			return "task_icon_goldcoin.png";	
		case 2:
			return "task_icon_goldbar.png";
		case 3:
			return "task_icon_figure.png";
		case 4:
			return "task_icon_friendpoint.png";
		case 5:
			return "task_icon_wanted.png";
		case 6:
			return "task_icon_exp.png";
		case 7:
			return "task_icon_energy.png";
		case 8:
			return "task_icon_bag.png";
		default:
			throw new RuntimeException("getIconPath error! taskId="+taskId);
		}
	}

	public long getFigureId() {
		// task type 3 rewards a figure
		if(store.getTaskType(taskId)==3)
		{
			return this.rewards.getParamValue(taskId,PrizeType.figure);
		}
		else{
			// -1 means no figure reward, so TaskEntry uses the type icon instead of a
			// FigureAvatar.
			return -1;
		}
	}
	public boolean isBuiltin() {
		return builtin;
	}
	public boolean isRegistered() {
		// TaskListAdapter builds rows only for tasks where this is true, because the other getters
		// use the record that findTask returns.
		return store.findTask(taskId)!=null;
	}
	
}
