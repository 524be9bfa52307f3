/*
 * Builds and drives the battle screen: a tappable background, a curtain overlay, a row of enemy
 * cards, player avatars, an HP bar, and a HUD with gold and box counters. The constructor builds
 * four layers, makes avatars from the player team and cards from the current fight, and passes
 * each touchable sprite to battleScene.a. Game logic calls back in by index to show damage,
 * bonuses, aiming and disappearances. Taps reach BattlePanelListener only while inputEnabled is
 * true. A stage switch clears the cards, fades out, shows the count board, and then rebuilds the
 * cards through ResetNpcRunnable.
 */
package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.CounterText;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.game.Curtain;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.battle.NpcFighter;
import com.cyvelix.pirate.battle.NpcTeam;
import com.cyvelix.pirate.battle.PlayerFighter;
import com.cyvelix.pirate.battle.PlayerTeam;
import com.cyvelix.pirate.battle.SpriteEffects;
import com.cyvelix.pirate.bonus.AmountBonusValue;
import com.cyvelix.pirate.bonus.BonusValue;
import com.cyvelix.pirate.bonus.TimedBonusValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.ext.DebugLog;

public class BattlePanel extends org.anddev.andengine.d.a_2 {

	private final CounterText goldText;

	final CounterText boxText;

	private final org.anddev.andengine.d.a_2 rootLayer = new org.anddev.andengine.d.a_2();

	private final org.anddev.andengine.d.a_2 fighterLayer = new org.anddev.andengine.d.a_2();

	private final org.anddev.andengine.d.a_2 effectLayer = new org.anddev.andengine.d.a_2();

	private final org.anddev.andengine.d.a_2 hudLayer = new org.anddev.andengine.d.a_2();

	/**
	 * Package-visible so that BattleFadeCallback can reach it. Its h_ and i_ also back
	 * getPanelWidth and getPanelHeight, which the centring of the dialog, the count board and the
	 * card row all use.
	 */
	org.anddev.andengine.d.f.d background;

	private final BattleScene battleScene;

	final BattlePanelListener listener;

	private HpBarPanel bottomBar;

	/**
	 * Read by all three touch listeners. It starts false by Java default, so taps are swallowed
	 * until enableInput is called.
	 */
	boolean inputEnabled;

	/**
	 * Holds one card per NPC in team order, so index i matches team.getFighterAt(i). It is null
	 * from clearFighters until the next resetNpc, and the index-based methods need it to be set.
	 */
	private BattleCard[] fighters;

	private LinearLayout fighterLayout;

	/**
	 * Card ids of the cards still shown, one entry per card, so ids repeat when cards share an id.
	 * npcDisappear counts entries here and removes one of them.
	 */
	private ArrayList fighterIds = new ArrayList();

	/**
	 * Bonus sprites added by showBonus and emptied by playBonusAnimation.
	 */
	private List bonusFigures = new ArrayList();

	private final BattleAvatar avatars[];

	/**
	 * True means the avatar is in its normal state. highlightAvatar sets it to false and
	 * unhighlightAvatar sets it back, so repeated calls in the same direction do nothing.
	 */
	private final boolean[] fighterEnabled;

	final Curtain overlay;

	final UnitInfoDialog skillPanel;

	private final FightCountBoard fightCountBoard;

	private final org.anddev.andengine.d.f.d typeHint;

	private final AndButton menuButton;

	private final BuffContainer timerBar;

