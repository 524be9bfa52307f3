/*
 * Builds and runs the home screen. The constructor stacks a background sprite whose children are
 * the lighting effect, two yuncai sprites, the ship and a foreground. It adds a left column of
 * sprite buttons with their tap listeners, fills buttonList with icon buttons and adds a
 * TeamAvatarPanel below. Registered with TaskManager, it recomputes the month card badge whenever
 * tasks change. Each animation loops because its listener's b() calls the same animate method
 * again, and package-level members let the listener classes reach sceneHost, buttonList and
 * requestSignIn.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.task.TaskListListener;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.dock.ItemLoader;
import com.cyvelix.pirate.dock.ShopPanel;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.team.panel.TeamAvatarPanel;
import com.cyvelix.pirate.team.panel.TeamPanelBase;
import com.cyvelix.protocol.AbstractHandler;

import org.anddev.andengine.d.b.l;
import org.anddev.andengine.d.b.p;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

public class HomeScene
	extends org.anddev.andengine.d.a_2
	implements BattleSession, TaskListListener
{
	// icon
	private final int iconWidth = 117;
	/**
	 * iconWidth and iconHeight size every createSpriteButton icon at 117 by 119.
	 */
	private final int iconHeight = 119;
	private final int iconMargin = 21;
	private d shipSprite;
	private d lightingEffect;
	private d yuncaiLarge;
	private d yuncaiSmall;

	private AndButton signinButton;
	private AndButton awardButton;
	private AndButton vipButton;
	private AndButton seaThievesButton;
	private AndButton fightingButton;
	private AndButton detailsButton;
	private TeamPanelBase bottomPanel;

	boolean active = false;
	final GameMenuScene sceneHost;
	/**
	 * When non-null, openLoadedScene switches to this scene instead of loading items again through
	 * ItemLoader.
	 */
	ShopPanel loadedScene;
	/**
	 * Badge whose count mirrors TaskManager.getTaskCount through refreshMonthCard.
	 */
	private final FriendPointBadge monthCardTimer = new FriendPointBadge();
	/**
	 * Receives every icon from createIconButton; addHomeButtons lays it out and places it, and
	 * addBottomPanel attaches it after bottomPanel.
	 */
	final LinearLayout buttonList = new LinearLayout(true, 20);

	public HomeScene(GameMenuScene gameMenuScene)
	{
		sceneHost = gameMenuScene;
		d background = new d(0f, 0f, 768f, 1280f,
				GrandLineApplication.getTextureRegion("homepage_new.jpg"));
		background.e(0, -226);
		// lighting effect
		lightingEffect = new d(0, 0, 768, 80,
				GrandLineApplication.getTextureRegion("homepage_lightingeffect.png"));
		background.d(lightingEffect);

		// yuncai
		yuncaiLarge = new d(768, 246, 338, 125,
				GrandLineApplication.getTextureRegion("yuncai.png"));
		yuncaiSmall = new d(848, 212, 180, 55,
				GrandLineApplication.getTextureRegion("yuncai2.png"));
		background.d(yuncaiLarge);
		background.d(yuncaiSmall);

		signinButton = createSpriteButton("homepage_signin_new.png");
		awardButton = createSpriteButton("homepage_award_new.png");
		// Sets the badge before registering, so it shows the current task count before the first
		// callback.
		refreshMonthCard();
		TaskManager.getInstance().addListener(this);
		vipButton = createSpriteButton("vip_icon_new.png");
		seaThievesButton = createSpriteButton("homepageseaThieves_new.png");
		fightingButton = createSpriteButton("homepage_fightingcapacity_new.png");

		d detailsIcon = new d(0, 0, 100, 57, GrandLineApplication
				.getTextureRegion("homepagedetails.png"));
		detailsButton = new AndButton(100, 57, detailsIcon);

		signinButton.e(20, 6);
		awardButton.e(20, 126);
		// 126+30 is 156, the same spot refreshMonthCard uses; keep the two in step.
		monthCardTimer.e(130, 126+30);
		vipButton.e(20, 246);
		seaThievesButton.e(20, 366);
		fightingButton.e(20, 486);
		detailsButton.e(768-detailsButton.h_()-23, 610);

		shipSprite = new d(0f, 0f, 459, 594,
				GrandLineApplication.getTextureRegion("homepage_ship_new.png"));
		shipSprite.e(309, 340);

		d foreground = new d(0f, 0f, 768f, 510f,
				GrandLineApplication.getTextureRegion("homepage_new_front.png"));
		foreground.e(0f, 738f);

		d(background);
		d(signinButton);
		d(awardButton);
		d(monthCardTimer);
		d(vipButton);
		d(seaThievesButton);
		d(fightingButton);
		background.d(shipSprite);
		background.d(foreground);
		d(detailsButton);

		// Each animation keeps itself going through its listener, so these calls are made only
		// once.
		animateShipUp();
		animateLightingEffect();
		animateYuncaiLarge();
		animateYuncaiSmall();

		signinButton.setButtonListener(new SignInListener(this, gameMenuScene));
		awardButton.setButtonListener(new StartTapListener(this, gameMenuScene));
		seaThievesButton.setButtonListener(new ShopTapListener(this, gameMenuScene));
		fightingButton.setButtonListener(new RetryTapListener(this, gameMenuScene));
		detailsButton.setButtonListener(new ContinueTapListener(this, gameMenuScene));
		vipButton.setButtonListener(new StatusTapListener(this));
		// Must exist before getEnemies runs, because that reads its slot sprites.
		bottomPanel = new TeamAvatarPanel(gameMenuScene, this);

		// addHomeButtons must run first: it lays out and places buttonList, which addBottomPanel
		// then attaches.
		addHomeButtons();
		addBottomPanel();
	}

	/**
	 * Builds a SignInCallback sharing the given loading scene; requestSignIn itself passes a
	 * FigureLoadHandler instead.
	 */
	AbstractHandler createResponseHandler(LoadableScene loadingScene) {
		return new SignInCallback(this, loadingScene);
	}

	/**
	 * Appends the button to buttonList without relayout; callers run buttonList.layout() after
	 * adding, as addHomeButtons does.
	 */
	private AndButton createIconButton(float width, float height, String resource,
			AndButtonListener listener) {
		AndButton button = new AndButton(width, height, new d(0, 0, width,
				height, GrandLineApplication.getTextureRegion(resource)));
		button.setButtonListener(listener);
		buttonList.addChildAndLayout(button, true);
		return button;
	}

	/**
	 * The button takes its size from the icon's h_() and i_(); no listener is set here, the
	 * constructor attaches one.
	 */
	private AndButton createSpriteButton(String imageName) {
		d buttonIcon = new d(0, 0, this.iconWidth,
				this.iconHeight, GrandLineApplication
						.getTextureRegion(imageName));
		return new AndButton(buttonIcon.h_(), buttonIcon.i_(), buttonIcon);
	}

	/**
	 * Formats the string resource with args before building the dialog; DialogListener handles
	 * both choices.
	 */
	void showConfirmDialog(int message, Object ... args) {
		BaseDialog dialog = new BaseDialog(GrandLineApplication.getInstance()
				.getString(message, args), true);
		dialog.setOkLabel(GrandLineApplication.getInstance().getString(
				R.string.dialog_positive_title));
		dialog.setCancelLabel(GrandLineApplication.getInstance().getString(
				R.string.dialog_negative_title));
		dialog.setListener(new DialogListener(this));
		dialog.close2();
	}

	void openLoadedScene(GameMenuScene gameMenuScene) {
		if (loadedScene == null) {
			ItemLoader.load(gameMenuScene, new FigureListListener(this));
		} else {
			gameMenuScene.switchScene((BattleSession) loadedScene);
		}
	}

	void showToast(int message, Object ... args) {
		new InfoDialog(message, args).close2();
	}

	private void addBottomPanel() {
		bottomPanel.e(0, 610);
		d(bottomPanel);
		d(buttonList);
	}

	/**
	 * b(true) only when the count is positive; zero gives b(false). The position is reset each
	 * time to 130, 156.
	 */
	private void refreshMonthCard() {
		int i = TaskManager.getInstance().getTaskCount();
		monthCardTimer.setCount(i);
		monthCardTimer.e(130, 156);
		if (i > 0) {
			monthCardTimer.b(true);
		} else {
			monthCardTimer.b(false);
		}
	}
	
	

	/**
	 * Called from the constructor and again by RefreshRunnable. The month card icon is always
	 * added and the fresh gift icon only once the tutorial is done. The activate icon is always
	 * added, but disabled with an inert listener when ActionData.isFlag() is false. After layout,
	 * the list's x is 768 minus its h_(), so with h_() of 120 it sits at 648.
	 */
	final void addHomeButtons() {
		// month card
		createIconButton(119f, 106f, "month_card_icon_new.png",
				new StaminaTapListener(this));
		if (GameConfig2.getInstance().isTutorialDone()) {
			// freshman
			createIconButton(113f, 109f, "fresh_gift_icon_new.png", new BattleTapListener(this));
		}
		boolean isOpen = ActionData.getInstance().isFlag();
		
		AndButton activeBtn = createIconButton(103, 115, "activate_snail.png", new ActivateListener(this,isOpen));
		if (isOpen == false) {
			activeBtn.disable();
		}
		
		buttonList.layout();
		buttonList.e(768 - buttonList.h_(), 0);
	}

	/**
	 * This passes 340 then 350 with a ShipDownListener, and animateShipDown passes them reversed
	 * with a ShipUpListener. Each listener's b() calls the other method, so the two alternate.
	 */
	final void animateShipUp() {
		this.shipSprite.a(new l(4f, 309,
				309, 340, 350, new ShipDownListener(this)));
	}

	final void animateShipDown() {
		this.shipSprite.a(new l(4f, 309,
				309, 350, 340, new ShipUpListener(this)));
	}

	/**
	 * Restarts itself through LightingListener with a fresh modifier each cycle.
	 */
	final void animateLightingEffect() {
		this.lightingEffect.a(new p(16f, 0, 96, 0, 0, new LightingListener(this)));
	}

	/**
	 * The first pair of numbers runs from 768 to minus h_() while the second pair stays at 246;
	 * RefreshListener is handed to the modifier.
	 */
	final void animateYuncaiLarge() {
		this.yuncaiLarge.a(new l(16f, 768, -yuncaiLarge.h_(),
				246, 246, new RefreshListener(this)));
	}

	/**
	 * Same pattern as animateYuncaiLarge, with ResetListener, a start of 848, a fixed 212 and 22
	 * instead of 16.
	 */
	final void animateYuncaiSmall() {
		this.yuncaiSmall.a(new l(22, 848, -yuncaiSmall.h_(),
				212, 212, new ResetListener(this)));
	}

	/**
	 * loadingScene.createScene() is reached only when signIn throws nothing. On NetworkUnavailableException
	 * only the network toast appears.
	 */
	final void requestSignIn() {
		// One LoadingDialog is handed to both the handler and the MessageListener, so both are
		// tied to the same loading scene.
		LoadableScene loadingScene = new LoadingDialog();
		try {
			SendRequestManagerHolder.getInstance().sendRequestWantedActionData(
			      new FigureLoadHandler(this, loadingScene),
			      new MessageListener(loadingScene));
			loadingScene.createScene();
		} catch (NetworkUnavailableException e) {
			new InfoDialog(R.string.toast_network_unavailable).close2();
		}
	}

	/**
	 * add, remove and addIds all recompute the badge from TaskManager and ignore their arguments;
	 * the other TaskListListener and BattleSession callbacks are empty here.
	 */
	@Override
	public void add(int positionIndex, String name) {
		refreshMonthCard();
	}

	@Override
	public void remove(int positionIndex) {
		refreshMonthCard();
	}

	@Override
	public void updateProgress(int[] ids, String[] progressData) {
	}

	@Override
	public void addEntries(int[] indices, String[] names) {
	}

	@Override
	public void addFigure(Figure figure) {
	}

	@Override
	public void addIds(int... questIds) {
		refreshMonthCard();
	}

	@Override
	public void onStart() {
	}

	@Override
	public org.anddev.andengine.d.d.e[] getEnemies()
	{
		// Seven fixed entries come first, then the bottom panel's slot sprites from index 7; with
		// 5 slots the array has 12 entries, with the slots at 7 through 11.
		org.anddev.andengine.d.d.e[] bottomRegions = this.bottomPanel.getSlotSprites();
		org.anddev.andengine.d.d.e[] regions = new org.anddev.andengine.d.d.e[bottomRegions.length+7];
		regions[0] = this.signinButton;
		regions[1] = this.awardButton;
		regions[2] = this.seaThievesButton;
		regions[3] = this.detailsButton;
		regions[4] = this.fightingButton;
		regions[5] = this.buttonList;
		regions[6] = this.vipButton;
		System.arraycopy(bottomRegions, 0, regions, 7, bottomRegions.length);

		return regions;
	}

	@Override
	public void onEnd() {
	}

	@Override
	public void onNextTurn() {
	}
}
