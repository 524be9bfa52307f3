/*
 * start passes execute the Finishable stored by setFinishable; until setFinishable is called,
 * execute receives null.
 */
package com.cyvelix.pirate.battle;

public abstract class ActionTask {
	private Finishable finishable;
	public void start(){
		execute(finishable);
	}

	protected abstract void execute(Finishable finishable);
	public void setFinishable(Finishable finishable){
		this.finishable = finishable;
	}
}
