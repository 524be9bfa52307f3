/*
 * Builds a skill trigger from a type code: 1 DeadTrigger, 2 PassiveTrigger, 3 LowHpTrigger built
 * with percent, which the other types ignore. Any other type throws a RuntimeException.
 */
package com.cyvelix.pirate.skilltrigger;

import com.cyvelix.pirate.battle.model.SkillState;

public class TriggerFactory {

    public static final SkillState create(int type, int percent) {
        SkillState trigger = null;

        if (type == 1) {
            trigger = new DeadTrigger();
        } else if (type == 2) {
            trigger = new PassiveTrigger();
        } else if (type == 3) {
            trigger = new LowHpTrigger(percent);
        } else {
            throw new RuntimeException("技能触发条件类型错误!type is " + type);
        }

        return trigger;
    }

}
