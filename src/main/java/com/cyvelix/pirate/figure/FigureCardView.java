/*
 * Draws overlays on top of a figure avatar card: an optional star row, either a level badge or a
 * "NO." number, a usage label, a choice flag and a lock icon. Each show method creates its overlay
 * once, places it and sets the state field that the draw override reads, so an overlay appears
 * only after its show method has run. Usage and choice marks also dim the host avatar and the
 * stars to half colour. reset restores full colour and clears both states, but it leaves the
 * display mode, the stars and the lock as they are.
 */
package com.cyvelix.pirate.figure;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.ui.LevelBadge;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.ext.TouchableRectangle;
import org.anddev.andengine.ext.ag;

public class FigureCardView extends TouchableRectangle {
	private final FigureAvatar host;
	private StarBar starBar;
	/**
	 * Null until showLevel or showNumber runs, and while it is null neither the badge nor the
	 * number is drawn.
	 */
	private DisplayMode displayMode;
	private FigureUsage usageState;
	private ChoiceState choiceState;
	private org.anddev.andengine.d.g.b usingLabel;
	private LevelBadge levelView;
	private org.anddev.andengine.d.g.b abilityLabel;
	private org.anddev.andengine.d.f.d lockIcon;
	private ag numberText;
	private org.anddev.andengine.d.f.d choiceIcon;
	/**
	 * Set by showLock and cleared by hideLock. The icon object is kept so that it can be reused.
	 */
	private boolean locked;

	public FigureCardView(final FigureAvatar host) {
		super(host, host.h_(), host.i_() + 15);
		this.host = host;
		// reset must follow the host assignment because brightenCard uses host. starBar is still
		// null here, so only the host is brightened.
		this.reset();
	}

