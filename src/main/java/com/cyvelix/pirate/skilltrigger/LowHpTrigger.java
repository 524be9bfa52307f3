/*
 * Trigger that allows casting while hp is below a percentage of hpMax, but only until reset is
 * called; after that, canCast stays false. The description is built from the stored fraction.
 */
package com.cyvelix.pirate.skilltrigger;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.model.SkillState;

public class LowHpTrigger extends SkillState {

    private final float percent;
    private boolean active = true;

    LowHpTrigger(int percent) {
        // Stored as a fraction; for example, 30 becomes 0.3.
        this.percent = percent * 0.01f;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean canCast(BattleManager bm, int defense, int hp, int hpMax) {
        boolean result = false;
        if (active) {
            // Float division. With a percent of 30, hp 25 of 100 gives 0.25 and casts, while hp 35
            // does not. An hpMax of 0 yields infinity or NaN, which compares false rather than
            // throwing.
            result = 1.0f * hp / hpMax < percent;
        }

        return result;
    }

    @Override
    public void reset() {
        active = false;
    }

    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append("生命低于").append((int) (percent * 100)).append("%时自动释放");

        return sb.toString();
    }
}
