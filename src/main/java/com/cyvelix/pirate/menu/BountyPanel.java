/*
 * Builds the seven-item bounty menu and carries out its actions: each item gets a
 * BountyPanelTapListener, which calls the package-private helpers here. The wanted flow runs
 * showWantedDialog, then RetryWantedCallback, then sendWanted. Popups and sub-panels live in
 * fields so callbacks can close them and later taps can reuse them.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.ui.ElementProvider;
import java.util.ArrayList;

import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.dialog.BuyEnergyDialog;
import com.cyvelix.pirate.dialog.ExtendGroupDialog;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.task.list.TaskPage;
import com.cyvelix.pirate.ui.wanted.WantedPanel;
import com.cyvelix.pirate.ui.wanted.WantedPopup;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.g.recruit.RecruitButton;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.pirate.ui.BaseDialog;

import org.anddev.andengine.ext.TouchAdapter;
import org.anddev.andengine.ext.DebugLog;

/**
 * This is the bounty menu with seven items. BountyPanelTapListener dispatches by index, and this
 * class holds the popups and the reused sub-panels those items open.
 */
public class BountyPanel extends ItemMenuScene {
    private static final String TAG = BountyPanel.class.getSimpleName();

    private BuyEnergyDialog subMenu;
    /**
     * Set by showCostDialog; PanelDismissCallback closes it through this field, so it must be set
     * before that popup is tapped.
     */
    WantedPopup reminderDialog;
    /**
     * Replaced on each showWantedDialog call and closed by RetryWantedCallback through this field.
     */
    WantedPopup wantedDialog;

    /**
     * Built lazily by BountyPanelTapListener index 5 and reused on later taps.
     */
    TaskPage crewPanel;

    public BountyPanel(GameMenuScene host) {
        super(host, getString6(2131099719));
    }


    private AbstractHandler createResultHandler(LoadingDialog dialog, boolean isLevel, long wantedId) {
        return new ResultHandler(this, dialog, isLevel, wantedId);
    }

    /**
     * Used when the price of 30 exceeds the player's money; a tap leads through
     * PanelDismissCallback to the gift shop.
     */
    void showCostDialog(final long wantedId) {
        reminderDialog = new WantedPopup(getString6(2131099725),
            formatString(2131099945, new Object[] { Long.valueOf(30L) }), getString6(2131099683));

        reminderDialog.setCallback(new PanelDismissCallback(this));

        reminderDialog.close2();
    }

    /**
     * The text is formatted with the price 30 and the current money; RetryWantedCallback keeps
     * wantedId so a tap sends the request.
     */
    void showWantedDialog(final long wantedId) {
        wantedDialog = new WantedPopup(getString6(2131099725),
            formatString(2131099944, new Object[] { Long.valueOf(30L), Long.valueOf(GamePlayerManager.getInstance().getMoney()) }),
            getString6(2131099664));

        wantedDialog.setCallback(new RetryWantedCallback(this, wantedId));

        wantedDialog.close2();

        // Only during the guide step matching the wanted story stage is a RecruitButton around
        // this popup pushed onto the host.
        if (GuideStepManager.getInstance().getCurrentStep() == StoryStage.wanted.getIndex()) {
            host.onScenePush(new RecruitButton(host, wantedDialog));
        }
    }

    /**
     * Shows the code in a toast, then closes the loading dialog.
     */
    void notifyCode(LoadingDialog dialog, int code) {
        GrandLineApplication.getInstance().showToast(2131099828, new Object[] { Integer.valueOf(code) });

        dialog.close();
    }

