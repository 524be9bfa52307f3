package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.stage.ItemDropRecord;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.guide.reincarnation.ConfirmButton;
import com.cyvelix.pirate.ui.ButtonType;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.TextureLoader;

/**
 * Wanted panel with a fight button that opens an ItemSelectScene listing the figure's drop
 * sources.
 */
public class WantedFightPanel extends WantedPanel
{
	private final BattleSession fightTarget;
	private ItemSelectScene battleRunner;
	private AndButton fightButton;
	private final Scene scene;

	public WantedFightPanel(GameMenuScene host, final BattleSession fightTarget, CardItem card)
	{
		super(host, card);

		this.fightTarget = fightTarget;
		
		// During the reincarnation guide step the guide scene is a ConfirmButton; otherwise it
		// adapts menuScene. onStart shows it and onEnd exits it.
		if(GuideStepManager.getInstance().getCurrentStep() == StoryStage.reincarnation.getIndex()) {
			this.scene = new ConfirmButton(host);
		} else {
			this.scene = SceneAdapter.of(menuScene);
		}

		ItemDropRecord[] items = GrandLineApplication.getInstance().getTableFacade().figureOriginTable.getItemDrops(card.getFigureId());
		// With no drop sources the constructor returns here. No fight button is created, so
		// startBattle is never reached through it.
		if (items == null || items.length == 0)
		{
			if (DebugLog.enabled)
				DebugLog.debug("SubGamePanel", "该武将没有来源，figureId=" + card.getFigureId());
			return;
		}

		this.fightButton = ButtonFactory.createFontButton(ButtonType.btn_0, GrandLineApplication.getInstance().getString(R.string.wanted_fight),
				FontType.font3);

		WantedFightListener lis = new WantedFightListener(this, host, items);
		this.fightButton.setButtonListener(lis);
		onHelperChanged(this.fightButton);
	}

	void startBattle(GameMenuScene host, ItemDropRecord[] items)
	{
		// Built once, on first use, sized to the space below content. For example, i_() 1280 minus
		// content R() 900 and i_() 200 leaves 180.
		if (this.battleRunner == null)
		{
			float maxPanelHeight = i_() - this.content.R() - this.content.i_();
			this.battleRunner = new ItemSelectScene(items, host, maxPanelHeight);
		}

		// Repeated taps while the selection is showing are ignored.
		if (!this.battleRunner.isShowing())
		{
			GrandLineApplication.playSoundEffect("tap.ogg");
			this.fightButton.b(false);
			hideContents();
			this.battleRunner.showOnScreen();
		}
	}

	private void hideItemSelect()
	{
		this.fightButton.b(true);
		showContents();
		this.battleRunner.close();
	}

	@Override
	protected void unloadTexture(TextureLoader tl)
	{
		// nothing to recycle
	}

	/**
	 * Any touch with g() true goes to onNextTurn(), which closes an open item selection before closing the
	 * panel.
	 */
	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 touchEvent, float localX, float localY)
	{
		if (touchEvent.g())
		{
			onNextTurn();
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		menuScene.onScenePush(scene);
	}

	@Override
	public void onNextTurn()
	{
		// an open item selection is closed first
		if (this.battleRunner != null && this.battleRunner.isShowing())
		{
			hideItemSelect();
		}
		else
		{
			super.onNextTurn();
		}
	}

	@Override
	public void onEnd()
	{
		super.onEnd();

		this.scene.exit();
	}

	@Override
	protected org.anddev.andengine.d.d.e[] createChildren()
	{
		return new org.anddev.andengine.d.d.e[] { this };
	}

	/**
	 * Enters the battle as a side effect, because WantedPanel.onNextTurn calls this before the close
	 * listener. It always asks for release.
	 */
	@Override
	protected boolean shouldUnloadResources()
	{
		menuScene.switchScene(this.fightTarget);
		return true;
	}
}
