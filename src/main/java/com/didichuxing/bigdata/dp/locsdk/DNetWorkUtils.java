/*
 * Tracks whether the device can reach the network and remembers the result in networkOnline for
 * other callers to read. refreshNetworkStatus checks two switches (remote config and local
 * Config), limits how often checks run, and hands the check to a worker thread.
 * checkNetworkReachable first asks the system connectivity service and only falls back to an HTTP
 * probe when that says no. registerListener subscribes this object to business-state changes, so
 * an offline report can name the latest state and message.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.SystemServiceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {

    /**
     * Starts as true, so readers see online until the first check finishes.
     */
    public boolean networkOnline = true;
    /**
     * Zero means no check has run yet; it is written only inside the worker task, once a check
     * completes.
     */
    public long lastCheckTime = 0L;
    public BizState bizState = null;
    public String stateMessage = "";

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void refreshNetworkStatus(Context context) {
        ApolloProxy.NetworkCheckConfig config = ApolloProxy.getInstance().getNetworkCheckConfig();
        if (!config.enabled) {
            return;
        }
        if (Config.isNetworkCheckDisabled()) {
            return;
        }
        final long now = System.currentTimeMillis();
        // Example with checkInterval 60000: last check at 1000 and now 50000 gives 49000 < 60000,
        // so nothing runs. Because lastCheckTime changes only after the task finishes, calls made
        // while a check is still running can queue more checks.
        if (lastCheckTime == 0L || now - lastCheckTime >= config.checkInterval) {
            DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().dispatch(new Runnable() {
                @Override
                public void run() {
                    // Probes with the application context rather than the caller's context.
                    networkOnline = checkNetworkReachable(DAppContextCache.INSTANCE.getApplicationContext());
                    LogHelper.INSTANCE.log("sIsNetworkOnline:" + networkOnline);
                    // Stores the time taken when the task was dispatched, not when the check
                    // finished.
                    lastCheckTime = now;
                    if (!networkOnline) {
                        // Only offline results are reported; stateMessage and bizState come from
                        // the last onBizStateChanged call and stay empty or null until the
                        // listener is registered.
                        OmegaUtils.trackNetworkOnline(false, stateMessage, bizState == null ? "" : bizState.name(), context);
                    }
                }
            });
        }
    }

    @Override
    public void onBizStateChanged(BizState state, String reason, String message) {
        bizState = state;
        stateMessage = message;
    }

    @WorkerThread
    public boolean isServerReachable() {
        // Builds a new client on each probe; only the connect timeout is set here, so other
        // timeouts keep the library defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(Config.getProbeUrl()).build();
        try {
            Response response = client.newCall(request).execute();
            // Closes the body so the connection is released before the status is read.
            response.body().close();
            // Any 2xx status counts as reachable; a network exception counts as unreachable.
            return response.isSuccessful();
        } catch (IOException ignored) {
            return false;
        }
    }

    public boolean isNetworkUsable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) SystemServiceUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
        // Both capabilities are required: INTERNET alone does not mean the system has confirmed
        // that the network actually reaches the internet.
        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /*
    先通过网络通知获取是否有网，如果没有，看接口是否返回204，如果没有则是无网状态
     */
    @WorkerThread
    public boolean checkNetworkReachable(Context context) {
        if (isNetworkUsable(context)) {
            return true;
        }
        return isServerReachable();
    }

    public void registerListener() {
        // The listener is added only when remote network checking is enabled.
        if (!ApolloProxy.getInstance().getNetworkCheckConfig().enabled) {
            return;
        }
        BizManager.getInstance().addBizStateListener(this);
    }

    public void unregisterListener() {
        if (!ApolloProxy.getInstance().getNetworkCheckConfig().enabled) {
            return;
        }
        BizManager.getInstance().removeBizStateListener(this);
    }

    /**
     * The JVM creates the instance when getInstance first touches this holder class.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {
        }
    }

}
