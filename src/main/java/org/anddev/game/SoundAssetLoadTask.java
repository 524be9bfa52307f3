/*
 * Runnable that loads one sound from an asset path and stores it in the owning SoundManager's
 * sounds map under the given id; on IOException it removes that id and logs.
 */
package org.anddev.game;

import java.io.IOException;

import org.anddev.andengine.ext.DebugLog;

class SoundAssetLoadTask implements Runnable {
    final SoundManager soundLoader;
    private final String soundId;
    private final String assetPath;
    
    /**
     * Argument order is path first, then the id.
     */
    SoundAssetLoadTask(final SoundManager pSoundLoader,String pPath,String pName){
        this.soundLoader = pSoundLoader;
        this.assetPath = pPath;
        this.soundId = pName;
    }
    
    @Override
    public void run() {
		try {
			org.anddev.andengine.a.b.a_2 sound = org.anddev.andengine.a.b.b.a(this.soundLoader.callback, soundLoader.context, assetPath);
			soundLoader.sounds.put(soundId, sound);
		} catch (final IOException e) {
			soundLoader.sounds.remove(soundId);
			DebugLog.debug("SoundLoader","doLoadFromAssets Exception");
			e.printStackTrace();
		}	
    }
}
