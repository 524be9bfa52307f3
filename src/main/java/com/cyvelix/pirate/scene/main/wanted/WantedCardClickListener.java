/*
 * Forwards a press on a card's button to its WantedSelectListener, with the tap sound, but only
 * when that button reports itself tappable; a WantedTapButton on a locked item ignores presses.
 */
package com.cyvelix.pirate.scene.main.wanted;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class WantedCardClickListener extends AndButtonListener {

    final WantedCard card;
    private final WantedSelectListener listener;

    WantedCardClickListener(WantedCard card, WantedSelectListener listener) {
        this.card = card;
        this.listener = listener;
    }

    @Override
    public void onPress(AndButton button) {
        if (card.button.isTappable()) {
            GrandLineApplication.playSoundEffect("tap.ogg");
            listener.onSelected(card.item);
        }
    }
}
