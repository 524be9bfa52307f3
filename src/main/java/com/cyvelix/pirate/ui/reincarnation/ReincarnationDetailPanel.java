/*
 * Shows one figure's reincarnation: the figure, the material cards and coin cost it needs, the
 * target figure, and a confirm button. Construction resolves each required material against the
 * player's figures and records whether any is missing. ReincarnateClickListener checks gold, level
 * and materials before calling sendReincarnate. That call sends the request with a
 * ReincarnateResponseHandler, which calls back into doReincarnate on success or into showError on
 * failure. The tools array filled at construction is reused both to send material sequences and to
 * consume the materials.
 */
package com.cyvelix.pirate.ui.reincarnation;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.Attribute;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.figure.FigureTemplate;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.hero.stats.LevelledStats;
import com.cyvelix.pirate.hero.stats.StatsAdapter;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.CostToolsPanel;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.figure.FirstFigureFrame;
import com.cyvelix.pirate.ui.figure.SecondFigureFrame;
import com.cyvelix.pirate.panel.wanted.WantedDirectPanel;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.guide.reincarnation.LeaveButton;
import com.cyvelix.pirate.guide.reincarnation.SkipButton;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.protocol.AbstractHandler;

import java.util.ArrayList;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.ui.AndButton;

public class ReincarnationDetailPanel extends BaseDetailScene {

	final GameMenuScene context;
	/**
	 * Fixed at construction from the figure's reincarnate gold. It is used for the click check, as
	 * the cost sent with the request, and as the amount consumed on success.
	 */
	final int requiredCoins;
	/**
	 * Set by loadMaterials when any material is a placeholder or its isReady() returns true. It is
	 * never cleared afterwards.
	 */
	boolean hasMissingMaterial;

	private final CostToolsPanel ingredientsPanel;
	private final FirstFigureFrame figurePanel;
	private final SecondFigureFrame figureInfo;
	/**
	 * Runs parallel to the thumbnails, in the order of the reincarnationTable's material ids. An
	 * entry is a FigureInfo placeholder when no owned figure matched.
	 */
	private CardItem[] tools;
	private final AndButton confirmButton;

	public ReincarnationDetailPanel(final GameMenuScene context, Figure tool, final FigureInfo figureInfo) {
		super(context, GrandLineApplication.getInstance().getString(R.string.reincarnation));

		this.context = context;
		requiredCoins = getBaseCoins(tool);

		ingredientsPanel = new CostToolsPanel(context, this, GrandLineApplication.getInstance().getString(R.string.consume));
		// Must come after ingredientsPanel is created, because loadMaterials calls setTools on it.
		loadMaterials(tool);
		ingredientsPanel.setCost(requiredCoins);

		figurePanel = new FirstFigureFrame(new LevelledStats(tool), "base_figure_font.png");
		this.figureInfo = new SecondFigureFrame(new StatsAdapter(figureInfo));

		confirmButton = createReincarnateButton(tool, figureInfo.getFigureId());

		// Each element after the first is placed from the previous element's values, so these four
		// calls must stay in this order. The 20 and 5 subtracted pull the elements together.
		figurePanel.e((h_() - figurePanel.h_()) / 2, getContentBottom() - 20);
		ingredientsPanel.e((h_() - ingredientsPanel.h_()) / 2, figurePanel.R() + figurePanel.i_() - 20f);
		this.figureInfo.e((h_() - this.figureInfo.h_()) / 2, ingredientsPanel.R() + ingredientsPanel.i_() - 20);
		confirmButton.e((h_() - confirmButton.h_()) / 2, this.figureInfo.R() + this.figureInfo.i_() - 5f);

		addFront((c_2) ingredientsPanel);
		addFront((c_2) figurePanel);
		addFront((c_2) this.figureInfo);
		addFront((c_2) confirmButton);
	}
	
	private AbstractHandler createCallback(LoadingDialog request, Figure tool, MarkedFigure figureInfo, long sequenceId) {
		return new ReincarnateResponseHandler(this, request, tool, figureInfo, sequenceId);
	}

	/**
	 * Scans every figure and keeps the last whose figure id matches, casting it to CardItem. With
	 * no match it returns a new FigureInfo for the id, which loadMaterials treats as missing.
	 */
	private CardItem findTool(long toolId, ArrayList<Figure> figures) {
		CardItem result = null;

		for (Figure figure : figures) {
			if (figure.getFigureId() == toolId) {
				result = (CardItem) figure;
			}
		}

		if (result == null) {
			result = new FigureInfo(toolId);
		}

		return result;
	}

	private AndButton createReincarnateButton(final Figure tool, final long toolId) {
		final AndButton button = ButtonFactory.createSmallButton(GrandLineApplication.getInstance().getString(R.string.reincarnation));
		button.setButtonListener(new ReincarnateClickListener(this, tool, toolId));
		return button;
	}

