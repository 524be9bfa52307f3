/*
 * Base page with a back button placed at content index 0 and wired to BackHandler. Subclasses
 * return extra entries from createChildren, and getEnemies appends them after content.
 * enableButtons and disableButtons pass the same flag to both content and the back button.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.menu.BackHandler;
import com.cyvelix.pirate.menu.PageScene;

import org.anddev.andengine.d.d.e;

public abstract class BaseDetailScene extends PageScene {

    protected final AndButton backButton = ButtonFactory.createDefaultButton();

    public BaseDetailScene(GameMenuScene island, String title) {
        this(island, title, true);
    }

    public BaseDetailScene(GameMenuScene island, String title, boolean closable) {
        super(island, title, closable);
        backButton.setButtonListener(new BackHandler(this));
        addContentAt(backButton, 0);
    }

    @Override
    public e[] getEnemies() {
        e[] children = createChildren();
        e[] result;
        // A null or empty array gives just {content}; for example, two children give a three-entry
        // array with content first and the children copied in order into slots 1 and 2.
        if (children == null || children.length == 0) {
            result = new e[]{this.content};
        } else {
            result = new e[children.length + 1];
            result[0] = this.content;
            System.arraycopy(children, 0, result, 1, children.length);
        }
        return result;
    }

    protected abstract e[] createChildren();
    
    protected static String getStringById(int id) {
        return GrandLineApplication.getInstance().getString(id);
    }

    protected void enableButtons() {
        content.b(true);
        backButton.b(true);
    }

    protected void disableButtons() {
        content.b(false);
        backButton.b(false);
    }
}