	public BattlePanel(BattleManager battleManger, BattleScene battleScene,
			BattlePanelListener listener, String background) {

		this.battleScene = battleScene;
		this.listener = listener;

		this.background = new org.anddev.andengine.d.f.d((float) 0.0, (float) 0.0, (float) 768, (float) 590,
				GrandLineApplication.getTextureRegion(background));
		rootLayer.d(this.background);
		this.background.a(new BattlePanelTouchListener(this));
		// The background carries the touch listener for background taps and goes through the same
		// battleScene.a call as the cards and avatars.
		battleScene.a((org.anddev.andengine.d.d.e) this.background);

		overlay = new Curtain(this.background.h_(), this.background.i_());
		rootLayer.d(overlay);

		goldText = ButtonFactory.loadNumberSprites(Element.LIGHT);
		goldText.setCount(0);

		boxText = ButtonFactory.loadNumberSprites(Element.LIGHT);
		boxText.setCount(0);

		fightCountBoard = new FightCountBoard();

		typeHint = new org.anddev.andengine.d.f.d((float) 670.0, (float) 50.0, (float) 76.0, (float) 99.0,
				GrandLineApplication.getTextureRegion("type_hint.png"));
		hudLayer.d(typeHint);

		menuButton = new AndButton((float) 150.0, (float) 80.0);

		menuButton.e((float) 635.0, (float) 2.0);
		menuButton.setCurrentSprite(new org.anddev.andengine.d.f.d((float) 0.0,
				(float) 0.0, (float) 129.0, (float) 36.0,
				GrandLineApplication.getTextureRegion("menu.png")), (float) 0.0, (float) 9.0);
		hudLayer.d(menuButton);

		menuButton.setButtonListener(new BonusClickListener(this,
				battleManger));

		// The menu button is passed to battleScene.a only when the manager allows the auto guide;
		// otherwise it is built but not passed to the scene.
		if (battleManger.canShowAutoGuide()) {
			battleScene.a((org.anddev.andengine.d.d.e) menuButton);
		}

		timerBar = new BuffContainer(true, true);

		timerBar.e((float) 20.0, (float) 60.0);
		hudLayer.d(timerBar);

		// The timer strip is registered with the player team through addBuff, in the same way
		// cards and avatars are registered with their fighters.
		battleManger.getBoard().addBuff(timerBar);

		d(rootLayer);
		d(fighterLayer);
		d(effectLayer);
		d(hudLayer);

		skillPanel = new UnitInfoDialog();

		effectLayer.d(skillPanel);
		// The dialog is centred: (panel width minus dialog width) / 2 leaves equal margins, and
		// getPanelWidth needs the background created above.
		skillPanel.e((getPanelWidth() - skillPanel.getWidth()) / 2,
				(getPanelHeight() - skillPanel.getHeight()) / 2);
		skillPanel.hide();

		// Both arrays are sized from the team's size(), while createAvatars loops over
		// getFighters().length and writes avatars by index, so the two counts must agree.
		avatars = new BattleAvatar[battleManger.getBoard().size()];
		fighterEnabled = new boolean[battleManger.getBoard().size()];
		// Every avatar starts in the normal state, so the first highlightAvatar call takes effect.
		Arrays.fill(fighterEnabled, true);

		createAvatars(battleManger);

		// Here resetNpc's own clearFighters call does nothing, because fighters is still null.
		resetNpc(battleManger.getCurrentFight());

		createBottomBar(battleManger.getBoard().getAttack());

		createHud();
	}

	/**
	 * Connects buffs in both directions: the card's container first receives the NPC's current
	 * buffs, then is registered on the NPC so that later buff changes reach it.
	 */
	private BattleCard createFighter(NpcFighter fighter) {
		BattleCard bc = new BattleCard(fighter.getId(),
				fighter.getAdType(), fighter.getAttack());

		BuffContainer buffContainer = bc.getHighlight();

		buffContainer.addBuffs(fighter.getBuffs());

		fighter.addBuff(buffContainer);

		return bc;
	}

	private BattleAvatar createAvatar(PlayerFighter fighter) {
		return new BattleAvatar(fighter.getPlayer().getFigureId(),
				fighter.getAdType(), fighter.getPlayer().getName());
	}

