/*
 * A FigureSelectScene that passes the figure, the scene to go back to and the menu scene straight
 * to its parent; PanelTouchListener builds one whenever a helper panel is touched.
 */
package com.cyvelix.pirate.friend.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.home.FigureSelectScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.ResultCallback;

/**
 * Figure selection scene titled remove_friend. The chosen figure is handed to the given
 * ResultCallback.
 */
public class FriendPickerDialog extends FigureSelectScene {

    public FriendPickerDialog(TaggedFigure figure, BaseDetailScene lastScene,
            GameMenuScene menuScene, ResultCallback listener) {
        super(figure, lastScene, menuScene);
        // Set after super() so the pick goes to the caller's callback, which here is a
        // PanelChoiceListener.
        setSelectListener(listener);
    }

    @Override
    protected String getTitle() {
        return GrandLineApplication.getInstance().getString(R.string.remove_friend);
    }
}
