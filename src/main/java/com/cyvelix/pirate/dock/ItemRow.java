/*
 * Builds one 710 by 161 list row for a HelperStatEntry. It places a figure card showing stars and
 * level on the left and a RankingItem on the right. A touch handler on the row queries the entry's
 * team and opens the preview.
 */
package com.cyvelix.pirate.dock;

import org.anddev.andengine.ext.ContainerTouchHandler;
import org.anddev.andengine.ext.ViewContainer;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.battle.helper.HelperStatEntry;
import com.cyvelix.pirate.friend.panel.RankingItem;
import com.cyvelix.protocol.AbstractHandler;

public class ItemRow extends ViewContainer {
    public ItemRow(GameMenuScene session, ShopPanel panel, HelperStatEntry item) {
        //设置头像
        FigureCardView card = new FigureCardView(new FigureAvatar(item.getFigureId(), item.getElement()));
        card.setStars(item.getStar());

        final RankingItem ranking = new RankingItem(item);
        this.width = 710;
        this.height = 161;

        card.showLevel(item.getLevel(), item.getMaxLevel());
        card.e(19, 30);
        // The x value puts the ranking's h_() extent flush with the row's right edge, and the y
        // value centres it against the card. For example, a card i_() of 120 and a ranking i_() of
        // 40 give 30 + 40 = 70.
        ranking.e(width - ranking.h_(), 30 + (card.i_() - ranking.i_()) / 2.0F);

        d(ranking);
        d(card);
        // The click listener keeps this row, so the reply handler can later be built from it.
        setContainerTouchHandler(newClickListener(session, panel, item));
    }

    private AbstractHandler newResponseHandler(GameMenuScene session, ShopPanel panel, LoadableScene request) {
        return new PreviewResponseHandler(this, request, session, panel);
    }

    /**
     * Static bridge that lets ItemClickListener reach the private handler factory.
     */
    static AbstractHandler responseHandlerFor(ItemRow row, GameMenuScene session, ShopPanel panel, LoadableScene request) {
        return row.newResponseHandler(session, panel, request);
    }

    private ContainerTouchHandler newClickListener(GameMenuScene session, ShopPanel panel, HelperStatEntry item) {
        return new ItemClickListener(this, item, session, panel);
    }
}