	/**
	 * Chooses the sprite by the runtime type of the bonus value; any other BonusValue subtype
	 * gives null.
	 */
	private BonusAnimatable createBonus(BonusValue bonusValue) {

		BonusAnimatable bonusSprite = null;

		if (bonusValue instanceof TimedBonusValue) {
			bonusSprite = new BonusFigureSprite(this,
					((TimedBonusValue) bonusValue).getDuration());
		} else if (bonusValue instanceof AmountBonusValue) {
			bonusSprite = new MoneyBonusSprite(this,
					((AmountBonusValue) bonusValue).getAmount());
		}

		return bonusSprite;
	}

	/**
	 * The chain runs fade out, then BattleFadeCallback, then BattleStartRunnable (fade the curtain
	 * back in and show the count board), then callback once the board's sequence ends.
	 */
	private void runWithTransition(int start, int end, final Runnable callback) {
		fadeOut(new BattleStartRunnable(this, start, end, callback));
	}

	/**
	 * Builds one avatar per player fighter in a layout created with (false, 2), registers each
	 * avatar as that fighter's buff listener, and attaches an EnemyTouchListener, so taps on
	 * avatars reach onAvatarTap.
	 */
	private void createAvatars(BattleManager battleManger) {

		PlayerTeam team = battleManger.getBoard();
		int len = team.getFighters().length;

		LinearLayout linearLayout = new LinearLayout(false, 2);

		for (int i = 0; i < len; i++) {
			final PlayerFighter fighter = team.getFighterAt(i);
			avatars[i] = createAvatar(team.getFighterAt(i));

			fighter.addBuff(avatars[i]);

			linearLayout.addChildAndLayout(avatars[i], false);

			avatars[i].a(new EnemyTouchListener(this,
					fighter));

			battleScene.a((org.anddev.andengine.d.d.e) avatars[i]);
		}

		linearLayout.e((float) 0.0, (float) 471.0);

		d(linearLayout);
	}

	/**
	 * startX centres the board. With a panel width of 768 and a board width of 400 it is (768 -
	 * 400) / 2 = 184, and endX is the full panel width. The four modifiers in the sequence take
	 * 0.5, 1.2, 0.4 and 0.5 as their first arguments. When the sequence finishes,
	 * BattleActionEndListener queues X for the board and runs callback.
	 */
	void showBossTitle(int start, int end, Runnable callback) {

		fightCountBoard.setCount(start, end);
		d(fightCountBoard);

		float y = (getPanelHeight() - fightCountBoard.getBoardHeight()) / 2;
		fightCountBoard.e((float) 0.0, y);

		float headSize = fightCountBoard.getBoardWidth();
		float startX = (getPanelWidth() - headSize) / 2;
		float endX = getPanelWidth();

		org.anddev.andengine.d.b.m scrollInLeft = new org.anddev.andengine.d.b.m((float) 0.5,
				(float) 0.0, startX,
				org.anddev.andengine.h.a.a.b.a());

		org.anddev.andengine.d.b.b bossShowShort = new org.anddev.andengine.d.b.b((float) 1.2);

		org.anddev.andengine.d.b.m scrollOutRight = new org.anddev.andengine.d.b.m((float) 0.4,
				startX, endX, org.anddev.andengine.h.a.a.a_2.a());

		fightCountBoard.a(new org.anddev.andengine.d.b.t(new BattleActionEndListener(
				this, callback), scrollInLeft, bossShowShort,
				scrollOutRight, new org.anddev.andengine.d.b.b((float) 0.5)));

	}

	/**
	 * The curtain fade and the background modifier both use 0.5 as their first argument. Only the
	 * curtain carries the continuation.
	 */
	private void fadeOut(final Runnable callback) {
		overlay.fadeOut(new BattleFadeCallback(this, callback), 0.5f);
		background.a(new org.anddev.andengine.d.b.s(0.5f, 1.0f, 1.5f));
	}

