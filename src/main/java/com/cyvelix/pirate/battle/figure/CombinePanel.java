/*
 * Lets the player feed material figures into one target figure and sends the outcome to the
 * server. The material picker (MultiFigureChoosePanel) calls setMaterials with the chosen figures
 * and their exp and gold totals. A combine click checks gold and may ask for confirmation.
 * startCombine then rolls an outcome, scales the exp, works out the reached level locally and
 * sends it all with a FigureResponseCallback handler. doCombine, package-private like
 * showErrorAndReset, plays the result scene, consumes the materials and gold, and writes the new
 * level and exp. combineModel is shared with CombineProgressPanel, which animates it, and setExp
 * reads it back.
 */
package com.cyvelix.pirate.battle.figure;

import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.b.util.RandomUtil;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.FigureTemplate;
import com.cyvelix.pirate.hero.stats.LevelledStats;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.ButtonType;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.CostToolsPanel;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.protocol.AbstractHandler;

public class CombinePanel extends BaseDetailScene {
    private final CostToolsPanel materialsList;
    private final AndButton materialsButton;
    private final AndButton fullButton;
    private final LinearLayout combineButton;
    private final LevelledStats combineModel;
    final Figure targetFigure;
    final GameMenuScene activity;
    private final FigureLayer expBar;
    /**
     * The same user-data object registers the picker as a listener, removes consumed figures and
     * stores the target's new level and exp.
     */
    private final FigureManager itemManager = GrandLineApplication.getInstance().getUserData();
    private MultiFigureChoosePanel materialPanel;
    /**
     * Last selection handed over by the picker: the figures, their summed base exp and the gold
     * they cost. After a combine these are reset to an empty array and zeros.
     */
    private Figure[] materials;
    private long baseExp;
    private long baseGold;

    public CombinePanel(GameMenuScene activity, Figure targetFigure) {
        super(activity, GrandLineApplication.getInstance().getString(R.string.combine_figure));
        this.activity = activity;
        this.targetFigure = targetFigure;
        this.combineModel = new LevelledStats(targetFigure);
        expBar = new FigureLayer(combineModel);
        materialsList = new CostToolsPanel(activity, this, getTitle());
        // The button labelled R.string.full is the one updateButtons enables only while materials
        // are chosen. The one labelled choose_material is disabled once the target is at max
        // level.
        materialsButton = createButton(R.string.full, new FigureHideHandler(this));
        fullButton = createButton(R.string.choose_material, new FigureTapSoundHandler(this));
        combineButton = new LinearLayout(false, 30);
        // This must run after the list, the bar and both buttons exist, because it feeds
        // materialsList and expBar and calls updateButtons. It also leaves materials as an empty
        // array rather than null, so startCombine can read its length.
        setMaterials(new Figure[0], 0, 0);
        addButton(fullButton);
        addButton(materialsButton);
        layoutPanel();
    }

    /**
     * Get success multiplier.
     */
    private float getSuccessMultiplier(CombineResultType success) {
        // Example: baseExp 300 with ten_strike gives 450 in startCombine. The enum has exactly
        // three constants, so the throwing branch can only be reached with null.
        float rtnVal;
        if (success == CombineResultType.success) {
            rtnVal = 1f;
        } else if (success == CombineResultType.ten_strike) {
            rtnVal = 1.5f;
        } else if (success == CombineResultType.super_success) {
            rtnVal = 2f;
        } else {
            throw new RuntimeException("getSuccessPlus error !!! success type is " + success);
        }
        return rtnVal;
    }

    private AbstractHandler createCombineRequest(LoadableScene loadingDialog,
                                                 CombineResultType finalSuccess,
                                                 long plusExpAvatar, long currentExp,
                                                 int currentLevel, long cost) {
        AbstractHandler rtn = new FigureResponseCallback(this, loadingDialog, finalSuccess,
                plusExpAvatar, currentExp, currentLevel, cost);
        return rtn;
    }

    private AndButton createButton(int textId, AndButtonListener listener) {
        AndButton button = ButtonFactory.createFontButton(ButtonType.btn_2,
                GrandLineApplication.getInstance().getString(textId), FontType.font3);
        button.setButtonListener(listener);
        return button;
    }

    private void addButton(AndButton button) {
        combineButton.addChildAndLayout(button, true);
    }

