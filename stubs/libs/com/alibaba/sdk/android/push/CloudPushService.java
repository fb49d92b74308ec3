// Stand-in for Aliyun push's CloudPushService: keeps the device's registration and the bound account, and answers each call through its callback on the main thread.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class CloudPushService {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String deviceId;
    private String account;

    /** Registers this device once and answers its device id. */
    public void register(Context context, CommonCallback callback) {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        success(callback, deviceId);
    }

    /** Binds the account to the registered device, replacing any account bound before. */
    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            failure(callback, "NOT_REGISTERED", "device not registered");
        } else if (account == null || account.length() == 0) {
            failure(callback, "INVALID_ACCOUNT", "account is empty");
        } else {
            this.account = account;
            success(callback, account);
        }
    }

    public void unbindAccount(CommonCallback callback) {
        account = null;
        success(callback, deviceId);
    }

    private void success(final CommonCallback callback, final String response) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(response);
                }
            });
        }
    }

    private void failure(final CommonCallback callback, final String code, final String message) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed(code, message);
                }
            });
        }
    }
}
