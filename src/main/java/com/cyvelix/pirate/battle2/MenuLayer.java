/*
 * Full 768 by 1280 overlay for BattleMenuScene holding three buttons in a LinearLayout; each
 * button's listener calls back into the scene through startBattleMusic, showQuitDialog or
 * hideMenu.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.ButtonFactory;

class MenuLayer extends org.anddev.andengine.d.c.b {

    final BattleMenuScene scene;

    private final LinearLayout menuBox;

    private final AndButton startButton;

    private final AndButton quitButton;

    private final AndButton backButton;

    MenuLayer(final BattleMenuScene parent) {
        super(0, 0, 768, 1280);
        scene = parent;
        a(0, 0, 0, 0.8f);
        menuBox = new LinearLayout(true, 20);
        startButton = ButtonFactory.createSmallButton("设置");
        startButton.setButtonListener(new StartButtonListener(this));
        quitButton = ButtonFactory.createSmallButton("逃跑");
        quitButton.setButtonListener(new QuitButtonListener(this));
        backButton = ButtonFactory.createSmallButton("返回");
        backButton.setButtonListener(new BackButtonListener(this));
        menuBox.addChildAndLayout(startButton, false);
        menuBox.addChildAndLayout(quitButton, false);
        menuBox.addChildAndLayout(backButton, false);
        layoutMenu();
    }

    private void layoutMenu() {
        d(menuBox);
        // Both offsets are half the gap between this layer's and the box's h_() or i_().
        menuBox.e((h_() - menuBox.h_()) / 2, (i_() - menuBox.i_()) / 2);
    }

    org.anddev.andengine.d.d.e[] getButtons() {
        // Returns a new array on each call, in start, quit, back order; BattleMenuScene registers
        // a tap listener on each entry.
        return new org.anddev.andengine.d.d.e[] {
                startButton, quitButton, backButton,
        };
    }
}
