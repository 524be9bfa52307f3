/*
 * Eagerly created singleton that reads the distribution channel name from the application's
 * manifest meta-data and builds a channel-specific APK path from it.
 */
package com.cyvelix.pirate;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelInfo
{

    private static final ChannelInfo instance = new ChannelInfo();

    public static ChannelInfo getInstance()
    {
        return instance;
    }

    private final String channelKey;

    private final String apkName;

    private ChannelInfo()
    {
        this.channelKey = "UMENG_CHANNEL";
        this.apkName = "grandline.apk";
    }

    public String buildApkPath(final String pathname)
    {
        // Example: pathname "/sdcard" and channel "c1" give "/sdcard/c1/grandline.apk". The
        // channel is looked up again on every call.
        return pathname + "/" + this.getChannel() + "/" + "grandline.apk";
    }

    public String getChannel()
    {
        String packageName = GrandLineApplication.getInstance().getPackageName();
        String channel = "";
        try
        {
            ApplicationInfo info =
                GrandLineApplication
                    .getInstance()
                    .getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // Bundle.getString returns null when the key is absent, so the result can be null. If
            // the package lookup fails, channel keeps its initial value.
            channel = info.metaData.getString("UMENG_CHANNEL");
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return channel;
    }

}
