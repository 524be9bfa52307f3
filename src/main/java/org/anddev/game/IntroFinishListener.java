/*
 * Notified when an IntroScene's fade modifier reaches its end.
 */
package org.anddev.game;

public interface IntroFinishListener {

	void onIntroFinished(IntroScene introScene);

}
