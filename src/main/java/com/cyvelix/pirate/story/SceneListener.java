/*
 * Callbacks a scene uses to pass touches on, push another scene, and attach or detach entities.
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.a.a_2;

public interface SceneListener {
	boolean onTouchEvent(final a_2 pSceneTouchEvent);
	void onScenePush(Scene scene);
    void onEntityAttach(c_2 entity);
    void onEntityDetach(c_2 entity);
}
