/*
 * Process-wide list of MapEventListener panels: LevelScene.startBattle calls refreshAll, which
 * runs onStart2 on each panel, and LevelScene.close calls updateAll, which runs onUpdate on each,
 * both in registration order.
 */
package com.cyvelix.pirate.adventure;

import java.util.ArrayList;
import java.util.Iterator;

public class PanelRegistry {

    private final static PanelRegistry instance = new PanelRegistry();

    private final ArrayList panels = new ArrayList();

    private PanelRegistry() {
    }

    public static PanelRegistry getInstance() {
        return instance;
    }

    public void register(MapEventListener panel) {
        // Registering the same panel twice is ignored; contains uses equals, so equal listeners
        // count as one.
        if (!panels.contains(panel)) {
            panels.add(panel);
        }
    }

    public void clear() {
        panels.clear();
    }

    public void refreshAll() {
        Iterator it = panels.iterator();

        while (it.hasNext()) {
            ((MapEventListener) it.next()).onStart2();
        }
    }

    public void updateAll() {
        Iterator it = panels.iterator();

        while (it.hasNext()) {
            ((MapEventListener) it.next()).onUpdate();
        }
    }
}
