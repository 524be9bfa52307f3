/*
 * Base for a typed bonus value. create picks the subclass by type code: 1 gives a timed value, 2
 * an amount value, 0 gives null, and any other code throws.
 */
package com.cyvelix.pirate.bonus;

public class BonusValue {
    /**
     * Holds the kind code passed up by the subclass (1 or 2), not its payload.
     */
    private final int value;

    BonusValue(int value) {
        this.value = value;
    }

    public static BonusValue create(int type, int value) {
        BonusValue v;
        if (type == 1) {
            v = new TimedBonusValue(value);
        } else if (type == 2) {
            v = new AmountBonusValue(value);
        } else {
            if (type != 0) {
                throw new RuntimeException("Bonus type is wrong!type is " + type);
            }
            v = null;
        }
        return v;
    }
}