	private void createHud() {

		org.anddev.andengine.d.f.d goldIcon = new org.anddev.andengine.d.f.d(20, 0,
				54, 54, GrandLineApplication.getTextureRegion("icon_gold.png"));
		hudLayer.d(goldIcon);

		goldText.e(goldIcon.Q() + goldIcon.h_() + 20,
				goldIcon.R() + (goldIcon.i_() - goldText.i_()) / 2);
		hudLayer.d(goldText);

		org.anddev.andengine.d.f.d boxIcon = new org.anddev.andengine.d.f.d(500, 0,
				61, 60, GrandLineApplication.getTextureRegion("icon_box.png"));
		hudLayer.d(boxIcon);

		boxText.e(boxIcon.Q() + boxIcon.h_() + 20,
				boxIcon.R() + (boxIcon.i_() - boxText.i_()) / 2);
		hudLayer.d(boxText);
	}

	/**
	 * Passes each card to battleScene.b and queues the old layout for BonusRemoveRunnable, then
	 * nulls both fields so a second call does nothing. A null or empty array skips everything, and
	 * an empty array is left as it is.
	 */
	private void clearFighters() {
		if (fighters != null && fighters.length > 0) {
			for (BattleCard fighter : fighters) {
				battleScene.b((org.anddev.andengine.d.d.e) fighter);
			}

			if (fighterLayout != null) {
				GrandLineApplication.getInstance().getEngine()
						.a(new BonusRemoveRunnable(this, fighterLayout));
			}
			fighters = null;
			fighterLayout = null;
		}
	}

	private void createBottomBar(int attack) {
		bottomBar = new HpBarPanel(attack);
		bottomBar.e((float) 0.0, (float) 595.0);
		d(bottomBar);
	}

	/**
	 * Spacing shrinks as the row grows: 1 card gives 0, 2 cards give 40, 3 cards give 20, and any
	 * other count (4 or more, or 0) gives 10.
	 */
	private int getBonusSpacing(int len) {
		int bonusSpacing;
		switch (len) {
		case 1:
			bonusSpacing = 0;
			break;
		case 2:
			bonusSpacing = (64 - 24);
			break;
		case 3:
			bonusSpacing = (50 - 30);
			break;
		default:
			bonusSpacing = (42 - 32);
			break;
		}
		return bonusSpacing;
	}

	final void setBoxCount(int count) {
		boxText.setCount(count);
	}

	public void setFighterHarm(int index, int harm) {
		fighters[index].setNpcHp(harm);
	}

	public void showFighterNumber(int index, int number) {
		fighters[index].showNumber(number);
	}

	/**
	 * The old cards are cleared before the fade starts. The new ones appear only once the chain
	 * reaches ResetNpcRunnable, which rebuilds them for team and hands callback to
	 * playFighterAnimation.
	 */
	public void switchStage(int start, int end, NpcTeam team, Runnable callback) {
		clearFighters();
		runWithTransition(start, end, new ResetNpcRunnable(this, team,
				callback));
	}

	/**
	 * Queues a bonus sprite and places it centred at the bottom of the card: the card-local point
	 * ((card h_ - sprite h_) / 2, card i_ - sprite i_) goes through the card's i and this panel's
	 * a before being set. The fighters array must be populated, and v must be a timed or amount
	 * bonus.
	 */
	public void showBonus(int npcIndex, BonusValue v) {

		DebugLog.debug("BattlePanel", "show bonus .npc index is " + npcIndex);

		BonusAnimatable bonusSprite = createBonus(v);
		bonusFigures.add(bonusSprite);

		BattleCard fighter = fighters[npcIndex];

		float[] pos = a(fighter.i(
				(fighter.h_() - bonusSprite.h_()) / 2,
				fighter.i_() - bonusSprite.i_()));

		bonusSprite.e(pos[0], pos[1]);

		d(bonusSprite);
	}

