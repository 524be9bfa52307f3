/*
 * Supplies the scrollable list with one ItemRow per HelperStatEntry. Rows are built eagerly
 * whenever entries are set, and setItems replaces them all when the list is reloaded.
 */
package com.cyvelix.pirate.dock;

import org.anddev.andengine.ext.ui.ElementProvider;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.battle.helper.HelperStatEntry;

import java.util.ArrayList;

public class ItemListAdapter implements ElementProvider {
    /**
     * Raw list holding only ItemRow objects. Both getRow and getElements cast them back, so
     * nothing else may be added here.
     */
    private final ArrayList items = new ArrayList();
    private final GameMenuScene session;
    private final ShopPanel panel;

    public ItemListAdapter(GameMenuScene session, ShopPanel panel, HelperStatEntry[] itemBases) {
        this.session = session;
        this.panel = panel;
        setItems(itemBases);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public org.anddev.andengine.g.a_2 getRow(int index) {
        return (org.anddev.andengine.g.a_2) items.get(index);
    }

    /**
     * Clears first, so an empty array leaves the list empty. The list view itself is not refreshed
     * here; that has to happen separately.
     */
    public void setItems(HelperStatEntry[] itemBases) {
        items.clear();
        for (HelperStatEntry itemBase : itemBases) {
            ItemRow row = new ItemRow(session, panel, itemBase);
            items.add(row);
        }
    }

    @Override
    public int getSpacing() {
        return -20;
    }

    @Override
    public org.anddev.andengine.d.d.e[] getElements(int index) {
        return new org.anddev.andengine.d.d.e[]{(org.anddev.andengine.d.d.e) items.get(index)};
    }
}
