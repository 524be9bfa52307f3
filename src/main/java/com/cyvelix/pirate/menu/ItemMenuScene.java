/*
 * Base for scrolling menu pages whose entries come from getItemNames, each paired by index with a
 * handler from createItemHandler. The list is built inside the constructor, so these subclass
 * hooks run before any subclass field initializers. getItemNames is called twice, once for the
 * panel list and once to size the handler array, so it must return the same number of names each
 * time.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.ui.ElementProvider;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.home.MenuPanelList;

import org.anddev.andengine.ext.TouchAdapter;

/**
 * A list of items.
 *
 */
public abstract class ItemMenuScene extends ListScene {

    public ItemMenuScene(GameMenuScene panelHost, String slotName) {
        super(panelHost, slotName, true);
        buildList();
    }

    @Override
    public org.anddev.andengine.d.d.e[] getEnemies() {
        return new org.anddev.andengine.d.d.e[] { itemList };
    }

    /**
     * Static so that subclasses can call it in the arguments to their super constructor.
     */
    protected static String getString6(int stringId) {
        String string = GrandLineApplication.getInstance().getString(stringId);
        return string;
    }

    @Override
    public void onNextTurn() {
        GrandLineApplication.getInstance().showNotice();
    }

    protected static String formatString(int resId, Object... params) {
        return GrandLineApplication.getInstance().getString(resId, params);
    }

    protected abstract String[] getItemNames();

    @Override
    protected ElementProvider createItemSource() {
        return new MenuPanelList(getItemNames(), createItemHandlers());
    }

    abstract protected TouchAdapter createItemHandler(int index);

    protected TouchAdapter[] createItemHandlers() {
        String[] itemNames = getItemNames();
        TouchAdapter[] handlers = new TouchAdapter[itemNames.length];
        for (int i = 0; i < handlers.length; i++) {
            handlers[i] = createItemHandler(i);
        }
        return handlers;
    }
}
