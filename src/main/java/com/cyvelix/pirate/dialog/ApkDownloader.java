/*
 * Downloads an installer package over HTTP into a file named grandline.apk, reports percentage
 * progress to a DownloadProgressScreen, and returns true only when the bytes read equal the
 * server's Content-Length. The target folder is a grandline directory under external storage when
 * a card is mounted, otherwise the application's cache directory. The path, output stream and byte
 * counters are static, so every call and every instance share them. A non-200 reply posts a
 * warning dialog through the application handler via ShowDialogTask.
 */
package com.cyvelix.pirate.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import com.cyvelix.pirate.GrandLineApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.anddev.andengine.ext.DebugLog;

public class ApkDownloader {
    private InputStream inputStream;
    /**
     * Set by download before any network work, so it names the target file even when the transfer
     * later fails.
     */
    public static String apkPath;
    private static FileOutputStream fileStream;
    /**
     * Filled from the response's Content-Length and keeps the previous call's value until a 200
     * reply arrives.
     */
    private static long totalBytes = 0L;
    /**
     * Reset to zero just before the read loop and compared against totalBytes after every chunk.
     */
    private static long downloadedBytes;
    private static final String rootDir = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    public static final ApkDownloader instance = new ApkDownloader();

    public static ApkDownloader getInstance() {
        return instance;
    }

    /**
     * 判断是否有sd卡
     * 
     * @return true 有sd卡，否则无sd卡
     */
    public static boolean isSdCardMounted() 
    {
        // Only the exact MEDIA_MOUNTED state counts; a read-only mount or any other state returns
        // false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 下载安装包，下载完成时返回 true
     */
    public boolean download(final String url,
            final DownloadProgressScreen progressScreen) {
        final Context context = GrandLineApplication.getInstance()
                .getActivity();
        File dir = null;
        if (isSdCardMounted()) 
        {
            if (DebugLog.enabled)
                DebugLog.info("SD卡已挂载", "可以正常使用");
            dir = new File(rootDir + File.separator + "grandline");
        } 
        else 
        {
            // Fallback when no card is mounted; this same condition also triggers the chmod
            // further down.
            dir = context.getCacheDir();
            if (DebugLog.enabled)
                DebugLog.info("没有可用SD卡", "直接下载在手机上");
        }
        if (!dir.exists()) {
            dir.mkdirs();
            if (DebugLog.enabled)
                DebugLog.info("MKDIRS", "创建文件夹成功" + dir.toString());
        }
        apkPath = dir + File.separator + "grandline.apk";

        File downloadFile = new File(apkPath);
        // A leftover file from an earlier attempt is removed so the new download starts from an
        // empty file.
        if (downloadFile.exists() == true) 
        {
            downloadFile.delete();
        }
        int i = 0;
        try {
            HttpURLConnection connection =
                (HttpURLConnection) new URL(url).openConnection();
            // Connecting may take up to 60 seconds and each read up to 120 seconds; a timeout is
            // an exception, handled by the catch below, and the method returns false.
            connection.setConnectTimeout(60 * 1000);
            connection.setReadTimeout(120 * 1000);

            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.connect();
            if (connection.getResponseCode() == 200) {
                // getContentLength returns -1 when the length is unknown, and the check below
                // turns that into an exception.
                totalBytes = connection.getContentLength();
                if (DebugLog.enabled)
                    DebugLog.error("TOTAL的大小为", new StringBuilder().append(
                            totalBytes).toString());
                if (totalBytes > 0L) {
                    this.inputStream = connection.getInputStream();
                    if (this.inputStream != null) {
                        fileStream = new FileOutputStream(downloadFile);
                        if (isSdCardMounted()) 
                        {
                        }
                        else 
                        {
                            if (DebugLog.enabled)
                                DebugLog.error("没有可用的SD卡",
                                        "滴答滴答滴答滴答滴答滴答滴答滴答");
                            // Mode 644 gives the owner read and write access to the file in the
                            // cache directory and gives everyone else read access.
                            Runtime.getRuntime().exec(
                                    "chmod 644 " + downloadFile);
                        }

                        downloadedBytes = 0L;
                        // Up to 1 MiB is read per call; read may return fewer bytes, and only the
                        // i bytes actually read are written.
                        byte[] buffer = new byte[1024 * 1024];
                        while ((i = this.inputStream.read(buffer)) != -1) {
                            if (DebugLog.enabled)
                                DebugLog.info("LoadUtils", "已读的字节" + i);
                            fileStream.write(buffer, 0, i);
                            downloadedBytes += i;
                            if (DebugLog.enabled)
                                DebugLog.info("LoadUtils", "已经度过的总共的字节"
                                        + downloadedBytes);
                            // Completion is detected by exact equality. With 3,000,000 total
                            // bytes, the first full chunk of 1,048,576 gives (int)(1048576 /
                            // 3000000 * 100) = 34 percent. The chunk that reaches 3,000,000
                            // returns true instead of setting 100.
                            if (downloadedBytes == totalBytes) {
                                fileStream.close();
                                this.inputStream.close();
                                if (DebugLog.enabled)
                                    DebugLog.debug("LoadUtils", "download finish");
                                boolean flag = true;
                                return flag;
                            } else {
                                progressScreen
                                        .setProgress((int) (1.0F * (float) downloadedBytes
                                                / (float) totalBytes * 100.0F));
                                if (DebugLog.enabled)
                                    DebugLog.info("设置百分比成功", "===================="
                                            + (int) (1.0F * (float) downloadedBytes
                                                    / (float) totalBytes * 100.0F));
                            }
                        }
                        // Reached when the stream ends before totalBytes is matched; the streams
                        // are closed and the method falls through to return false.
                        fileStream.close();
                        this.inputStream.close();
                    } else {
                        // This exception and the one below are handled by the catch, so the caller
                        // only sees false.
                        throw new RuntimeException("无法获取文件");
                    }
                } else {
                    throw new RuntimeException("无法获知文件大小");
                }
            } else {
                // Any non-200 reply shows a network warning; the builder is shown later on the
                // application's handler rather than here.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        context).setTitle("系统警告").setMessage("请检查你的网络环境")
                        .setPositiveButton("确定", new DismissClickListener(this));
                GrandLineApplication
                        .getInstance()
                        .getHandler()
                        .post(new ShowDialogTask(ApkDownloader.this, builder));

            }
        }
        catch (Exception e) {
            if (DebugLog.enabled)
                DebugLog.info("异常", "=======================");
            e.printStackTrace();
            // Errors while closing are printed and swallowed, so the method still returns false.
            try {
                this.inputStream.close();
                fileStream.close();
            } catch (Exception closeException) {
                closeException.printStackTrace();
            }

        }
        return false;
    }
}
