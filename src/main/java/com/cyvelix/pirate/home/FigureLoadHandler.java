/*
 * Response handler for an action load. On open it closes the loading scene and shows a connecting
 * message. On close, an OK status with result byte 0 fills the ActionData singleton from fields 11
 * to 17 and switches to a new ActionScene. Any other result byte, or a non-OK status, closes the
 * loading scene and shows an info dialog instead.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.action.ActionScene;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;
import com.cyvelix.sip.Transaction;

import java.util.ArrayList;

class FigureLoadHandler extends AbstractHandler {
	final HomeScene scene;
	private final LoadableScene figure;

	FigureLoadHandler(HomeScene scene, LoadableScene figure) {
		this.scene = scene;
		this.figure = figure;
	}

	@Override
	public void onOpen(Transaction handle) {
		figure.close();
		new InfoDialog(R.string.info_connecting).close2();
	}

	@Override
	public void onClose(Transaction handle) {
		Response rsp = handle.getResponse();
		if (rsp.getStatus() == StatusCode.OK) {
			// Field 10 is the result code: 0 means success, 1 selects the connection-failed
			// message, and any other value is shown in the result message.
			byte rt = rsp.readByte((byte) 10);

			if (rt == 0) {
				ActionData data = ActionData.getInstance();
				data.setCardId(rsp.readLong((byte) 11));
				data.setRawSettings(rsp.readString((byte) 12));
				data.setActionCount(rsp.readValue((byte) 13).getInt());
				data.setFreeGain(rsp.readByte((byte) 14) == 1);
				data.setMessage(rsp.readValue((byte) 15).getString());

				ArrayList<CSeq> name = rsp.readList((byte) 16);
				ArrayList<CSeq> number = rsp.readList((byte) 17);
				// The count comes from the name list only. The number list is read at the same
				// indices, so it must hold at least as many entries.
				int item = name.size();
				String[] n = new String[item];
				int[] m = new int[item];
				for (int i = 0; i < item; i++) {
					n[i] = name.get(i).getText();
					m[i] = number.get(i).getNumber();
				}
				data.setNames(n);
				data.setNumbers(m);// 传入数据
				figure.close();
				scene.sceneHost.switchScene((BattleSession) new ActionScene(scene.sceneHost));
			} else {
				if (rt == 1) {
					figure.close();
					new InfoDialog(R.string.info_connection_failed).close2();
				}else{
					figure.close();
					new InfoDialog(R.string.info_result, rt).close2();
				}
			}
		} else {
			figure.close();
			// The numeric status code is formatted into the invalid-response message.
			new InfoDialog(R.string.info_invalid_response, rsp.getStatus().getCode()).close2();
		}
	}

}
