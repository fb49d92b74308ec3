// Stand-in for Aliyun push's PushServiceFactory: holds the one CloudPushService of the process.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new CloudPushService();
        }
    }

    /** Null until init has run. */
    public static CloudPushService getCloudPushService() {
        return service;
    }
}
