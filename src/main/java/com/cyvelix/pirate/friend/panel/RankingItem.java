/*
 * Card item for ranking lists. It swaps the element icon for a ranking label image, draws the
 * first stat as tiled digits on that image, and adds a text with the second stat under the name
 * row.
 */
package com.cyvelix.pirate.friend.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.helper.HelperStatEntry;

import org.anddev.andengine.ext.LongText;

public class RankingItem extends FriendCardItem {
    /**
     * Region relative to the icon in which the badge is centred.
     */
    private static final org.anddev.andengine.d.c.b BADGE_BOUNDS = new org.anddev.andengine.d.c.b(58, 6, 100, 34);

    public RankingItem(HelperStatEntry data) {
        super(data);
        // The digit texture is split into 10 columns and 1 row and drawn with
        // GrandLineApplication.DIGITS.
        LongText badge = new LongText(30, 40, GrandLineApplication.getTiledTextureRegion("ranking_num.png", 10, 1), GrandLineApplication.DIGITS);
        badge.setLongValue(data.getFirstStat());
        // Offsets are half the difference between BADGE_BOUNDS's and the badge's own h_() and
        // i_(), so the value must be set before this line.
        badge.e(BADGE_BOUNDS.Q() + (BADGE_BOUNDS.h_() - badge.h_()) / 2, BADGE_BOUNDS.R() + (BADGE_BOUNDS.i_() - badge.i_()) / 2);
        // Attached to the icon rather than the item, which works because the super constructor has
        // already assigned icon.
        icon.d(badge);
        
        // The label is a fixed literal prefix followed by the second stat.
        org.anddev.andengine.d.g.b text = new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont("FONT_ID_BATTLE_HELPER_FRIEND_POINT"), "战斗力:" + data.getSecondStat());
        // Ends at BOUNDS.Q() + BOUNDS.h_(), on the same row offset as the other items' extras.
        text.e(BOUNDS.Q() + BOUNDS.h_() - text.h_(), BOUNDS.R() + BOUNDS.i_() + 10);
        d(text);
    }

    /*
     * (non-Javadoc)
     * @see com.cyvelix.pirate.friend.panel.FriendCardItem#createIcon(com.cyvelix.pirate.battle.Element)
     */
    @Override
    protected org.anddev.andengine.d.f.d createIcon(Element type) {
        // The element is ignored; every ranking row gets the same 180 by 58 image.
        return new org.anddev.andengine.d.f.d(0, 0, 180, 58, GrandLineApplication.getTextureRegion("ranking_label.png"));
        
    }

    /*
     * (non-Javadoc)
     * @see com.cyvelix.pirate.friend.panel.FriendCardItem#getIconPosition()
     */
    @Override
    protected float[] getIconPosition() {
        // Called from the FriendCardItem constructor, so it may only use static values such as
        // BOUNDS.
        return new float[]{ BOUNDS.Q() + BOUNDS.h_() + 30, BOUNDS.R() };
    }

}