	/**
	 * Resets the shared counter, starts every queued sprite with a BonusPlayRunnable that knows
	 * the batch size, and empties the queue at once. Whichever sprite brings the counter up to the
	 * size runs nextEntity. With 3 sprites, that is the third completion. With an empty queue,
	 * nextEntity runs immediately.
	 */
	public void playBonusAnimation(BattleManager battleManager, Runnable nextEntity) {

		bonusPlayedCount = 0;
		if (bonusFigures.size() > 0) {
			DebugLog.debug("BattlePanel", "Play bonus animation!");
			int size = bonusFigures.size();
			for (BonusAnimatable bonus : (List<BonusAnimatable>) bonusFigures) {
				bonus.play(battleManager, new BonusPlayRunnable(this, size,
						nextEntity, bonus));
			}
			bonusFigures.clear();
		} else {
			DebugLog.debug("BattlePanel", "no bonus figure!");
			nextEntity.run();
		}
	}

	public void stopFighter(int npcIndex) {
		BattleCard card = fighters[npcIndex];
		card.shakeCard();
	}

	/**
	 * Cards and ids are refilled in team order, and each card first shows its NPC's getAtkCdCount.
	 * The row is centred only after all cards are added, so the layout's h_ and i_ include every
	 * card.
	 */
	public void resetNpc(NpcTeam team) {
		DebugLog.debug("BattlePanel", "reset npc!");

		clearFighters();

		int len = team.size();
		fighters = new BattleCard[len];

		fighterIds.clear();

		fighterLayout = new LinearLayout(false, getBonusSpacing(len));

		for (int i = 0; i < len; i++) {

			NpcFighter fighter = team.getFighterAt(i);

			fighters[i] = createFighter(fighter);

			fighterIds.add(fighters[i].getCardId());

			fighterLayout.addChildAndLayout(fighters[i], true);

			fighters[i].showNumber(team.getFighterAt(i).getAtkCdCount());

			fighters[i].a(new FighterTouchListener(this, fighter));

			battleScene.a((org.anddev.andengine.d.d.e) fighters[i]);
		}

		fighterLayout.e((getPanelWidth() - fighterLayout.h_()) / 2,
				(getPanelHeight() - fighterLayout.i_()) / 2);

		fighterLayer.d(fighterLayout);

	}

	/**
	 * Counts the fighterIds entries equal to this card's id; only the last one (a count of 0 or 1)
	 * fades out with removeFromScreen true. Example: with ids [7, 7, 9], the first 7 counts 2,
	 * passes false and leaves [7, 9]; the next 7 counts 1 and passes true. The (Long) cast makes
	 * remove drop one matching element rather than an index.
	 */
	public void npcDisappear(int index, Runnable endEntity) {
		DebugLog.debug("BattlePanel", "npc " + index + " disappear!");

		BattleCard card = fighters[index];
		long id = card.getCardId();

		boolean removeFromScreen = false;

		int occurance = 0;

		for (Long cid : (ArrayList<Long>) fighterIds) {
			if (cid == id) {
				occurance++;
			}
		}

		if (occurance <= 1) {
			removeFromScreen = true;
		}

		card.fadeOutCard(endEntity, removeFromScreen);

		fighterIds.remove((Long) id);

	}

	/**
	 * Only card 0 receives entityEnded and the others get null, so the continuation follows card
	 * 0's animation alone. With an empty team, entityEnded is never run.
	 */
	public void playFighterAnimation(Runnable entityEnded) {

		for (int i = 0; i < fighters.length; i++) {

			if (i == 0) {
				fighters[i].fadeOutCards(entityEnded);
			} else {
				fighters[i].fadeOutCards(null);
			}

		}
	}

	/**
	 * Only the card at npcIndex gets showAim and every other card gets onAimEnd, so an index
	 * outside the array clears all aims.
	 */
	public void focusFighter(int npcIndex) {
		for (int i = 0; i < fighters.length; i++) {

			if (i == npcIndex) {
				fighters[i].showAim();
			} else {
				fighters[i].onAimEnd();
			}
		}
	}

