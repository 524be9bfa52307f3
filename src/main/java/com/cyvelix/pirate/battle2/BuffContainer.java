/*
 * Keeps one BuffView per buff for one side of the battle inside a LinearLayout, reacting to add,
 * remove and update events through BuffListener. addBuffs replays buffs that already exist through
 * the same add path, and the side flag given at construction decides whether each view shows a
 * countdown.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.layout.LinearLayout;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.model.buff.Buff;
import com.cyvelix.pirate.battle.model.buff.BuffListener;
import org.anddev.andengine.ext.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class BuffContainer extends LinearLayout implements BuffListener {

    /**
     * Holds BuffView entries in add order; every lookup matches by Buff identity with ==, not by
     * equals.
     */
    private List buffs;

    private boolean isPlayerSide;

    public BuffContainer(final boolean vertical, final boolean playerSide) {
        super(vertical, 10);
        buffs = new ArrayList();
        isPlayerSide = playerSide;
    }

    @Override
    public void onBuffAdded(final Buff buff) {
        if (DebugLog.enabled) {
            DebugLog.info("BuffContainer", "buff added " + buff);
        }
        BuffView buffView = new BuffView(buff, isPlayerSide);
        buffs.add(buffView);
        addChildAndLayout(buffView, false);
    }

    /**
     * 将已存在的buff逐个加入
     */
    public void addBuffs(final Buff[] backupBuff) {
        for (Buff buffElement : backupBuff) {
            if (DebugLog.enabled) {
                DebugLog.debug("BuffContainer", "init buff :" + buffElement);
            }
            onBuffAdded(buffElement);
        }
    }

    @Override
    public void onBuffRemoved(final Buff buff) {
        if (DebugLog.enabled) {
            DebugLog.info("BuffContainer", "buff removed " + buff);
        }
        // Walks backwards so removing index i does not shift entries still to be checked; every
        // view holding the same Buff instance leaves the list at once, and the rest of its
        // teardown is posted to the engine as a BuffRemoveTask.
        for (int i = buffs.size() - 1; i >= 0; i--) {
            if (((BuffView) buffs.get(i)).getBuff() == buff) {
                BuffView buffView = (BuffView) buffs.remove(i);
                GrandLineApplication.getInstance().getEngine()
                        .a(new BuffRemoveTask(this, buffView));
            }
        }
    }

    @Override
    public void onBuffUpdated(final Buff buff) {
        for (int i = 0; i < buffs.size(); i++) {
            if (((BuffView) buffs.get(i)).getBuff() == buff) {
                ((BuffView) buffs.get(i)).updateCountdown();
            }
        }
    }
}
