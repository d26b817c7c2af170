/*
 * Connects a Cocos JavaScript game to Android device queries and to the ad, analytics,
 * attribution, push and support-chat libraries. Most static methods take strings and return a
 * string. Those whose answer comes later return "" at once and deliver the value afterwards by
 * evaluating window.NativeToCocos.<name>(...) on the GL thread through
 * Cocos2dxJavascriptJavaBridge. Library handles and status flags live in static fields shared
 * across calls, so call order matters: initAds must complete before the ad methods run, initTA
 * before the TA methods, and initOneSignal before push toggling does anything. Lifecycle overrides
 * pass permission results to a PermissionHandler and toggle the push flag on resume and pause.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.onesignal.b3_2;

import f2.g0_2;
import f2.v_2;

import g2.o_2;

import i1.b_2;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.config.enums.ConversationIntent;
import net.aihelp.init.AIHelpSupport;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;
import net.aihelp.ui.listener.OnMessageCountArrivedCallback;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity implements OnAIHelpInitializedCallback {
    static String curGPS="";
    /**
     * Set only by initOneSignal; until it is true, disableOnesignalPushInApp returns without
     * calling the library.
     */
    static Boolean onesignalInited= false;
    /**
     * Written on the background thread in getIDFA and read later on the GL thread when the
     * returnIDFA call is built.
     */
    static String gaid="";  
    public AppActivity() {
    }

    /**
     * Instance counterpart of sendToCocos; it differs only in the trailing semicolon and the
     * logging. Evaluation is queued on the GL thread, where the script engine runs.
     * JSONObject.quote turns data into a JS string literal, so method foo with data a"b becomes
     * window.NativeToCocos.foo("a\"b");. The method name is inserted as is and must be a valid
     * identifier.
     */
    public void callWebJsMethod (String str,final String data){
        Log.d("即将调用cocos方法:",str);
        final String method=str;
        Cocos2dxHelper.runOnGLThread(new Runnable(){
            public void run(){
                String callString="window.NativeToCocos."+method+"("+JSONObject.quote(data)+");";
                Log.d("调用cocos方法",callString);
                Cocos2dxJavascriptJavaBridge.evalString(callString);
            }
        });
    }
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }
    /**
     * Used by the ad, AppsFlyer-free device and TD callbacks; it can be called from any thread
     * because the evaluation is queued on the GL thread, and info always reaches the script as one
     * quoted string.
     */
    public static void sendToCocos(String methodName,final String info){
        final String  function=methodName;
        Cocos2dxHelper.runOnGLThread(new Runnable(){
            public void run(){
                String callString="window.NativeToCocos."+function+"("+JSONObject.quote(info)+")";
                Cocos2dxJavascriptJavaBridge.evalString(callString);
            }
        });
    }
    /**
     * Builds one semicolon-separated string, e.g.
     * Device:<brand><device><model>;Screen:1080x2340;language:en;sysversion:13. Brand, device and
     * model are joined with no separator between them. The parameter is ignored.
     */
    public static String getDeviceInfo(String param){
        DisplayMetrics dm = Cocos2dxActivity.getContext().getResources().getDisplayMetrics();
        String  device_info="Device:"+ Build.BRAND+Build.DEVICE+Build.MODEL+";";
        String screen_info="Screen:"+dm.widthPixels+"x"+dm.heightPixels+";";
        String language="language:"+Locale.getDefault().getLanguage()+";";
        String  sysversion="sysversion:"+Build.VERSION.RELEASE;
        device_info=device_info+screen_info+language+sysversion;
        return device_info;
    }

    /**
     * Returns the SIM operator's display name, which is empty when no SIM is ready.
     * getExtDeviceInfo also uses it for the carrier field. The parameter is unused.
     */
    public static String getMCCName(String code){
        TelephonyManager manager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimOperatorName();

    }
    /**
     * Returns getSimOperator, the MCC and MNC digits joined into one string, or an empty string
     * when no SIM is ready.
     */
    public static String getMCCCode(String code){
        TelephonyManager manager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimOperator();

    }
    /**
     * Takes the country from the default locale, e.g. "GB" for en_GB. When serverTest equals "1"
     * the result is replaced by "US" whatever the locale is.
     */
    public static String getCountryCode(String neirong){
        Locale locale =Locale.getDefault();
        String zz= locale.getCountry();
        if(serverTest.equals("1")){
            zz="US";
        }
        Log.d("获取国家代码",zz);
        return zz;
    }
    /**
     * Returns only the language part of the default locale, e.g. "en" for en_US; the region is
     * dropped.
     */
    public static String getDeviceLanguage(String code){
        Locale locale =Locale.getDefault();
        String zz= locale.getLanguage();
        return zz;

    }
    /**
     * Only logs and returns an empty string; no location is read here.
     */
    public static String getGPS(String str){
        Log.d("开始获取GPS","11111");
        return "";
    }
    private void requestGeo(final String webid){
    }
    /**
     * Returns "" without starting any check.
     */
    public static String startGeoLocationCheck(String param){
        return "";
    }
    /**
     * initAppsFlyer falls back to this ANDROID_ID value as the customer user id when its test id
     * is empty or one character long.
     */
    public static String getUDID(String param){

        String androidID= Settings.System.getString(Cocos2dxActivity.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("安卓UDID",androidID);
        return androidID;
    }
    /**
     * Returned unchanged by getServerPlatform.
     */
    static  String serverPlatform= "googleplay";
    /**
     * getServerConfig returns this value, and getCountryCode forces "US" when it is "1".
     */
    static String serverTest="0";
    public static String getServerPlatform(String param){
        return serverPlatform;
    }

    /**
     * Holds the listener and later receives the results passed on from onRequestPermissionsResult
     * and onActivityResult.
     */
    private PermissionHandler permissionHandler = new PermissionHandler();
    /**
     * Requests only the permissions that are not yet granted. Runtime permissions start at API 23
     * (M). Below that level, or when every listed permission is already granted, success is
     * reported synchronously. Otherwise the system dialog opens with request code 16 and the
     * answer returns through onRequestPermissionsResult. The listener is registered first so it is
     * in place on every path.
     */
    public void checkRequiredPermissions(@NonNull final List<String> permissions, @NonNull final PermissionListener listener) {
        permissionHandler.setPermissionListener(listener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Works on a copy so that removing granted entries does not change the list being
            // iterated, or the caller's list.
            List<String> listPermissionsNeeded = new ArrayList<String>(permissions);

            for (String permission: permissions) {
                if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.remove(permission);
                }
            }
            if (listPermissionsNeeded.size() > 0) {
                // Convert the ArrayList to a String Array
                String[] permissionsString = new String[listPermissionsNeeded.size()];
                for (int i = 0; i < listPermissionsNeeded.size(); i++){
                    permissionsString[i] = listPermissionsNeeded.get(i);
                }
                final int CUSTOM_REQUEST_CODE = 16;
                // The user's answer arrives asynchronously in onRequestPermissionsResult with this
                // same code, 16.
                requestPermissions(permissionsString, CUSTOM_REQUEST_CODE);
            } else {
                permissionHandler.onPermissionsSuccess();
            }
        } else {
            permissionHandler.onPermissionsSuccess();
        }
    }
    /**
     * Returns the zone ID, such as America/New_York. The timezone_abbr field in getExtDeviceInfo
     * instead uses a short display name.
     */
    public static String getTimeZoneName(String params){
        return TimeZone.getDefault().getID();
    }
    /**
     * Gathers storage, CPU, screen, language, carrier and time-zone data into one JSON string.
     * Storage figures describe the data partition and are whole gibibytes, rounded down.
     */
    public static String getExtDeviceInfo(String params){
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        long availBlocks = stat.getAvailableBlocksLong();
        // The multiplication is done in long, so large disks do not overflow. The integer division
        // then truncates, e.g. 15,625,000 blocks × 4096 bytes = 64,000,000,000 bytes, and
        // 64,000,000,000 / 1,073,741,824 = 59, not 60.
        long total = totalBlocks * blockSize / (1024 * 1024 * 1024);
        long free = availBlocks * blockSize / (1024 * 1024 * 1024);
        // 获取核心数
        int cpuCores = Runtime.getRuntime().availableProcessors();
        String deviceModel=Build.MODEL;
        String brand=Build.BRAND;
        String defaultLanguage = Locale.getDefault().getLanguage();
        // Casts the context to the activity to reach its WindowManager. getSize reports the area
        // usable by the app, which can leave out system bars, unlike the getRealSize used in
        // setCocosViewTouchRects.
        WindowManager wm = ((Cocos2dxActivity)getContext()).getWindowManager();
        Display display = wm.getDefaultDisplay();
        // 获取屏幕的宽和高
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;


        // 获取当前默认时区
        TimeZone defaultTimeZone = Calendar.getInstance().getTimeZone();
        // The false argument selects the standard-time short name even while daylight saving is in
        // effect.
        String timeZoneName=defaultTimeZone.getDisplayName(false, TimeZone.SHORT);
        DisplayMetrics dm = Cocos2dxActivity.getContext().getResources().getDisplayMetrics();


        // The catch only logs, so any keys put before a failure stay in the returned string.
        JSONObject ext_info= new JSONObject();
        try {
            ext_info.put("external_storage_size",total);
            ext_info.put("free_space_in_external_storage_size",free);
            ext_info.put("cpu_cores",cpuCores);
            ext_info.put("device_model_name",deviceModel);
            // The "locale" key holds the language code. The brand is not put into the JSON.
            ext_info.put("locale",defaultLanguage);
            ext_info.put("screen_width",screenWidth);
            ext_info.put("screen_height",screenHeight);
            ext_info.put("os_version",Build.VERSION.RELEASE);
            ext_info.put("extinfo_version","a2");
            ext_info.put("app_package_name",Cocos2dxActivity.getContext().getPackageName());
            // Reuses the carrier and zone-ID getters, passing empty strings as dummy arguments.
            ext_info.put("carrier",getMCCName(""));
            ext_info.put("device_timezone",getTimeZoneName(""));
            ext_info.put("timezone_abbr",timeZoneName);
            ext_info.put("screen_density",dm.density);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext_info.toString();
    }
    /**
     * Returns brand, model, language and the http.agent user agent as JSON. If http.agent is
     * unset, putting a null value leaves user_agent out of the object.
     */
    public static String getDeviceInfoForTd(String params){
        Log.d("获取设备详情","111");
        String phone_type=Build.MODEL;
        String phone_brand= Build.BRAND;
        String language = Locale.getDefault().getLanguage();
        String  ua=System.getProperty("http.agent");
        JSONObject device_info= new JSONObject();
        try {
            device_info.put("device_brand",phone_brand);
            device_info.put("device_model",phone_type);
            device_info.put("language",language);
            device_info.put("user_agent",ua);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = device_info.toString();

        Log.d("转换后字符串", jsonString);
        return jsonString;
    }
    /**
     * The advertising ID must not be read on the main thread, so it is fetched on a new thread and
     * this method returns "" at once. On success the ID is stored in gaid and passed to
     * window.NativeToCocos.returnIDFA. On any failure only a log line is written and no callback
     * follows, so the script side must cope with getting no answer.
     */
    public static   String  getIDFA(String param){
        Log.d("安卓开始获取IDFA","11111");
        new Thread(){
            @Override
            public void run() {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(Cocos2dxActivity.getContext());
                } catch (IOException e) {
                    // Unrecoverable error connecting to Google Play services
                    Log.e("getGAID", "IOException");
                } catch (GooglePlayServicesNotAvailableException e) {
                    Log.e("getGAID", "GooglePlayServicesNotAvailableException");
                    // Google Play services is not available entirely.
                } catch (Exception e) {
                    Log.e("getGAID", "Exception:"+e.toString());
                }
                if (adInfo != null) {
                    // Concatenating with "" turns a null id into the text "null" instead of a null
                    // reference.
                    gaid =""+adInfo.getId();
                    Cocos2dxHelper.runOnGLThread(new Runnable(){
                        public void run(){

                            String calString="window.NativeToCocos.returnIDFA("+JSONObject.quote(gaid)+")";
                            Cocos2dxJavascriptJavaBridge.evalString(calString);
                        }
                    });
                }
            }
        }.start();
        return "";
    }
    /**
     * Network names of the last loaded rewarded and interstitial ads. They are set in each
     * listener's onAdLoaded and appended to the placement passed to showAd. Both are null before
     * the first load, which makes the placement end in "_null".
     */
    static  String rewardVideoNetworkName;
    static  String interstitialVideoNetworkName;
    /**
     * Returns "1" or "0" from isReady. rewardedAd is only assigned inside the initAds SDK
     * callback, so calling this earlier throws NullPointerException.
     */
    public static String isRewardVedeoAvaiable(String info){
        boolean res=rewardedAd.isReady();
        Log.d("原生激励视频是否可用",res+"");
        if(res){
            return  "1";
        }else{
            return "0";
        }
    }
    static MaxInterstitialAd interstitialAd;
    /**
     * Only starts a load; the result arrives in the interstitial listener, which records the
     * network name on success. This needs initAds to have completed.
     */
    public static String loadInterstitial(String params){
        Log.d("广告插屏预加载","applovin");
        interstitialAd.loadAd();
        return "";
    }
    /**
     * Shows the ad only when one is loaded; otherwise nothing happens and no callback is sent. The
     * placement is params, then "_", then the network name, e.g. level_end and network X give
     * level_end_X.
     */
    public static String showInterstitial(String params){
        if(interstitialAd.isReady()){
            String testString=params+"_"+interstitialVideoNetworkName;
            Log.d("安卓调用显示插屏广告applovin",testString);
            interstitialAd.showAd(testString);
        }

        return "";
    }
    static MaxRewardedAd rewardedAd;
    /**
     * When an ad is ready it is shown with placement params+"_"+network name. When none is ready a
     * load starts instead, and this request gets no callback, so the caller has to ask again.
     * Results of a shown ad reach the script through returnVideoAds.
     */
    public static  String  showRewardedVideo(String params){
        if(rewardedAd.isReady()){
            String testString=params+"_"+rewardVideoNetworkName;
            rewardedAd.showAd(testString);
            Log.d("安卓调用播放视频广告applovin",testString);
        }else{

            rewardedAd.loadAd();
        }
        return  "";
    }
    public static String initBugly(String params){
        Log.d("初始化Bugly",params);
        t6.a_2.a(Cocos2dxActivity.getContext(), params, false);
        return "";
    }
    /**
     * params holds four '#'-separated fields: SDK key, rewarded unit id, interstitial unit id and
     * user id, e.g. "k#r#i#u". Fewer than four fields throws ArrayIndexOutOfBoundsException before
     * anything is set up. Consent is recorded as granted, the user as not age-restricted and
     * do-not-sell as off before the SDK starts. The ad objects are created only inside the
     * initialization callback, so rewardedAd and interstitialAd stay null until it fires.
     */
    public static String initAds(String params){
        Log.d("初始化广告",params);
        String[] paramArray = params.split("#");
        String appLoid=paramArray[0];
        String rewardedID=paramArray[1];
        String interstitialID=paramArray[2];
        String userID=paramArray[3];
        AppLovinPrivacySettings.setHasUserConsent(true, Cocos2dxActivity.getContext());
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, Cocos2dxActivity.getContext());
        AppLovinPrivacySettings.setDoNotSell(false, Cocos2dxActivity.getContext());
        // The current context must be this activity, because both ad objects are bound to it.
        Cocos2dxActivity context=(Cocos2dxActivity)Cocos2dxActivity.getContext();
        AppLovinSdkSettings settings= new AppLovinSdkSettings(Cocos2dxActivity.getContext());
        final AppLovinSdk sdk=AppLovinSdk.getInstance(appLoid,settings, Cocos2dxActivity.getContext());
        sdk.setMediationProvider( "max" );
        AppLovinSdk.initializeSdk(Cocos2dxActivity.getContext(), new AppLovinSdk.SdkInitializationListener() {
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                Log.d("广告初始化完成","111");
                // The user id from params is attached to the SDK before any ad is created.
                sdk.setUserIdentifier(userID);
                rewardedAd= MaxRewardedAd.getInstance(rewardedID,sdk,context);
                rewardedAd.setListener(new MaxRewardedAdListener() {
                    // Called by the delayed retry posted from onAdLoadFailed.
                    private static void reloadAd() {
                        rewardedAd.loadAd();
                    }
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        // Kept for the next showRewardedVideo placement string.
                        rewardVideoNetworkName=ad.getNetworkName();
                        Log.d("视频广告加载完成","111");

                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        // Tells the script the ad closed, then preloads the next rewarded ad; the
                        // reward itself is reported separately from onUserRewarded.
                        sendToCocos("returnVideoAds","closed");
                        rewardedAd.loadAd();
                    }

                    @Override
                    public void onAdLoadFailed(final String s, final MaxError maxError) {
                        Log.d("视频广告加载失败",maxError.getMessage());
                        // The retry delay is 2^min(6, retryAttempt) seconds. With retryAttempt set
                        // to 1 on every call, each failure waits 2^1 = 2 s (2000 ms) before
                        // reloadAd runs. The Handler uses the current thread's looper; if that
                        // thread has none, the constructor throws and the empty catch drops this
                        // retry.
                        int retryAttempt=1;

                        try {
                            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
                            Handler myHandler =new Handler(Looper.myLooper());
                            myHandler.postDelayed(() -> reloadAd(),delayMillis);
                        }
                        catch (Exception b){
                        }


                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        // A failed show starts a fresh load so a later showRewardedVideo can
                        // succeed; nothing is sent to the script.
                        rewardedAd.loadAd();
                    }

                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {

                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {
                        Log.d("激励广告完成",""+ad.getRevenue());

                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        // Sends the literal text rewaded to returnVideoAds, and the script has to
                        // match exactly that text.
                        sendToCocos("returnVideoAds","rewaded");
                    }
                });
                // First load, right after the listener is attached. Later loads come from the
                // hide, display-failure and retry paths.
                rewardedAd.loadAd();
                interstitialAd=new MaxInterstitialAd(interstitialID,sdk,context);
                interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {

                        interstitialVideoNetworkName=ad.getNetworkName();
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        // Loads the next interstitial as soon as one is shown; onAdHidden starts
                        // another load as well.
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {
                        interstitialAd.loadAd();
                        // Interstitial closing uses the same returnVideoAds callback and "closed"
                        // text as the rewarded ad, so both ad kinds report closing through one
                        // handler.
                        sendToCocos("returnVideoAds","closed");
                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {
                        // Same retry as the rewarded path, 2^1 = 2 s, but it calls this listener's
                        // own reloadAd on the interstitial.
                        int retryAttempt=1;

                        try {
                            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
                            Handler myHandler =new Handler(Looper.myLooper());
                            myHandler.postDelayed(() -> reloadAd(),delayMillis);
                        }
                        catch (Exception b){
                        }
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        interstitialAd.loadAd();
                    }
                    private static void reloadAd() {
                        interstitialAd.loadAd();
                    }
                });
                // First interstitial load, started only after the listener is attached so the load
                // result is not missed.
                interstitialAd.loadAd();

            }
        });

        return "";
    }




    public static String setWebviewBgColor(String params){
        return "";
    }
    /**
     * A params shorter than two characters, such as "" or "0", logs the user out; anything longer
     * is used as the account id. tainstance is null until initTA runs, so this needs initTA first.
     */
    public static String taLogin(String params){
        if(params.length()<2){
            Log.d("TA数数登出",params);
            tainstance.logout();
        }else{
            Log.d("TA数数登录",params);
            tainstance.login(params);
        }

        return "";
    }
    /**
     * Turns on automatic install, start and end events; params is only logged.
     */
    public static String taEnableAutoTrack(String params){
        Log.d("TA数数开启自动采集",params);
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        tainstance.enableAutoTrack(eventTypeList);
        return "";
    }
    /**
     * Parses params as a JSON object of user properties. Malformed JSON is logged and nothing is
     * sent.
     */
    public static String taUserSet(String params){
        try {
            JSONObject  jsonObject = new JSONObject(params);
            tainstance.user_set(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  "";
    }
    /**
     * A params of length 0 or 1, e.g. "" or "0", sends the event with no properties. Longer text
     * must be a JSON object; otherwise the event is dropped after logging.
     */
    public static String taTrackEvent(String eventName,String params){
        Log.d("TA数数跟踪事件",eventName+" &= "+params);
        if(params.length()<=1){
            Log.d("TA数数上报空消息",eventName);
            tainstance.track(eventName);
        }else{
            try {
                JSONObject  jsonObject = new JSONObject(params);
                tainstance.track(eventName,jsonObject );
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    /**
     * Makes initTA create the SDK instance at most once.
     */
    static  boolean  taInit=false;
    static  boolean  taAutoSet=false;
    static ThinkingAnalyticsSDK tainstance=null;
    /**
     * The first call creates the instance for app id params and server url, and returns its
     * distinct id. Every later call returns "" instead, so only the first result carries the id.
     */
    public static String initTA(String params,String url){
        if(taInit){
            return "";
        }
        taInit=true;
        Log.d("初始化TA数数",params+" &= "+url);
        tainstance= ThinkingAnalyticsSDK.sharedInstance(Cocos2dxActivity.getContext(),params,url);
        return  tainstance.getDistinctId();
    }
    /**
     * When type is 2, str is stored as a URI clip; any other type stores it as plain text. The
     * clip label is always "Label".
     */
    public static String copyText(String str,int type){
        Log.d("安卓复制到剪切板",str);
        ClipboardManager manger = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if(type==2){
            manger.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(str)));
        }else{
            manger.setPrimaryClip(ClipData.newPlainText("Label", str));
        }
        return "";
    }
    /**
     * Opens a chooser of mail apps, with the address, subject and body filled in, under a fixed
     * chooser title. The chooser is started from the current context.
     */
    public static String openMail(String email,String title,String content){
        Log.d("打开邮件",email);
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setType("*/*");
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        i.putExtra(Intent.EXTRA_SUBJECT, title);
        i.putExtra(Intent.EXTRA_TEXT, content);
        Intent chooser = Intent.createChooser(i, "Lucky Acorn");
        if(chooser!=null){
            Cocos2dxActivity.getContext().startActivity(chooser);
        }else{
            Log.d("没有没有","1111");
        }
        return "";
    }
    /**
     * Sends content as plain text through ACTION_SEND; title only labels the chooser.
     */
    public static String shareText(String content ,String title){
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,content);
        Cocos2dxActivity.getContext().startActivity(Intent.createChooser(intent,title));
        return "";
    }


    /**
     * Starts attribution with dev key afDev, sets a customer user id and starts tracking. A testID
     * of length 0 or 1 is replaced by the value from getUDID. Conversion data, and the AppsFlyer
     * UID once start succeeds, are pushed to the script.
     */
    public static String  initAppsFlyer(String afDev,String testID){
        Log.d("初始化AppsFlyer","");
        //Set up the AppsFlyerConversionListener
        final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // The map becomes a JSON object that is inserted into the call unquoted, so the
                // script receives an object, returnAppsFlyerStatus({...}), not a string. The same
                // text is kept in afStatus.
                afStatus = new JSONObject(conversionData).toString();
                final String jsString ="window.NativeToCocos.returnAppsFlyerStatus("+  afStatus+");";
                Cocos2dxHelper.runOnGLThread(new Runnable(){
                    public void run(){
                        Log.d("安卓AF归因数据",jsString);
                        Cocos2dxJavascriptJavaBridge.evalString(jsString);
                    }
                });
            }
            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("AppsFlyer convert fail", errorMessage);
            }
            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                // Only logs each key:value pair; nothing reaches the script.
                Iterator i = attributionData.keySet().iterator();
                while(i.hasNext()) {
                    String attributionKey = (String)i.next();
                    String attributionVal = (String)attributionData.get(attributionKey);
                    Log.d("AppsFlyer open", attributionKey + ":" + attributionVal);
                }
            }
            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("AppsFlyer failure", errorMessage);
            }
        };
        AppsFlyerLib.getInstance().init(afDev, conversionListener, Cocos2dxActivity.getContext());
        String udid=getUDID("");
        String customer_user_id=testID;
        if(testID.length()<=1){
            customer_user_id=udid;
        }
        Log.d("customer user id",customer_user_id);
        // Set before start so it is already in place when tracking begins. aihelpUpdateUserInfo
        // may later replace it with a chat user id.
        AppsFlyerLib.getInstance().setCustomerUserId(customer_user_id);
        AppsFlyerLib.getInstance().start(Cocos2dxActivity.getContext(),afDev, new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                Log.d("AppsFlyer发送成功", "1111");
                // The UID is read only after start succeeds; it is stored in afID and quoted into
                // returnAppsFlyerID.
                afID=AppsFlyerLib.getInstance().getAppsFlyerUID(Cocos2dxActivity.getContext());
                Cocos2dxHelper.runOnGLThread(new Runnable(){
                    public void run(){
                        String jsString="window.NativeToCocos.returnAppsFlyerID("+JSONObject.quote(afID)+")";
                        Cocos2dxJavascriptJavaBridge.evalString(jsString);
                    }
                });
            }
            @Override
            public void onError(int i, @NonNull String s) {
                Log.d("AppsFlyer发送失败", "22222");
            }
        });
        return "";
    }

    /**
     * Sends a PURCHASE event built from the two strings; both values are passed as text, not as
     * numbers.
     */
    public static String setAfPurchase(String revenue,String type){
        Log.d("安卓上传afPurchase type", revenue);
        Log.d("安卓上传afPurchase revenue", type);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, revenue);
        eventValue.put(AFInAppEventParameterName.REVENUE, type);
        AppsFlyerLib.getInstance().logEvent(Cocos2dxActivity.getContext(), AFInAppEventType.PURCHASE, eventValue);
        return "";
    }
    static  String afInviteCode="";
    /**
     * afID is filled once AppsFlyer start succeeds, and afStatus holds the latest conversion data
     * as JSON text. afData is reset to an empty object in onCreate.
     */
    static  String afID="";
    static  String afStatus="";
    static  JSONObject  afData;
    public static  String setGLViewTOp(String param){
        return "";
    }
    /**
     * Uses the real display size, which includes system bars, and passes it together with the
     * rectangle text in param to the GL surface view.
     */
    public static  String setCocosViewTouchRects(String param){

        // *********计算屏幕宽高
        WindowManager wm = (WindowManager) Cocos2dxActivity.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // 获取屏幕的宽和高
        Point point = new Point();
        display.getRealSize(point);
        float screenWidth = point.x;
        float screenHeight = point.y;
        Log.d("设置子游戏区域",param+"   "+screenWidth+":"+screenHeight);
        ((Cocos2dxActivity)getContext()).getGLSurfaceView().setCocosViewTouchRects(param,screenWidth,screenHeight);
        return  "";
    }
    /**
     * Clears the support-chat user that aihelpUpdateUserInfo set.
     */
    public static String aihelpLogout(String param){
        AIHelpSupport.resetUserInfo();
        return "";
    }
    /**
     * Set by onAIHelpInitialized; until then aihelpShowConversation returns "0" and shows nothing.
     */
    static  boolean s_aihelp_inited = false;
    @Override
    public void onAIHelpInitialized() {
        Log.d("aihelp初始化完成","1111");
        s_aihelp_inited = true;
        Cocos2dxHelper.runOnGLThread(new Runnable(){
            public void run(){
                String jsString="window.NativeToCocos.returnAihelpInit(\""+""+"\")";
                Cocos2dxJavascriptJavaBridge.evalString(jsString);
            }
        });
    }
    /**
     * Does nothing until initOneSignal has set onesignalInited; after that it passes incoming to
     * b3_2.F. onResume passes true and onPause passes false.
     */
    public static void disableOnesignalPushInApp(boolean incoming){
        if(onesignalInited==false){
            return;
        }
        Log.d("停止推送:","11111"+incoming);
        b3_2.F(incoming);
    }
    /**
     * The call is made only on API 33 (TIRAMISU) and above; on earlier levels this method just
     * returns "".
     */
    public static String promptForPushNotifications(String params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d("安卓13允许推送通知权限","111");
            b3_2.h1();
        }
        return "";
    }
    /**
     * String.valueOf keeps the float's short decimal text, so 0.99f becomes BigDecimal 0.99 and
     * not the float's exact binary value 0.9900000095367431640625. The amount is tagged as USD.
     */
    public static String logFacebookPurchase(String params ,float revenue){
        Log.d("facebook支付统计",params+"---"+revenue);
        o_2 logger=o_2.e(Cocos2dxActivity.getContext());
        logger.d(new BigDecimal(String.valueOf(revenue)), Currency.getInstance("USD"));
        return "";
    }

    public static String getDeviceName(String params){
        return Build.MODEL;
    }

    /**
     * Passes the context to b3_2.N0 and params to b3_2.G1, sets the flag, then calls
     * disableOnesignalPushInApp(true), the same value onResume passes. extra is unused.
     */
    public static String initOneSignal(String params,String extra){
        Log.d("初始化OneSignal",params);
        b3_2.N0(Cocos2dxActivity.getContext());
        b3_2.G1(params);
        onesignalInited=true;
        disableOnesignalPushInApp(true);
        return "";
    }
    public static  String oneSignalSendTag(String key,String value){
        Log.d("OneSignal设置tag",key+"-"+value);
        b3_2.D1(key,value);
        return "";
    }

    /**
     * Both arguments are only logged; the two calls below take no input from them.
     */
    public static String initFacebook(String params,String app_id){
        Log.d("初始化facebook",params+" + "+app_id);
        v_2.W(false);
        v_2.j(g0_2.APP_EVENTS);
        return "";
    }
    /**
     * Builds an options object from token, deviceID and userID and passes it with the context to
     * i1.a_2.c. It then registers a callback that forwards its string result to returnTdInfo.
     */
    public static  String initTD(String token,String deviceID,String userID){
        Log.d("初始化同盾",deviceID);
        i1.a_2.a_3 blackBox = new i1.a_2.a_3().e(token).a(deviceID).b(userID).d(i1.a_2.c);
        i1.a_2.c(Cocos2dxActivity.getContext(), blackBox);
        i1.a_2.a(new b_2() {
            @Override
            public void onEvent(String blackBox) {
                Log.i("TDBlackBox", blackBox);
                sendToCocos("returnTdInfo",blackBox);
            }
        });
        return "";
    }

    /**
     * A null packageName does nothing. Because the activity is started from a context,
     * FLAG_ACTIVITY_NEW_TASK is added. Any exception from the store launch falls back to opening
     * the same id as a web page.
     */
    public static String jumpToAppStore(String packageName){
        Log.d("安卓打开谷歌商店",packageName);
        if(packageName!=null) {
            try {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // This limits the intent to the store app, so a missing store falls to the browser.
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Cocos2dxActivity.getContext().startActivity(intent);
            } catch (Exception e) {
                // 如果在Google Play中设置了你的应用, 但是找不到Google Play, 则开启一个浏览器
                e.printStackTrace();
                String link = "https://play.google.com/store/apps/details?id=" + packageName;
                Log.d("网页打开游戏链接",link);
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Cocos2dxActivity.getContext().startActivity(intent);
            }
        }
        return "";
    }


    /**
     * Passes on the answer to the request made in checkRequiredPermissions, after the superclass
     * has handled it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on too, so the handler sees screens it starts for a result.
        permissionHandler.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnableAudioFocusGain(true);
        // afData starts as an empty JSON object each time the activity is created.
        afData=new JSONObject();
        Log.d("安卓OnCreate","11111");
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    @Override
    protected void onResume() {
        Log.d("app onresume","1111");
        super.onResume();
        o_2.a(getApplication());
        // Uses the same value that initOneSignal applies; it has no effect until OneSignal is
        // initialised.
        disableOnesignalPushInApp(true);

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Flips the flag back to false while the activity is in the background.
        disableOnesignalPushInApp(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setEnableAudioFocusGain(false);
        isTaskRoot();
    }
    /**
     * Replaces the default handling and does not call super, so the back key never finishes the
     * activity; the script's backPressed decides what happens.
     */
    public void onBackPressed() {
        Log.d("点击系统返回键","11111");
        Cocos2dxHelper.runOnGLThread(new Runnable(){
            public void run(){
                String jsString="window.NativeToCocos.backPressed()";
                Cocos2dxJavascriptJavaBridge.evalString(jsString);
            }
        });
    }

    /**
     * 创建透明且置顶的游戏视图
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Picks RGBA 8-8-8-8 with a 16-bit depth buffer and an 8-bit stencil buffer. The
        // translucent format and setZOrderOnTop place the surface above the window, so transparent
        // pixels show whatever lies beneath it.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create a stencil buffer
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 8);
        glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        glSurfaceView.setZOrderOnTop(true);
        return glSurfaceView;
    }
    /**
     * Returns serverTest, which is "0" as initialised.
     */
    public static String getServerConfig(String params){
        Log.d("安卓获取服务器配置正式测试","1111111");

        return serverTest;
    }
    /**
     * params must be JSON with api_key, domain_name and app_id. A missing key throws JSONException
     * before init, which is logged, and nothing is initialised. The language is fixed to "en". The
     * activity is then registered as the callback that leads to onAIHelpInitialized.
     */
    public static String aihelpInit(String params){
        Log.d("安卓初始化aihelp","");
        try {
            JSONObject jsonObject = new JSONObject(params);
            AppActivity activity=(AppActivity)Cocos2dxActivity.getContext();
            AIHelpSupport.init(activity,
                    jsonObject.getString("api_key"),
                    jsonObject.getString("domain_name"),
                    jsonObject.getString("app_id"),
                    "en");
            AIHelpSupport.setOnAIHelpInitializedCallback(activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * "1" opens the bot page without the human-support button; "2" and "3" build the same config
     * with the button shown. Any other text opens nothing but still returns "1" once the chat is
     * initialised.
     */
    public static  String aihelpShowConversation(String params){
        if(s_aihelp_inited){

            if(params.equals("1")){
                ConversationConfig conversationConfig = new ConversationConfig.Builder()
                        .setAlwaysShowHumanSupportButtonInBotPage(false)
                        .setConversationIntent(ConversationIntent.BOT_SUPPORT)
                        .build();
                AIHelpSupport.showConversation(conversationConfig);
            }else if(params.equals("2")){
                ConversationConfig conversationConfig = new ConversationConfig.Builder()
                        .setAlwaysShowHumanSupportButtonInBotPage(true)
                        .setConversationIntent(ConversationIntent.BOT_SUPPORT)
                        .build();
                AIHelpSupport.showConversation(conversationConfig);
            }else if(params.equals("3")){
                ConversationConfig conversationConfig = new ConversationConfig.Builder()
                        .setAlwaysShowHumanSupportButtonInBotPage(true)
                        .setConversationIntent(ConversationIntent.BOT_SUPPORT)
                        .build();
                AIHelpSupport.showConversation(conversationConfig);
            }


            return  "1";
        }else{
            return "0";
        }
    }

    /**
     * Requires user_id, user_name and tags; a missing key throws and skips everything after it,
     * including the polling. A user_id longer than one character also becomes the AppsFlyer
     * customer user id, replacing the one set in initAppsFlyer.
     */
    public static String   aihelpUpdateUserInfo(String params){
        try {
            JSONObject jsonObject = new JSONObject(params);
            AppActivity activity=(AppActivity)Cocos2dxActivity.getContext();
            UserConfig userConfig=new UserConfig.Builder()
                    .setUserId(jsonObject.getString("user_id"))
                    .setUserName(jsonObject.getString("user_name"))
                    .setUserTags(jsonObject.getString("tags"))
                    .build();
            AIHelpSupport.updateUserInfo(userConfig);
            String customerUserID= jsonObject.getString("user_id");
            if(customerUserID!=null&&customerUserID.length()>1){
                Log.d("customer user id ai",customerUserID);
                AppsFlyerLib.getInstance().setCustomerUserId(customerUserID);
            }
            AIHelpSupport.startUnreadMessageCountPolling(new OnMessageCountArrivedCallback() {
                @Override
                public void onMessageCountArrived(final int unreadCount) {

                    Cocos2dxHelper.runOnGLThread(new Runnable(){
                            public void run(){
                                // The count is sent as a quoted string, e.g.
                                // aihelpUnreadChange("3"), so the script receives text rather than
                                // a number.
                                String jsString="window.NativeToCocos.aihelpUnreadChange(\""+unreadCount+"\")";
                                Cocos2dxJavascriptJavaBridge.evalString(jsString);
                            }
                    });

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  "";
    }
}
