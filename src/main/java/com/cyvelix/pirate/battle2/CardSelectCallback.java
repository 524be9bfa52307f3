/*
 * Runs the caller's callback first, then casts the card's unitModel to FigureSprite and calls
 * applyImage with the app's texture loader. BattleCard.fadeOutCard uses it when showAim is true,
 * and a null callback would throw before the image step.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureSprite;

class CardSelectCallback implements Runnable {
    final BattleCard card;
    private final Runnable callback;

    CardSelectCallback(BattleCard _card, Runnable _callback) {
        card = _card;
        callback = _callback;
    }

    @Override
    public void run() {
        callback.run();

        FigureSprite figure = (FigureSprite) card.unitModel;
        figure.applyImage(GrandLineApplication.getInstance().getTextureLoader());
    }
}
