package com.cyvelix.pirate.action;

import org.anddev.andengine.ext.layout.LinearLayout;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.scene.detail.wanted.WantedPanel;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.stage.FigureTable;
import com.cyvelix.pirate.task.TaskManager;

import java.util.ArrayList;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.LongText;
import org.anddev.andengine.ext.ui.AndButton;

/**
 * Detail scene for the action feature. It reads all of its state from the shared ActionData and
 * rebuilds its labels after each successful gain.
 */
public class ActionScene extends BaseDetailScene {
	private FigureCardView figure;
	private AndButton gainButton;
	private AndButton declareButton;
	private LongText actionNumber;
	private LongText costButton1;
	private LongText costButton2;
	private LongText costButton3;
	final LinearLayout nameLabels = new LinearLayout(true, -3.0f);
	final LinearLayout numberLabels = new LinearLayout(true, -3.0f);
	FigureInfo characterCard;

	public ActionScene(GameMenuScene home) {
		super(home, getStringById(R.string.action));

		ActionData data = ActionData.getInstance();

		d background = new d(0, -210, 768, 1280, GrandLineApplication.getTextureRegion("action_bg.png"));
		a(background);
		characterCard = new FigureInfo(data.getCardId());

		figure = createFigure(data.getCardId());
		figure.e(26, 430);

		boolean flag = data.isFreeGain();
		gainButton = new AndButton(245, 85, createGainSprite(flag));
		// 768 is the width given to the background above. Keep the two equal if either changes.
		gainButton.e((768 - gainButton.h_()) / 2, 680);

		d declareButton1 = new d(0, 0, 226, 111, GrandLineApplication.getTextureRegion("activate_declare_btn.png"));
		declareButton = new AndButton(231, 139, declareButton1);
		declareButton.e(768 - declareButton.h_() - 18, 306);

		actionNumber = new LongText(GrandLineApplication.getTiledTextureRegion("action_number.png", 10, 1), GrandLineApplication.DIGITS);
		actionNumber.setLongValue(data.getActionCount());
		actionNumber.e(290, 336);
		background.d(actionNumber);

		// The three cost values come from ActionData.getParam1..3, so rawSettings must already
		// hold at least four dash-separated parts here.
		costButton1 = createActionNumber();
		costButton1.setLongValue(data.getParam1());
		costButton1.e(546 - costButton1.h_(), 466);

		costButton2 = createActionNumber();
		costButton2.setLongValue(data.getParam2());
		costButton2.e(632 - costButton2.h_(), 466);

		costButton3 = createActionNumber();
		costButton3.setLongValue(data.getParam3());
		costButton3.e(713 - costButton3.h_(), 466);

		addNameLabels(data.getNames());
		addNumberLabels(data.getNumbers());
		background.d(figure);
		background.d(gainButton);
		background.d(declareButton);
		background.d(costButton1);
		background.d(costButton2);
		background.d(costButton3);
		nameLabels.e(166, 826);
		background.d(nameLabels);
		numberLabels.e(526, 826);
		background.d(numberLabels);
		bindButtonListeners();
	}

	AbstractHandler createResponseHandler(LoadableScene request) {
		return new ActionResponseHandler(this, request);
	}

	private FigureCardView createFigure(long id) {
		FigureTable figureTable = GrandLineApplication.getInstance().getTableFacade().figureAttributeTable;

		// The result of getAdType(id) is passed as FigureAvatar's second argument. The star count
		// is looked up under the same card id.
		int figureId = figureTable.getAdType(id);

		FigureCardView figure = new FigureCardView(new FigureAvatar(id, figureId));
		figure.setStars(figureTable.getStars(id));
		return figure;
	}

	private d createGainSprite(boolean freeGain) {
		return freeGain ? new d(0, 0, 245, 85, GrandLineApplication.getTextureRegion("action_free_gain.png")) : new d(0, 0, 245, 85, GrandLineApplication.getTextureRegion("action_gold_gain.png"));
	}

