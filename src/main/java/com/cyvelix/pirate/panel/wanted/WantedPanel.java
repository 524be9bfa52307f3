/*
 * Builds the card detail layout and drives its close. The constructor adds the background behind,
 * then the figure, info panel and reward-name text in front, plus one star sprite per card star,
 * and lays them all out. onStart lays them out again and hides the menu's scroll and bottom bars,
 * which onEnd shows again. On close, onNextTurn asks the subclass first, then notifies the
 * optional WantedFinishListener, and releases textures only if the subclass agreed.
 */
package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TextFactory;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.figure.FigureSprite;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.ag;
import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.TextureLoader;

/**
 * Detail scene for one card, showing a background, figure, info panel, level text and one star per
 * star count. Subclasses decide through shouldUnloadResources what happens on close and through
 * unloadTexture what else is released.
 */
public abstract class WantedPanel extends BaseDetailScene
{
	protected final GameMenuScene menuScene;
	protected final FigureSprite figure;
	private d background;
	protected final FigureInfoPanel panel;
	protected ag levelText;
	protected d[] stars;
	private int starOffsetY = 68;
	/**
	 * Optional; a null listener is skipped on close.
	 */
	private WantedFinishListener closeListener;

	public WantedPanel(GameMenuScene host, CardItem card)
	{
		super(host, card.getName(), false);
		menuScene = host;
		figure = new FigureSprite(card.getFigureId());
		background = new d(0, 0, 768, 1280, GrandLineApplication.getTextureRegion("wanted_bg.jpg"));
		background.e((h_() - background.h_()) / 2, -220);
		addBack(background);

		// Any card that is not a FigureInfo must be a Figure, or the cast throws.
		if (card instanceof FigureInfo)
		{
			panel = new BasicFigureInfoPanel((FigureInfo) card);
		}
		else
		{
			panel = new ExpFigureInfoPanel((Figure) card);
		}

		attachChildren();

		levelText = TextFactory.createText(card.getRewardName(), FontType.font8, -1);
		addFront((c_2) levelText);

		// getStar() sets the array length; layoutElements reads stars[0], so the star count must
		// be at least 1.
		stars = new d[card.getStar()];
		for (int i = 0; i < stars.length; ++i)
		{
			stars[i] = new d(0, 0, 23, 23, GrandLineApplication.getTextureRegion("star.png"));
			d(stars[i]);
		}

		layoutElements();
	}

	private void layoutElements()
	{
		float top = 1044;
		// i(1044) is called before the panel's second value, i_() minus the panel's i_(), is
		// computed from it.
		i(top);
		this.panel.e((h_() - this.panel.h_()) / 2, (i_() - this.panel.i_()));
		this.figure.e((h_() - this.figure.h_()) / 2, (this.panel.R() - this.figure.i_()) / 2);
		this.content.e(-this.content.h_(), this.background.R());
		this.levelText.e(10, getContentBottom() + 6);
		// stars are centered horizontally above the figure
		float startX = stars[0].h_();
		// startY is the first star's offset and startX the step between stars: with a star h_() of
		// 23 and an h_() of 768, three stars give (768 - 69) / 2 = 349.5, then 372.5 and 395.5.
		float startY = (h_() - startX * stars.length) / 2;
		for (int i = 0; i < stars.length; ++i)
		{
			// Every star shares the figure's second value minus starOffsetY (68).
			stars[i].e(startY + i * startX, (panel.R() - this.figure.i_()) / 2 - starOffsetY);
		}
	}

	private void attachChildren()
	{
		addFront((c_2) this.figure);
		addFront((c_2) this.panel);
	}

	/**
	 * Runs only on close when shouldUnloadResources returned true. It releases wanted_bg.jpg, then
	 * hands the loader to figure, panel and the subclass unloadTexture.
	 */
	private void unloadResources()
	{
		TextureLoader tl = GrandLineApplication.getInstance().getTextureLoader();
		tl.unloadTextureRegion("wanted_bg.jpg");

		this.figure.applyImage(tl);
		this.panel.unloadTextures(tl);

		unloadTexture(tl);
	}

	public void setCloseListener(WantedFinishListener closeListener)
	{
		this.closeListener = closeListener;
	}

	protected abstract void unloadTexture(TextureLoader tl);

	/**
	 * Layout is redone on every show, and the menu scroll and bottom bars are hidden. onEnd shows
	 * them again.
	 */
	@Override
	public void onStart()
	{
		super.onStart();

		this.layoutElements();
		this.menuScene.hideScrollBar();
		this.menuScene.hideBottomBar();
		if (DebugLog.enabled)
			DebugLog.debug("SubGamePanel", getClass().getName() + " onPanelShow ... hide bottomhud");
	}

	@Override
	public void onNextTurn()
	{
		// Evaluated before the listener runs, so subclass side effects such as switching scene or
		// showing mail happen first.
		boolean shouldUnloadResources = shouldUnloadResources();

		if (this.closeListener != null)
		{
			this.closeListener.onFinished();
		}

		// When false, every texture stays loaded, wanted_bg.jpg included.
		if (shouldUnloadResources)
		{
			unloadResources();
		}
	}

	@Override
	public void onEnd()
	{
		super.onEnd();

		this.menuScene.showScrollBar();
		this.menuScene.showBottomBar();
	}

	@Override
	protected org.anddev.andengine.d.d.e[] createChildren()
	{
		return new org.anddev.andengine.d.d.e[] { this };
	}

	/**
	 * Background and content are not touched; the WantedAnimationPanel constructor calls this so
	 * the card parts start hidden.
	 */
	protected void hideContents()
	{
		for (int i = 0, stars2Length = stars.length; i < stars2Length; i++)
		{
			stars[i].b(false);
		}

		levelText.b(false);
		figure.b(false);
		panel.b(false);
	}

	protected void showContents()
	{
		for (int i = 0, stars2Length = stars.length; i < stars2Length; i++)
		{
			stars[i].b(true);
		}

		levelText.b(true);
		figure.b(true);
		panel.b(true);
	}

	protected abstract boolean shouldUnloadResources();
}
