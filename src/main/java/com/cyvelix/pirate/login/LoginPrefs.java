/*
 * Static store for login-time choices. setIds turns the server's lists into arrays and records a
 * session type, selectedIndex tracks a user pick, and an isfirst flag is persisted through the
 * scene manager. All state is static and shared process-wide, and the array getters return null
 * until setIds has run.
 */
package com.cyvelix.pirate.login;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.protocol.CSeq;

import java.util.ArrayList;

public class LoginPrefs {

	private static String isFirstKey = "isfirst";
	private static Byte[] byteIds;
	private static Long[] firstTimes;
	private static Long[] secondTimes;
	private static int sessionType;
	/**
	 * -1 means nothing is selected; hasSelected tests exactly this value.
	 */
	private static int selectedIndex = -1;

	/**
	 * Every element must be a CSeq or the casts throw. Each call replaces all three arrays, and a
	 * guideStep of 1 stores isfirst as true while other steps leave it as it was.
	 */
	public static void setIds(byte guideStep, ArrayList ids, ArrayList firstTimes, ArrayList secondTimes, int type) {
		if (guideStep == 1) {
			GrandLineApplication.getInstance().getSceneManager().putBoolean(isFirstKey, true);
		}

		byteIds = new Byte[ids.size()];
		LoginPrefs.firstTimes = new Long[firstTimes.size()];
		LoginPrefs.secondTimes = new Long[secondTimes.size()];

		for (int i = 0; i < ids.size(); i++) {
			byteIds[i] = ((CSeq) ids.get(i)).byteValue();
		}
		for (int i = 0; i < firstTimes.size(); i++) {
			LoginPrefs.firstTimes[i] = ((CSeq) firstTimes.get(i)).longValue();
		}
		for (int i = 0; i < secondTimes.size(); i++) {
			LoginPrefs.secondTimes[i] = ((CSeq) secondTimes.get(i)).longValue();
		}

		sessionType = type;
	}

	public static void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	/**
	 * Returns false while no value has been stored under the key.
	 */
	public static boolean isFirst() {
		return GrandLineApplication.getInstance().getSceneManager().getBoolean(isFirstKey, false);
	}

	public static void clearFirst() {
		GrandLineApplication.getInstance().getSceneManager().putBoolean(isFirstKey, false);
	}

	public static int getSessionType() {
		return sessionType;
	}

	public static int getSelectedIndex() {
		return selectedIndex;
	}

	public static boolean hasSelected() {
		return selectedIndex != -1;
	}

	/**
	 * The stored array itself is returned, so a caller's changes show in later reads.
	 */
	public static Byte[] getByteIds() {
		return byteIds;
	}

	public static Long[] getFirstTimes() {
		return firstTimes;
	}

	public static Long[] getSecondTimes() {
		return secondTimes;
	}
}
