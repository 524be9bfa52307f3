/*
 * Runnable that loads one sound from a file path into the SoundManager's sounds map under the
 * given id, removing the id and logging if loading throws IOException.
 */
package org.anddev.game;

import java.io.IOException;

import org.anddev.andengine.ext.DebugLog;

class SoundFileLoadTask implements Runnable {
    final SoundManager soundLoader;
    private final String soundId;
    private final String filePath;
    
    SoundFileLoadTask(final SoundManager pSoundLoader,String pPath,String pName){
        this.soundLoader = pSoundLoader;
        this.filePath=pPath;
        this.soundId=pName;
    }
    
    @Override
    public void run() {		
		try {
			org.anddev.andengine.a.b.a_2 sound = org.anddev.andengine.a.b.b.a(this.soundLoader.callback,this.filePath);
			soundLoader.sounds.put(soundId, sound);
		} catch (final IOException e) {
			DebugLog.debug("SoundLoader","doLoadFromFile soundLoad Exception");
			// Removing the id drops any sound stored earlier under it, so a failed reload leaves
			// no entry.
			soundLoader.sounds.remove(soundId);
			e.printStackTrace();
		}	
    }
}
