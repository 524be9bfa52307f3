/*
 * Card item with no extras; it places the count label under the name row, 20 past BOUNDS.R() +
 * BOUNDS.i_(), at BOUNDS.Q().
 */
package com.cyvelix.pirate.friend.panel;

import com.cyvelix.pirate.figure.NamedFigure;

public class FriendNameItem extends FriendCardItem {

    public FriendNameItem(NamedFigure data) {
        super(data);
    }

    /* (non-Javadoc)
     * @see com.cyvelix.pirate.friend.panel.FriendCardItem#getIconPosition()
     */
    @Override
    protected float[] getIconPosition() {
        return new float[]{BOUNDS.Q(), BOUNDS.R() + BOUNDS.i_() + 20};
    }

}
