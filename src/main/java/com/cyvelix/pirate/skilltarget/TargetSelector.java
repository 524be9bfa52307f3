/*
 * Base class for skill target selectors. Subclasses supply listTargets, and selectTargets narrows
 * that list by the numeric param fixed at construction. Params 1 to 5 keep targets whose getAdType
 * matches Element.fromCode(param), 6 keeps the whole list, 7 picks one target, and 8 or more keep
 * targets whose getDefense equals param; 0 and negative values throw. The helpers call listTargets
 * again rather than reuse the first list.
 */
package com.cyvelix.pirate.skilltarget;

import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.GemInfo;
import com.cyvelix.pirate.battle.model.SkillTarget;
import com.cyvelix.pirate.battle.model.SkillTargetSelector;

import java.util.ArrayList;
import java.util.List;

public abstract class TargetSelector implements SkillTargetSelector {

    private final long param;

    public TargetSelector(long param) {
        this.param = param;
    }

    @Override
    public SkillTarget[] selectTargets(BattleManager bm, GemInfo gem) {
        // The list is returned unchanged only for param 6; every other branch replaces it.
        SkillTarget[] targets = listTargets(bm);
        long param = getParam();

        if ((param >= 1) && (param <= 5)) {
            Element elem = Element.fromCode((int) param);
            targets = filterByType(bm, elem);
        } else if (param == 6) {
            // do nothing
        } else if (param == 7) {
            // Always a one-element array, and its element is null when selectTarget finds nothing.
            targets = new SkillTarget[] { selectTarget(bm, gem) };
        } else if (param >= 8) {
            targets = filterByLevel(bm, param);
        } else {
            // Reached for param 0 or any negative value.
            throw new RuntimeException("select param is wrong! param is " + param);
        }

        return targets;
    }

    /**
     * Filter targets by player's defense
     */
    private SkillTarget[] filterByLevel(BattleManager bm, long param) {
        List<SkillTarget> targets = new ArrayList<SkillTarget>();

        SkillTarget[] allTargets = listTargets(bm);
        for (SkillTarget target : allTargets) {
            // The param is both the mode switch and the value compared. For example, param 10
            // keeps only targets whose getDefense() is exactly 10, and an empty list gives an
            // empty array.
            if (target.getDefense() == param) {
                targets.add(target);
            }
        }

        return targets.toArray(new SkillTarget[targets.size()]);
    }

    /**
     * Filters the targets by player's type
     */
    private SkillTarget[] filterByType(BattleManager bm, Element elem) {
        List<SkillTarget> targets = new ArrayList<SkillTarget>();

        SkillTarget[] allTargets = listTargets(bm);
        for (SkillTarget target : allTargets) {
            // Compared with ==. For example, param 3 keeps only targets whose getAdType() is the
            // Element returned by fromCode(3).
            if (target.getAdType() == elem) {
                targets.add(target);
            }
        }

        return targets.toArray(new SkillTarget[targets.size()]);
    }

    private SkillTarget selectTarget(BattleManager bm, GemInfo gem) {
        // First choice is the current fight's fighter at the manager's selected index, whatever
        // listTargets would return.
        SkillTarget target = bm.getCurrentFight().getFighterAt(bm.getSelectedIndex());
        if (target != null) {
            return target;
        }

        // Only when that slot is null does it fall back to scanning this selector's own list.
        target = pickFirstMatch(bm, gem);
        if (target != null) {
            return target;
        }

        return null;
    }

    private SkillTarget pickFirstMatch(BattleManager bm, GemInfo gem) {
        SkillTarget[] targets = listTargets(bm);
        // A null or empty list gives null, which selectTarget passes on.
        if ((targets == null) || (targets.length == 0)) {
            return null;
        }

        for (SkillTarget target : targets) {
            // Returns the first target, in listTargets order, that the gem's type can attack; if
            // none qualifies, the first listed target is used.
            if (gem.getAdType().canAttack(target.getAdType())) {
                return target;
            }
        }

        return targets[0];
    }

    public abstract SkillTarget[] listTargets(BattleManager bm);

    protected final long getParam() {
        return param;
    }
}
