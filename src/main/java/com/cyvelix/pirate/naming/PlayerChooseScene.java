/*
 * Scene where the player picks one of three panels and then names the character. The constructor
 * builds three panel groups and two divider sprites, then starts playAnim1, and Anim1Listener and
 * Anim2Listener chain playAnim2 and playAnim3 with 100 ms gaps. Each choose button's listener
 * calls showNameDialog. The dialog sends the naming request, and the reply returns through
 * createNameCallback into handleNamingResponse or enterGame, which switches to GameMenuScene.
 * removeSceneTransitionListener unloads every texture named in preloadTextures.
 */
package com.cyvelix.pirate.naming;

import org.anddev.andengine.ext.SceneTransitionListener;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.lang.Character.UnicodeBlock;
import java.util.ArrayList;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.game.TextureLoader;

public class PlayerChooseScene extends BaseScene {
	int posX;
	int posY;
	/**
	 * Package-private so the choice listeners and NameConfirmListener can log under the same tag.
	 */
	String logTag = "PlayerChoosePanel";
	
	/**
	 * Used as the fourth and fifth l arguments in playAnim1. Its 0 matches the second value the
	 * constructor gives choose1Sprite.e.
	 */
	private int startDelay = 0;

	/**
	 * panel2Y and panel3Y feed both the constructor's e calls and the l arguments in playAnim2,
	 * playAnim2Done, playAnim3 and playAnim3Done, so one edit changes both.
	 */
	private int panel2Y = 422;
	private int panel3Y = 846;
	/**
	 * These evaluate to 398 and 831, and each is used only as the second e value of its divider
	 * sprite.
	 */
	private int line1Y = 420 - 22;
	private int line2Y = 833 - 2;
	
	
	/**
	 * Shared by all three choose buttons, each placed at buttonArea.Q(), buttonArea.R(). Its last
	 * two arguments, 166 and 88, equal choose1Button's, while the other two buttons use 162 and
	 * 88.
	 */
	private org.anddev.andengine.d.c.b buttonArea = new org.anddev.andengine.d.c.b(104f, 258f, 166f, 88f);

	/**
	 * Lists every texture name that unloadResources releases. A texture added to this scene must
	 * also be listed here, or unloadResources will not release it.
	 */
	private String[] preloadTextures = new String[] { "player1.png",
			"player2.png", "player3.png", "player_choose1.png",
			"player_choose2.png", "player_choose3.png", "player_text1.png",
			"player_text2.png", "player_text3.png", "player_line1.png",
			"player_line2.png" };

	// 背景
	private org.anddev.andengine.d.c.b background = new org.anddev.andengine.d.c.b(0, 0, 768, 1280);

	// 第一个面板的相关组件
	private org.anddev.andengine.d.f.d panel1Sprite;
	/**
	 * text1Sprite, text2Sprite and text3Sprite are package-private; Anim1DoneListener and
	 * Anim2DoneListener call b(true) on the first two.
	 */
	org.anddev.andengine.d.f.d text1Sprite;
	private org.anddev.andengine.d.f.d choose1Sprite;
	private AndButton choose1Button;


	// 第二个面板的相关组件
	private org.anddev.andengine.d.f.d panel2Sprite;
	org.anddev.andengine.d.f.d text2Sprite;
	private AndButton choose2Button;
	private org.anddev.andengine.d.f.d choose2Sprite;

	// 第三个面板的相关组件
	private org.anddev.andengine.d.f.d panel3Sprite;
	org.anddev.andengine.d.f.d text3Sprite;
	private AndButton choose3Button;

	private org.anddev.andengine.d.f.d choose3Sprite;

