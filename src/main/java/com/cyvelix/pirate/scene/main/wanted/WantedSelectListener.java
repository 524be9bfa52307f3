/*
 * Callback that a WantedCard fires with its item when its button is pressed.
 */
package com.cyvelix.pirate.scene.main.wanted;

public interface WantedSelectListener {
    
    void onSelected(WantedItem item);
}
