/*
 * A confirm dialog for the extend action, together with the request and reply handling it needs.
 * ExtendGroupListener calls either showNotEnoughEnergy or tryExtend. tryExtend compares the gold
 * bar cost with the player's money and either fails locally or sends the request through
 * sendExtendRequest. The ExtendGroupCallback created there later calls onExtendSuccess or
 * onExtendFailed. Both outcome methods close the LoadingDialog and end with an InfoDialog. Only
 * success writes the new money, the figure number and the task changes.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;

public class ExtendGroupDialog extends BaseDialog {
    /**
     * Sent as the count to sendExtendFigureLimit and formatted into the success text. The
     * constructor's confirm message passes a literal 5, so changing this field does not change
     * that text.
     */
    private final int requiredCount = 5;

    public ExtendGroupDialog(GameMenuScene data) {
        super(getString(R.string.dialog_title_extendfigure),
                getString(R.string.dialog_message_extendfigure,
                        getCurrentTime(5), 5,
                        GrandLineApplication.getInstance().getUserData().getFigureNum()), true);
        setListener(createConfirmListener(data));
    }

    private static long getCurrentTime(int extendCount) {
        return GameConfig2.getInstance().getExtendFigureCostGoldBar();
    }

    private DialogListener createConfirmListener(GameMenuScene data) {
        return new ExtendGroupListener(this, data);
    }

    private static String getString(int resId, Object... formatArgs) {
        return GrandLineApplication.getInstance().getString(resId, formatArgs);
    }

    /**
     * costGoldBar goes to the callback only for spend tracking; the request itself carries
     * requiredCount.
     */
    private void sendExtendRequest(LoadingDialog request, GameMenuScene data, long costGoldBar) {
        AbstractHandler callback =
                new ExtendGroupCallback(this, data, request, costGoldBar);

        try {
            SendRequestManagerHolder.getInstance().sendExtendFigureLimit(requiredCount, callback,
                    new MessageListener(request));

            request.createScene();
        } catch (NetworkUnavailableException e) {
            GrandLineApplication.getInstance().showToastResource(R.string.network_unavailable);
        }
    }

    /**
     * close() runs on the loading dialog before the message. The flag chooses between the no-gold and
     * the generic text.
     */
    void onExtendFailed(GameMenuScene data, LoadingDialog request,
            boolean insufficientGoldBar) {
        request.close();

        int messageResId =
                insufficientGoldBar ? R.string.msg_err_no_gold_in_hand
                        : R.string.msg_err_extend_figure;
        new InfoDialog(messageResId).close2();
    }

    void onExtendSuccess(GameMenuScene data, LoadingDialog request,
            Response response) {
        // Field 11 is read as an int and becomes the new figure number, and field 12 is read as a
        // long for the money. Fields 13 to 17 go to TaskManager in the order remove, add with
        // prompts, then update percents.
        int newExtendTimes = response.getField((byte) 11).getInt();
        long remainingGoldBar = response.getField((byte) 12).getLong();

        GamePlayerManager.getInstance().setMoney(remainingGoldBar);
        GrandLineApplication.getInstance().getUserData().setFigureNum(newExtendTimes);

        TaskManager.getInstance().removeTasksFromList(response, (byte) 13);
        TaskManager.getInstance().addTasksWithPrompts(response, (byte) 14, (byte) 15);
        TaskManager.getInstance().updateTaskPercents(response, (byte) 16, (byte) 17);

        // The loading dialog is closed only after all state is written; the success text is then
        // formatted with requiredCount.
        request.close();
        new InfoDialog(getString(R.string.dialog_message_extendsucc, requiredCount)).close2();
    }

    void tryExtend(GameMenuScene data) {
        // A cost equal to the balance is allowed. A higher cost fails locally, and close() is then
        // called on a dialog that was never shown with b().
        long costGoldBar = getCurrentTime(requiredCount);

        // The LoadingDialog is created before the branch, so the local-failure path also has one
        // to pass to onExtendFailed.
        LoadingDialog request = new LoadingDialog();
        if (costGoldBar > GamePlayerManager.getInstance().getMoney()) {
            onExtendFailed(data, request, true);
        } else {
            sendExtendRequest(request, data, costGoldBar);
        }
    }

    /**
     * ExtendGroupListener calls this when FigureManager's count is 150 or more. The 150 in the
     * text is a separate literal, not read from that check.
     */
    final void showNotEnoughEnergy() {
        new InfoDialog(getString(R.string.dialog_not_extends, 150)).close2();
    }
}
