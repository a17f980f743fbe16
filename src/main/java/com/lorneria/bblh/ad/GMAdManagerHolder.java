/*
 * Sets up the mediation ad SDK and preloads ads. init goes through doInit, whose static flag keeps
 * later calls from initializing again. buildV2Config builds the SDK config from a JSON file in
 * assets read by getJson, from the app name, and from the device Android ID given by getAndroidId.
 * preAllAdLoad builds one rewarded-video slot and one interstitial slot, each with a single code
 * id, and hands both to the SDK in one preload call.
 */
package com.lorneria.bblh.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.provider.Settings;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.lorneria.bblh.R;
import com.lorneria.bblh.config.HelpConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GMAdManagerHolder {

    /**
     * Set to true after the first successful initialize and never cleared.
     */
    private static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }

    //只初始化一次聚合SDK
    private static void doInit(Context context) {
        // The flag is set only after initialize returns. If initialize throws, the flag stays
        // false and the next call tries again.
        if (!sInit) {
            GMMediationAdSdk.initialize(context, buildV2Config(context));
            sInit = true;
        }
    }

    //声明初始化配置
    public static GMAdConfig buildV2Config(Context context) {
        // Stays null if the asset text is not valid JSON, and a missing file gives no text, which
        // fails to parse. In either case the builder receives a null custom config.
        JSONObject customLocalConfig = null;
        try {
            //从assets读取json信息
            String json = getJson("site_config_5409058.json", context);
            customLocalConfig = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new GMAdConfig.Builder()
                .setAppId("5409058")
                .setAppName(context.getString(R.string.app_name))
                .setPublisherDid(getAndroidId(context))
                // 本地自定义配置
                .setCustomLocalConfig(customLocalConfig)
                .setPangleOption(new GMPangleOption.Builder()
                        // 是否为付费应用
                        .setIsPaid(false)
                        // Title Bar 主题
                        .setTitleBarTheme(1)
                        // 允许显示通知
                        .setAllowShowNotify(true)
                        // 锁屏页允许展示广告
                        .setAllowShowPageWhenScreenLock(true)
                        // 允许直接下载的网络类型
                        .setDirectDownloadNetworkType(4, 3)
                        .setIsUseTextureView(true)
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .build();
    }

    /**
     * Returns null when the settings lookup throws.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }


    // 预加载激励视频和插屏广告
    public static void preAllAdLoad(Activity activity){
        //激励视频代码位id
        GMAdSlotRewardVideo rewardAdSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(666)  // 奖励的数量
                .setUserID(HelpConfig.imei)// 用户id
                .setUseSurfaceView(false) // 视频播放的载体，false 使用TextureView,true 则使用SurfaceView
                .setOrientation(1)
                .build();
        // Each preload request here carries a single code id.
        List<String> rewardCodeIds = new ArrayList<>();
        rewardCodeIds.add("102388703");
        GMPreloadRequestInfo rewardPreload  = new GMPreloadRequestInfo(rewardAdSlotRewardVideo, rewardCodeIds);

        //插屏代码位id
        GMAdSlotInterstitialFull interstitialFullAdSlot = new GMAdSlotInterstitialFull
                .Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600) // 插屏广告的大小
                .setVolume(0.5f)
                .setUserID(HelpConfig.imei)// 用户id
                .setOrientation(2)
                .build();
        List<String> interstitialCodeIds = new ArrayList<>();
        interstitialCodeIds.add("102388704");
        GMPreloadRequestInfo interstitialPreload  = new GMPreloadRequestInfo(interstitialFullAdSlot, interstitialCodeIds);

        // The rewarded request is added first and the interstitial request second, and both go to
        // the SDK together.
        List<GMPreloadRequestInfo> preinfos = new ArrayList<>();
        preinfos.add(rewardPreload);
        preinfos.add(interstitialPreload);
        GMMediationAdSdk.preload(activity, preinfos, 2, 2);
    }

    /**
     * Reads the whole asset as text. A try-with-resources block closes the reader, and an
     * IOException returns whatever was read before it, possibly nothing.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Line breaks are dropped as lines are joined. JSON still parses because
                // whitespace between its tokens is optional.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
