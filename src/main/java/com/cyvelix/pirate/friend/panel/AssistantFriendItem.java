/*
 * Card item for a HelperEntry that adds two extras under the shared name row: a flag image chosen
 * by whether the entry is hired, and a text formatted from its expire time. Both extras sit at
 * ITEM_Y. The count label goes past BOUNDS through getIconPosition.
 */
package com.cyvelix.pirate.friend.panel;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.battle.helper.HelperEntry;

import org.anddev.andengine.ext.ag;

public class AssistantFriendItem extends FriendCardItem {
    /**
     * Computed from the superclass's static BOUNDS, which is initialised before this class's
     * statics, so the value is fixed once the class loads.
     */
    public static final float ITEM_Y = BOUNDS.R() + BOUNDS.i_() + 10;
    
    public AssistantFriendItem(HelperEntry entry) {
        super(entry);
        addHelperFlag(entry.isHired());
        addTimeText(entry.getExpireTime() * 1000L); // The expire time is in second.
    }

    /**
     * Formats args into the string resource's placeholders through the application instance.
     */
    private String getFormattedString(int resId, Object... args) {
        return GrandLineApplication.getInstance().getString(resId, args);
    }

    private void addTimeText(long time) {
        ag timeText = TextFactory
                .createText(getFormattedString(R.string.helper_overdue_desc, time), FontType.font6);
        // The text's own h_() is subtracted, so it must be measured after it is created with its
        // final string; the text then ends at BOUNDS.Q() + BOUNDS.h_().
        timeText.e(BOUNDS.Q() + BOUNDS.h_() - timeText.h_(), ITEM_Y);
        d(timeText);
    }

    private void addHelperFlag(boolean isAssistantHelper) {
        // true (hired) picks the assistant flag, false the friend flag.
        String iconName = isAssistantHelper ? "assistant_helper_flag.png" : "friend_helper_flag.png";
        org.anddev.andengine.d.f.d flag = new org.anddev.andengine.d.f.d(0, 0, 61, 30,
                GrandLineApplication.getTextureRegion(iconName));
        flag.e(BOUNDS.Q() + 10, ITEM_Y);
        d(flag);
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
