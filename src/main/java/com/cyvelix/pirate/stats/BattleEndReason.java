/*
 * Reasons a battle can end, each carrying readable text returned by getLabel.
 */
package com.cyvelix.pirate.stats;

/**
 * 战斗结束原因
 */
public enum BattleEndReason {

	/**
	 * 失败
	 */
	battle_failed("战斗失败"),

	/**
	 * 主动退出
	 */
	active_quit("主动退出");

	private final String label;

	private BattleEndReason(final String label) {
		this.label = label;
	}


	public String getLabel(){
		return label;
	}
}
