/*
 * Button for the type S card: it always accepts presses and switches between a gold panel showing
 * the type's getIntervalMs value and a buy panel, both offset by half their size difference from
 * one image.
 */
package com.cyvelix.pirate.scene.main.wanted;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.wanted.WantedType;

public class WantedSpecialButton extends AndButton implements WantedButton {

    private final WantedGoldPanel goldPanel;
    private final WantedBuyPanel buyPanel;

    public WantedSpecialButton() {
        super(265f, 77f);

        org.anddev.andengine.d.f.e button = new org.anddev.andengine.d.f.e(0f, 0f, 265f, 77f,
                GrandLineApplication.getTiledTextureRegion("new_wanted_btn.png", 1, 2));
        // Fixed at 0 here; unlike WantedTapButton, the selected state is shown through the two
        // panels, not through a() on this sprite.
        button.a(0);
        setNormalSprite(button);

        goldPanel = new WantedGoldPanel(WantedType.NewWanted_S.getIntervalMs());
        buyPanel = new WantedBuyPanel();

        goldPanel.e((button.h_() - goldPanel.getWidth()) / 2f, (button.i_() - goldPanel.getHeight()) / 2f);
        buyPanel.e((button.h_() - buyPanel.getWidth()) / 2f, (button.i_() - buyPanel.getHeight()) / 2f);

        button.d(goldPanel);
        button.d(buyPanel);
    }

    @Override
    public void select() {
        // select and deselect always pass opposite values to the two panels' b().
        goldPanel.b(true);
        buyPanel.b(false);
    }

    @Override
    public void deselect() {
        goldPanel.b(false);
        buyPanel.b(true);
    }

    @Override
    public boolean isTappable() {
        // A locked S card therefore still reaches WantedSelectHandler, which asks for confirmation
        // first.
        return true;
    }
}
