/*
 * Singleton that answers ClientInfoProvider by reading GameConfig2 and GamePlayerManager on every
 * call and storing nothing itself. RequestSender puts getDeviceId, getTimestamp and getRegion into
 * headers of its command-6 request.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.player.GamePlayerManager;

public class ClientInfo implements ClientInfoProvider {
	
	private static final ClientInfo INSTANCE = new ClientInfo();

	private ClientInfo() {
	}

	public static ClientInfo getInstance() {
		return INSTANCE;
	}

	@Override
	public String getPlatform() {
		return GameConfig2.getInstance().getApiHost();
	}

	@Override
	public int getVersionCode() {
		return GameConfig2.getInstance().getServerCode();
	}

	@Override
	public String getDeviceId() {
		return GameConfig2.getInstance().getSessionId();
	}

	@Override
	public long getTimestamp() {
		return GamePlayerManager.getInstance().getExp();
	}

	@Override
	public int getRegion() {
		return GamePlayerManager.getInstance().getOfflineChangedEnergy();
	}

}
