/*
 * Exposes a FigureInfo through the HeroStats interface by forwarding each getter, with no level
 * growth applied; getLevel reports the info's original level rather than a current one.
 */
package com.cyvelix.pirate.hero.stats;

import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.figure.FigureInfo;

public class StatsAdapter implements HeroStats {
	private final FigureInfo source;

	public StatsAdapter(FigureInfo f) {
		this.source = f;
	}

	@Override
	public long getId() {
		return source.getFigureId();
	}

	@Override
	public Element getTemplate() {
		return source.getElement();
	}

	@Override
	public int getHp() {
		return source.getHp();
	}

	@Override
	public int getAtk() {
		return source.getAtk();
	}

	@Override
	public int getRecover() {
		return source.getRecover();
	}

	@Override
	public int getMaxLevel() {
		return source.getMaxLevel();
	}

	public int getLevel() {
		return source.getOriginalLevel();
	}
}
