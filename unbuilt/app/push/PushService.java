/*
 * Declares the push-channel contract, marked @RemoteService, covering configuration setters,
 * listener and broadcast-receiver registration, message sending that returns a BigInteger per
 * send, lifecycle controls (start, pause, resume, stop, release, reconnect), state queries, and a
 * nested table of integer command codes. In this document, callers reach it through
 * PushServiceProxy, which resolves one implementation and forwards each call to it.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.RemoteService;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

@RemoteService
public interface PushService {
    void init();
    void setDebug(boolean debug);
    void setDeviceId(String deviceId);
    void setAutoReconnect(boolean autoReconnect);
    String getPushToken(Context context, String packageName);
    void addDataListener(@Nullable AbsPushRcvDataListener listener);
    void removeDataListener(@Nullable AbsPushRcvDataListener listener);
    void addConnectionListener(@Nullable IConnectionRspListener listener);
    void removeConnectionListener(@Nullable IConnectionRspListener listener);
    /**
     * The send methods take the payload in different forms: a MsgType with a Wire Message, an int
     * type with a Message, raw bytes, or a BinaryMsg. Each returns a BigInteger.
     */
    BigInteger sendTypedMessage(MsgType msgType, Message message);
    BigInteger sendMessage(int msgType, Message message);
    BigInteger sendRaw(int msgType, byte[] data);
    BigInteger sendBinary(int msgType, BinaryMsg msg);
    void registerReceiver(BroadcastReceiver rcv);
    void unregisterReceiver(BroadcastReceiver rcv);
    void startPush();
    void release();
    void stopPush();
    void reconnect();
    boolean isConnected();
    /**
     * Both handler setters take an OfflineListener and accept null.
     */
    void setHandler(@Nullable OfflineListener handler);
    void setFallbackHandler(@Nullable OfflineListener handler);
    void sendPushMessage(@Nullable PushMessage msg);
    void pause();
    void resume();
    void onAppBackground();
    void onAppForeground();
    boolean isRunning();
    boolean isLoggedIn();
    void sendPacket(@Nullable PushMessage msg);
    void sendRequest(@Nullable PushReceiver<?> push);
    void registerCallback(@Nullable PushReceiver<?> pushReceiver);
    void handleIntent(Intent intent);
    /**
     * The setter requires a non-null state, but the getter may return null, so readers must handle
     * null even after a state has been set.
     */
    void setPushState(@NonNull PushState pushState);
    @Nullable
    PushState getPushState();
    void clearCache();

    /**
     * These are implicitly public static final int fields. They are not listed in ascending order,
     * so look them up by name or value, not by position.
     */
    interface Command {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2070 = 2070;
        int CODE_2071 = 2071;
        int CODE_2072 = 2072;
        int CODE_2073 = 2073;
        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_301 = 301;
        int CODE_202 = 202;
        int CODE_2076 = 2076;
        int CODE_2089 = 2089;
        int CODE_35 = 35;
        int CODE_22 = 22;
        int CODE_13 = 13;
        int CODE_3300 = 3300;
        int CODE_303 = 303;
        int CODE_114 = 114;
        int CODE_54 = 54;
        int CODE_111 = 111;
    }

}
