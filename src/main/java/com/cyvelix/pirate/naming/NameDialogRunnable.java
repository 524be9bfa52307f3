/*
 * Builds and shows the naming dialog when run; showNameDialog arranges this by posting it to the
 * application handler. It records a naming-start event, then attaches a NameConfirmListener to the
 * sureName button, handing it the layout, the dialog and userId. Each run therefore gets its own
 * dialog and its own listener.
 */
package com.cyvelix.pirate.naming;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;

import org.anddev.game.GameActivity;

class NameDialogRunnable implements Runnable {
	
	final PlayerChooseScene scene;

	private final long userId;

	NameDialogRunnable(PlayerChooseScene owner, long userId){
		scene = owner;
		this.userId = userId;
	}
	
	@Override
	public void run() {
		GameActivity activity = GrandLineApplication.getInstance().getActivity();
		View layout = LayoutInflater.from(activity).inflate(R.layout.name_dialog, null);
		final Dialog dialog = new Dialog(activity, R.style.dialog);
		dialog.setContentView(layout);
		dialog.show();
		GameEventSender.getInstance().sendGameEvent("EVENT_NAMING_START");
		
		Button confirmButton = (Button) layout.findViewById(R.id.sureName);
        confirmButton.setOnClickListener(new NameConfirmListener(this, layout, dialog, userId));
		
	}
}
