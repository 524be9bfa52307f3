/*
 * Runnable that looks up a named sound in the SoundManager and calls e() on it, throwing a
 * RuntimeException when the name is not found.
 */
package org.anddev.game;

import org.anddev.andengine.ext.DebugLog;

class SoundStopTask implements Runnable {
    final SoundManager soundLoader;
    private final String soundName; 
    
    SoundStopTask(final SoundManager pSoundLoader,String pName){
        this.soundLoader = pSoundLoader;
        this.soundName = pName;       
    }
    
    @Override
    public void run() {    	
        final org.anddev.andengine.a.b.a_2 sound = this.soundLoader.getSound(this.soundName);
        if(sound==null){
        	throw new RuntimeException("Sound not found!name is "+this.soundName);
        }
        
        if(DebugLog.enabled){
        	DebugLog.debug("SoundLoader", "stop sound soundName= "+this.soundName+",sound="+sound);
        }              
        // Unlike SoundPlayTask, this records nothing in lastPlayTimes.
        sound.e();
    }     
}
