/*
 * Application subclass that owns the game-wide objects. onCreate builds a main-thread Handler, a
 * reusable Toast and four manager objects, and registers each with this application; the engine is
 * created lazily through the abstract createEngine. Activities reach these objects through the
 * getters. The Handler carries delayed runnables and toast text back to the main thread, so
 * onCreate must run before runDelayed or any toast method.
 */
package org.anddev.game;

import org.anddev.andengine.ext.SceneManager;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Handler;
import android.widget.Toast;

import com.cyvelix.manager.EffectManager;
import com.cyvelix.manager.GameEventReporter;
import com.cyvelix.manager.Settings;
import com.cyvelix.manager.StatisticsReporter;

import org.anddev.andengine.ext.DebugLog;

public abstract class GameApplication extends Application {
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		DebugLog.debug("GameApplication", "GameApplication onConfiguration changed!");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		DebugLog.debug("GameApplication", "GameApplication on create!");
		// Created on the thread running onCreate, which for an Application is the main thread, so
		// everything posted to it runs there.
		mainHandler=new Handler();	
		this.toast=Toast.makeText(this, "", Toast.LENGTH_SHORT);
		
		// The music and sound managers come from overridable factory methods and the other two are
		// fixed; each of the four is then registered with this application.
		this.musicManager = createMusicManager();
		this.effectManager = new EffectManager();
		this.soundManager = createSoundManager();
		this.settings = new Settings();
		this.musicManager.register(this);
		this.effectManager.register(this);
		this.soundManager.register(this);
		this.settings.register(this);
		this.sceneManager = new PreferencesManager(this);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		DebugLog.debug("GameApplication", "GameApplication onLowMemory!");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();		
		DebugLog.debug("GameApplication", "GameApplication is destroyed!");
	}
	
	protected GameEventReporter createMusicManager(){
	  return new EffectManager();
	}
	
	protected StatisticsReporter createSoundManager(){
    return new Settings();
  }
	
  public PreferencesManager getSceneManager() {
	return sceneManager;
}

public Handler getHandler() {
		return mainHandler;
	}
	
	public org.anddev.andengine.c.a_2 getEngine() {		
		// Created on first request and reused afterwards.
		if(this.engine==null){
			this.engine = createEngine();
		}
		return engine;
	}
	
	
	public org.anddev.andengine.c.a.b getEngineSettings(){
		// Reads the field directly, so getEngine must have been called first or this throws
		// NullPointerException.
		return this.engine.e();
	}
	
    public FontManager getMapManager() {
		return mapManager;
	}

	public SceneManager getSceneStack() {
		return sceneStack;
	}

	public GameActivity getActivity() {
		return activity;
	}

	protected abstract org.anddev.andengine.c.a_2 createEngine();

	/**
	 * Static, so every GameActivity shares this one result manager across activity instances.
	 */
	static ActivityResultManager activityResults=new ActivityResultManager();
	
	public static org.anddev.andengine.d.h.c profiler =new org.anddev.andengine.d.h.c();
	 
	 
	//*************************************************
	// fields
	//*************************************************	  
	private Handler mainHandler;
	private org.anddev.andengine.c.a_2 engine;
	private GameActivity activity;	
	
	private GameEventReporter musicManager;
	private GameEventReporter effectManager;
	private StatisticsReporter soundManager;
	private StatisticsReporter settings;	
	
	private PreferencesManager sceneManager;
	
	/**
	 * These six are not assigned in this class; their getters return null unless a subclass sets
	 * them.
	 */
	protected SoundManager resourceManager;
	protected MusicManager fontManager;
	protected TextureLoader textureLoader;
    protected SceneManager sceneStack;
    protected FontManager mapManager;
    protected org.anddev.andengine.d.a.a.a.c tmxLoader;
    
    /**
     * Delegates to the public field accessor below, which a subclass can override to substitute
     * the returned object.
     */
    public GameEventReporter getMusicManager() {
      return getMusicManagerField();
    }

    public GameEventReporter getMusicManagerField() {
      return musicManager;
    }

    public StatisticsReporter getSoundManager() {
      return getSoundManagerField();
    }

    public StatisticsReporter getSoundManagerField() {
      return soundManager;
    }

    public void runDelayed(final float delaySeconds,final  Runnable pRunnable){
		if(DebugLog.enabled) DebugLog.debug("GameApplication", "do after seconds "+delaySeconds+", runnable="+pRunnable);
		// Seconds convert to milliseconds by truncation, so 1.5 gives 1500 and 0.0004 gives 0; the
		// runnable is wrapped in a PostRunnable together with this application.
		mainHandler.postDelayed(new PostRunnable(this,pRunnable), (long)(delaySeconds*1000));	
	}

	Toast toast;
	
	public void showToast(final int pResId,final   Object ... pArgs){
	    // Formats the resource string with pArgs before posting it.
	    this.showToastText(this.getString(pResId,pArgs));
	}
	
	public void setActivity(final  GameActivity pActivity){
		this.activity=pActivity;
	}

	public SoundManager getResourceManager() {
		return resourceManager;
	}

	public MusicManager getFontManager() {
		return fontManager;
	}

	public TextureLoader getTextureLoader() {
		return textureLoader;
	}
	
	public String getFormattedString(final int pResId, final   Object ... pArgs){
        return this.getResources().getString(pResId, pArgs);
	}
	
	public void showToastResource(final int pResId){
	    this.showToastText(this.getStringResource(pResId));
	}
	
	public String getStringResource(final int pResId){
		return this.getResources().getString(pResId);
	}
	
	public String getResourceString(final int pResId){
		return this.getResources().getString(pResId);
	}
	
	 public void showToastText(String text){
	     // Posting lets callers on any thread show text, because the runnable runs through the
	     // main-thread Handler.
	     mainHandler.post(new ShowTextRunnable(this,text));
	 }
	 
	 public org.anddev.andengine.d.a.a.a.o loadTmxMap(String pMapPath){
		 try {
			// The checked loader exception is printed, then rethrown unchecked with the map path
			// in the message.
			return this.tmxLoader.a(this, pMapPath);
		} catch (org.anddev.andengine.d.a.a.a.a.a.b e) {			
			e.printStackTrace();
			throw new RuntimeException("load tmxfile failed!pMapPath="+pMapPath);
		}
	} 
}
