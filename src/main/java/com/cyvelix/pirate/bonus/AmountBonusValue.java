/*
 * Holds a fixed integer amount as a bonus value, and tags the base value with kind 2.
 */
package com.cyvelix.pirate.bonus;

public final class AmountBonusValue extends BonusValue {
    private final int amount;

    public AmountBonusValue(int amount) {
        super(2);
        this.amount = amount;
    }

    public final int getAmount() {
        return this.amount;
    }
}
