/*
 * Sources a reward can come from; getLabel returns each one's readable text.
 */
package com.cyvelix.pirate.stats;

/**
 * 奖励的来源
 */
public enum RewardSource {

	/**
	 * 注册奖励
	 */
	register("注册奖励"),
	/**
	 * 通过大关卡的奖励
	 */
	passed_senior_level("通过大关卡"),

	/**
	 * 购买的奖励
	 */
	buy("购买"),

	/**
	 * 完成任务的奖励
	 */
	finish_task("完成任务");

	private final String label;

	private RewardSource(final String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
