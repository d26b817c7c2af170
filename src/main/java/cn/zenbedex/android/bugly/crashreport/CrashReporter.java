package cn.zenbedex.android.bugly.crashreport;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.bugly.AppContextHolder;
import cn.zenbedex.android.bugly.appinfo.AppInfo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class CrashReporter {

    /**
     * True when the message or any stack frame contains the SDK package string; null frames are
     * skipped. An empty SDK package, as before AppInfo.init, matches nothing.
     */
    private boolean isSdkStack(Throwable throwable) {
        String message = throwable.getMessage();
        String sdkPackage = AppInfo.getSdkPackage();
        if (TextUtils.isEmpty(sdkPackage)) {
            return false;
        }
        // A null or empty message skips the text check and falls through to the frame scan.
        if (!TextUtils.isEmpty(message)) {
            if (message.contains(sdkPackage)) {
                return true;
            }
        }
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement stackTraceElement = stackTrace[i];
            if (stackTraceElement != null && stackTraceElement.toString().contains(sdkPackage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Failures while preparing the directory or writing the file are printed and swallowed, so
     * handling a crash never throws from here.
     */
    private void saveCrash(Throwable throwable) {
        Context appContext = AppContextHolder.getContext();
        // Runs before the try block, so any exception it throws is not caught here.
        CrashFileStore.prepare(appContext);
        try {
            CrashFileStore.prepareDir(appContext, AppInfo.getSdkPackage());
            File file = CrashFileStore.getCrashFile(appContext, AppInfo.getSdkPackage());
            writeStackTrace(throwable, file);
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Writes the trace only for crashes that shouldHandle accepts; all others are ignored.
     */
    public void handleCrash(Throwable throwable) {
        if (shouldHandle(throwable)) {
            saveCrash(throwable);
        }
    }

    private boolean isSdkPackage() {
        return AppInfo.isSamePackage();
    }

    /**
     * Opens the file without append, so each saved crash replaces the previous file content.
     */
    private void writeStackTrace(Throwable throwable, File file) throws IOException {
        FileWriter fileWriter = new FileWriter(file);
        BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
        PrintWriter printWriter = new PrintWriter(bufferedWriter);
        throwable.printStackTrace(printWriter);
        // Flush before close so buffered trace text reaches the file.
        printWriter.flush();
        printWriter.close();
    }

    /**
     * Accepts every crash when the host package equals the SDK package; otherwise only crashes
     * whose message or frames mention the SDK package.
     */
    private boolean shouldHandle(Throwable throwable) {
        if (isSdkPackage()) return true;
        if (isSdkStack(throwable)) return true;
        return false;
    }
}