    /**
     * Splits the figure's current exp plus the gained exp into the reached level and the remaining exp.
     */
    private long[] splitExp(long plusExp) {
        // Walks up from the current level, paying each level's requirement out of the given exp.
        // Example: level 3 and 250 exp, needing 100 at level 3, 120 at level 4 and 200 at level 5:
        // 250 becomes 150 at level 4, then 30 at level 5, and the result is {5, 30}.
        FigureTemplate fti = new FigureTemplate(targetFigure.getFigureId());
        int level = targetFigure.getLevel();
        long requiredExp = fti.getNextLevelExp(level);
        // The level cap also stops the loop, so at max level all leftover exp stays in the
        // returned exp value, however large.
        while (plusExp >= requiredExp && level < targetFigure.getMaxLevel()) {
            plusExp -= requiredExp;
            level++;
            requiredExp = fti.getNextLevelExp(level);
        }
        return new long[]{level, plusExp};
    }

    private void layoutPanel() {
        // Adds the bar, the material list and the button row. Each gets half of the panel's
        // leftover size as its first coordinate, and its second coordinate is derived from the
        // element placed above it.
        expBar.e((h_() - expBar.getWidth()) / 2, getContentBottom());
        materialsList.e((h_() - materialsList.h_()) / 2, expBar.R() + expBar.getHeight());
        combineButton.e((h_() - combineButton.h_()) / 2, materialsList.R() + materialsList.i_());
        this.addFront(expBar);
        this.addFront((org.anddev.andengine.d.c_2) materialsList);
        this.addFront((org.anddev.andengine.d.c_2) combineButton);
    }

    private String getTitle() {
        return GrandLineApplication.getInstance().getString(R.string.base_materials);
    }

    private boolean hasMaterials() {
        return materials != null && materials.length >= 1;
    }

    private void updateButtons() {
        // materials button
        if (hasMaterials()) {
            materialsButton.enable();
        } else {
            materialsButton.disable();
        }
        // full button
        if (targetFigure.isMaxLevel()) {
            fullButton.disable();
        } else {
            fullButton.enable();
        }
    }

    final void startCombine() {
        CombineResultType success = rollSuccessType();
        // The cast truncates: baseExp 301 with ten_strike gives 451.5, which is stored as 451.
        long plusExpAvatar = (long) (baseExp * getSuccessMultiplier(success));

        // Calculate the figure's level based on its exp and figure table line's exp
        long totalExp = targetFigure.getExp() + plusExpAvatar;
        long[] levelExp = splitExp(totalExp);
        long currentExp = levelExp[1];
        int currentLevel = (int) levelExp[0];

        // Send the request to server
        int materialCount = materials.length;
        int[] materialNumbers = new int[materialCount];
        // The server receives each material's getIndex value, not the Figure objects.
        for (int i = 0; i < materialCount; i++) {
            materialNumbers[i] = materials[i].getIndex();
        }

        LoadingDialog dialog = new LoadingDialog();
        // The same level, exp and baseGold go both into the request and into the response handler,
        // so the handler holds exactly the values that were sent.
        sendCombineRequest(dialog, materialNumbers, currentLevel, currentExp,
                createCombineRequest(dialog, success, plusExpAvatar, currentExp, currentLevel, baseGold));
    }

    private CombineResultType rollSuccessType() {
        // roll success type
        CombineResultType success;

        // The hero limit is tested first, so it is the super_success threshold and the power limit
        // is the upper bound for ten_strike. With limits 5 and 20, a roll of 3 gives
        // super_success, 12 gives ten_strike and 50 gives success. If the power limit is not above
        // the hero limit, ten_strike never occurs.
        int rate = RandomUtil.randomInt(101);
        if (rate < GameConfig2.getInstance().getHeroLimit()) {
            success = CombineResultType.super_success;
        } else if (rate < GameConfig2.getInstance().getPowerLimit()) {
            success = CombineResultType.ten_strike;
        } else {
            success = CombineResultType.success;
        }
        return success;
    }

    public void setExp(long exp, long requiredExp) {
        // The bar is refreshed from combineModel, which CombineProgressPanel advances during its
        // animation, so it shows the level and exp that panel reached.
        expBar.setProgress(combineModel.getExp(), combineModel.getExpToNextLevel());
    }

