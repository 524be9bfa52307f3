/*
 * Registers texture sources found in asset directories and loads them on demand. Each png or jpg
 * gets its own TexturePngLoader, and each .sheet file gets one SpriteSheetLoader shared by all its
 * region names; all sources are stored in regionSources by bare name. getTextureRegion reads
 * loaded regions from textures and, when one is missing, runs that name's source and reads again.
 * unloadTextureRegion passes the texture to textureManager and drops the names the source reports,
 * keeping the source for a later reload.
 */
package org.anddev.game;

import android.content.Context;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.opengl.c.e_2;

/**
 * 此类用于管理texture，主要提供加载纹理以及按名称获取纹理的方法。
 * 工程中所有的纹理都有统一的管理。
 * 支持加载单元png 图片,或者多个小图片拼成的sheet图片
 * 
 * TextureLoader应该是单例的，通常可以放到GameApplication中去！
 * */
public class TextureLoader  extends ResourceLoader{
	/**
	 * Static switch for the debug messages below; they also need DebugLog.enabled.
	 */
	public static boolean verbose=true;
    /**
     * Loaded regions keyed by bare name; this class only reads and removes entries here.
     */
    Map textures = new ConcurrentHashMap(128);

	/**
	 * Load task per bare name; several names can map to the same sheet task.
	 */
	private Map regionSources=new  ConcurrentHashMap(128);
	Map pendingSheets = new ConcurrentHashMap(10);
	

	private org.anddev.andengine.e.a.a.a.a.a.b sheetLoader;
	final e_2 textureManager;
	
	
	public TextureLoader(final String[] pBasePath, final String[] pSubPath,
			  final boolean[] pLazyLoad,boolean pLoadFromAssets,
			 Context context, e_2 textureManager) {
		super(pBasePath,pSubPath, pLazyLoad, pLoadFromAssets,context);
		this.textureManager=textureManager;		
		this.sheetLoader = new org.anddev.andengine.e.a.a.a.a.a.b(this.context);		
	}

 
	private synchronized  org.anddev.andengine.opengl.c.e.b findRegion(final String name,final boolean loadIfMissing){
		// Keeps only the part after the last slash, so menu/menuItem/turnLeft.png and turnLeft.png
		// find the same entry.
		int last = name.lastIndexOf("/");
		last = last > -1 ? last + 1 : 0;
		final String key = name.substring(last, name.length());//取斜扛后面的部分作为key！
		org.anddev.andengine.opengl.c.e.b data = (org.anddev.andengine.opengl.c.e.b)this.textures.get(key);		
		if(data==null){
			if(loadIfMissing){
				final TextureLoadTask loader = (TextureLoadTask)this.regionSources.get(key);	
				
				if(loader==null){
					throw new RuntimeException(
                            "Cannot find texture region . name="+key);
				}else{
					 // Only what load() puts into textures is returned; if the key is still
					 // missing, the result is null.
					 loader.load();
					 data =(org.anddev.andengine.opengl.c.e.b)this.textures.get(key);
				}
			}
		}
		return data;
	}	
	
	private synchronized void loadImage(final String name,String textureName,final boolean lazy){
		final TextureLoadTask loader ;

		loader = new TexturePngLoader(this,textureName, name);
		// textureName is the bare file name, so a later image with the same name in another sub
		// directory replaces this source.
		regionSources.put(textureName, loader);
		
		if(!lazy){
			loader.load();
		}
	}
	
