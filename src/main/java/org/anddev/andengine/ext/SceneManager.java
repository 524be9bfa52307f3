/*
 * Manages a chain of scenes that starts at scenes.c() and follows each scene's aj() link to the
 * last one, which getTopScene returns. popScene, setSceneWithFlags and backToScene all act on that
 * last scene; backToScene first checks that its target is in the chain. setScene hands the new
 * scene to showScene at once unless the current start is a KeyHandlingScene. In that case
 * sceneChanging lets only one such change begin.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.d.d.b;

public class SceneManager
{
    /**
     * While true, setScene calls made while a KeyHandlingScene is current do nothing.
     */
    boolean sceneChanging;
    private org.anddev.andengine.c.a_2 scenes;
    
    public SceneManager(final org.anddev.andengine.c.a_2 scenes) {
        super();
        this.scenes = scenes;
    }
    
    // True when pScene is pStart or reachable from it through aj()
    private boolean isInSceneChain(final b pScene, final b pStart) {
        // Recursion depth grows with chain length; for chain A, B, C, a search for C from A makes
        // three calls before it matches.
        if (pStart == pScene) {
            return true;
        }
        if (pStart == null) {
            return false;
        }
        return this.isInSceneChain(pScene, pStart.aj());
    }
    
    final void showScene(final b entity) {
        // Scenes passed here are given a null transition listener afterwards.
        this.scenes.a(entity);
        DebugLog.debug("SceneManager", "on scene in! scene= " + entity);
        if (entity instanceof KeyHandlingScene) {
            ((KeyHandlingScene)entity).setSceneTransitionListener(null);
        }
    }
    
    private boolean containsScene(final b pScene) {
        return this.isInSceneChain(pScene, this.scenes.c());
    }
    
    public b popScene() {
        // An empty chain makes getTopScene return null, and the ai() call below then throws
        // NullPointerException.
        b oldTop = this.getTopScene();
        // A top scene whose ai() is null is left in place and null is returned.
        if (oldTop.ai() == null) {
            oldTop = null;
        }
        else {
            oldTop.am();
        }
        return oldTop;
    }
    
    public void setScene(final b entity) {
        final b current = this.scenes.c();
        if (current != null) {
            if (current instanceof KeyHandlingScene) {
                if (!this.sceneChanging) {
                    this.sceneChanging = true;
                    DebugLog.debug("SceneManager", "on scene out!scene=" + current);
                    ((KeyHandlingScene)current).removeSceneTransitionListener(new DialogDismissCallback(this, entity));
                }
            }
            else {
                this.showScene(entity);
            }
        }
        else {
            this.showScene(entity);
        }
    }
    
    public void setSceneWithFlags(final b entity, final boolean flag1, final boolean modal, final boolean flag2) {
        final b sceneTop = this.getTopScene();
        // Like popScene, this needs a non-empty chain.
        sceneTop.a(entity, flag1, modal, flag2);
    }
    
    public b getTopScene() {
        b pScene;
        // Returns null only when scenes.c() is null.
        for (pScene = this.scenes.c(); pScene != null && pScene.aj() != null; pScene = pScene.aj()) {}
        return pScene;
    }
    
    public void backToScene(final b pScene) {
        // A scene outside the chain logs a warning, when enabled, and nothing is popped.
        if (!this.containsScene(pScene)) {
            if (DebugLog.enabled) {
                DebugLog.warning("SceneManager", "can not found pScene in scene list!Back failed!");
            }
            return;
        }
        // Pops one scene at a time and stops right after pScene itself has been popped,
        // or when no further scene can be popped.
        b popped;
        while ((popped = this.popScene()) != pScene && popped != null) {}
    }
}