	/**
	 * Response fields are read by fixed tags: 11 to 17 build the new figure, 18 to 22 update
	 * tasks, and 23 to 26 carry the next card id, free-gain flag, names and numbers.
	 */
	void applyActionResponse(LoadableScene request, Response response) {
		final int result = response.getField((byte) 11).getInt();
		Figure wantedFigure = GrandLineApplication.getInstance().getUserData().addFigure(result, new MarkedFigure(//
				response.getField((byte) 12).getLong(), //
				response.getField((byte) 13).getInt(), //
				response.getField((byte) 14).getLong(), //
				response.getField((byte) 15).getInt(), //
				response.getField((byte) 16).getInt(), //
				response.getField((byte) 17).getInt(), //
				false));

		// The panel opens before ActionData is updated. ActionBackHandler later returns to this
		// same scene, which by then has been refreshed.
		WantedPanel panel = new WantedPanel(this.host, wantedFigure, true, new ActionBackHandler(this));
		this.host.switchScene((BattleSession) panel);
		TaskManager.getInstance().removeTasksFromList(response, (byte) 18);
		TaskManager.getInstance().addTasksWithPrompts(response, (byte) 19, (byte) 20);
		TaskManager.getInstance().updateTaskPercents(response, (byte) 21, (byte) 22);
		ActionData data = ActionData.getInstance();
		data.setCardId(response.getLong((byte) 23));
		data.setFreeGain(response.getByte((byte) 24) == 1);
		ArrayList names = response.getList((byte) 25);
		ArrayList numbers = response.getList((byte) 26);

		// The size comes from names, so numbers must have at least as many entries or get()
		// throws. Extra numbers are ignored, and empty lists leave no labels.
		int size = names.size();
		String[] nameList = new String[size];
		int[] numberList = new int[size];
		for (int index = 0; index < size; index ++) {
			nameList[index] = ((CSeq) names.get(index)).getString();
			numberList[index] = ((CSeq) numbers.get(index)).getInt();
		}
		data.setNames(nameList);
		data.setNumbers(numberList);
		// Must follow the setters, because refreshData reads the new values back from ActionData.
		refreshData();
		request.close();
	}

	void addNumberLabels(int[] numbers) {
		for (int index = 0; index < numbers.length; index ++) {
			// The value is turned into its decimal text, e.g. 42 becomes "42".
			org.anddev.andengine.d.g.b numberLabel = new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont("FONT_ID_FIGURE_NAME"), numbers[index] + "");
			numberLabels.addChildAndLayout(numberLabel, false);
		}
	}

	void addNameLabels(String[] names) {
		for (int index = 0; index < names.length; index ++) {
			org.anddev.andengine.d.g.b nameLabel = new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont("FONT_ID_FIGURE_NAME"), names[index]);
			nameLabels.addChildAndLayout(nameLabel, false);
		}
	}

	private void bindButtonListeners() {
		// gainButton sends the gain request, declareButton opens the message scene, and a tap on
		// the figure loads the fight panel.
		gainButton.setButtonListener(new DeclareClickListener(this));
		declareButton.setButtonListener(new ConfirmDialogListener(this));
		figure.setListener(new StartActionListener(this));
	}

	private LongText createActionNumber() {
		return new LongText(GrandLineApplication.getTiledTextureRegion("action_number.png", 10, 1), GrandLineApplication.DIGITS);
	}

	@Override
	public void onBack() {
		this.host.switchScene(this.host.getHomePanel());
	}

	@Override
	protected org.anddev.andengine.d.d.e[] createChildren() {
		// Only the three elements bound in bindButtonListeners are listed. The cost values and
		// labels are left out.
		return new org.anddev.andengine.d.d.e[] { gainButton, declareButton, figure };
	}

	public void refreshData() {
		ActionData data = ActionData.getInstance();
		actionNumber.setLongValue(data.getActionCount());
		gainButton.setNormalSprite(createGainSprite(data.isFreeGain()));
		// The count and gain sprite change right away, while the label rebuild is handed to the
		// engine as a SceneRefreshTask.
		GrandLineApplication.getInstance().getEngine().a(new SceneRefreshTask(this, data));
	}

}
