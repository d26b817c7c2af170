package cn.zenbedex.android.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import cn.zenbedex.android.config.settings.SdkConfig;
import cn.zenbedex.android.shell.TDOption;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // the instance keeps the first context for the process; each test starts from none
        Field instance = DeviceInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        // The fixed model and operator name give known strings to look for in the collected build
        // and telephony data.
        ShadowBuild.setModel("Model-T9");
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Net Nine");
    }

    @After
    public void tearDown() {
        // defaultPartnerCode is static, so it is reset to keep one test's value out of the next.
        SdkConfig.defaultPartnerCode = "";
    }

    private static JSONObject decodeId(String id) throws Exception {
        byte[] bytes = Base64.decode(id, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
    }

    @Test
    public void collectGivesReducedIdAndFullBytes() throws Exception {
        DeviceInfo info = DeviceInfo.getInstance(context);
        CountDownLatch latch = new CountDownLatch(1);
        // The count is read right after collect returns. Zero shows the pass had already finished.
        info.collect(new TDOption("partner-1", 6), latch);
        assertEquals(0, latch.getCount());

        // The id is URL-safe Base64 with no padding or wrapping, so only letters, digits, '-' and
        // '_' can appear.
        String id = info.getDeviceId();
        assertTrue(id, id.matches("[A-Za-z0-9_-]+"));
        JSONObject reduced = decodeId(id);
        // The id carries the reduced form, with demotion true and no appList. The full data comes
        // only from getDeviceBytes.
        assertTrue(reduced.getBoolean("demotion"));
        assertEquals("partner-1", reduced.getString("partner"));
        assertEquals(6, reduced.getInt("mask"));
        assertEquals("[50,54,37]", reduced.getJSONArray("phases").toString());
        assertEquals(context.getPackageName(), reduced.getString("package"));
        JSONObject data = reduced.getJSONObject("data");
        assertTrue(data.getString("build"), data.getString("build").contains("Model-T9"));
        assertTrue(data.getString("telephony"), data.getString("telephony").contains("Net Nine"));
        assertFalse(data.has("appList"));
        assertTrue(data.getLong("duration") > 0);

        JSONObject full = new JSONObject(new String(info.getDeviceBytes(), StandardCharsets.UTF_8));
        assertFalse(full.getBoolean("demotion"));
        JSONObject all = full.getJSONObject("data");
        assertTrue(all.getString("build").contains("Model-T9"));
        for (String key : new String[]{"appList", "runtime", "session", "marks", "status", "gateway", "sensorData"}) {
            assertTrue(key, all.has(key));
        }
        // One collect call leaves one entry in marks.
        assertEquals(1, all.getJSONArray("marks").length());
        // The full data must hold more than 50 keys beyond those in the reduced form.
        assertTrue(all.length() > data.length() + 50);
    }

    @Test
    public void emptyOrMissingPartnerCodeFallsBackToTheDefault() throws Exception {
        SdkConfig.defaultPartnerCode = "default-partner";
        DeviceInfo info = DeviceInfo.getInstance(context);
        // Both an empty and a null partner code fall back to the default. The latch may be null.
        info.collect(new TDOption("", 0), null);
        assertEquals("default-partner", decodeId(info.getDeviceId()).getString("partner"));
        info.collect(new TDOption(null, 0), null);
        assertEquals("default-partner", decodeId(info.getDeviceId()).getString("partner"));
    }

    @Test
    public void failingCollectorIsReportedNotThrown() throws Exception {
        // Only the collector that uses the package manager should fail. The rest must still run.
        Context broken = new ContextWrapper(context) {
            @Override
            public PackageManager getPackageManager() {
                throw new IllegalStateException("package manager gone");
            }
        };
        DeviceInfo info = DeviceInfo.getInstance(broken);
        info.collect(new TDOption("p", 0), null);

        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZenbedexError")) {
            // The failure is logged with a COLLECT prefix under the error tag instead of escaping
            // collect.
            reported |= item.msg.startsWith("COLLECT") && item.msg.contains("package manager gone");
        }
        assertTrue(reported);
        JSONObject data = decodeId(info.getDeviceId()).getJSONObject("data");
        // The failed collector's key is kept with a null value, while other collectors' data is
        // still present.
        assertTrue(data.isNull("package"));
        assertTrue(data.getString("build").contains("Model-T9"));
    }

    @Test
    public void elapsedSinceIsNeverZero() {
        assertTrue(DeviceInfo.elapsedSince(System.currentTimeMillis()) >= 1);
        // A start time in the future still gives 1, so a duration is never zero or negative.
        assertEquals(1L, (long) DeviceInfo.elapsedSince(System.currentTimeMillis() + 500));
    }
}
