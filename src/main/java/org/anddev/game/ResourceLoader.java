/*
 * Walks configured resource directories and reports each entry to the subclass hooks. load() first
 * scans asset subdirectories when loading from assets is enabled, then always scans base-and-sub
 * directories on disk. Each sub directory has a matching lazy-load flag at the same index, passed
 * along with every entry found there.
 */
package org.anddev.game;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;

import org.anddev.andengine.ext.DebugLog;

public abstract class ResourceLoader {
	protected boolean [] lazyLoad;
	protected boolean loadAssets;
	protected String [] subDirs;
	protected String [] baseDirs;
	
	public ResourceLoader(final String[] pBasePath,
		final String[] pSubPath,final boolean[] pLazyLoad,boolean pLoadFromAssets,final Context context
		 ) {
		
		// The flags are indexed in step with subDirs, so unequal lengths are rejected up front.
		if(pSubPath.length!=pLazyLoad.length){
			throw new RuntimeException("dirs's length is not match dirLazyLoad.length!");
		}
	
		this.context = context;
		this.loadAssets=pLoadFromAssets;
		this.baseDirs=pBasePath;
		this.subDirs=pSubPath;
		this.lazyLoad=pLazyLoad;
		this.assetManager = this.context.getAssets();
	}
	
	protected Context context;
	protected AssetManager assetManager;

	protected abstract void onFileFound(final String pName,final File pFile,final boolean pLazyLoad);
	
	protected abstract void onAssetFound(final String pName,final String pAssetPath,final boolean pLazyLoad);

	private void loadFromFiles(){
	
		for(final String baseDir:this.baseDirs){
			
			// the lazy-load flag index advances once per sub directory, whether it exists or not
			int shetIndex=0;
			
			for(final String subDir:this.subDirs){
				
				// Each base and sub pair forms a path such as base/sub/, and every file in an
				// existing folder goes to onFileFound.
				String path=baseDir+"/"+subDir+"/";			
				
				final File folder = new File(path);
				final boolean lazy=lazyLoad[shetIndex++];
				if (folder.exists()) {
					final File[] files = folder.listFiles();
					for (final File file : files) {
						this.onFileFound(file.getName(), 
								file,lazy);
					}
				}			
			}
			
		}
		
		
	}
	
	private void loadAssetDirs(){	
		int shetIndex=0;

		for (final String subDir : this.subDirs) {
			String path=subDir;
			try {
				final String[] fileNames = this.assetManager.list(path);

				for (final String fileName : fileNames) {
                    final String textureName=fileName;
                    
                    // The asset path passed on is relative to the assets root; for example, sub
                    // dir ui and file a.png give ui/a.png.
                    onAssetFound(textureName, subDir+"/"+fileName, lazyLoad[shetIndex]);
				}

			} catch (final IOException e) {
				e.printStackTrace();
				DebugLog.debug("AbstractResourceLoader", "load texture from assets'dir failed! dir is "+ path);
			} finally {
				// Incrementing in finally keeps the flag index aligned with subDirs even when
				// listing one directory fails.
				shetIndex++;
			}
		}
	}

	public void load() {
		if (this.loadAssets) {
			this.loadAssetDirs();
		}
		loadFromFiles();
	}
	

}
