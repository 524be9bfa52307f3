/*
 * Lists obtained items under a title: one figure per reward id goes into a GridLayout, then the
 * title and the grid are each offset by half their gap to the wider of the two.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.layout.GridLayout;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.FigureFactory;

final class ItemRewardScene extends org.anddev.andengine.d.a_2 {

    private final org.anddev.andengine.d.g.b title;

    private final GridLayout itemList;

    ItemRewardScene(final long[] itemRewards) {
        title = new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont("FONT_ID_COMMON_TEXT_2"),
                GrandLineApplication.getInstance().getString(R.string.item_obtained));
        d(title);

        itemList = new GridLayout(5, 30, 30);

        int size = itemRewards.length;
        for (int i = 0; i < size; i++) {
            itemList.addChildAndLayout(FigureFactory.createFigure(itemRewards[i]), false);
        }
        d(itemList);
        layoutItems();
    }

    private void layoutItems() {
        title.e((getMaxWidth() - title.h_()) / 2, 0);
        // The grid sits 30 below the title's R() plus i_(); a title h_() of 200 and a grid h_() of
        // 400 give a title x of 100 and a grid x of 0.
        itemList.e((getMaxWidth() - itemList.h_()) / 2, title.R() + title.i_() + 30);
    }

    final float getMaxWidth() {
        float titleWidth = title.h_();
        float itemListWidth = itemList.h_();
        return titleWidth > itemListWidth ? titleWidth : itemListWidth;
    }
}
