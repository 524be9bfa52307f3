/*
 * Finishes a successful login on the thread that LoginResponseHandler starts. It clears cached
 * figure data, applies the response's items and optionally loads resources. It then sets server
 * time and guide step from the packet before handing the packet to applyUserData, so both are
 * already set when that call runs.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ServerTimeManager;
import com.cyvelix.pirate.database.dao.FigureDao;
import com.cyvelix.pirate.database.dao.FigureIntroduceDao;
import com.cyvelix.pirate.database.dao.SpecialRelationTable;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;
import com.cyvelix.protocol.Response;

import org.anddev.andengine.ext.DebugLog;

class LoginFinishRunnable implements Runnable {

	final LoginResponseHandler owner;
	private final boolean clearCache;
	private final Response packet;
	private final boolean saveLogin;
	private final LoadingBoatScreen session;
	private final long loginTime;

	LoginFinishRunnable(LoginResponseHandler owner, boolean clearCache, Response packet, boolean saveLogin, LoadingBoatScreen session, long loginTime) {
		this.owner = owner;
		this.clearCache = clearCache;
		this.packet = packet;
		this.saveLogin = saveLogin;
		this.session = session;
		this.loginTime = loginTime;
	}

	@Override
	public void run() {
		// FigureDao is emptied on every login; the other two tables and the scene manager are
		// cleared only when clearCache is set.
		FigureDao.deleteAll();

		if (clearCache) {
			FigureIntroduceDao.deleteAll();
			SpecialRelationTable.deleteAll();
			GrandLineApplication.getInstance().getSceneManager().clear();
		}

		owner.owner.applyItems(packet);

		if (saveLogin) {
			GrandLineApplication.getInstance().loadResources(session);
		}

		// Fixed progress of 80 once items and any resources are done.
		session.setProgress(80);

		// Both entries must be present in the packet; their keys are shared constants on
		// UserDataLoader.
		long time = packet.getEntry(UserDataLoader.keyTagT).longValue();
		byte guideStep = packet.getEntry(UserDataLoader.keyTagU).byteValue();
		if (DebugLog.enabled) {
			DebugLog.debug(UserDataLoader.TAG, "loginCallback... time=" + time + ", guideStep=" + guideStep);
		}
		ServerTimeManager.getInstance().setServerTime(time);
		GuideStepManager.getInstance().synchronizeStep(guideStep);

		owner.owner.applyUserData(session, loginTime, packet);
	}

}
