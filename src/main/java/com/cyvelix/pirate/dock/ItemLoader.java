/*
 * Fetches the power ranking from the server and turns the reply into HelperStatEntry objects. load
 * sends the request with a LoadResponseHandler and opens a loading dialog. When the reply is OK
 * and its error byte is zero, that handler calls parseItems, which builds the entries, hands them
 * to the callback and closes the dialog.
 */
package com.cyvelix.pirate.dock;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.battle.helper.HelperStatEntry;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

import java.util.ArrayList;

public class ItemLoader {
    private static AbstractHandler newLoadHandler(GameMenuScene session, LoadableScene request, ItemsLoadedCallback callback) {
        return new LoadResponseHandler(request, session, callback);
    }

    public static void load(GameMenuScene session, ItemsLoadedCallback callback) {
        try {
            LoadableScene request = new LoadingDialog();
            // If no network is available, the send throws before the dialog is created, so only a
            // toast appears.
            SendRequestManagerHolder.getInstance().sendRequestPowerRanking(newLoadHandler(session, request, callback), new MessageListener(request));
            request.createScene();
        } catch (NetworkUnavailableException e) {
            GrandLineApplication.getInstance().showToastResource(R.string.no_available_network);
        }
    }

    /**
     * Called from LoadResponseHandler only after it has checked the status and the error byte.
     */
    static void parseItems(GameMenuScene session, LoadableScene request, Response response, ItemsLoadedCallback callback) {
        // each list carries one field of every entry, at the same index
        ArrayList<CSeq> idArray = response.getList((byte) 11);
        ArrayList<CSeq> names = response.getList((byte) 12);
        ArrayList<CSeq> levels = response.getList((byte) 13);
        ArrayList<CSeq> hps = response.getList((byte) 14);
        ArrayList<CSeq> attacks = response.getList((byte) 15);
        ArrayList<CSeq> hitPoints = response.getList((byte) 16);
        ArrayList<CSeq> dodges = response.getList((byte) 17);

        // The id list sets the count, and every other list must have at least that many elements
        // or get(i) throws. For example, three ids give three entries built from indexes 0 to 2 of
        // each list.
        int totalFigures = idArray.size();
        HelperStatEntry[] itemBases = new HelperStatEntry[totalFigures];
        for (int i = 0; i < totalFigures; i++) {
            itemBases[i] = new HelperStatEntry(
                    idArray.get(i).getLong(), names.get(i).getString(), levels.get(i).getInt(), hps.get(i).getLong(),
                    attacks.get(i).getInt(), hitPoints.get(i).getInt(), dodges.get(i).getInt());
        }

        // With a null callback the entries are still parsed but then discarded.
        if (callback != null) {
            callback.onItemsLoaded(session, itemBases);
        }

        // The dialog is closed after the callback, so the callback runs while the dialog is still
        // shown.
        request.close();
    }
}
