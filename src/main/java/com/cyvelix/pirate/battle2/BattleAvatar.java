/*
 * Player portrait tile that groups a FigureAvatar, a buff strip, the player's name and a damage
 * counter that starts hidden. Buff events from the player's fighter are passed unchanged to the
 * strip. showHarm reveals the counter and animates it to a new value, and resetHarm sets it back
 * to zero and hides it. showFigure stops the figure's blinking and hideFigure starts it, which
 * BattlePanel's highlight methods rely on.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.CounterText;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.SpriteEffects;
import com.cyvelix.pirate.battle.model.buff.Buff;
import com.cyvelix.pirate.battle.model.buff.BuffListener;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureDrawable;

import org.anddev.andengine.ext.DebugLog;

public class BattleAvatar extends org.anddev.andengine.d.c.b implements BuffListener, FigureDrawable {

	private final org.anddev.andengine.d.g.b nameText;

	private final FigureAvatar figure;

	private CounterText avatar;

	private final BuffContainer harmBar;

	public BattleAvatar(long aid, Element adType, String name) {
		super((float) 0.0, (float) 0.0, (float) 126.0, (float) 126.0);

		this.a((float) 0.0, (float) 0.0, (float) 0, (float) 0);

		figure = new FigureAvatar(aid, adType);
		d(figure);

		harmBar = new BuffContainer(true, false);
		// The offset is computed from this tile's own h_ minus 42, so it follows the size given in
		// the super call.
		harmBar.e(h_() - 42, (float) 0);
		d(harmBar);

		nameText = new org.anddev.andengine.d.g.b((float) 0.0, (float) 70.0,
				GrandLineApplication.getFont("FONT_ID_FIGURE_NAME"), name);
		d(nameText);

		avatar = ButtonFactory.loadNumberSprites(adType);
		d(avatar);

		// The counter stays hidden until the first showHarm call.
		avatar.b(false);
	}

	public void showFigure() {
		figure.stopBlink();
	}

	public void hideFigure() {
		figure.startBlink();
	}

	@Override
	public void onBuffAdded(Buff buff) {
		harmBar.onBuffAdded(buff);
	}

	@Override
	public void onBuffUpdated(Buff buff) {
		harmBar.onBuffUpdated(buff);
	}

	@Override
	public void onBuffRemoved(Buff buff) {
		harmBar.onBuffRemoved(buff);
	}

	public void resetHarm() {
		avatar.setCount(0);
		avatar.b(false);
	}

	public void showHarm(int harm) {
		DebugLog.debug("BattleAvatar", "set harm to " + harm);
		// Visibility changes only when M reports false, so further hits keep the counter showing
		// and just restart the count animation and the slide-in.
		if (!avatar.M()) {
			avatar.b(true);
		}
		avatar.animateCountTo(harm, 0.25f);
		SpriteEffects.slideIn(avatar, 0.25f, -30);
	}
}
