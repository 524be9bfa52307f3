/*
 * Process-wide singleton that holds the action screen's state: the action count, current card,
 * free-gain flag, name and number lists, dialog message and raw cost settings. ActionScene reads
 * it when it is built and on refresh, and applyActionResponse writes the new card, free-gain flag
 * and lists back into it. The setters store the given arrays as they are.
 */
package com.cyvelix.pirate.action;

public class ActionData {

	private static final ActionData INSTANCE = new ActionData();

	private int actionCount;

	private long cardId;

	private String rawSettings;

	private boolean freeGain;

	private String[] names;

	private int[] numbers;

	private String message;

	private boolean flag;

	private ActionData() {
	}

	public static ActionData getInstance() {
		return INSTANCE;
	}

	private String[] splitRawSettings() {
		return this.rawSettings.split("-");
	}

	public void setActionCount(int actionCount) {
		this.actionCount = actionCount;
	}

	public void setCardId(long cardId) {
		this.cardId = cardId;
	}

	public void setRawSettings(String rawSettings) {
		this.rawSettings = rawSettings;
	}

	public void setFreeGain(boolean freeGain) {
		this.freeGain = freeGain;
	}

	public void setNumbers(int[] numbers) {
		this.numbers = numbers;
	}

	public void setNames(String[] names) {
		this.names = names;
	}

	public int getActionCount() {
		return actionCount;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public long getCardId() {
		return cardId;
	}

	/**
	 * Each call splits rawSettings again. Index 0 is skipped and indices 1 to 3 are parsed as the
	 * three costs, so "x-5-10-20" gives 5, 10 and 20. A null string, fewer than four parts or a
	 * non-numeric part throws.
	 */
	public int getParam1() {
		return Integer.parseInt(splitRawSettings()[1]);
	}

	public int getParam2() {
		return Integer.parseInt(splitRawSettings()[2]);
	}

	public int getParam3() {
		return Integer.parseInt(splitRawSettings()[3]);
	}

	public boolean isFreeGain() {
		return freeGain;
	}

	public String[] getNames() {
		return names;
	}

	public int[] getNumbers() {
		return numbers;
	}

	public String getMessage() {
		return message;
	}

	public boolean isFlag() {
		return flag;
	}

}
