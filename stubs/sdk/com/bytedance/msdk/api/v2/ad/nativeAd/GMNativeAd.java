package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

/** Stand-in for the ad mediation SDK (see README). */
public class GMNativeAd {
    static final String NETWORK = "standin";
    private final Context context;
    private final String unitId;
    private final int widthDp;
    private GMDislikeCallback dislikeCallback;
    private GMNativeExpressAdListener listener;
    private View expressView;
    private EcpmInfo showEcpm;

    GMNativeAd(Context context, String unitId, int widthDp) {
        this.context = context;
        this.unitId = unitId;
        this.widthDp = widthDp;
    }

    /**
     * This is always true here, whereas in the SDK it depends on the ad network.
     */
    public boolean hasDislike() { return true; }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the express view, a text showing the unit id: shown once attached to a window, a
     * click reports a click, a long click chooses the first dislike reason.
     */
    public void render() {
        TextView view = new TextView(context);
        view.setText(unitId);
        int width = Math.round(widthDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> listener.onAdClick());
        view.setOnLongClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, "not interested");
            }
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                showEcpm = new EcpmInfo(unitId);
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        expressView = view;
        listener.onRenderSuccess(widthDp, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getExpressView() { return expressView; }

    public EcpmInfo getShowEcpm() { return showEcpm; }

    public String getAdNetworkPlatformName() { return NETWORK; }

    public static class EcpmInfo {
        private final String ritId;

        EcpmInfo(String ritId) {
            this.ritId = ritId;
        }

        /**
         * The ecpm is fixed at 100 here, whereas the SDK reports the network's price.
         */
        public String getPreEcpm() { return "100"; }

        public String getAdnName() { return NETWORK; }

        public String getAdNetworkRitId() { return ritId; }
    }
}
