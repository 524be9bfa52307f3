/*
 * Draws a small HP bar for an enemy: a SplitView whose bar texture is chosen per element, plus the
 * element icon from ButtonFactory. setHp moves the bar to count / maxHp over 0.35, so a count of
 * 50 with a maxHp of 200 gives 0.25.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.Element;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.SplitView;

/**
 * 非玩家类的HP状态
 * @see com.cyvelix.pirate.battle2.HpBarPanel
 */
public class NpcHpBar extends org.anddev.andengine.d.a_2 {
    private final int maxHp;
    private final SplitView hpBar;

    public NpcHpBar(int maxHp, Element side) {
        this.maxHp = maxHp;
        hpBar = new SplitView(GrandLineApplication.getTextureRegion("hp_bg_npc.png"),
            102, 35, createHpBarTexture(side), 65, 8, 33, 5);
        d(hpBar);

        d icon = new d(0, 0, 27, 27, ButtonFactory.loadIcon(side));
        d(icon);
        icon.e(3, 4);
    }

    private org.anddev.andengine.opengl.c.e.b createHpBarTexture(Element element) {
        // The name is "hp_bar_" + element.getName() + ".png", so each element needs its own
        // texture region.
        return GrandLineApplication.getTextureRegion("hp_bar_" + element.getName() + ".png");
    }

    public void setHp(int count) {
        hpBar.applyOffset(count / ((float) maxHp), 0.35f);
    }

    public float getBarWidth() {
        return hpBar.getLeftWidth();
    }
}
