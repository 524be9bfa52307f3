/*
 * Runnable that looks up a named sound in the SoundManager, sets its looping from loopCount, calls
 * d() and then records the current time in lastPlayTimes under that name.
 */
package org.anddev.game;

import org.anddev.andengine.ext.DebugLog;

class SoundPlayTask implements Runnable {
    final SoundManager soundLoader;
    private final String soundName; 
    private final int loopCount;
    
    SoundPlayTask(final SoundManager pSoundLoader,String pName,int pLoopCount){
        this.soundLoader = pSoundLoader;
        this.soundName = pName;
        this.loopCount = pLoopCount;
    }
    
    @Override
    public void run() {    	
        final org.anddev.andengine.a.b.a_2 sound = this.soundLoader.getSound(this.soundName);
        if(sound==null){
        	// An unknown name fails the task with an unchecked exception instead of being ignored.
        	throw new RuntimeException("Sound not found!name is "+this.soundName);
        }
        
        if(DebugLog.enabled){
        	DebugLog.debug("SoundLoader", "play sound soundName= "+this.soundName+",loopCount="+this.loopCount+",sound="+sound);
        }      
        
        // The value -1 takes the boolean overload; any other value, including 0, is passed as a
        // count to a(int).
        if(loopCount==-1){
            sound.a(true);
        }else{
            sound.a(loopCount);
        }
        
        sound.d();                
        this.soundLoader.lastPlayTimes.put(soundName,System.currentTimeMillis());
    }     
}
