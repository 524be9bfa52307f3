/*
 * The three combine outcomes, which scale gained exp by 1, 1.5 and 2.
 */
package com.cyvelix.pirate.battle.figure;

public enum CombineResultType {
    success, ten_strike, super_success
}
