/*
 * Protocol channel handler that GrandLineClient installs on each connector. It looks only at the
 * command id of each request; for command 301 it shows a dialog whose positive button calls the
 * application's reconnect. It always returns null.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.sip.Session;
import com.cyvelix.net.ChannelFactory;
import com.cyvelix.net.ItemList;
import com.cyvelix.protocol.HeaderName;
import com.cyvelix.protocol.Request;
import com.cyvelix.protocol.Response;

import org.anddev.andengine.ext.DebugLog;

public class GrandLineMessageHandler implements ChannelFactory {

	private void showLogoutDialog() {
		GrandLineApplication application = GrandLineApplication.getInstance();
		BaseDialog dialog = new BaseDialog(application.getString(R.string.dialog_title_sys),
				application.getString(R.string.relogin_ask), false);
		dialog.setListener(new LogoutDialogListener(this, application));
		// A new dialog with a LogoutDialogListener is built for each 301 message.
		dialog.close2();
	}

	@Override
	public ItemList handle(Session session, Request request, Response response) {
		int cmdId = request.findHeader(HeaderName.CmdID).intValue();
		if(DebugLog.enabled) {
			DebugLog.debug("GrandLineClientMessageHandler", "cmdId=" + cmdId);
		}

		if(cmdId == 301) {
			this.showLogoutDialog();
		}

		return null;
	}

}