	/**
	 * Passes half of the avatar's h_ and i_ to its i and returns element 0. getAvatarY does the
	 * same and returns element 1.
	 */
	public float getAvatarX(int direction) {
		float centerX = avatars[direction].h_();
		float centerY = avatars[direction].i_();
		float[] pos = avatars[direction].i(centerX / 2,
				centerY / 2);
		return pos[0];
	}

	public float getAvatarY(int direction) {
		float centerX = avatars[direction].h_();
		float centerY = avatars[direction].i_();
		float[] pos = avatars[direction].i(centerX / 2,
				centerY / 2);
		return pos[1];
	}

	/**
	 * Same pattern as getAvatarX, applied to the current enemy card.
	 */
	public float getFighterX(int targetFighter) {
		float centerX = fighters[targetFighter].h_();
		float centerY = fighters[targetFighter].i_();
		float[] pos = fighters[targetFighter].i(centerX / 2,
				centerY / 2);
		return pos[0];
	}

	public float getFighterY(int targetFighter) {
		float centerX = fighters[targetFighter].h_();
		float centerY = fighters[targetFighter].i_();
		float[] pos = fighters[targetFighter].i(centerX / 2,
				centerY / 2);
		return pos[1];
	}

	public BattleAvatar getAvatar(int pIndex) {
		return avatars[pIndex];
	}

	public HpBarPanel getBottomBar() {
		return bottomBar;
	}

	public BattleCard getFighter(int index) {
		return fighters[index];
	}

	public void clearAvatarHarm(int i) {
		DebugLog.debug("BattlePanel", "clear fighter avatar harm . fighter index is "
				+ i);
		avatars[i].resetHarm();
	}

	/**
	 * Resets every avatar's damage counter to zero and hides it.
	 */
	public void clearAllHarm() {
		for (int i = 0; i < avatars.length; i++) {
			clearAvatarHarm(i);
		}
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public float getPanelWidth() {
		return background.h_();
	}

	public float getPanelHeight() {
		return background.i_();
	}

	/**
	 * Shared by all BonusPlayRunnables in one batch; playBonusAnimation sets it to zero before
	 * starting, and each finished sprite adds one.
	 */
	int bonusPlayedCount = 0;

	public void addBonusMoney(int money) {
		if (DebugLog.enabled) {
			DebugLog.debug("BattlePanel", "set bonus money to " + money);
		}
		// Animates from the current count, so calls add up: a count of 120 plus 30 animates to
		// 150.
		goldText.animateCountTo(goldText.getCount() + money, 0.5f);
	}

	public void shakeBottomBar() {
		SpriteEffects.pulse(bottomBar, 0.3f, 15.0f,
				15.0f);
	}

	/**
	 * Acts only on a highlighted avatar. It applies a k modifier with +25 as its third argument,
	 * the mirror of highlightAvatar's -25, and starts the figure blinking again.
	 */
	public void unhighlightAvatar(int index) {
		if (!fighterEnabled[index]) {
			fighterEnabled[index] = true;
			avatars[index]
					.a(new org.anddev.andengine.d.b.k(0.8f, 0.0f, 25.0f));
			avatars[index].hideFigure();
		}
	}

	/**
	 * Acts only once per normal-to-highlighted transition. It plays the skill sound with a delay
	 * argument of 100, applies the k modifier and stops the figure blinking.
	 */
	public void highlightAvatar(int index) {
		if (fighterEnabled[index]) {
			GrandLineApplication
					.getInstance()
					.getResourceManager()
					.playSoundWithTimeDelay("skill_avail.ogg",
							100L);
			fighterEnabled[index] = false;
			avatars[index]
					.a(new org.anddev.andengine.d.b.k(0.5f, 0.0f, -25.0f));
			avatars[index].showFigure();
		}
	}

}