	public PlayerChooseScene() {
		background.a(255f, 255f, 255f, 1);
		this.d(background);
		
		// 第一个面板的相关组件的初始化
		panel1Sprite = createSprite("player1.png");
		// 60 equals 28f + 32f, the second l argument that playAnim1Done gives panel1Sprite.
		panel1Sprite.e(60, 0);
		panel1Sprite.b(false);
		text1Sprite = new org.anddev.andengine.d.f.d(0, 0, 350, 355,GrandLineApplication.getTextureRegion("player_text1.png"));
		text1Sprite.e(418, 50);
		text1Sprite.b(false);
		choose1Sprite = createSprite("player_choose1.png");
		// The constructor ends by passing choose1Sprite, along with the five other entries of
		// getChoices, to the scene's a.
		choose1Sprite.a(createChoose1Listener());
		// 828 and 0 equal the second and fourth l arguments in playAnim1 (28f + 800f and
		// startDelay).
		choose1Sprite.e(828, 0);
		choose1Button = new AndButton(166f, 88f);
		choose1Button.e(buttonArea.Q(), buttonArea.R());
		choose1Button.setButtonListener(createChoice1Click());
		// The button goes to text1Sprite's d rather than the scene's, and the same holds for the
		// other two buttons.
		text1Sprite.d(choose1Button);

		// 面板添加进UI
		background.d(choose1Sprite);
		background.d(panel1Sprite);
		background.d(text1Sprite);

		// 第二个面板的相关组件的初始化
		panel2Sprite = createSprite("player2.png");
		// If panel2Sprite.h_() returned 300, this gives 768 - 300 - 56 = 412 and panel2Y - 12 =
		// 410.
		panel2Sprite.e(768 - panel2Sprite.h_() - 56, panel2Y -12 );
		panel2Sprite.b(false);
		text2Sprite = new org.anddev.andengine.d.f.d(0, 0, 350, 355,GrandLineApplication.getTextureRegion("player_text2.png"));
		text2Sprite.e(10, 490);
		text2Sprite.b(false);
		choose2Button = new AndButton(162f, 88f);
		choose2Button.e(buttonArea.Q(), buttonArea.R());
		choose2Button.setButtonListener(createChoice2Click());
		text2Sprite.d(choose2Button);
		choose2Sprite = createSprite("player_choose2.png");
		// Same pair as the second and fourth l arguments in playAnim2: -h_() - 60, then panel2Y.
		choose2Sprite.e(- choose2Sprite.h_() - 60, panel2Y);
		choose2Sprite.a(createChoose2Listener());

		// 面板添加进UI
		background.d(choose2Sprite);
		background.d(panel2Sprite);
		background.d(text2Sprite);

		// 第三个面板组件的初始化
		panel3Sprite = createSprite("player3.png");
		panel3Sprite.e(768 - panel3Sprite.h_() - 60, panel3Y);
		panel3Sprite.b(false);
		text3Sprite = new org.anddev.andengine.d.f.d(0, 0, 350, 355,GrandLineApplication.getTextureRegion("player_text3.png"));
		text3Sprite.e(390, panel3Y + 58);
		text3Sprite.b(false);
		choose3Button = new AndButton(162f, 88f);
		choose3Button.e(buttonArea.Q(), buttonArea.R());
		choose3Button.setButtonListener(createChoice3Click());
		text3Sprite.d(choose3Button);
		choose3Sprite = createSprite("player_choose3.png");
		choose3Sprite.a(createChoose3Listener());
		// 828 and panel3Y equal the second and fourth l arguments in playAnim3.
		choose3Sprite.e(828, panel3Y);

		// 面板添加进UI
		background.d(choose3Sprite);
		background.d(panel3Sprite);
		background.d(text3Sprite);

		// 分隔线的加载
		org.anddev.andengine.d.f.d line1Sprite = createSprite("player_line1.png");
		line1Sprite.e(0, line1Y);
		background.d(line1Sprite);
		org.anddev.andengine.d.f.d line2Sprite = createSprite("player_line2.png");
		line2Sprite.e(0, line2Y);
		background.d(line2Sprite);

		// getChoices builds a new six-element array on each call, and the loop passes all six
		// entries, in order, to the scene's a.
		for(int i = 0; i < getChoices().length; i ++){
			a(getChoices()[i]);
		}
		playAnim1();
	}
	
	
	/**
	 * Every name this is called with, like the text sprites' texture names, is also in
	 * preloadTextures, so unloadResources releases it.
	 */
	private org.anddev.andengine.d.f.d createSprite(String textureName){
		return new org.anddev.andengine.d.f.d(0, 0, GrandLineApplication.getTextureRegion(textureName));
	}
	
	// 中文及全角字符宽度算2，其余字符算1
	int getCharWidth(char c){
		// Works per char, so a character outside the Basic Multilingual Plane is two surrogate
		// chars, each in a surrogate block, and counts 1 + 1 = 2.
		UnicodeBlock ub = Character.UnicodeBlock.of(c);
		// GENERAL_PUNCTUATION counts too, so '…' (U+2026) is 2 while an ASCII '.' is 1.
		// NameConfirmListener sums these against its limit of 14.
		if(
				ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || 
				ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || 
				ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || 
				ub == UnicodeBlock.GENERAL_PUNCTUATION || 
				ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || 
				ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS){
			return 2;
		}
		return 1;
	}
	
