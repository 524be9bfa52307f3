/*
 * Kinds of gold spending; getLabel gives the text that ItemEventTracker records as the item id.
 */
package com.cyvelix.pirate.stats;

/**
 * 金币消费的类型
 */
public enum SpendType {

	/**
	 * 招募
	 */
	wanted("招募悬赏海贼"),
	/**
	 * 扩展海贼团
	 */
	extend_pirate_group("扩充海贼团"),
	/**
	 * 复活
	 */
	revive("复活"),
	/**
	 * 购买自动战斗
	 */
	buy_auto_battle("购买自动战斗"),

	/**
	 * 购买神秘人物
	 */
	buy_arcane_figure("购买神秘人物"),

	/**
	 * 恢复体力
	 */
	recover_energy("体力恢复"),

	/**
	 * The trailing comma before this semicolon is legal Java; new constants go above it.
	 */
	;

	private final String label;

	private SpendType(final String label) {
		this.label = label;
	}


	public String getLabel(){
		return label;
	}
}
