/*
 * Base row for friend lists, built on a fixed 696 by 114 background. It holds an element icon, the
 * figure's name placed after it, and a count label placed where the subclass's getIconPosition
 * says. Subclasses add their own children after super() and may replace the icon through
 * createIcon.
 */
package com.cyvelix.pirate.friend.panel;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.figure.NamedFigure;
import com.cyvelix.pirate.ui.LabelText;

public abstract class FriendCardItem extends org.anddev.andengine.d.f.d {
    /**
     * Shared reference region for the name row; every subclass places its extras relative to it.
     */
    public static final org.anddev.andengine.d.c.b BOUNDS = new org.anddev.andengine.d.c.b(124, 15, 401, 36);
    /**
     * Assigned during this constructor, so subclass constructors such as RankingItem can already
     * attach children to it.
     */
    protected org.anddev.andengine.d.f.d icon;

    public FriendCardItem(NamedFigure data) {
        super(0, 0, 696, 114,
                GrandLineApplication.getTextureRegion("task_item_bg.png"));
        // Both calls run overridable methods (createIcon, getIconPosition) before any subclass
        // constructor body, so overrides must not read subclass instance fields, which are still
        // unset.
        addIconAndName(data.getElement(), data.getName2());
        addRankLabel(data.getCount());
    }

    private void addRankLabel(int rank) {
        LabelText label = new LabelText(-15, GrandLineApplication.getInstance().getString(
                R.string.count_label), FontType.font6, -5, String.valueOf(rank),
                FontType.font6, -5);
        float[] iconPosition = getIconPosition();
        
        label.e(iconPosition[0], iconPosition[1]);
        d(label);
    }

    private void addIconAndName(Element type, String name) {
        this.icon = createIcon(type);
        // Offset by half the difference of the two i_() values, using whatever icon createIcon
        // returned.
        icon.e(BOUNDS.Q(), BOUNDS.R() + (BOUNDS.i_() - icon.i_()) / 2);
        org.anddev.andengine.d.g.b nameText = new org.anddev.andengine.d.g.b(0, 0,
                GrandLineApplication.getFont("FONT_ID_FRIEND_NAME"), name);
        // Starts 10 past icon.Q() + icon.h_(), so the name follows the actual icon, including
        // RankingItem's larger label.
        nameText.e(icon.Q() + icon.h_() + 10, BOUNDS.R() + (BOUNDS.i_() - nameText.i_()) / 2);
        d(icon);
        d(nameText);
    }
    protected org.anddev.andengine.d.f.d createIcon(Element type) {
        // The texture name is built from the element's name, as "icon_" + name + ".png".
        return new org.anddev.andengine.d.f.d(0, 0, 27, 27, GrandLineApplication.getTextureRegion("icon_" + type.getName() + ".png"));
    }
    
    /**
     * Index 0 and index 1 are passed to the count label's e() in that order; called once, from the
     * constructor.
     */
    protected abstract float[] getIconPosition();
}
