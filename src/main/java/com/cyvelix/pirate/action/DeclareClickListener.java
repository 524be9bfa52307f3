package com.cyvelix.pirate.action;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.ui.InfoDialog;

class DeclareClickListener extends AndButtonListener {

	final ActionScene scene;

	DeclareClickListener(ActionScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPress(final AndButton paramAndButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		FigureManager manager = FigureManager.getInstance();
		// 150 is both the cap and the value shown in the message. At or above it, no request is
		// sent.
		if (manager.getCount() >= 150) {
			new InfoDialog(GrandLineApplication.getInstance().getString(R.string.full_stash, 150)).show();
			return;
		}
		LoadableScene request = new LoadingDialog();
		try {
			// The same dialog is given to the response handler, which closes it on every outcome.
			// createScene runs only if sending did not throw.
			SendRequestManagerHolder.getInstance().sendWantedActionWanted(FigureSequence.getInstance().getSequence(), this.scene.createResponseHandler(request), new MessageListener(request));
			request.createScene();
		} catch (NetworkUnavailableException e) {
			// When the network is unavailable the dialog was never shown, so only the info dialog
			// appears.
			new InfoDialog(R.string.network_unavailable_1).show();
		}
	}
}
