package cn.zenbedex.android.bugly.crashreport;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class CrashFileStore {

    /**
     * All crash files live under "crash" in the app's private files directory.
     */
    private static File getBaseDir(Context context) {
        return new File(context.getFilesDir(), "crash");
    }

    /**
     * 创建崩溃文件根目录
     */
    public static void prepare(Context context) {
        // The mkdirs result is ignored, so a failure here only shows when a file is later written.
        getBaseDir(context).mkdirs();
    }

    /**
     * 创建SDK包名对应的目录
     */
    public static void prepareDir(Context context, String sdkPackage) throws IOException {
        File dir = new File(getBaseDir(context), sdkPackage);
        // Throws only when the path neither is a directory nor can be made one, for example when a
        // plain file already has that name.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
    }

    /**
     * One file per SDK package; each saved crash replaces it.
     */
    public static File getCrashFile(Context context, String sdkPackage) {
        return new File(new File(getBaseDir(context), sdkPackage), "crash.log");
    }
}
