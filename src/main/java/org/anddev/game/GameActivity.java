/*
 * Base activity that ties itself to the GameApplication. It registers itself on create and routes
 * activity results through the application's shared result manager. It forwards key presses to the
 * top scene. On pause and resume it unregisters or registers the music and sound managers and
 * notifies every KeyHandlingScene in the scene chain.
 */
package org.anddev.game;

import org.anddev.andengine.ext.KeyHandlingScene;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import org.anddev.andengine.ext.MyBaseGameActivity;

public abstract class GameActivity  extends MyBaseGameActivity {
  public   void startForResult(Intent intent,ActivityResultListener l){
      // The static manager in GameApplication is shared by all activities, so the result comes
      // back through onActivityResult below.
      GameApplication.activityResults.startForResult(intent, l,this);    
  }
  
  public GameApplication getGameApplication(){
     return (GameApplication) (this.getApplication());
  }
  
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameApplication.activityResults.dispatchResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
	  super.onCreate(pSavedInstanceState);
    this.getGameApplication().setActivity(this);
	}
	
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent e) {
     org.anddev.andengine.d.d.b topscene = this.getGameApplication().getSceneStack().getTopScene();
    
     if(topscene instanceof KeyHandlingScene){
         return  ((KeyHandlingScene)topscene).onKeyEvent(keyCode,e);
     }else{
         // Returning false reports the key as not handled by this activity.
         return false;
     }  
  };
	
	@Override
	protected void onPause(){
	   super.onPause();
	   
	   this.getGameApplication().getMusicManager().unregister(this);
	   this.getGameApplication().getSoundManager().unregister(this);
	   
	   // notify all scene
	   {
	     org.anddev.andengine.d.d.b topScene = this.getGameApplication().getSceneStack().getTopScene();	    
	     // Walks from the top scene through ai() until null, hiding each KeyHandlingScene and
	     // skipping other scene types.
	     while(topScene!=null){
	       if(topScene instanceof KeyHandlingScene){
	          ((KeyHandlingScene)topScene).onSceneHide();	          
	       }	    
	       topScene = topScene.ai();
	     }
	   }
	}
	
	@Override
	protected void onResume(){
	  super.onResume();
	  this.getGameApplication().getMusicManager().register(this);
    this.getGameApplication().getSoundManager().register(this);
    
	  // notify all scene
    {
      org.anddev.andengine.d.d.b topScene = this.getGameApplication().getSceneStack().getTopScene();
      
      while(topScene!=null){
        if(topScene instanceof KeyHandlingScene){
           ((KeyHandlingScene)topScene).onSceneShow();           
        }
        topScene = topScene.ai();
      }
    }
	}

}