	/**
	 * Gives NameConfirmListener a NameRequestCallback bound to this scene, so the reply can reach
	 * handleNamingResponse or enterGame.
	 */
	AbstractHandler createNameCallback(LoadableScene loadingScreen, String name, long timestamp){
		return new NameRequestCallback(this, loadingScreen, name, timestamp);
	}
	
	/**
	 * Only 1, 2 and 3 do anything; any other value falls through the switch with no effect.
	 */
	void selectChoice(int choice){
		switch (choice) {
		case 1:
			selectPanel1();
			break;
		case 2:
			selectPanel2();
			break;
		case 3:
			selectPanel3();
			break;
		}
	}
	
	/**
	 * Posting to the application handler runs NameDialogRunnable on the handler's thread instead
	 * of the caller's. The value becomes userId in the naming request.
	 */
	void showNameDialog(long tmeStamp){
		GrandLineApplication.getInstance().getHandler().post(new NameDialogRunnable(this, tmeStamp));
	}
	
	
	/**
	 * Reads the figure state from a successful naming reply and stores it, then calls enterGame,
	 * which closes loadingScreen.
	 */
	void handleNamingResponse(Response response, LoadableScene loadingScreen){
		

		int currentSequence = response.getValue((byte) 20).getInt();
		FigureSequence.getInstance().updateSequence(currentSequence);
		
		// Keys 21 to 27 are parallel lists read together by index. figureKeys sets the count, so
		// each other list needs at least that many entries, or get(i) throws
		// IndexOutOfBoundsException.
		ArrayList<CSeq> figureKeys = response.getList((byte) 21);
		ArrayList<CSeq> typeIds = response.getList((byte) 22);
		ArrayList<CSeq> lvlups = response.getList((byte) 23);
		ArrayList<CSeq> fromStamps = response.getList((byte) 24);
		ArrayList<CSeq> hpupLvls = response.getList((byte) 25);
		ArrayList<CSeq> atkupLvls = response.getList((byte) 26);
		ArrayList<CSeq> rcvupLvls = response.getList((byte) 27);
		int amount = figureKeys.size();
		int[] ids = new int[amount];
		MarkedFigure[] mfs = new MarkedFigure[amount];
		// With three figure keys, ids and mfs get three slots each, and slot i combines entry i of
		// all seven lists. The last MarkedFigure argument is always false.
		for(int i = 0; i < amount; i++){
			ids[i] = figureKeys.get(i).getInt();
			mfs[i] = new MarkedFigure(typeIds.get(i).getLong(), 
					lvlups.get(i).getInt(), 
					fromStamps.get(i).getLong(),
					hpupLvls.get(i).getInt(),
					atkupLvls.get(i).getInt(), 
					rcvupLvls.get(i).getInt(),
					false);
		}
		GrandLineApplication.getInstance().getUserData().updateFigures(ids, mfs);

		TeamController teamController = GrandLineApplication.getInstance().getDataCenter();
		// Key 28 is read as ints into keys, in list order, and handed to setPositions.
		ArrayList<CSeq> figures = response.getList((byte) 28);
		int[] keys = new int[figures.size()];
		for(int i = 0; i < figures.size(); i ++){
			keys[i] = figures.get(i).getInt();
		}
		teamController.setPositions(keys);
		
		// Called last, after the figures and positions are stored.
		enterGame(loadingScreen);
	}
	
	/**
	 * Shared end point of both success codes in NameRequestCallback: code 0 reaches it through
	 * handleNamingResponse, and code 1 calls it directly.
	 */
	void enterGame(LoadableScene loadingScreen){
		// Built before the loading screen is closed, then set on the scene stack.
		GameMenuScene gameMenuScene = new GameMenuScene(true);
		if (DebugLog.enabled)
			DebugLog.debug(logTag, "change scene");
		loadingScreen.close();
		GrandLineApplication.getInstance().getSceneStack().setScene(gameMenuScene);
		if (DebugLog.enabled)
			DebugLog.debug(logTag, "change over");

	}

