/*
 * Draws the player's HP bar: a SplitView bar, an increase sprite, an attack boost counter, and
 * current and maximum HP counters built from WOOD number sprites. showHeal and showDamage both
 * animate hpText to the new HP and call hpBar.applyOffset with newHp / maxHp over 0.5. showDamage
 * also makes a FIRE counter for the hit, and its modifier chain ends by posting that counter for
 * disposal.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.SpriteEffects;

import org.anddev.andengine.d.b.b;
import org.anddev.andengine.d.b.k;
import org.anddev.andengine.d.b.o;
import org.anddev.andengine.d.b.s;
import org.anddev.andengine.d.b.t;
import org.anddev.andengine.d.f.a_2;
import org.anddev.andengine.ext.SplitView;
import org.anddev.andengine.ext.CounterText;
import org.anddev.andengine.ext.CharMapText;

/**
 * 玩家类的HP状态
 * @see com.cyvelix.pirate.battle2.NpcHpBar
 */
public class HpBarPanel extends org.anddev.andengine.d.a_2 {
    private final SplitView hpBar;
    /**
     * Package-visible because IncreaseHideCallback reads it to call b(false) when the callback
     * from showHeal fires.
     */
    final a_2 increaseSprite;
    private final CounterText attackBoostSprite;
    private final CharMapText maxHpText;
    private final CounterText hpText;
    private final int maxHp;

    public HpBarPanel(int _maxHp) {
        maxHp = _maxHp;

        hpBar = new SplitView(GrandLineApplication.getTextureRegion("hp_bg.png"), 755, 45,
            GrandLineApplication.getTextureRegion("hp_bar.png"), 669, 17, 66, 13);
        d(hpBar);

        increaseSprite = new a_2(60, 0, 686, 50, GrandLineApplication.getTiledTextureRegion("hp_increase.png", 1, 12));
        d(increaseSprite);
        increaseSprite.b(false);

        maxHpText = ButtonFactory.loadNumberSprites(Element.WOOD);
        maxHpText.setText("/" + maxHp);
        d(maxHpText);
        // maxHpText is positioned from getBarWidth(), and hpText below reads maxHpText's Q() and
        // R(), so this order must stay.
        maxHpText.e(getBarWidth() - maxHpText.h_() - 20, 5);

        attackBoostSprite = ButtonFactory.loadNumberSprites(Element.WOOD);
        d(attackBoostSprite);
        attackBoostSprite.e(320, 2);

        hpText = ButtonFactory.loadNumberSprites(Element.WOOD);
        hpText.setCount(maxHp);
        hpText.e(maxHpText.Q() - hpText.h_(), maxHpText.R());
        d(hpText);
    }

    public void showAttackBoost(int boost) {
        attackBoostSprite.b(true);
        attackBoostSprite.setCount(boost);
        SpriteEffects.slideIn(attackBoostSprite, 0.25f, -20);

        GrandLineApplication.getInstance().getResourceManager().playSoundWithTimeDelay("atk_inc.ogg", 100);
    }

    public void showHeal(int newHp, int heal) {
        GrandLineApplication.getInstance().getResourceManager().playSoundWithTimeDelay("hp_up.ogg", 100);
        hpText.animateCountTo(newHp, 0.5f);

        attackBoostSprite.b(false);
        increaseSprite.b(true);
        increaseSprite.a(80, false, new IncreaseHideCallback(this));
        // The float cast keeps the ratio fractional: newHp 30 with maxHp 120 gives 0.25, where int
        // division would give 0. A maxHp of 0 gives a non-finite float rather than an exception.
        hpBar.applyOffset(newHp / ((float) maxHp), 0.5f);
    }

    public void showDamage(int newHp, int damage, int atk) {
        GrandLineApplication.getInstance().getResourceManager().playSoundOnce("hp_down.ogg");
        hpText.animateCountTo(newHp, 0.5f);

        CounterText text = ButtonFactory.loadNumberSprites(Element.FIRE);
        text.setCount(-1 * damage);
        text.e((getBarWidth() - text.h_()) / 2, 0);

        // d picks the last s factor. An atk of 100 against damage 80 gives 2.0, an atk of 60
        // against damage 80 gives 0.7, and equal values keep 1.0.
        float d = 1.0f;
        if (atk > damage) {
            d = 2.0f;
        } else if (atk < damage) {
            d = 0.7f;
        }
        // The o modifier wraps k(1.5, 0, -60) and a t made of a 0.5 b and a 0.5 s. The b's
        // HpBarDropListener recounts the text from -damage to -atk, and the EffectEndListener on o
        // posts a DisposeRunnable for the text.
        text.a(new o(new EffectEndListener(),
            new k(1.5f, 0, -60),
            new t(new b(0.5f, new HpBarDropListener(text, atk)),
                new s(0.5f, 1, d))));
        d(text);

        hpBar.applyOffset(newHp / ((float) maxHp), 0.5f);
    }

    public float getBarWidth() {
        return hpBar.getLeftWidth();
    }

}