    public void setMaterials(Figure[] selectedFigures, long exp, long cost) {
        this.materials = selectedFigures;
        this.baseExp = exp;
        this.baseGold = cost;
        // Builds one card per selected figure from its figure id, element and star. An empty array
        // clears the list.
        FigureCardView[] children = new FigureCardView[selectedFigures.length];
        for (int i = 0; i < selectedFigures.length; i++) {
            children[i] = new FigureCardView(new FigureAvatar(
                    selectedFigures[i].getFigureId(), selectedFigures[i].getElement()));
            children[i].setStars(selectedFigures[i].getStar());
        }
        materialsList.setTools(children, selectedFigures, false);
        // The material list's cost display receives the exp total, while the gold cost goes to
        // expBar.
        materialsList.setCost(baseExp);
        expBar.setGold(cost);
        updateButtons();
    }

    @Override
    public void onNextTurn() {
        // Unregisters the picker before leaving for the mail panel. showErrorAndReset uses the
        // same exit.
        itemManager.removeListener(materialPanel);
        activity.showMailPanel();
    }

    @Override
    protected org.anddev.andengine.d.d.e[] createChildren() {
        return new org.anddev.andengine.d.d.e[]{combineButton};
    }

    public void showMaterialPicker() {
        activity.switchScene(getMaterialPanel());
    }

    public void onCombineClicked() {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // Gold is compared with the stored baseGold, so an equal amount passes. If hasLevelAtLeast
        // reports a material at level 4 or above, a confirmation dialog with FigureStepListener is
        // shown instead of combining at once.
        if (baseGold > GrandLineApplication.getInstance().getSettingsData().getGold()) {
            GrandLineApplication.getInstance().showToastText("金币不足，无法强化");
        } else if (FigureManager.getInstance().hasLevelAtLeast(4, materials)) {
            BaseDialog dialog = new BaseDialog(getStringById(R.string.figure), getStringById(R.string.combine_warning), true);
            dialog.setListener(new FigureStepListener(this));
            dialog.close2();
        } else {
            startCombine();
        }
    }

    public Figure getTargetFigure() {
        return targetFigure;
    }

    public MultiFigureChoosePanel getMaterialPanel() {
        // The picker is created once and registered with itemManager only at creation, so later
        // visits reuse the same picker and its selection state.
        if (materialPanel == null) {
            materialPanel = new MultiFigureChoosePanel("素材选择", activity, this);
            itemManager.addListener(materialPanel);
        }
        return materialPanel;
    }

    void showErrorAndReset(LoadableScene loadingDialog, String message) {
        // Closes the loading dialog first, leaves through onNextTurn, then shows the message.
        loadingDialog.close();
        onNextTurn();
        new InfoDialog(message).close2();
    }

    private void sendCombineRequest(LoadableScene loadingDialog, int[] materialNumbers,
                                    int currentLevel, long currentExp, AbstractHandler request) {
        try {
            // The loading dialog opens before sending. If the network is unavailable it is closed
            // again and a toast is shown, and no other state changes.
            loadingDialog.createScene();
            SendRequestManagerHolder.getInstance().sendCombineFigure(baseGold, materialNumbers, targetFigure.getIndex(), currentLevel, currentExp, request, new MessageListener(loadingDialog));
        } catch (NetworkUnavailableException e) {
            loadingDialog.close();
            GrandLineApplication.getInstance().showToastResource(R.string.network_error);
        }
    }

    void doCombine(CombineResultType success, long plusExpAvatar, long currentExp,
                           int currentLevel, long cost) {
        // The progress panel gets the shared combineModel. DeferredFigureAction receives that
        // panel and plusExpAvatar and serves as the result scene's completion callback.
        CombineProgressPanel panel = new CombineProgressPanel(activity, this, combineModel, success);
        CombineResultScene resultScene = new CombineResultScene(
                new FigureAvatar(targetFigure.getFigureId(), targetFigure.getElement()),
                success,
                new DeferredFigureAction(this, panel, plusExpAvatar));
        resultScene.show();
        GrandLineApplication.playSoundEffect("upgrade.ogg");
        // Update the UI. ( Clear the materials )
        itemManager.removeFigures(materials);
        materialPanel.updateButtons();
        setMaterials(new Figure[0], 0, 0);
        updateButtons();
        // Writes the level and exp computed locally in startCombine onto the target.
        itemManager.setExp(targetFigure, currentExp);
        itemManager.setPosition(targetFigure, currentLevel);
        GrandLineApplication.getInstance().getSettingsData().consumeGold(cost);
    }

}