	private synchronized void loadSheet(final String pSheetFileName,boolean lazy){
		
		// Requires a slash in the name: gfx/menu.sheet splits into gfx and menu.sheet. Asset paths
		// built by loadAssetDirs always contain one.
		final String path =pSheetFileName.substring(0, pSheetFileName.lastIndexOf("/"));
		String name=pSheetFileName.substring(pSheetFileName.lastIndexOf("/")+1);
		org.anddev.andengine.e.a.a.a.a.a.a_2 sheet;
		
		sheetLoader.a(path+"/");
			
		try {
			sheet = sheetLoader.a(this.context, name);
			final TextureLoadTask loader = new SpriteSheetLoader(
						this, sheet,pSheetFileName);			 
			for(org.anddev.andengine.e.a.a.a.a.a.i r:(Collection<org.anddev.andengine.e.a.a.a.a.a.i>)sheet.b().a()){
			    // The first source to claim a region name keeps it, unlike loadImage, which
			    // overwrites.
			    if(regionSources.get(r.b())==null){
			        regionSources.put(r.b(), loader);
			    }else{
			        if(DebugLog.enabled && verbose) DebugLog.debug("TextureLoader", "texture region "+ r.b() +" allready exsit.Not load again!");
			    } 
			}
			
			if(!lazy){
				loader.load();
			}
		} catch (org.anddev.andengine.e.a.a.a.a.a.a.a_2 e1) {
			
			e1.printStackTrace();
			throw new RuntimeException("load sprite sheet exception!sheet name = "+pSheetFileName);
		} 	

	}
    /**
     * @param path 资源路径。建议使用相对路径！例如："menu/menuItem/turnLeft.png"，
     *  若不需要使用斜扛，也可使用单名字，例如:"turnLeft.png"。
     * */
	public synchronized org.anddev.andengine.opengl.c.e.b getTextureRegion(final String path) {
		org.anddev.andengine.opengl.c.e.b region = this.findRegion(path,true);
		return region;
	}
	
	/**
     * @param path 资源路径。建议使用相对路径！例如："menu/menuItem/turnLeft.png"，
     *  若不需要使用斜扛，也可使用单名字，例如:"turnLeft.png"。
     * */
    public org.anddev.andengine.opengl.c.e.d getTiledTextureRegion(final String path,int tileColumn,int tileRow) {
        org.anddev.andengine.opengl.c.e.b region = getTextureRegion(path);
        
        // Builds a new tiled region on each call from the cached region's values and the tile
        // counts.
        return new org.anddev.andengine.opengl.c.e.d(region.h(), region.f(), region.g(), region.d(),
                region.e(), tileColumn, tileRow);
    }

	@Override
	public void onFileFound(String name, File file, boolean lazy) {

		DebugLog.error("TextureLoader", "Load  from file is not supported! file="+file);
	}

	@Override
	public void onAssetFound(String pName, String pAssetPath, boolean pLazyLoad) {
		
		// Matching is case-sensitive, so .PNG files and other extensions are ignored.
		if(pAssetPath.endsWith(".png")||pAssetPath.endsWith(".jpg")){
			this.loadImage(pAssetPath,pName, pLazyLoad);
		}else if(pAssetPath.endsWith(".sheet")){
			this.loadSheet(pAssetPath,pLazyLoad);
		}	
	}

	public String describeTextures() {

		final StringBuffer bufferer = new StringBuffer();
		Set keys = this.textures.keySet();

		// The result looks like texture count=2,a.png,b.png, with a trailing comma.
		bufferer.append("texture count=").append(keys.size()).append(",");

		for (String key : (Set<String>) keys) {
			bufferer.append(key).append(",");
		}
		return bufferer.toString();
	}
	
	
	 public synchronized void  unloadTextureRegion(final String path) {
		 // The path is looked up here as given, with no slash stripping, so it must be the bare
		 // name the source was registered under.
		 if(this.regionSources.get(path)==null){
			 throw new RuntimeException("texture region "+path+" is not exist!");
		 }
		 	
		 org.anddev.andengine.opengl.c.e.b region = findRegion(path, false);		 
		 if(region!=null){
		    if(DebugLog.enabled && verbose) DebugLog.debug("TextureLoader", "unload texture region "+path);
		    TextureLoadTask loader = (TextureLoadTask)regionSources.get(path);
		    org.anddev.andengine.opengl.c.a_2 texture = region.h();
		    textureManager.b(texture);
		        
		    // Removes every name the source reports through getTextureNames, not only path.
		    // regionSources keeps the source, so the next getTextureRegion for these names loads
		    // it again.
		    for(String name:loader.getTextureNames()){
		    	if(DebugLog.enabled && verbose){
		    		 DebugLog.debug("TextureLoader", "remove texture region : "+name);
		    	}

		    	textures.remove(name);
		    }		 
		 }else{
		     if(DebugLog.enabled && verbose) DebugLog.debug("TextureLoader", "unload texture region "+path+", but this texture region is not loaded!");
		 }
	 } 
	
	 public boolean containsTextureRegion(String regionName) {
		// True when the region is loaded or only registered for lazy loading; the name is not
		// slash-stripped.
		return textures.get(regionName)!=null||regionSources.get(regionName)!=null;
	}


	
}
