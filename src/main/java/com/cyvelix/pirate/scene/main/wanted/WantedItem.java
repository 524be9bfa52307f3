/*
 * Wraps a WantedType looked up by id and reads or writes its per-player flag in GamePlayerManager.
 */
package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.wanted.WantedType;

public class WantedItem {

    private final WantedType type;
    
    public WantedItem(int wantedTypeId) {
        this.type = WantedType.fromId(wantedTypeId);
    }
    
    public int getTypeId() {
        return type.getId();
    }
    
    /**
     * Writes through setEnergyFlag keyed by type id, while isUnlocked reads isFlagSet with the
     * same id.
     */
    public void setCollected(boolean on) {
        GamePlayerManager.getInstance().setEnergyFlag(getTypeId(), on);
    }
    
    /**
     * The value shown on the buttons is the type's getIntervalMs result.
     */
    public long getReward() {
        return type.getIntervalMs();
    }
    
    public boolean isUnlocked() {
        if (type == WantedType.NewWanted_C) {
            // type C is always unlocked
            return true;
        } else {
            return GamePlayerManager.getInstance().isFlagSet(getTypeId());
        }
    }
}
