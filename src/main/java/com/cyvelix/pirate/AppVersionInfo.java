/*
 * Eagerly built singleton that reads this package's version data once and checks whether a data
 * folder exists on external storage.
 */
package com.cyvelix.pirate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class AppVersionInfo
{

    /**
     * This is built during class initialization, so the application instance must already exist
     * when this class is first touched.
     */
    private static final AppVersionInfo instance =
        new AppVersionInfo(GrandLineApplication.getInstance());

    public static AppVersionInfo getInstance()
    {
        return instance;
    }

    private PackageInfo packageInfo;

    private AppVersionInfo(Context context)
    {
        // If the package lookup fails, packageInfo stays null and both version getters return
        // their fallback values.
        try
        {
            this.packageInfo =
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
    }

    public int getVersionCode()
    {
        return this.packageInfo == null ? -1 : this.packageInfo.versionCode;
    }

    public String getVersionName()
    {
        return this.packageInfo == null ? "" : this.packageInfo.versionName;
    }

    public boolean isDataFolderPresent()
    {
        // The path is recomputed on each call, so the result follows storage changes; the folder
        // sits directly under the external storage root.
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dataFolderPath = absolutePath + File.separator + "example.gamedata";
        File dataFolder = new File(dataFolderPath);
        return dataFolder.exists();
    }

}
