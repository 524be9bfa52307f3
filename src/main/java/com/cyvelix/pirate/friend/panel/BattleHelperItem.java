/*
 * Card item for a TaggedFigure that adds a label under the name row saying how long ago
 * getExtraId() was, measured against ServerTimeManager's clock. It picks days, then hours, then
 * minutes, using the first unit whose count is above 1.
 */
package com.cyvelix.pirate.friend.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ServerTimeManager;
import com.cyvelix.pirate.figure.TaggedFigure;

public class BattleHelperItem extends FriendCardItem {

    public BattleHelperItem(TaggedFigure data) {
        super(data);
        addElapsedText(data.getExtraId());
    }

    private void addElapsedText(long time) {
        // The divisions below treat this difference as milliseconds, so extraId must be a
        // timestamp on the server clock.
        long elapsedTime = (ServerTimeManager.getInstance().getServerTime() - time);
        int elapsedMinutes = (int) (elapsedTime / (1000 * 60));
        // Anything under a minute, including a future timestamp, shows as 1 minute.
        if (elapsedMinutes <= 0) {
            elapsedMinutes = 1;
        }
        int elapsedHours = (int) (elapsedTime / (1000 * 60 * 60));
        int elapsedDays = (int) (elapsedTime / (1000 * 60 * 60 * 24));

        String text;
        // The check is strict: 30 hours gives elapsedDays 1, so "30" hours is shown; 90 minutes
        // gives elapsedHours 1, so "90" minutes is shown.
        if (elapsedDays > 1) {
            text = GrandLineApplication.getInstance().getString(R.string.elapsed_day,
                    (elapsedDays));
        } else if (elapsedHours > 1) {
            text = GrandLineApplication.getInstance().getString(R.string.elapsed_hour,
                    (elapsedHours));
        } else {
            text = GrandLineApplication.getInstance().getString(R.string.elapsed_minute,
                    (elapsedMinutes));
        }
        org.anddev.andengine.d.g.b elapsedLabel = new org.anddev.andengine.d.g.b(0, 0,
                GrandLineApplication.getFont("FONT_ID_BATTLE_HELPER_FRIEND_POINT"),
                text);
        // Same row offset as the AssistantFriendItem extras: 10 past BOUNDS.R() + BOUNDS.i_().
        elapsedLabel.e(BOUNDS.Q(), BOUNDS.R() + BOUNDS.i_() + 10);

        d(elapsedLabel);
    }

    /*
     * (non-Javadoc)
     * @see com.cyvelix.pirate.friend.panel.FriendCardItem#getIconPosition()
     */
    @Override
    protected float[] getIconPosition() {
        return new float[]{ BOUNDS.Q() + BOUNDS.h_() + 30, BOUNDS.R() };
    }

}