	private org.anddev.andengine.d.g.b createLabel(String text) {
		return new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getInstance()
				.getMapManager().getFont("FONT_ID_AVATAR"), text);
	}

	private void dimCard() {
		this.host.a(0.5f, 0.5f, 0.5f);
		if (this.starBar != null) {
			this.starBar.a(0.5f, 0.5f, 0.5f);
		}
	}

	private void brightenCard() {
		this.host.a(1.0f, 1.0f, 1.0f);
		if (this.starBar != null) {
			this.starBar.a(1.0f, 1.0f, 1.0f);
		}
	}

	/**
	 * The text is built only on the first call. A later call with a different sequence keeps the
	 * first "NO." text and only moves it again.
	 */
	public void showNumber(final int sequence) {
		if (this.numberText == null) {
			this.numberText = TextFactory.createText("NO." + sequence, FontType.font6,
					-5);
		}
		this.numberText.e((h_() - this.numberText.h_()) / 2, -5);
		this.displayMode = DisplayMode.number;
	}
	
	/**
	 * An existing badge is updated in place rather than rebuilt. It is then placed at y 0, and the
	 * draw pass switches to the badge.
	 */
	public void showLevel(final int level, final int maxLevel) {
		if (this.levelView == null) {
			this.levelView = new LevelBadge(level,maxLevel);
		} else {
			this.levelView.updateLevel(level, maxLevel);
		}

		this.levelView.e(
				(h_() - this.levelView.h_()) / 2, 0);
		this.displayMode = DisplayMode.lv;
	}

	/**
	 * Draws the base first and then the overlays in a fixed order: stars, level or number, usage
	 * label, choice flag, lock. Later items paint over earlier ones, and the lock and the flag use
	 * the same placement formula, so the lock covers the flag when both are shown.
	 */
	@Override
	protected void a(final GL10 pGL,
			final org.anddev.andengine.c.a.b pCamera) {
		super.a(pGL, pCamera);
		if (this.starBar != null) {
			this.starBar.b(pGL, pCamera);
		}
		if (this.displayMode == DisplayMode.lv) {
			this.levelView.b(pGL, pCamera);
		} else if (this.displayMode == DisplayMode.number) {
			this.numberText.b(pGL, pCamera);
		}
		if (this.usageState == FigureUsage.using) {
			this.usingLabel.b(pGL, pCamera);
		} else if (this.usageState == FigureUsage.ability) {
			this.abilityLabel.b(pGL, pCamera);
		}
		if (this.choiceState == ChoiceState.choice) {
			this.choiceIcon.b(pGL, pCamera);
		}
		if (this.locked) {
			this.lockIcon.b(pGL, pCamera);
		}
	}

	public FigureUsage getUsageState() {
		return this.usageState;
	}

	/**
	 * Creates the label on first use and dims the card. The using state makes the draw pass show
	 * this label instead of the shortage label.
	 */
	public void showUsing() {
		if (this.usingLabel == null) {
			this.usingLabel = createLabel("使用中");
		}
		this.usingLabel.e((h_() - this.usingLabel.h_()) / 2,
				i_() - this.usingLabel.i_());
		this.dimCard();
		this.usageState = FigureUsage.using;
	}

	/**
	 * Replaces any earlier bar with a new one on each call. Placement uses the bar's own width and
	 * star size, so 3 stars give a width of 69 and an offset of 23 + 5.
	 */
	public void setStars(final int star) {
		this.starBar = new StarBar(this, star);
		this.starBar
				.e((h_() - this.starBar.getWidth()) / 2,
						i_() - this.starBar.getStarSize() - 5);
	}

	/**
	 * Mirrors showUsing with a second label. Only one usage label is drawn at a time, because
	 * usageState holds a single value.
	 */
	public void showAbilityShortage() {
		if (this.abilityLabel == null) {
			this.abilityLabel = createLabel("统御力不足");
		}
		this.abilityLabel.e((h_() - this.abilityLabel
				.h_()) / 2, i_()
				- this.abilityLabel.i_());
		this.dimCard();
		this.usageState = FigureUsage.ability;
	}

	/**
	 * Clears the usage label and the choice flag from drawing, and undoes dimming on both the host
	 * and the current star bar.
	 */
	public void reset() {
		this.brightenCard();
		this.choiceState = ChoiceState.normal;
		this.usageState = FigureUsage.normal;
	}
	
	/**
	 * The 28 by 22 lock sprite is loaded once and then repositioned on every call.
	 */
	public void showLock() {
		if (this.lockIcon == null) {
			this.lockIcon = new org.anddev.andengine.d.f.d( 0, 0, 28, 22, 
					GrandLineApplication.getTextureRegion("lock.png"));
		}
		this.locked = true;
		this.lockIcon.e(h_() - this.lockIcon.h_(),
				0);
	}

	public void hideLock() {
		this.locked = false;
	}
	
	/**
	 * Only dims the card and records the state. No icon is drawn for this state.
	 */
	public void showNotChooseAnyMore() {
		this.dimCard();
		this.choiceState = ChoiceState.not_choose_any_more;
	}
	
	/**
	 * The 40 by 40 flag is created once. Of the four choice states, only this one makes the draw
	 * pass show an icon.
	 */
	public void showChoice() {
		this.dimCard();
		if (this.choiceIcon == null) {
			this.choiceIcon = new org.anddev.andengine.d.f.d(
					0, 0, 40, 40,
					GrandLineApplication.getTextureRegion("choice_flag.png"));
		}
		this.choiceIcon.e(h_() - this.choiceIcon.h_(),
				0);
		this.choiceState = ChoiceState.choice;
	}

	/**
	 * Dims the card and records the state, with no overlay.
	 */
	public void showCannotChoose() {
		this.dimCard();
		this.choiceState = ChoiceState.can_not_choose;
	}

	public ChoiceState getChoiceState() {
		return this.choiceState;
	}
	
	/**
	 * Dims without changing either state, so a later reset is still needed to brighten the card.
	 */
	public void dim() {
		this.dimCard();
	}
}
