package com.cyvelix.pirate.bonus;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ServerTimeManager;
import com.cyvelix.pirate.stage.BattleActivityTimeTable;
import com.cyvelix.pirate.stage.BattleRecordTable;

import java.util.Calendar;

public class BonusSlot {
    private final BattleRecordTable gameConfig;
    private final BattleActivityTimeTable bonusConfig;
    private final int bonusId;

    /**
     * Reads both tables from the application resource store, so that store must be loaded before
     * any slot is built.
     */
    BonusSlot(int id) {
        this.gameConfig = GrandLineApplication.getInstance().getTableFacade().battleActivityTable;
        this.bonusConfig = GrandLineApplication.getInstance().getTableFacade().battleTimeTable;
        this.bonusId = id;
    }

    /**
     * Returns the time table id; 0 means the slot has no time window, and getRemainingMillis then
     * reports 0.
     */
    public int getAmount() {
        return this.gameConfig.getTimeTableId(this.bonusId);
    }

    /**
     * Returns the unlock level that BonusManager compares against the senior level.
     */
    public int getDuration() {
        return this.gameConfig.getUnlockLevel(this.bonusId);
    }

    public int getLevel() {
        return this.gameConfig.getLevelId(this.bonusId);
    }

    public BonusType getType() {
        return BonusType.fromId(this.gameConfig.getTypeId(this.bonusId));
    }

    public BonusEffect createEffect() {
        BonusEffect effect;

        BonusType type = getType();
        if (type == BonusType.energy) {
            effect = new EnergyBonusEffect(this.bonusId);
        } else if (type == BonusType.gold) {
            effect = new GoldBonusEffect(this.bonusId);
        } else if (type == BonusType.exp) {
            effect = new ExpBonusEffect(this.bonusId);
        } else if (type == BonusType.open) {
            effect = new OpenBonusEffect();
        } else if (type == BonusType.bonus) {
            effect = new BonusAbilityEffect(this.bonusId);
        } else {
            // A type id missing from BonusType yields null from fromId and ends here with
            // "type=null".
            throw new RuntimeException("BattleActivity... getEffect error! type=" + type);
        }
        return effect;
    }

    public int[] getDays() {
        return this.bonusConfig.getStartHours(getAmount());
    }

    public Calendar[] getStartTimes() {
        return this.bonusConfig.getStartCalendars(getAmount());
    }

    public Calendar[] getEndTimes() {
        return this.bonusConfig.getEndCalendars(getAmount());
    }

    public Calendar[] getNextStartTimes() {
        return this.bonusConfig.getStartTimes(getAmount(), ServerTimeManager.getInstance().getServerTime());
    }

    public Calendar[] getNextEndTimes() {
        return this.bonusConfig.getEndTimes(getAmount(), ServerTimeManager.getInstance().getServerTime());
    }

    // 0 without a time table, -1 when no window is open now, else the millis until the open window ends
    public long getRemainingMillis() {
        long left = -1L;
        if (getAmount() == 0) {
            left = 0L;
        } else {
            int[] days = getDays();
            Calendar curCal = Calendar.getInstance();
            curCal.setTimeInMillis(ServerTimeManager.getInstance().getServerTime());

            Calendar[] startTimes = getStartTimes();
            Calendar[] endTimes = getEndTimes();
            Calendar[] nextStartTimes = getNextStartTimes();
            Calendar[] nextEndTimes = getNextEndTimes();
            for (int i = 0; i < days.length; i++) {
                Calendar startTime;
                Calendar endTime;
                // Entries equal to 1 use the next occurrence after server time instead of the
                // fixed calendars.
                if (days[i] == 1) {
                    startTime = nextStartTimes[i];
                    endTime = nextEndTimes[i];
                    // an end earlier than the start wraps over to the following week
                    if (endTime.compareTo(startTime) < 0) {
                        // Field 5 is Calendar.DATE, so the end moves seven days later.
                        endTime.add(5, 7);
                        // Field 7 is DAY_OF_WEEK; curCal is shared by all entries, so this shift
                        // also holds for later ones.
                        if (curCal.get(7) == Calendar.SUNDAY) {
                            curCal.add(5, 7);
                        }
                    }
                } else {
                    startTime = startTimes[i];
                    endTime = endTimes[i];
                }

                // Both bounds are exclusive, and across several open windows the largest remainder
                // wins.
                if ((curCal.compareTo(startTime) > 0) && (curCal.compareTo(endTime) < 0)) {
                    left = Math.max(left, endTime.getTimeInMillis() - curCal.getTimeInMillis());
                }
            }
        }

        return left;
    }
}