	// 获取选择第一个面板的touch监听
	private org.anddev.andengine.d.e.d createChoose1Listener() {
		return new FirstChoiceTouchListener(this);
	}

	// 获取选择第二个面板的touch监听
	private org.anddev.andengine.d.e.d createChoose2Listener() {
		return new SecondChoiceTouchListener(this);
	}

	// 获取选择第三个面板的touch监听
	private org.anddev.andengine.d.e.d createChoose3Listener() {
		return new ThirdChoiceTouchListener(this);
	}

	// sure1按钮的响应事件
	private AndButtonListener createChoice1Click() {
		return new Choice1Listener(this);
	}

	// sure2按钮的响应事件
	private AndButtonListener createChoice2Click() {
		return new Choice2Listener(this);
	}

	// sure3按钮的响应事件
	private AndButtonListener createChoice3Click() {
		return new Choice3Listener(this);
	}

	// 选择第一个面板
	private void selectPanel1() {
		// The three selectPanel methods differ only in which numbered panel, choose and text
		// sprites they use, and each passes its choose sprite to attachSprite.
		panel1Sprite.i();
		choose1Sprite.b(true);
		attachSprite(choose1Sprite);
		text1Sprite.b(false);
		panel1Sprite.b(false);
	}

	// 选择第二个面板
	private void selectPanel2() {
		panel2Sprite.i();
		choose2Sprite.b(true);
		attachSprite(choose2Sprite);
		text2Sprite.b(false);
		panel2Sprite.b(false);
	}

	// 选择第三个面板
	private void selectPanel3() {
		panel3Sprite.i();
		choose3Sprite.b(true);
		attachSprite(choose3Sprite);
		text3Sprite.b(false);
		panel3Sprite.b(false);
	}

	// 卸载所有的资源
	private void unloadResources() {
		// Releases each name in preloadTextures through the application's TextureLoader. Within
		// this class only removeSceneTransitionListener calls it.
		TextureLoader textureLoader = GrandLineApplication.getInstance()
				.getTextureLoader();
		for (int i = 0; i < preloadTextures.length; i++) {
			textureLoader.unloadTextureRegion(preloadTextures[i]);
		}
	}


	/**
	 * Thin wrappers: the attach methods forward to the inherited a, and the detach methods forward
	 * to the inherited b.
	 */
	public void attachSprite(org.anddev.andengine.d.f.d sprite){
		a(sprite);
	}
	
	public void attachButton(AndButton button){
		a(button);
	}
	
	public void detachSprite(org.anddev.andengine.d.f.d sprite){
		b(sprite);
		
	}
	
	public void detachButton(AndButton button){
		b(button);
	}
	
	/**
	 * Within this class only the constructor calls it. The l carries Anim1Listener, the link that
	 * leads on to playAnim2.
	 */
	public void playAnim1(){
		if (DebugLog.enabled)
			DebugLog.info(logTag, "执行Animation1");
		choose1Sprite.a(
				new org.anddev.andengine.d.b.l(1f, 28f + 800f, 0f, startDelay, startDelay, new Anim1Listener(this), org.anddev.andengine.h.a.a.e.a()));

	}
	
	/**
	 * background and panel1Sprite each get an a_2 built from the same three values, 0.6f, 0.5f and
	 * 1f. The o given to panel1Sprite leads with Anim1DoneListener, which calls b(true) on
	 * text1Sprite.
	 */
	public void playAnim1Done(){
		if (DebugLog.enabled)
			DebugLog.info(logTag, "执行Animation1_1");
		attachButton(choose1Button);
		detachButton(choose2Button);
		detachButton(choose3Button);
		
		
		choose1Sprite.b(false);
		detachSprite(choose1Sprite);
		panel1Sprite.b(true);
		background.a(new org.anddev.andengine.d.b.a_2(0.6f, 0.5f, 1f));
		
		// 28f + 32f = 60, the first value the constructor gives panel1Sprite.e.
		org.anddev.andengine.d.b.o seq = new org.anddev.andengine.d.b.o(new Anim1DoneListener(this),
				new org.anddev.andengine.d.b.l(0.6f, 28f + 32f, -8f, 0 ,0),
				new org.anddev.andengine.d.b.a_2(0.6f, 0.5f, 1f));
		panel1Sprite.a(seq);
		if (DebugLog.enabled)
			DebugLog.debug(logTag, "执行Animation1_1完毕");
		
	
	}
	
