/*
 * Keeps a money total and a list of figure ids; getFigureIds copies the boxed ids into a new
 * primitive array.
 */
package com.cyvelix.pirate.battle;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.ext.DebugLog;

public class BattleBonusCollection {
    private int money;
    /**
     * Raw list of boxed Long ids, kept in insertion order; duplicates stay.
     */
    private List figureIds;

    public BattleBonusCollection() {
        this.money = 0;
        this.figureIds = new ArrayList();
    }

    public int getFigureCount() {
        return this.figureIds.size();
    }

    public void addMoney(int count) {
        // There is no bounds check: a negative count lowers the total, and int overflow wraps.
        this.money += count;
        DebugLog.debug("BattleBonusCollection", "add bonus money by " + count + " to " + this.money);
    }

    public void addFigure(long figureId) {
        DebugLog.debug("BattleBonusCollection", "add bonus figure figureID = " + figureId);
        this.figureIds.add(Long.valueOf(figureId));
    }

    public int getMoney() {
        return this.money;
    }

    public long[] getFigureIds() {
        // Each call builds a new array, so later adds don't change it; an empty list gives a
        // zero-length array.
        long[] arrayOfLong = new long[this.figureIds.size()];
        for (int i = 0; i < arrayOfLong.length; i++)
            arrayOfLong[i] = ((Long) this.figureIds.get(i)).longValue();
        return arrayOfLong;
    }
}
