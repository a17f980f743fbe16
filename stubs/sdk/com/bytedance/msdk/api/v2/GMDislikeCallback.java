package com.bytedance.msdk.api.v2;

/** Stand-in for the ad mediation SDK (see README). */
public interface GMDislikeCallback {
    void onShow();

    void onSelected(int position, String reason);

    void onCancel();

    void onRefuse();
}
