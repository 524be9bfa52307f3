/*
 * Holds a figure instance's id, its changeable level and exp, and three growth values fixed at
 * construction, such as those StatCalculator rolls.
 */
package com.cyvelix.pirate.figure;

public class FigureStatus {
	
	private final long figureId;

	private int level;
	private long exp;

	// from formula
	private final int hpGrowth;
	private final int atkGrowth;
	private final int recoverGrowth;
	
	public FigureStatus(long figureId, int level, long exp,
			int hpGrowth, int atkGrouth, int recoverGrouth) {
		super();
		this.figureId = figureId;
		this.level = level;
		this.exp = exp;
		this.hpGrowth = hpGrowth;
		this.atkGrowth = atkGrouth;
		this.recoverGrowth = recoverGrouth;
	}
	
	public void setLevel(int level)
	{
		this.level = level;
	}
	
	public void setExp(long exp)
	{
		this.exp = exp;
	}
	
	public long getFigureId()
	{
		return figureId;
	}

	public int getLevel() {
		return level;
	}

	public long getExp() {
		return exp;
	}

	public int getHpGrowth() {
		return hpGrowth;
	}

	public int getAtkGrowth() {
		return atkGrowth;
	}

	public int getRecoverGrowth() {
		return recoverGrowth;
	}
	
	/**
	 * Produces one line such as "id=7, level=1, exp=0, atkGrouth=12, hpGrouth=30,
	 * recoverGrouth=5", with atk growth printed before hp growth even though the constructor takes
	 * hp first.
	 */
	@Override
	public String toString() {
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("id=").append(getFigureId())
		.append(", level=").append(getLevel())
		.append(", exp=").append(getExp())
		.append(", atkGrouth=").append(getAtkGrowth())
		.append(", hpGrouth=").append(getHpGrowth())
		.append(", recoverGrouth=").append(getRecoverGrowth());
		
		return buffer.toString();
	}

	
}
