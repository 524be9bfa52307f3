/*
 * Builds and animates one enemy card from a FigureSprite made from the card id, a round badge, a
 * FIRE number counter, an NpcHpBar, an aim sprite and a BuffContainer. The constructor creates
 * every child and then calls layout, which places some children relative to ones placed before
 * them. The aim sprite gets its self-renewing q modifier in layout but is only passed to d(...) by
 * showAim, and onAimEnd gives an AimDisposeRunnable to the engine's a(...). The fade methods run
 * SpriteEffects over the children and then call back the caller's Runnable.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.SpriteEffects;
import com.cyvelix.pirate.figure.FigureSprite;
import com.cyvelix.pirate.figure.IdentifiedFigure;

import org.anddev.andengine.d.b.q;
import org.anddev.andengine.d.b.s;
import org.anddev.andengine.d.b.t;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.CounterText;

/**
 * 每个等待挑战的敌人的内容卡片
 */
public class BattleCard extends org.anddev.andengine.d.c.b implements org.anddev.andengine.g.a_2 {
    /**
     * Declared as IdentifiedFigure but assigned a FigureSprite in the only constructor, which
     * CardSelectCallback relies on when it casts.
     */
    final IdentifiedFigure unitModel;
    private final d roundBg;
    private final CounterText titleSprite;
    private final NpcHpBar npcHp;
    /**
     * Package-visible so AimDisposeRunnable can reach it.
     */
    final d aimSprite;
    private final BuffContainer highlight;

    public BattleCard(long cardId, Element npcElement, int npcHp) {
        super(0, 0, 200, 260);
        a(0, 0, 0, 0);
        c(false);

        unitModel = new FigureSprite(cardId);
        roundBg = new d(0, 0, 83, 44, GrandLineApplication.getTextureRegion("round.png"));
        titleSprite = ButtonFactory.loadNumberSprites(Element.FIRE);
        this.npcHp = new NpcHpBar(npcHp, npcElement);
        aimSprite = new d(0, 0, 132, 132, GrandLineApplication.getTextureRegion("aim.png"));
        highlight = new BuffContainer(true, false);
        layout();
    }

    private void layout() {
        // Order matters here: unitModel is placed first because roundBg and npcHp read its R() and
        // i_(), and titleSprite then reads roundBg's Q() and R().
        d(unitModel);
        unitModel.e((h_() - unitModel.h_()) / 2, i_() - unitModel.i_());
        d(roundBg);
        roundBg.e((h_() - roundBg.h_()) / 2, unitModel.R());
        d(titleSprite);
        titleSprite.e(roundBg.Q() + roundBg.h_() - 2, roundBg.R());
        d(npcHp);
        npcHp.e((h_() - npcHp.getBarWidth()) / 2,
            unitModel.R() + unitModel.i_() - 20);
        // aimSprite is positioned here but not passed to d(...); showAim does that later.
        aimSprite.e((h_() - aimSprite.h_()) / 2, (i_() - aimSprite.i_()) / 2);
        // The q returned here carries an AimRotationListener, which applies a new q each time one
        // finishes, so the cycle restarts on every finish.
        aimSprite.a(createAimRotation());
        highlight.e(10, 10);
        d(highlight);
    }

    final q createAimRotation() {
        return new q(2.0f, 360, new AimRotationListener(this));
    }

    public void showNumber(int number) {
        titleSprite.setCount(number);
        // Two 0.4-second s modifiers run in order inside a t, first from 1 to 1.4 and then from
        // 1.4 back to 1.
        titleSprite.a(new t(
            new s(0.4f, 1, 1.4f),
            new s(0.4f, 1.4f, 1)
        ));
    }

    public void fadeOutCards(Runnable callback) {
        // Covers only the four base children; unlike fadeOutCard, aimSprite is not in the list.
        SpriteEffects.fadeInSequence(new c_2[] { unitModel, roundBg, titleSprite, npcHp },
            1.0f, callback);
    }

    public void fadeOutCard(Runnable callback, boolean showAim) {
        // With showAim, the caller's callback is wrapped in CardSelectCallback, which runs it and
        // then reapplies the figure image; otherwise the callback is passed through as is. Both
        // branches include aimSprite.
        if (showAim) {
            SpriteEffects.fadeInStaggered(new c_2[] { unitModel, roundBg, titleSprite, npcHp,
                aimSprite }, 1.0f, new CardSelectCallback(this, callback));
        } else {
            SpriteEffects.fadeInStaggered(new c_2[] { unitModel, roundBg, titleSprite, npcHp,
                aimSprite }, 1.0f, callback);
        }

        highlight.b(false);
    }

    public BuffContainer getHighlight() {
        return highlight;
    }

    public void setNpcHp(int newHp) {
        npcHp.setHp(newHp);
    }

    public void showAim() {
        d(aimSprite);
    }

    public void onAimEnd() {
        // X() is not called directly here; the AimDisposeRunnable given to the engine's a(...)
        // calls aimSprite.X() when it is run.
        GrandLineApplication.getInstance().getEngine().a(new AimDisposeRunnable(this));
    }

    public void shakeCard() {
        SpriteEffects.pulse(unitModel, 0.3f, 20, 20);
    }

    public long getCardId() {
        // The cardId argument only reaches the FigureSprite constructor, so the id comes back
        // through the figure's getTemplateId().
        return unitModel.getTemplateId();
    }
}
