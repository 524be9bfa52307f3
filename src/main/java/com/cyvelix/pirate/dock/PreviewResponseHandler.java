/*
 * Handles the reply to the team-info query sent when a row is tapped. On success it reads parallel
 * lists of ids and stats from fields 11 to 17 and builds one BasicFigure per id. It then switches
 * the scene to a TeamSelectDialog, passing the ids, the figures and the integer in field 18. An
 * error reply shows a toast instead, and every path closes the loading dialog.
 */
package com.cyvelix.pirate.dock;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.BasicFigure;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.team.panel.TeamSelectDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import java.util.ArrayList;

class PreviewResponseHandler extends AbstractHandler {
    private final ShopPanel panel;
    private final LoadableScene request;
    private final GameMenuScene session;
    private final ItemRow row;

    PreviewResponseHandler(ItemRow row, LoadableScene request, GameMenuScene session, ShopPanel panel) {
        this.row = row;
        this.request = request;
        this.session = session;
        this.panel = panel;
    }

    @Override
    public void onFailure(Transaction transaction) {
        GrandLineApplication.getInstance().showToastResource(R.string.unable_to_connect_server);
        request.close();
    }

    @Override
    public void onResponse(Transaction transaction) {
        Response response = transaction.getResponse();

        // A non-OK status returns early, so it closes the dialog itself instead of reaching the
        // close at the end.
        if (response.getStatus() != StatusCode.OK) {
            GrandLineApplication.getInstance().showToast(R.string.unable_to_load_body, new Object[]{response.getStatus().getCode()});
            request.close();
            return;
        }

        // Field 10 is the error code; zero leads to the scene switch, anything else to a toast.
        byte errorCode = response.getByte((byte) 10);

        if (errorCode == 0) {
            ArrayList<CSeq> idArray = response.getList((byte) 11);
            ArrayList<CSeq> names = response.getList((byte) 12);
            ArrayList<CSeq> levels = response.getList((byte) 13);
            ArrayList<CSeq> hps = response.getList((byte) 14);
            ArrayList<CSeq> attacks = response.getList((byte) 15);
            ArrayList<CSeq> hitPoints = response.getList((byte) 16);
            ArrayList<CSeq> dodges = response.getList((byte) 17);
            // The id list decides the count, so the other lists must be at least as long. Two ids,
            // for example, fill indexes 0 and 1 of both arrays.
            int totalFigures = idArray.size();
            int[] idNumbers = new int[totalFigures];
            Figure[] figures = new Figure[totalFigures];

            for (int i = 0; i < totalFigures; i++) {
                // idNumbers[i] and figures[i] describe the same entry, and TeamSelectDialog
                // receives them as paired arrays.
                idNumbers[i] = idArray.get(i).getInt();
                figures[i] = new BasicFigure(
                        names.get(i).getInt(), levels.get(i).getInt(), hps.get(i).getLong(),
                        attacks.get(i).getInt(), hitPoints.get(i).getInt(), dodges.get(i).getInt());
            }

            // The scene switch happens before the dialog is closed below.
            session.switchScene((BattleSession) new TeamSelectDialog(session, panel, idNumbers, figures, response.getAvp((byte) 18).getInt()));
        } else {
            GrandLineApplication.getInstance().showToast(R.string.operation_failed_with_code, new Object[]{errorCode});
        }

        // Reached on both success and a nonzero error code.
        request.close();
    }
}
