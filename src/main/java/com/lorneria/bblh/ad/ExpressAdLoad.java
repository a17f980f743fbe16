/*
 * Loads one native express ad into a given layout and reports its show and click events to the
 * app's ad server. getTopOnAd waits for the layout to be measured, asks the server for a code id
 * and tid, and falls back to a fixed code id on most failures. It then calls csjad right away if
 * the mediation SDK config has loaded, or registers a callback that calls it later. csjad loads
 * the ad, renders it into the TTNativeAdView with id csjad, and sends ecpm, tid and platform name
 * with each report. The fields codeid, tid and adwidth are written by getTopOnAd and read by
 * csjad, and unCall releases the callback and the ad.
 */
package com.lorneria.bblh.ad;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.lorneria.bblh.R;
import com.lorneria.bblh.config.HelpConfig;
import com.lorneria.bblh.db.DBHelper;
import com.lorneria.bblh.net.AsyncCallBack;
import com.lorneria.bblh.net.AsyncConnection;
import com.lorneria.bblh.utils.HelperUtils;

import java.util.List;

public class ExpressAdLoad {

  private Context mContext;
  private LinearLayout adview;
  /**
   * Stays empty until the server reply or the fallback sets it, and csjad passes it to the SDK as
   * the code id.
   */
  String codeid = "";
  /**
   * Only the server success path sets this, so after the fallback path the reports carry "0".
   */
  String tid = "0";
  /**
   * Width of the ad container in dp, which csjad uses as the requested image width.
   */
  private int adwidth = 0;

  /**
   * A method reference held in a field so that unCall can unregister the same callback instance it
   * registered.
   */
  GMSettingConfigCallback mSettingConfigCallback = this :: csjad;

  private GMUnifiedNativeAd gmUnifiedNativeAd;


  public ExpressAdLoad(Context mc) {
    mContext = mc;
  }

  public void getTopOnAd(final LinearLayout adviewv){
    adview = adviewv;
    // Nothing is requested when the user is not logged in or the layout is null.
    if(HelpConfig.islogin && adview != null){
      // Posting to the view runs this after layout, so getWidth returns the measured width instead
      // of 0.
      adview.post(() -> {
        final float density = mContext.getResources().getDisplayMetrics().density;
        // Converts pixels to dp and rounds to nearest. For example, 1080 px at density 3.0 gives
        // 360 + 0.5, which truncates to 360. The guard replaces a density of 0 or less with 1, so
        // the division never uses zero.
        adwidth = (int) (adview.getWidth() / ((density <= 0) ? 1 : density) + 0.5f);
        new AsyncConnection(mContext, new AsyncCallBack() {
          @Override
          public void onSuccess(ArrayMap<String, Object> result) {
            // A missing or empty aid loads nothing, and this path does not use the fallback id.
            if(result.containsKey("aid") && !HelperUtils.strEmpty(String.valueOf(result.get("aid")))){
              tid = String.valueOf(result.get("tid"));
              codeid = String.valueOf(result.get("aid"));
              // csjad needs the SDK config. If the config is not ready, the registered callback
              // runs csjad once it loads.
              if(GMMediationAdSdk.configLoadSuccess()){
                // 穿山甲广告
                csjad();
              }else{
                GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
              }
            }
          }
          @Override
          public void onFail(ArrayMap<String, Object> result, Context context) {
            int code = -1;
            if(result.containsKey("code")){
              code = Integer.parseInt(String.valueOf(result.get("code")));
            }
            // Any code other than these two uses the fixed code id, and that includes a missing
            // code, which stays -1. The two listed codes get the default failure handling.
            if(code != 40303 && code != 40304){
              codeid = "102388505";
              if(GMMediationAdSdk.configLoadSuccess()){
                // 穿山甲广告
                csjad();
              }else{
                GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
              }
            }else{
              super.onFail(result,context);
            }
          }
        },"GET").execute(HelpConfig.adhost + "/api/v2/ads/action/load?class=10002&&channel="+ HelpConfig.jhtype +"&type=22", null);
      });
    }
  }


  final void csjad(){
    // A new instance is made on every call, and the field keeps only the latest one for unCall to
    // destroy.
    gmUnifiedNativeAd = new GMUnifiedNativeAd(mContext, codeid);

    GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 优量汇模板渲染传入参数
            .setAdStyleType(1)
            .setImageAdSize(adwidth, 0)
            .setAdCount(1).build();

    gmUnifiedNativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
      @Override
      public void onAdLoaded(List<GMNativeAd> ads) {
        // An empty result leaves the container unchanged.
        if(ads.size() == 0){
          return;
        }
        GMNativeAd ad = ads.get(0);
        if(ad.hasDislike()){
          // The cast needs mContext to be an Activity.
          ad.setDislikeCallback((Activity) mContext,new GMDislikeCallback(){
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int i, String s) {
              // Choosing a dislike reason empties the ad container.
              final TTNativeAdView tadAdExpress = adview.findViewById(R.id.csjad);
              tadAdExpress.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRefuse() {

            }
          });
        }

        ad.setNativeAdListener(new GMNativeExpressAdListener() {
          @Override
          public void onAdShow() { //广告展示
            // When the SDK gives no ecpm, an empty value is still sent with the report.
            String ecpm = "";
            if(ad.getShowEcpm() != null){
              ecpm = ad.getShowEcpm().getPreEcpm();
              // Each show overwrites the stored ecpm and platform name with those of this ad.
              DBHelper.getInstance(mContext).add("customer_native_ecpm",ecpm);
              DBHelper.getInstance(mContext).add("customer_native_plat",ad.getShowEcpm().getAdnName());
              Log.d("TMediationSDK end","ecpm--"+ecpm+"plat"+ad.getShowEcpm().getAdNetworkRitId() + "name" + ad.getShowEcpm().getAdnName());
            }
            new AsyncConnection(mContext, null,"GET").execute(HelpConfig.adhost + "/api/v2/ads/action/showed?class=10002&channel="+ HelpConfig.jhtype +"&type=22" + "&ecpm="+ecpm + "&tid="+tid + "&platformname="+ ad.getAdNetworkPlatformName(), null);
          }
          @Override
          public void onAdClick() { // 广告点击
            String ecpm = "";
            if(ad.getShowEcpm() != null){
              ecpm = ad.getShowEcpm().getPreEcpm();
            }
            new AsyncConnection(mContext, null,"GET").execute(HelpConfig.adhost + "/api/v2/ads/action/clicked?class=10002&channel="+ HelpConfig.jhtype +"&type=22" + "&ecpm="+ecpm + "&tid="+tid + "&platformname="+ ad.getAdNetworkPlatformName(), null);
          }
          @Override
          public void onRenderFail(View view, String s, int i) {

          }
          @Override
          public void onRenderSuccess(float v, float v1) {
            // Any earlier child is replaced, so the container holds only this express view.
            final TTNativeAdView tadAdExpress = adview.findViewById(R.id.csjad);
            if(tadAdExpress != null){
              final View expressview = ad.getExpressView();
              if(expressview != null){
                tadAdExpress.removeAllViews();
                tadAdExpress.addView(expressview);
              }
            }
          }
        });
        // Rendering leads to onRenderSuccess or onRenderFail, and only success attaches the view.
        ad.render();
      }
      @Override
      public void onAdLoadedFail(AdError adError) {
      }
    });
  }

  /**
   * Call this when the owner goes away, so the SDK no longer holds the callback and the ad is
   * released.
   */
  public void unCall(){
    if(mSettingConfigCallback != null){
      GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
    }
    if(gmUnifiedNativeAd != null){
      gmUnifiedNativeAd.destroy();
    }
  }
}
