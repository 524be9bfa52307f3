/*
 * Action menu for one selected figure, with buttons for sale (labelled reincarnation),
 * strengthening and, when the table has an entry, combination. Sale goes through UseClickListener
 * to useFigure. That sends the request whose ReincarnateCallback calls back into sellFigure,
 * handleResult or finishWithMessage. returnToMenu shows the menu below the service overlay and
 * pushes guide steps.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.guide.reincarnation.AdvanceButton;
import com.cyvelix.pirate.guide.upgrade.StartButton;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.InfoDialog;

import java.util.ArrayList;

public class ReincarnateScene extends FigureSelectScene {
	/**
	 * Taken from isBigFloor and figure.isReady(). UseClickListener refuses the sale when either is
	 * true.
	 */
	final boolean isLocked;
	final boolean isFull;

	public ReincarnateScene(boolean isBigFloor, Figure figure, BaseDetailScene parent, GameMenuScene scene) {
		super(figure, parent, scene);
		isLocked = isBigFloor;
		isFull = figure.isReady();
		if (!GrandLineApplication.getInstance().isStopped()) {
			// Each button is inserted at child index 0, so the last one added comes first. With
			// all three, the order is strengthen, combine, sale.
			addChildAt(createUseAction(figure), 0);
			long figureTaskId = GrandLineApplication.getInstance().getTableFacade().reincarnationTable
					.getPetValue(figure.getFigureId());
			if (figureTaskId != -1) {
				addChildAt(createComposeAction(figure, new FigureInfo(figureTaskId)), 0);
			}
			if (!figure.isMaxLevel()) {
				addChildAt(createFreeAction(figure), 0);
			}
		}
		// Height is computed after the buttons are added. It is also computed when the application
		// is stopped and no buttons exist.
		computeHeight();
	}

	void confirmLoot(Figure figure) {
		BaseDialog dialog = new BaseDialog(getLocalizedString(R.string.dialog_caution),
				getLocalizedString(R.string.reincarn_dialog_loot), true);
		dialog.setListener(new LootDialogListener(this, figure));
		dialog.close2();
	}

	private AbstractHandler newCallback(LoadingDialog loading, Figure figure, long time) {
		return new ReincarnateCallback(this, loading, figure, time);
	}

	void sellFigure(LoadingDialog loading, Figure figure, long price) {
		// Gold is credited by the amount sent as the sale price, and the figure is removed from
		// the user's collection before the success dialog appears.
		GrandLineApplication.getInstance().getSettingsData().addGold(price);
		GrandLineApplication.getInstance().getUserData().removeFigures(new Figure[] { figure });
		loading.close();
		new InfoDialog(R.string.sell_figure_success, price).close2();
	}

	private AndButton createUseAction(Figure figure) {
		return createMenuButton(GrandLineApplication.getInstance().getString(R.string.common_reincarnation),
				new UseClickListener(this, figure));
	}

	private AndButton createFreeAction(Figure figure) {
		return createMenuButton(GrandLineApplication.getInstance().getString(R.string.figure_strengthen),
				new BattleClickListener(this, figure));
	}

	private AndButton createComposeAction(Figure figure, FigureInfo output) {
		return createMenuButton(GrandLineApplication.getInstance().getString(R.string.common_combination),
				new ComposeClickListener(this, figure, output));
	}

	void useFigure(Figure figure) {
		LoadingDialog loading = new LoadingDialog();
		try {
			loading.createScene();
			// The figure's power is both sent as the price and kept in the callback, so sellFigure
			// credits the same amount.
			long time = figure.getPower();
			SendRequestManagerHolder.getInstance().sendSaleFigure(new int[] { figure.getIndex() }, time,
					newCallback(loading, figure, time), new MessageListener(loading));
		} catch (NetworkUnavailableException e) {
			loading.close();
			GrandLineApplication.getInstance().showToastResource(R.string.connect_disconectd);
		}
	}

	@Override
	protected String getTitle() {
		return getFigures().isReady() ? getLocalizedString(R.string.reincarn_dialog_unuse)
				: getLocalizedString(R.string.reincarn_dialog_use_not_full);
	}

	void handleResult(Response response, LoadingDialog loading, int type) {
		FigureManager userData = GrandLineApplication.getInstance().getUserData();
		// Field 11 lists CSeq entries whose ids are looked up in the user's figures. The array is
		// sized to the list, so an empty list removes nothing. The message is shown before
		// removal.
		ArrayList sourceIndexes = response.readList((byte) 11);
		Figure[] figures = new Figure[sourceIndexes.size()];
		for (int i = 0; i < sourceIndexes.size(); i++) {
			figures[i] = userData.getFigure(((CSeq) sourceIndexes.get(i)).getId());
		}
		finishWithMessage(loading, type);
		userData.removeFigures(figures);
	}

	void finishWithMessage(LoadingDialog loading, int status) {
		loading.close();
		GrandLineApplication.getInstance().showToast(R.string.invite_result, status);
	}

	@Override
	public void close() {
		super.close();
		scene.showBottomBar();
	}

	@Override
	public void returnToMenu() {
		service.showOverlay();
		scene.hideBottomBar();

		// top is service.R() plus its content bottom, and free is what remains of 1280 after top
		// and i_(). Half of free is added to top. Example: top 400 and i_() 300 give free 580 and
		// y 690. x is (768 - h_()) / 2.
		float top = service.R() + service.getContentBottom();
		float free = 1280 - top - i_();
		super.showAtWithFlags(GrandLineApplication.getInstance().getEngineSettings(), (768 - h_()) / 2,
				top + free / 2, false, false, false);
		// The guide step combine pushes a StartButton, and reincarnation or second_reincarnation
		// push an AdvanceButton. Other steps push nothing.
		int step = GuideStepManager.getInstance().getCurrentStep();
		if (step == StoryStage.combine.getIndex()) {
			scene.onScenePush(new StartButton(scene, this));
		} else if (step == StoryStage.reincarnation.getIndex() || step == StoryStage.second_reincarnation.getIndex()) {
			scene.onScenePush(new AdvanceButton(scene, this));
		}
	}

}
