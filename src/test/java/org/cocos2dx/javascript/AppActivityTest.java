package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.zenbedex.android.core.device.DeviceInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Collects what the app prints to System.out; js() reads each line as one evalString call.
     */
    private final ByteArrayOutputStream engine = new ByteArrayOutputStream();
    /**
     * Kept so tearDown can put System.out back; later tests would otherwise print into this test's
     * buffer.
     */
    private PrintStream stdout;
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void setUp() {
        stdout = System.out;
        // Auto-flush makes each println reach the buffer at once, before js() reads it.
        System.setOut(new PrintStream(engine, true));
        // setup() takes the activity through create, start and resume, so each test starts with a
        // visible, resumed activity.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    /** What the app handed to evalString, after the main looper ran. */
    private List<String> js() {
        // Runs everything posted to the main looper first, so callbacks posted through a Handler
        // have printed before the buffer is read.
        shadowOf(Looper.getMainLooper()).idle();
        String out = engine.toString().trim();
        // Emptied on each read so the next call returns only lines printed since this one.
        engine.reset();
        // "".split gives one empty element, so empty output is turned into an empty list here.
        return out.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(out.split("\n"));
    }

    private List<String> jsFromAnotherThread() throws InterruptedException {
        List<String> got = js();
        // Polls for work done off the main thread: up to 300 tries 100 ms apart, about 30 s. The
        // first non-empty batch is returned, or an empty list if none came.
        for (int i = 0; i < 300 && got.isEmpty(); i++) {
            Thread.sleep(100);
            got = js();
        }
        return got;
    }

    private static String log(String tag) {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void startPutsGlViewOnScreenAndHoldsAudioFocusUntilDestroyed() {
        assertSame(activity, org.cocos2dx.lib.Cocos2dxActivity.getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getGLSurfaceView(), ((ViewGroup) content.getChildAt(0)).getChildAt(0));
        assertTrue(activity.getGLSurfaceView().isAttachedToWindow());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        assertTrue(log("AppEvents").contains("activate"));
        controller.pause().stop().destroy();
        assertSame(focus, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void backKeyIsLeftToJs() {
        // The back key goes to JS as one call, and the activity must stay open.
        activity.onBackPressed();
        assertEquals(Arrays.asList("window.NativeToCocos.backPressed()"), js());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deviceFactsReportTheDevice() throws Exception {
        ShadowBuild.setModel("Model9");
        ShadowBuild.setBrand("Brand9");
        // ShadowStatFs uses 4096-byte blocks: 30,000,000 blocks is about 114.4 GiB and 500,000
        // available blocks about 1.9 GiB. The expected 114 and 1 are these sizes cut to whole GiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 30_000_000, 1_000_000, 500_000);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName("Carrier9");
        shadowOf(telephony).setSimOperator("46001");
        Locale locale = Locale.getDefault();
        // Restored in the finally block so other tests keep the default locale.
        Locale.setDefault(Locale.FRANCE);
        try {
            JSONObject ext = new JSONObject(AppActivity.getExtDeviceInfo(""));
            assertEquals(114, ext.getLong("external_storage_size"));
            assertEquals(1, ext.getLong("free_space_in_external_storage_size"));
            assertEquals("Model9", ext.getString("device_model_name"));
            assertEquals("fr", ext.getString("locale"));
            assertEquals("Carrier9", ext.getString("carrier"));
            assertEquals(activity.getPackageName(), ext.getString("app_package_name"));
            assertEquals("46001", AppActivity.getMCCCode(""));
            assertEquals("FR", AppActivity.getCountryCode(""));
            assertTrue(AppActivity.getDeviceInfo("").startsWith("Device:Brand9"));
            JSONObject td = new JSONObject(AppActivity.getDeviceInfoForTd(""));
            assertEquals("Brand9", td.getString("device_brand"));
            assertEquals("fr", td.getString("language"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void permissionsAreAskedForWhatIsMissingAndTheAnswerPassedOn() {
        final List<String> heard = new ArrayList<>();
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onPermissionsSuccess() {
                heard.add("success");
            }

            @Override
            public void onPermissionsDenied(List<String> deniedPermissions) {
                heard.add("denied " + deniedPermissions);
            }
        };
        // Already granted, so the first check reports success without asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        activity.checkRequiredPermissions(Arrays.asList(Manifest.permission.INTERNET), listener);
        assertEquals(Arrays.asList("success"), heard);

        activity.checkRequiredPermissions(
                Arrays.asList(Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE), listener);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(16, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        // A result with a request code other than 16 must be ignored, leaving one entry in heard.
        activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, heard.size());
        activity.onRequestPermissionsResult(16, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Empty result arrays count as a denial with an empty list ("denied []").
        activity.onRequestPermissionsResult(16, new String[0], new int[0]);
        activity.onRequestPermissionsResult(16, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("success", "denied [android.permission.READ_PHONE_STATE]", "denied []", "success"), heard);
    }

    @Test
    public void advertisingIdComesBack() throws InterruptedException {
        // Returns "" at once; the id comes later, from another thread, as a JS call with a
        // 36-character id.
        assertEquals("", AppActivity.getIDFA(""));
        List<String> got = jsFromAnotherThread();
        assertEquals(1, got.size());
        assertTrue(got.get(0), got.get(0).matches("window\\.NativeToCocos\\.returnIDFA\\(\"[0-9a-f-]{36}\"\\)"));
    }

    @Test
    public void adsShowAndReportBackToJs() {
        // initAds needs four '#'-separated parts; initAdsWithTooFewPartsThrows shows three throw.
        assertEquals("", AppActivity.initAds("sdk#rewarded#interstitial#user"));
        // Drains what init printed, so the next checks see only the calls made by showing.
        js();
        assertEquals("1", AppActivity.isRewardVedeoAvaiable(""));
        AppActivity.showRewardedVideo("level_end");
        assertEquals(Arrays.asList("window.NativeToCocos.returnVideoAds(\"rewaded\")",
                "window.NativeToCocos.returnVideoAds(\"closed\")"), js());
        // Still "1" after a show, although showing takes the loaded ad: a new load must have been
        // posted, and the js() call above ran it.
        assertEquals("1", AppActivity.isRewardVedeoAvaiable(""));
        AppActivity.showInterstitial("menu");
        assertEquals(Arrays.asList("window.NativeToCocos.returnVideoAds(\"closed\")"), js());
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void initAdsWithTooFewPartsThrows() {
        AppActivity.initAds("sdk#rewarded#interstitial");
    }

    @Test
    public void crashReportingStartsWithTheAppId() {
        AppActivity.initBugly("bugly-app");
        assertEquals("bugly-app", cn.zenbedex.android.bugly.appinfo.AppInfo.getAppId());
    }

    @Test
    public void analyticsRecordsWhatJsSends() {
        String distinctId = AppActivity.initTA("ta-app", "https://ta.example");
        assertEquals(36, distinctId.length());
        // Only the first init returns the distinct id; a second init returns "".
        assertEquals("", AppActivity.initTA("ta-app", "https://ta.example"));
        AppActivity.taLogin("player1");
        AppActivity.taTrackEvent("level_up", "{\"level\":3}");
        // Properties that are not valid JSON drop the event; nothing named "broken" may be logged.
        AppActivity.taTrackEvent("broken", "{level");
        // Empty properties still record the event.
        AppActivity.taTrackEvent("opened", "");
        // The account id "0" logs out.
        AppActivity.taLogin("0");
        String recorded = log("ThinkingAnalytics");
        assertTrue(recorded, recorded.contains("\"#event_name\":\"level_up\",\"#distinct_id\":\"" + distinctId
                + "\",\"#account_id\":\"player1\""));
        assertTrue(recorded, recorded.contains("\"level\":3"));
        assertTrue(recorded, recorded.contains("\"opened\""));
        assertFalse(recorded, recorded.contains("broken"));
        assertTrue(recorded, recorded.contains("\"#type\":\"logout\""));
    }

    @Test
    public void copyTextPutsTextOrUriOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The second argument picks the kind: 1 puts plain text, 2 a Uri.
        AppActivity.copyText("code-123", 1);
        assertEquals("code-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppActivity.copyText("https://game.example/invite", 2);
        assertEquals(Uri.parse("https://game.example/invite"), clipboard.getPrimaryClip().getItemAt(0).getUri());
    }

    @Test
    public void mailAndShareOpenChoosers() {
        AppActivity.openMail("help@game.example", "Hi", "Body");
        // The started intent is a chooser; the mail intent is its EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("help@game.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        AppActivity.shareText("Play with me", "Share");
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Play with me", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeLinkGoesToTheStoreAppElseTheBrowser() {
        AppActivity.jumpToAppStore("com.example.other");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("market://details?id=com.example.other", store.getDataString());

        Intent browser = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.other"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(browser, info);
        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.jumpToAppStore("com.example.other");
        assertEquals(browser.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void appsFlyerReportsIdAndStatusAndLogsPurchases() throws Exception {
        AppActivity.initAppsFlyer("dev-key", "player1");
        List<String> got = js();
        assertEquals(2, got.size());
        // The id has the form digits-dash-digits, as the AppsFlyer stub builds it.
        assertTrue(got.get(0), got.get(0).matches("window\\.NativeToCocos\\.returnAppsFlyerID\\(\"\\d+-\\d+\"\\)"));
        String status = got.get(1);
        assertTrue(status, status.startsWith("window.NativeToCocos.returnAppsFlyerStatus({"));
        // The JSON object is taken from the first '{' to the last '}' of the call.
        JSONObject data = new JSONObject(status.substring(status.indexOf('{'), status.lastIndexOf('}') + 1));
        assertEquals("Organic", data.getString("af_status"));
        AppActivity.setAfPurchase("gems", "0.99");
        String events = log("AppsFlyer");
        assertTrue(events, events.contains("af_purchase") && events.contains("af_content_type=gems")
                && events.contains("af_revenue=0.99") && events.contains("player1"));
    }

    @Test
    public void touchRectsReachTheGlViewWithTheRealScreenSize() {
        android.graphics.Point size = new android.graphics.Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        AppActivity.setCocosViewTouchRects("0,0,100,200");
        // The size must be given as floats, like "100.0x200.0", not as ints.
        assertTrue(log("Cocos2dxGLSurfaceView").contains("0,0,100,200 on " + (float) size.x + "x" + (float) size.y));
    }

    @Test
    public void aihelpAnswersOnlyAfterInit() {
        // "0" before aihelpInit; "1" after it.
        assertEquals("0", AppActivity.aihelpShowConversation("1"));
        AppActivity.aihelpInit("{\"api_key\":\"k\",\"domain_name\":\"help.example\",\"app_id\":\"a\"}");
        assertEquals(Arrays.asList("window.NativeToCocos.returnAihelpInit(\"\")"), js());
        assertEquals("1", AppActivity.aihelpShowConversation("2"));
        assertTrue(log("AIHelp").contains("humanSupportButton=true"));
        AppActivity.aihelpUpdateUserInfo("{\"user_id\":\"u1\",\"user_name\":\"n\"}");
        // User info without tags brings no JS call; with tags, one unread-count call follows.
        assertEquals(Collections.emptyList(), js());
        AppActivity.aihelpUpdateUserInfo("{\"user_id\":\"u1\",\"user_name\":\"n\",\"tags\":\"vip\"}");
        assertEquals(Arrays.asList("window.NativeToCocos.aihelpUnreadChange(\"0\")"), js());
    }

    @Test
    public void oneSignalFollowsTheForegroundAndKeepsTags() {
        AppActivity.initOneSignal("os-app", "");
        controller.pause();
        controller.resume();
        assertTrue(log("OneSignal").endsWith("paused true\nin-app messages paused false\nin-app messages paused true\n"));
        AppActivity.oneSignalSendTag("level", "7");
        // Tags must be kept in the "OneSignal_tags" preferences.
        assertEquals("7", activity.getSharedPreferences("OneSignal_tags", Context.MODE_PRIVATE).getString("level", null));
        AppActivity.promptForPushNotifications("");
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void facebookPurchaseIsLoggedInUsd() {
        AppActivity.initFacebook("", "fb-app");
        AppActivity.logFacebookPurchase("gems", 0.99f);
        assertTrue(log("AppEvents"), log("AppEvents").contains("purchase 0.99 USD"));
    }

    @Test
    public void fingerprintComesBackAsTdInfo() throws Exception {
        // Returns "" at once; the black box comes later from another thread.
        assertEquals("", AppActivity.initTD("td-partner", "dev", "user"));
        List<String> got = jsFromAnotherThread();
        String call = got.get(0);
        assertTrue(call, call.startsWith("window.NativeToCocos.returnTdInfo(\""));
        String blackBox = call.substring(call.indexOf('"') + 1, call.lastIndexOf('"'));
        // The black box is URL-safe Base64 without padding or line breaks; decoded, it is UTF-8
        // JSON.
        JSONObject fingerprint = new JSONObject(new String(
                Base64.decode(blackBox, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals("td-partner", fingerprint.getString("partner"));
        assertEquals(activity.getPackageName(), fingerprint.getString("package"));
        // the pass goes on after the id is handed over; let it end inside this test
        synchronized (DeviceInfo.getInstance(activity.getApplicationContext())) {
        }
    }
}
