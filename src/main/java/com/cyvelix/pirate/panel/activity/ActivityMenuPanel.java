/*
 * Builds a 710-wide menu row for one activity level: a background sprite picked by dropFigure, the
 * level name text, and one marker sprite whose position is worked out from the text's R(). When
 * isBattleActivityLevel is true the marker is the adventure_clear.png sprite. Otherwise it is the
 * adventure_new.png sprite with a modifier added. The marker is kept in the public button field so
 * subclasses can reach it.
 */
package com.cyvelix.pirate.panel.activity;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.b.j;
import org.anddev.andengine.d.b.n;
import org.anddev.andengine.d.b.t;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;
import org.anddev.andengine.ext.TouchableRectangle;

public class ActivityMenuPanel extends TouchableRectangle {

    /**
     * Set on every constructor path; SeniorActivityPanel.grayOut calls b(false) on it.
     */
    public d button = null;

    public ActivityMenuPanel(String levelName, boolean isBattleActivityLevel) {
        this(levelName, isBattleActivityLevel, false);
    }

    public ActivityMenuPanel(String levelName, boolean isBattleActivityLevel, boolean dropFigure) {
        super(createBackground(dropFigure), 710, 150);
        b levelNameText = new b(0, 0, GrandLineApplication.getInstance().getMapManager().getFont("FONT_ID_MENU_TEXT"), levelName);
        if (isBattleActivityLevel) {
            button = createClearButton();
        } else {
            button = registerTouchCallbacks();
            // the "new" marker moves back and forth by 10 units
            float flickDistance = 10;
            // R() is read here, before the e call further down places the button, so the two n
            // modifiers run between that earlier value and that value plus 10, each with 0.5f, the
            // first one way and the second back.
            float triggerValue = button.R() + flickDistance;
            float middleValue = 0.5f;
            t currentVelocity = new t(new n(middleValue, button.R(), triggerValue), new n(middleValue, triggerValue, button.R()));
            button.a(new j(currentVelocity));
        }
        levelNameText.e(110, (i_() - levelNameText.i_()) / 2);

        d(levelNameText);
        // Reads levelNameText.R(), so the name text must be placed first; the button's own i_() is
        // subtracted from that value.
        button.e(110, levelNameText.R() - button.i_());
        d(button);
    }

    private static d createBackground(boolean dropFigure) {
        String resourceKey = dropFigure ? "drop_level_name.png" : "panel_menu_bg.png";
        return new d(0, 0, 710, 126, GrandLineApplication.getTextureRegion(resourceKey));
    }

    private d registerTouchCallbacks() {
        return new d(0, 0, 130, 47, GrandLineApplication.getTextureRegion("adventure_new.png"));
    }

    private d createClearButton() {
        return new d(0, 0, 148, 36, GrandLineApplication.getTextureRegion("adventure_clear.png"));
    }
}
