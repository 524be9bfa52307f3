/*
 * Holds a duration as a bonus value, and tags the base value with kind 1.
 */
package com.cyvelix.pirate.bonus;

public final class TimedBonusValue extends BonusValue {
    private final long duration;

    public TimedBonusValue(long duration) {
        super(1);
        this.duration = duration;
    }

    public final long getDuration() {
        return this.duration;
    }
}