    /**
     * Registers the new figure and switches to its WantedPanel before applying task and action
     * data from the same response; the loading dialog closes last.
     */
    void applyFigureResult(LoadingDialog dialog, Response response, boolean isLevel) {
        int figureId = response.getValue((byte) 41).getInt();
        FigureManager fm = GrandLineApplication.getInstance().getUserData();
        // Response keys 22 to 27 supply the MarkedFigure's six values in argument order, and key
        // 41 gave the id it is registered under.
        MarkedFigure figure = new MarkedFigure(response.getValue((byte) 22).getLong(), response.getValue((byte) 23).getInt(),
            response.getValue((byte) 24).getLong(), response.getValue((byte) 25).getInt(), response.getValue((byte) 26).getInt(),
            response.getValue((byte) 27).getInt(), false);

        if (DebugLog.enabled) DebugLog.debug(TAG, "doWantedSuccess... addOnlinFigure");

        // The WantedPanel shows the figure the manager returns, not the one built above.
        Figure dialogFigure = fm.addFigure(figureId, figure);

        WantedPanel dialog2 = new WantedPanel(host, dialogFigure, isLevel, new ContinueCondition(this));
        if (DebugLog.enabled) DebugLog.debug(TAG, "doWantedSuccess.. changePanel");
        host.switchScene((BattleSession) dialog2);
        if (DebugLog.enabled) DebugLog.debug(TAG, "doWantedSuccess... dialog.dispose");

        TaskManager.getInstance().removeTasksFromList(response, (byte) 28);
        TaskManager.getInstance().addTasksWithPrompts(response, (byte) 29, (byte) 30);
        TaskManager.getInstance().updateTaskPercents(response, (byte) 31, (byte) 32);

        ActionData data = ActionData.getInstance();
        data.setCardId(response.readLong((byte) 33));
        data.setFreeGain(response.readByte((byte) 34) == 1);

        // names and numbers are parallel: the loop runs to names.size(), so numbers needs at least
        // as many entries. With three names, both arrays get length 3 and index i pairs names[i]
        // with numbers[i].
        ArrayList names = response.readList((byte) 35);
        ArrayList numbers = response.readList((byte) 36);

        int total = names.size();
        String[] holder = new String[total];
        int[] numberHolder = new int[total];
        for (int i = 0; i < total; i++) {
            holder[i] = ((CSeq) names.get(i)).getString();
            numberHolder[i] = ((CSeq) numbers.get(i)).getInt();
        }

        data.setNames(holder);
        data.setNumbers(numberHolder);

        dialog.close();
    }

    final void openStore() {
        host.showArenaOrDialog(new ExtendGroupDialog(host));
    }

    /**
     * The dialog is built once and cached, so later calls show the same instance.
     */
    final void openSubMenu() {
        if (subMenu == null) {
            subMenu = new BuyEnergyDialog(host, false);

            subMenu.show();
        } else {
            subMenu.show();
        }
    }

    /**
     * The dialog's positive button goes through BountyDialogCallback to onHelperChanged.
     */
    final void openRename() {
        BaseDialog dialog = new BaseDialog("", getString6(2131099744), false);
        dialog.setListener(new BountyDialogCallback(this));
        host.showArenaOrDialog(dialog);
    }

    /**
     * The loading scene is created only after sendWantedFigure returns; on
     * NetworkUnavailableException no loading screen appears and a toast is shown instead.
     */
    void sendWanted(boolean isLevel, long wantedId) {
        LoadingDialog dialog = new LoadingDialog();

        AbstractHandler handler = createResultHandler(dialog, isLevel, wantedId);
        try {
            SendRequestManagerHolder.getInstance().sendWantedFigure(isLevel, wantedId, FigureSequence.getInstance().getSequence(), handler,
                new MessageListener(dialog));

            dialog.createScene();
        } catch (NetworkUnavailableException e) {
            GrandLineApplication.getInstance().showToastResource(2131099827);
        }
    }

    @Override
    protected ElementProvider createItemSource() {
        return new ItemButtonList(getItemNames(), createItemHandlers());
    }

    @Override
    protected TouchAdapter createItemHandler(int itemIndex) {
        return new BountyPanelTapListener(this, itemIndex);
    }

    @Override
    protected String[] getItemNames() {
        // The seven names are in the order BountyPanelTapListener uses for indexes 0 to 6.
        return new String[] { getString6(2131099981), getString6(2131099725), getString6(2131099720),
            getString6(2131099721), getString6(2131099722), getString6(2131099973),
            getString6(com.cyvelix.pirate.R.string.new_wanted) };
    }

    /**
     * Closes the dialog and then asks the host to close it too.
     */
    void onHelperChanged(DialogController dialog) {
        dialog.close();

        host.closeDialog(dialog);
    }

}