	private void loadMaterials(Figure tool) {
		long toolId = tool.getFigureId();
		ArrayList<Figure> figures = new ArrayList<Figure>();
		Figure[] temp = GrandLineApplication.getInstance().getUserData().getAllFigures();
		// Copies the figures in reverse. Because findTool keeps the last match, each material id
		// resolves to the earliest matching figure in getAllFigures.
		for (int i = temp.length - 1; i >= 0; i--) {
			figures.add(temp[i]);
		}
		// The figure being reincarnated is taken out so it cannot be chosen as its own material.
		figures.remove(tool);

		long[] toolIds = GrandLineApplication.getInstance().getTableFacade().reincarnationTable.getPetValues(toolId);
		int count = toolIds.length;
		tools = new CardItem[count];
		FigureCardView[] thumbnails = new FigureCardView[count];

		for (int i = 0; i < count; i++) {
			if (DebugLog.enabled) {
				DebugLog.debug("ReincarnationPanel", "addToolsToContainer ... id is " + toolIds[i] + ", index is " + i);
			}
			tools[i] = findTool(toolIds[i], figures);
			thumbnails[i] = new FigureCardView(new FigureAvatar(tools[i].getFigureId(), tools[i].getElement()));
			thumbnails[i].setStars(tools[i].getStar());
			if (tools[i] instanceof FigureInfo || ((Figure) tools[i]).isReady()) {
				hasMissingMaterial = true;
				thumbnails[i].dim();
				if (DebugLog.enabled) {
					DebugLog.debug("ReincarnationPanel", "材料不足，缺少材料的id为:" + tools[i].getFigureId());
				}
			}
			// A matched figure leaves the pool, so a repeated id picks a different copy. For
			// example, ids [5, 5] with only one owned figure of id 5 leave the second as a
			// placeholder.
			figures.remove(tools[i]);
		}

		ingredientsPanel.setTools(thumbnails, tools, true);
	}

	final void doReincarnate(LoadingDialog request, Figure tool, int sequence, MarkedFigure between, long sequenceId, boolean playingStory) {
		// Here sequenceId is the requiredCoins value that the handler was built with.
		GrandLineApplication.getInstance().getSettingsData().consumeGold(sequenceId);
		
		Figure[] consumption = new Figure[tools.length];
		for (int i = 0; i < tools.length; i++) {
			// The cast relies on there being no FigureInfo placeholders. The click listener
			// reaches sendReincarnate only when hasMissingMaterial is false.
			consumption[i] = (Figure) tools[i];
		}
		
		Figure replaced = GrandLineApplication.getInstance().getUserData().replaceFigure(tool, sequence, between, consumption);
		
		// The loading dialog closes before the next scene takes over.
		request.close();
		WantedDirectPanel next = new WantedDirectPanel(context, replaced, playingStory);
		context.switchScene((BattleSession) next);
	}
	
	void showError(LoadingDialog request, String message) {
		// Closes the loading dialog and runs onNextTurn, which shows the mail panel. It then shows
		// the message behind the localized failure prefix.
		request.close();
		onNextTurn();
		message = GrandLineApplication.getInstance().getString(R.string.send_request_failed_reason) + message;
		new InfoDialog(message).close2();
	}
	
	void sendReincarnate(Figure tool, long sequenceId) {
		LoadingDialog request = new LoadingDialog();
		// Here sequenceId is the target figure id that createReincarnateButton gave the listener.
		MarkedFigure between = GrandLineApplication.getInstance().getUserData().getFigureInfo(sequenceId);
		int length = tools.length;
		int[] materialSequences = new int[length];
		for (int i = 0; i < length; i++) {
			materialSequences[i] = ((Figure) tools[i]).getIndex();
		}
		// The handler's sequenceId slot receives requiredCoins, not the target id.
		AbstractHandler callback = createCallback(request, tool, between, requiredCoins);
		
		try {
			SendRequestManagerHolder.getInstance().sendReincarnation(requiredCoins, materialSequences, tool.getIndex(), FigureSequence.getInstance().getSequence(), between.getFigureId(), between.getLevel(), between.getExp(), between.getHpGrowth(), between.getAtkGrowth(), between.getRecoverGrowth(), callback, new MessageListener(request));
			// The loading scene is created only after the send returns. On
			// NetworkUnavailableException only a toast appears, and no dialog is left open.
			request.createScene();
		}catch(NetworkUnavailableException e) {
			GrandLineApplication.getInstance().showToastResource(R.string.toast_unavailable_network);
		}
	}

	boolean isMaxLevel(Figure tool) {
		FigureTemplate template = new FigureTemplate(tool.getFigureId());
		// True when the level reaches the template's max_level: level 60 with a maximum of 60
		// passes, and level 59 fails.
		return tool.getLevel() >= template.getAttribute(Attribute.max_level);
	}

	private int getBaseCoins(Figure tool) {
		return tool.getReincarnateGold();
	}

	@Override
	public void onStart() {
		super.onStart();
		int guideStep = GuideStepManager.getInstance().getCurrentStep();

		// Pushes a guide button for either of the two guided reincarnation steps. Every other step
		// adds nothing.
		if (guideStep == StoryStage.reincarnation.getIndex()) {
			context.onScenePush(new SkipButton(context));
		} else if (guideStep == StoryStage.second_reincarnation.getIndex()) {
			context.onScenePush(new LeaveButton(context));
		}
	}

	@Override
	public void onNextTurn() {
		// Also reached from showError, so a failed request returns to the mail panel.
		context.showMailPanel();
	}

	@Override
	protected org.anddev.andengine.d.d.e[] createChildren() {
		org.anddev.andengine.d.d.e[] children = { confirmButton, ingredientsPanel.getList() };
		return children;
	}

}
