/*
 * Abstract dialog that shows one figure: its name, one star sprite per star, an info panel and a
 * row of three buttons. The constructor fixes the width at 768, computes the height, adds the
 * buttons and lays everything out. Subclasses supply the first button's label through getTitle and
 * can insert further buttons with addChildAt. close hides the service's overlay, and returnToMenu
 * shows it again before the dialog is reshown.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.hero.stats.LevelledStats;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.ui.ButtonType;
import com.cyvelix.pirate.ui.figure.FirstFigureInfoPanel;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;

public abstract class FigureSelectScene extends DialogController {
	protected final GameMenuScene scene;
	private final b title;
	private d[] figureSprites;
	private final FirstFigureInfoPanel figureBar;
	private final LinearLayout buttons;
	ResultCallback selectListener;
	final Figure figures;
	protected final BaseDetailScene service;

	public FigureSelectScene(final Figure figure, final BaseDetailScene service, final GameMenuScene scene) {
		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine());
		this.figures = figure;
		this.service = service;
		this.scene = scene;
		title = new b(0, 0, GrandLineApplication.getFont("FONT_ID_FIGURE_NAME"), figure.getName());
		// layoutChildren and computeHeight read figureSprites[0], so the figure needs at least one
		// star.
		figureSprites = new d[figure.getStar()];
		for (int i = 0; i < figureSprites.length; i++) {
			figureSprites[i] = new d(0, 0, 23, 23, GrandLineApplication.getTextureRegion("star.png"));
		}
		figureBar = new FirstFigureInfoPanel(new LevelledStats(figure));
		buttons = new LinearLayout(true, 10);
		width = 768;
		// This runs before addButtons, so buttons.i_() is read while the layout still has no
		// children.
		computeHeight();
		setTapListener((e) buttons);

		// addButtons calls the abstract getTitle from this constructor, so a subclass override
		// runs before that subclass's own fields are assigned.
		addButtons();
		layoutChildren();
	}

	private void addButtons() {
		// The insertion order sets the button order: confirm, then abandon_carefully with
		// RefreshTapListener, then abandon with CloseTapListener.
		buttons.addChildAndLayout(createMenuButton(getTitle(), new ConfirmTapListener(this)), true);
		buttons.addChildAndLayout(createMenuButton(getLocalizedString(R.string.abandon_carefully), createBackListener()), true);

		buttons.addChildAndLayout(createMenuButton(getLocalizedString(R.string.abandon), new CloseTapListener(this)), true);
	}

	private AndButtonListener createBackListener() {
		return new RefreshTapListener(this);
	}

	private void layoutChildren() {
		title.e((h_() - title.h_()) / 2, 0);
		float top = 0 + title.i_();
		float figWidth = figureSprites[0].h_();
		// For example, with 3 stars, a figWidth of 23 and an h_() of 768, left = (768 - 69) / 2 =
		// 349.5, so the stars sit at 349.5, 372.5 and 395.5.
		float left = (h_() - figureSprites.length * figWidth) / 2;
		for (int i = 0; i < figureSprites.length; i++) {
			figureSprites[i].e(left + i * figWidth, top);
			d(figureSprites[i]);
		}

		// top is advanced past the stars inside this call and past the panel on the next line,
		// stacking the title, stars, panel and buttons.
		figureBar.e((h_() - figureBar.getPanelWidth()) / 2, top += figureSprites[0].i_());

		top += figureBar.getPanelHeight();
		buttons.e((h_() - buttons.h_()) / 2, top);
		d(title);
		d(figureBar);
		d(buttons);
	}

	final void onBattleRequest() {
		new LoadingDialog(new BattleLoadCallback(this)).createScene();
	}

	public String getLocalizedString(int id) {
		return GrandLineApplication.getInstance().getString(id);
	}

	protected AndButton createMenuButton(String label, AndButtonListener listener) {
		AndButton b = ButtonFactory.createFontButton(ButtonType.btn_2, label, FontType.font3);
		b.setButtonListener(listener);
		return b;
	}

	public void setSelectListener(ResultCallback selectListener) {
		this.selectListener = selectListener;
	}

	protected abstract String getTitle();

	protected void addChildAt(org.anddev.andengine.g.a_2 child, int index) {
		buttons.addChildAtAndLayout(child, index, true);
	}

	@Override
	public void close() {
		super.close();
		service.hideOverlay();
	}

	public void returnToMenu() {
		service.showOverlay();
		super.showCentered(GrandLineApplication.getInstance().getEngineSettings(), false, false, false);
	}

	protected void computeHeight() {
		height = title.i_() + figureSprites[0].i_() + figureBar.getPanelHeight() + buttons.i_();
	}

	protected Figure getFigures() {
		return figures;
	}
}
