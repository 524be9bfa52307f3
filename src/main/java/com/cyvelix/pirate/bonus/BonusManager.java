/*
 * Singleton that builds one slot per record id of the activity table and decides which slots apply
 * right now. A slot is active when its time window is open, or it has no time table, and its G
 * value is zero or below the passed senior level. applyBonuses loads a level's info from the story
 * or special manager. It then lets each active slot whose C value equals the level id apply its
 * effect to that same info object, and returns it.
 */
package com.cyvelix.pirate.bonus;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.level.SeniorLevelInfo;
import com.cyvelix.pirate.level.SpecialSeniorLevelManager;
import com.cyvelix.pirate.level.StorySeniorLevelManager;
import com.cyvelix.pirate.stage.SeniorBattleTable;
import com.cyvelix.pirate.stage.StageType;

import java.util.ArrayList;
import java.util.Iterator;

public class BonusManager {
    private static final BonusManager instance = new BonusManager();
    /**
     * Raw list of BonusSlot, filled once in the constructor in record-id order and not changed
     * afterwards.
     */
    private final ArrayList slots = new ArrayList();
    private final SeniorBattleTable dataModel;

    private BonusManager() {
        this.dataModel = GrandLineApplication.getInstance().getTableFacade().battleSeniorTable;
        int[] recordIds = GrandLineApplication.getInstance().getTableFacade().battleActivityTable.getRecordIds();
        for (int i = 0; i < recordIds.length; i++) {
            this.slots.add(new BonusSlot(recordIds[i]));
        }
    }

    public static BonusManager getInstance() {
        return instance;
    }

    private boolean isActive(BonusSlot slot) {
        return isTimeValid(slot) && isLevelUnlocked(slot);
    }

    private boolean isTimeValid(BonusSlot slot) {
        // getRemainingMillis returns -1 when no window is open, so its 0 for a slot without a time
        // table still counts as valid.
        return slot.getRemainingMillis() >= 0L;
    }

    private BonusSlot[] getActiveSlots() {
        ArrayList result = new ArrayList();
        Iterator iterator = this.slots.iterator();
        while (iterator.hasNext()) {
            BonusSlot slot = (BonusSlot) iterator.next();
            if (isActive(slot)) {
                result.add(slot);
            }
        }
        return (BonusSlot[]) result.toArray(new BonusSlot[0]);
    }

    private boolean isLevelUnlocked(BonusSlot slot) {
        // The G value acts as an unlock threshold: 0 unlocks at once, otherwise the passed senior
        // level must be strictly greater, e.g. a threshold of 10 needs level 11.
        int unlockLevel = slot.getDuration();
        return (unlockLevel == 0) || (PassedLevelManager.getInstance().getSeniorLevel() > unlockLevel);
    }

    public BonusSlot[] getSlotsOfKind(int level) {
        ArrayList result = new ArrayList();
        BonusSlot[] slots = getActiveSlots();
        for (int i = 0; i < slots.length; i++) {
            BonusSlot slot = slots[i];
            if (slot.getLevel() == level) {
                result.add(slot);
            }
        }
        return (BonusSlot[]) result.toArray(new BonusSlot[0]);
    }

    public SeniorLevelInfo applyBonuses(int levelId) {
        SeniorLevelInfo levelInfo;
        // Story stages use the story manager; any other stage type goes to the special manager.
        if (this.dataModel.getStageType(levelId) == StageType.story.getValue()) {
            levelInfo = StorySeniorLevelManager.getInstance().getSeniorInfo(levelId);
        } else {
            levelInfo = SpecialSeniorLevelManager.getInstance().getSeniorInfo(levelId);
        }

        // Only slots that are both active and whose C value equals levelId are applied, in slot
        // order.
        BonusSlot[] effectSlots = getSlotsOfKind(levelId);
        for (int i = 0; i < effectSlots.length; i++) {
            BonusSlot slot = effectSlots[i];

            BonusEffect effect = slot.createEffect();
            effect.applyTo(levelInfo);
        }
        return levelInfo;
    }
}
