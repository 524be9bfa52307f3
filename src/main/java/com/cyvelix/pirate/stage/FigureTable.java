/*
 * Answers per-figure questions by id: each getter looks up the row whose id column matches and
 * reads one column, while getFigureId and getFigureNo translate between id and figure number.
 * Column indices are instance fields numbered 0 to 24 in declaration order, so inserting a field
 * shifts every later column. Nothing is cached; each call searches the rows again.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;
import com.cyvelix.b.util.ArrayUtil;
import com.cyvelix.log.Logger;
import com.cyvelix.log.LoggerFactory;
import com.cyvelix.pirate.battle.Element;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FigureTable extends Table {

	private final Logger logger = LoggerFactory.getLogger(FigureTable.class);

	/**
	 * An instance counter, not a static one: field initializers run in textual order for each new
	 * FigureTable, giving id 0 up to bonus id 24.
	 */
	private int nextColumn = 0;

	private final int idColumn = nextColumn++;

	private final int figureNoColumn = nextColumn++;

	private final int nameColumn = nextColumn++;

	private final int descriptionColumn = nextColumn++;

	private final int nextFigureIdColumn = nextColumn++;

	private final int rarityColumn = nextColumn++;

	private final int adTypeColumn = nextColumn++;

	private final int costColumn = nextColumn++;

	private final int maxLevelColumn = nextColumn++;

	private final int baseHpColumn = nextColumn++;

	private final int baseAttackColumn = nextColumn++;

	private final int baseRecoveryColumn = nextColumn++;

	private final int maxHpColumn = nextColumn++;

	private final int maxAttackColumn = nextColumn++;

	private final int maxRecoveryColumn = nextColumn++;

	private final int expTypeColumn = nextColumn++;

	private final int skillIdColumn = nextColumn++;

	private final int leaderSkillIdColumn = nextColumn++;

	private final int combineExpColumn = nextColumn++;

	private final int sellPriceColumn = nextColumn++;

	private final int iconColumn = nextColumn++;

	private final int imageColumn = nextColumn++;

	// stored in hundredths
	private final int percentColumn = nextColumn++;

	private final int figureTypeColumn = nextColumn++;

	// battle_bonus id of the figure's own drop as an NPC; 0 for none
	private final int bonusIdColumn = nextColumn++;

	/**
	 * Gives null for an unknown id; getFigureNo and getFigureId turn that into an exception naming
	 * the value, while the other getters dereference it directly and fail with a
	 * NullPointerException.
	 */
	private Record findFigure(long figureId) {
		return findFirst(idColumn, String.valueOf(figureId));
	}

	public int getFigureNo(long figureId) {
		Record record = findFigure(figureId);
		if (record == null) {
			throw new RuntimeException("getFigureNo error! figureId=" + figureId);
		}
		return record.getIntOrDefault(figureNoColumn);
	}

	/**
	 * If several rows share a figure number, the first one found wins.
	 */
	public long getFigureId(int figureNo) {
		Record record = findFirst(figureNoColumn, String.valueOf(figureNo));
		if (record == null) {
			throw new RuntimeException("getFigureId error! figureNo=" + figureNo);
		}
		return record.getLongOrDefault(idColumn);
	}

	/**
	 * Like the getters below, reads one column of the row found by id; an unknown id fails on the
	 * null row.
	 */
	public int getMaxRecovery(long figureId) {
		return findFigure(figureId).getIntOrDefault(maxRecoveryColumn);
	}

	/**
	 * Collects the figure number of every row, leaves out -1, keeps duplicates and sorts
	 * ascending; e.g. rows numbered 7, -1, 3 give [3, 7].
	 */
	public int[] getFigureNos() {
		List<Integer> list = new ArrayList<Integer>();
		List<Record> records = getRecords();
		for (Record record : records) {
			int num = record.getIntOrDefault(figureNoColumn);
			if (num != -1) {
				list.add(num);
			}
		}
		Collections.sort(list);
		return ArrayUtil.toIntArray(list.toArray(new Integer[0]));
	}

	public String getName(long figureId) {
		return findFigure(figureId).getString(nameColumn);
	}

	public long getNextFigureId(long figureId) {
		return findFigure(figureId).getLongOrDefault(nextFigureIdColumn);
	}

	public int getRarity(long figureId) {
		return findFigure(figureId).getIntOrDefault(rarityColumn);
	}

	/**
	 * Each of the five element characters maps to one Element; any other stored text throws a
	 * RuntimeException that includes the value. equalsIgnoreCase acts as plain equals for these
	 * characters.
	 */
	public Element getAdType(long figureId) {
		String data = findFigure(figureId).getString(adTypeColumn);
		Element type;
		if (data.equalsIgnoreCase("木")) {
			type = Element.WOOD;
		} else if (data.equalsIgnoreCase("水")) {
			type = Element.WATER;
		} else if (data.equalsIgnoreCase("火")) {
			type = Element.FIRE;
		} else if (data.equalsIgnoreCase("光")) {
			type = Element.LIGHT;
		} else if (data.equalsIgnoreCase("暗")) {
			type = Element.DARK;
		} else {
			throw new RuntimeException("getADType error ... data is " + data);
		}
		return type;
	}

	public int getCost(long figureId) {
		return findFigure(figureId).getIntOrDefault(costColumn);
	}

	public int getMaxLevel(long figureId) {
		return findFigure(figureId).getIntOrDefault(maxLevelColumn);
	}

	public int getBaseHp(long figureId) {
		return findFigure(figureId).getIntOrDefault(baseHpColumn);
	}

	public int getBaseAttack(long figureId) {
		return findFigure(figureId).getIntOrDefault(baseAttackColumn);
	}

	public int getBaseRecovery(long figureId) {
		return findFigure(figureId).getIntOrDefault(baseRecoveryColumn);
	}

	public int getMaxHp(long figureId) {
		return findFigure(figureId).getIntOrDefault(maxHpColumn);
	}

	public int getMaxAttack(long figureId) {
		return findFigure(figureId).getIntOrDefault(maxAttackColumn);
	}

	public int getExpType(long figureId) {
		return findFigure(figureId).getIntOrDefault(expTypeColumn);
	}

	public int getSkillId(long figureId) {
		return findFigure(figureId).getIntOrDefault(skillIdColumn);
	}

	public int getLeaderSkillId(long figureId) {
		return findFigure(figureId).getIntOrDefault(leaderSkillIdColumn);
	}

	public int getCombineExp(long figureId) {
		return findFigure(figureId).getIntOrDefault(combineExpColumn);
	}

	public int getSellPrice(long figureId) {
		return findFigure(figureId).getIntOrDefault(sellPriceColumn);
	}

	public int getIcon(long figureId) {
		return findFigure(figureId).getIntOrDefault(iconColumn);
	}

	public int getImage(long figureId) {
		return findFigure(figureId).getIntOrDefault(imageColumn);
	}

	/**
	 * Divides the stored value by 100, so a stored 150 yields 1.5f and 25 yields 0.25f.
	 */
	public float getFloatValue(long figureId) {
		return findFigure(figureId).getFloatOrDefault(percentColumn) / 100.0F;
	}

	public int getFigureType(long figureId) {
		return findFigure(figureId).getIntOrDefault(figureTypeColumn);
	}

	public int getBonusId(long figureId) {
		return findFigure(figureId).getIntOrDefault(bonusIdColumn);
	}

}