	/**
	 * The l arguments repeat choose2Sprite's constructor placement, -h_() - 60 and panel2Y, and
	 * carry Anim2Listener, which schedules playAnim3 after 100 ms.
	 */
	public void playAnim2(){
		if (DebugLog.enabled)
			DebugLog.info(logTag, "执行Animation2");
		choose2Sprite.a(
				new org.anddev.andengine.d.b.l(1f, -choose2Sprite.h_() - 60f, 0f, panel2Y,panel2Y, new Anim2Listener(this), org.anddev.andengine.h.a.a.e.a()));

	}
	
	public void playAnim2Done(){
		if (DebugLog.enabled)
			DebugLog.info(logTag, "执行Animation2_1");
		attachButton(choose2Button);
		detachButton(choose1Button);
		detachButton(choose3Button);
		
		choose2Sprite.b(false);
		detachSprite(choose2Sprite);
		panel2Sprite.b(true);
		background.a(new org.anddev.andengine.d.b.a_2(0.6f, 0.5f, 1f));
		
		// If panel2Sprite.h_() returned 300, width would be 468, so the l gets 408 and 476, with
		// panel2Y - 10 = 412 for both later values.
		float width = 768 - panel2Sprite.h_();
		org.anddev.andengine.d.b.o seq = new org.anddev.andengine.d.b.o(new Anim2DoneListener(this),
				new org.anddev.andengine.d.b.l(0.6f, width - 60f, width + 8f, panel2Y - 10, panel2Y - 10),
				new org.anddev.andengine.d.b.a_2(0.6f, 0.5f, 1f));
		panel2Sprite.a(seq);
		if (DebugLog.enabled)
			DebugLog.debug(logTag, "执行Animation2_1完毕");
		
	}
	
	public void playAnim3(){
		if (DebugLog.enabled)
			DebugLog.info(logTag, "执行Animaiton3");
		// Anim3Listener does nothing, so no further animation follows this one.
		choose3Sprite.a(
				new org.anddev.andengine.d.b.l(1f, 28f + 800f, 0f, panel3Y, panel3Y, new Anim3Listener(this), org.anddev.andengine.h.a.a.e.a()));

	}
	
	public void playAnim3Done(){
		if (DebugLog.enabled)
			DebugLog.info(logTag, "执行Animation3_1");
		attachButton(choose3Button);
		detachButton(choose1Button);
		detachButton(choose2Button);
		
		
		choose3Sprite.b(false);
		detachSprite(choose3Sprite);
		panel3Sprite.b(true);
		background.a(new org.anddev.andengine.d.b.a_2(0.6f, 0.5f, 1f));
		
		// Unlike playAnim1Done and playAnim2Done, this o leads with a BattleResultListener.
		org.anddev.andengine.d.b.o seq = new org.anddev.andengine.d.b.o(new BattleResultListener(this),
				new org.anddev.andengine.d.b.l(0.6f, 28 + 32f, 0, panel3Y,panel3Y),
				new org.anddev.andengine.d.b.a_2(0.6f, 0.5f, 1f));
		
		panel3Sprite.a(seq);
		if (DebugLog.enabled)
			DebugLog.debug(logTag, "执行Animaiton3_1完毕");
		
	
		
	}

	@Override
	public void onSceneShow() {

	}

	@Override
	public void setSceneTransitionListener(
			SceneTransitionListener sceneTransitionListener) {
		
	}

	@Override
	protected boolean onScenePush(org.anddev.andengine.f.a.a_2 event) {
		// Touch input goes straight to onTouchEvent, and its boolean is returned unchanged.
		return onTouchEvent(event);
	}

	@Override
	public void onSceneHide() {

	}

	@Override
	public void removeSceneTransitionListener(
			SceneTransitionListener sceneTransitionListener) {
		// Completion is reported to the given listener first, then the textures are released. A
		// null argument throws before unloadResources runs.
		sceneTransitionListener.onTransitionComplete();
		unloadResources();
	}

	/**
	 * Returns a new array on each call: the three choose sprites, then the three choose buttons.
	 */
	public org.anddev.andengine.d.d.e[] getChoices() {
		return new org.anddev.andengine.d.d.e[]{choose1Sprite, choose2Sprite,
				choose3Sprite, choose1Button,
				choose2Button, choose3Button};
	}
	
}
