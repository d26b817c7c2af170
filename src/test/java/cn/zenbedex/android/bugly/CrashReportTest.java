package cn.zenbedex.android.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.android.bugly.appinfo.AppInfo;
import cn.zenbedex.android.bugly.crashreport.CrashFileStore;
import cn.zenbedex.android.bugly.pluginid.PluginIdManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    private final AtomicReference<Throwable> passedOn = new AtomicReference<>();
    private Thread.UncaughtExceptionHandler original;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        original = Thread.getDefaultUncaughtExceptionHandler();
        // This stands in for the earlier handler, so a test can see the crash was passed on
        // without the test process ending.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.set(e));
        t6.a_2.a(context, "app-1", false);
    }

    @After
    public void tearDown() {
        // The wrapper would otherwise stay installed as the default handler for every later test.
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    private static Throwable crashAt(String className) {
        RuntimeException e = new RuntimeException("boom");
        // A single frame with the given class lets each test place the crash inside or outside the
        // SDK package.
        e.setStackTrace(new StackTraceElement[]{new StackTraceElement(className, "run", "X.java", 1)});
        return e;
    }

    private File crashFile() {
        return CrashFileStore.getCrashFile(context, AppInfo.getSdkPackage());
    }

    @Test
    public void sdkCrashIsSavedThenPassedOn() throws IOException {
        assertEquals("app-1", AppInfo.getAppId());
        assertEquals(context.getPackageName(), AppInfo.getPackageName());
        Throwable crash = crashAt("cn.zenbedex.android.core.device.DeviceInfo");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        String saved = new String(Files.readAllBytes(crashFile().toPath()));
        assertTrue(saved, saved.contains("boom") && saved.contains("DeviceInfo.run"));
        assertSame(crash, passedOn.get());
    }

    @Test
    public void appCrashIsNotSavedButPassedOn() {
        Throwable crash = crashAt("org.cocos2dx.javascript.AppActivity");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertFalse(crashFile().exists());
        assertSame(crash, passedOn.get());
    }

    @Test
    public void unwritableCrashDirIsSwallowed() throws IOException {
        File dir = crashFile().getParentFile();
        dir.getParentFile().mkdirs();
        // A plain file where the crash directory belongs makes the save fail. The crash must still
        // be passed on.
        new FileWriter(dir).close();
        // Here the SDK package appears only in the message, not in any stack frame.
        Throwable crash = new IllegalStateException("in cn.zenbedex.android.deviceid");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertTrue(dir.isFile());
        assertSame(crash, passedOn.get());
    }

    @Test
    public void pluginIdIsKeptAcrossCalls() {
        PluginIdManager manager = PluginIdManager.getInstance();
        manager.init((Application) context);
        String id = manager.getPluginId();
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, manager.getPluginId());
        assertEquals(id, context.getSharedPreferences("fm_shared", Context.MODE_PRIVATE)
                .getString("td_core_plugin_id", null));
        // an empty stored value counts as none, and a new id is made
        context.getSharedPreferences("fm_shared", Context.MODE_PRIVATE).edit()
                .putString("td_core_plugin_id", "").commit();
        assertNotEquals(id, manager.getPluginId());
    }
}
