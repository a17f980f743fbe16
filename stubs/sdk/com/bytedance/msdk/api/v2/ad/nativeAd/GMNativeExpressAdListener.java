package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/** Stand-in for the ad mediation SDK (see README). */
public interface GMNativeExpressAdListener {
    void onAdShow();

    void onAdClick();

    void onRenderFail(View view, String message, int code);

    void onRenderSuccess(float width, float height);
}
