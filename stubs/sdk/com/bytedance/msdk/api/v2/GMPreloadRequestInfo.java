package com.bytedance.msdk.api.v2;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBase;

import java.util.List;

/** Stand-in for the ad mediation SDK (see README). */
public class GMPreloadRequestInfo {
    final GMAdSlotBase slot;
    final List<String> codeIds;

    public GMPreloadRequestInfo(GMAdSlotBase slot, List<String> codeIds) {
        this.slot = slot;
        this.codeIds = codeIds;
    }
}
