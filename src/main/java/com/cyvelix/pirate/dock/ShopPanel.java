/*
 * A detail scene listing power-ranking entries as tappable rows. The constructor builds the
 * adapter from the given entries, then sizes a vertical scrolling list to the space from
 * getContentBottom() down and centres it. A button wired to onBuyTapped reloads the entries from
 * the server and refreshes the list through ItemsReloadCallback.
 */
package com.cyvelix.pirate.dock;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.battle.helper.HelperStatEntry;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.ag;
import org.anddev.andengine.ext.ui.Orientation;

public class ShopPanel extends BaseDetailScene {
    final ScrollableLinearList itemList;
    /**
     * Package-visible, so ItemsReloadCallback can replace its rows and ReloadRunnable can refresh
     * itemList.
     */
    final ItemListAdapter itemAdapter;

    public ShopPanel(GameMenuScene session, HelperStatEntry[] itemBases) {
        super(session, BaseDetailScene.getStringById(R.string.buy_helper));
        itemAdapter = createItemAdapter(session, itemBases);
        // Height is the scene's i_() minus getContentBottom(). For example, 480 minus 100 gives
        // 380, so the list ends at the scene's lower extent.
        itemList = new ScrollableLinearList(710, (int) (i_() - getContentBottom()), true, Orientation.vertical, itemAdapter);
        // Centres the 710-wide list horizontally; an 800-wide scene, for example, gives x = 45.
        itemList.e((h_() - itemList.h_()) / 2.0F, getContentBottom());
        addFront((c_2) itemList);
        AndButton buyButton = createBuyButton();
        onHelperChanged(buyButton);
    }

    private ItemListAdapter createItemAdapter(GameMenuScene session, HelperStatEntry[] itemBases) {
        return new ItemListAdapter(session, this, itemBases);
    }

    private AndButton createBuyButton() {
        org.anddev.andengine.d.f.d bg = new org.anddev.andengine.d.f.d(
                0, 0,
                137, 99,
                GrandLineApplication.getTextureRegion("button_bg_0.png"));
        // The label uses the refresh string, matching what a tap actually does.
        ag text = TextFactory.createText(GrandLineApplication.getInstance().getString(R.string.power_ranking_refresh), FontType.font3);
        // The button takes its size from the background sprite, 137 by 99.
        AndButton buyButton = new AndButton(bg.h_(), bg.i_(), bg);
        buyButton.setCenteredSprite(text);
        buyButton.setButtonListener(new ButtonTapListener(this));
        return buyButton;
    }

    final void onBuyTapped() {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // Each tap sends a new request and creates a fresh callback bound to this panel.
        ItemLoader.load(host, new ItemsReloadCallback(this));
    }

    @Override
    public void onNextTurn() {
        // Leaving this panel goes back to the host's home panel.
        host.showHomePanel();
    }

    @Override
    protected org.anddev.andengine.d.d.e[] createChildren() {
        // The list is the only child returned.
        return new org.anddev.andengine.d.d.e[]{itemList};
    }
}
