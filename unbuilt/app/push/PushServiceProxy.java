/*
 * Provides one process-wide PushService that looks up the real implementation through
 * ServiceFactory once, when the singleton is built, and forwards every interface call to it. The
 * result is held in a final field, so a missing implementation stays missing for the life of the
 * instance. Each method checks the delegate for null first. With no delegate, void methods do
 * nothing, methods returning an object give null, and boolean queries give false. Callers get the
 * instance through getInstance.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import services.ServiceFactory;

// Forwards every call to the registered PushService implementation, if there is one.
public final class PushServiceProxy implements PushService {
    /**
     * Set only in the constructor. Because it is public, callers can reach the implementation
     * directly and skip the null checks in this class.
     */
    public final PushService delegate;

    public PushServiceProxy() {
        // The result of get() is cast to PushService, so a non-null object of another type would
        // throw ClassCastException here, while the singleton is being created.
        delegate = (PushService) ServiceFactory.getService(PushService.class).get();
    }

    // Only used by the singleton holder.
    public PushServiceProxy(ConstructorMarker marker) {
        // The marker is ignored, which is why the holder can pass null. This just runs the no-arg
        // lookup.
        this();
    }

    /**
     * The JVM initializes this nested class, and so builds INSTANCE, only when getInstance first
     * reads it. Class initialization runs once, even with concurrent callers.
     */
    public static final class SingletonHolder {
        public static final PushServiceProxy INSTANCE = new PushServiceProxy(null);
    }

    /**
     * Every call returns the same instance, and the first call triggers the ServiceFactory lookup.
     */
    public static final PushServiceProxy getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void init() {
        if (delegate != null)
            delegate.init();
    }

    @Override
    public void setDebug(boolean debug) {
        if (delegate != null)
            delegate.setDebug(debug);
    }

    @Override
    public void setDeviceId(String deviceId) {
        if (delegate != null)
            delegate.setDeviceId(deviceId);
    }

    @Override
    public void setAutoReconnect(boolean autoReconnect) {
        if (delegate != null)
            delegate.setAutoReconnect(autoReconnect);
    }

    @Override
    public String getPushToken(Context context, String packageName) {
        // Returns null when no implementation was found, the same convention used by the send
        // methods and getPushState.
        if (delegate != null)
            return delegate.getPushToken(context, packageName);
        return null;
    }

    @Override
    public void addDataListener(@Nullable AbsPushRcvDataListener listener) {
        if (delegate != null)
            delegate.addDataListener(listener);
    }

    @Override
    public void removeDataListener(@Nullable AbsPushRcvDataListener listener) {
        if (delegate != null)
            delegate.removeDataListener(listener);
    }

    @Override
    public void addConnectionListener(@Nullable IConnectionRspListener listener) {
        if (delegate != null)
            delegate.addConnectionListener(listener);
    }

    @Override
    public void removeConnectionListener(@Nullable IConnectionRspListener listener) {
        if (delegate != null)
            delegate.removeConnectionListener(listener);
    }

    @Override
    public BigInteger sendTypedMessage(MsgType msgType, Message message) {
        // Null here means there is no delegate, so callers must check the result before using the
        // BigInteger.
        if (delegate != null)
            return delegate.sendTypedMessage(msgType, message);
        return null;
    }

    @Override
    public BigInteger sendMessage(int msgType, Message message) {
        if (delegate != null)
            return delegate.sendMessage(msgType, message);
        return null;
    }

    @Override
    public BigInteger sendRaw(int msgType, byte[] data) {
        if (delegate != null)
            return delegate.sendRaw(msgType, data);
        return null;
    }

    @Override
    public BigInteger sendBinary(int msgType, BinaryMsg msg) {
        if (delegate != null)
            return delegate.sendBinary(msgType, msg);
        return null;
    }

    /**
     * Register and unregister are both dropped when there is no delegate, so the pair stays
     * balanced.
     */
    @Override
    public void registerReceiver(BroadcastReceiver rcv) {
        if (delegate != null)
            delegate.registerReceiver(rcv);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver rcv) {
        if (delegate != null)
            delegate.unregisterReceiver(rcv);
    }

    @Override
    public void startPush() {
        if (delegate != null)
            delegate.startPush();
    }

    @Override
    public void release() {
        if (delegate != null)
            delegate.release();
    }

    @Override
    public void stopPush() {
        if (delegate != null)
            delegate.stopPush();
    }

    @Override
    public void reconnect() {
        if (delegate != null)
            delegate.reconnect();
    }

    @Override
    public boolean isConnected() {
        // Short-circuits to false without a call when there is no delegate, so false does not tell
        // "disconnected" apart from "no implementation".
        return delegate != null && delegate.isConnected();
    }

    @Override
    public void setHandler(@Nullable OfflineListener handler) {
        if (delegate != null)
            delegate.setHandler(handler);
    }

    @Override
    public void setFallbackHandler(@Nullable OfflineListener handler) {
        if (delegate != null)
            delegate.setFallbackHandler(handler);
    }

    @Override
    public void sendPushMessage(@Nullable PushMessage msg) {
        if (delegate != null)
            delegate.sendPushMessage(msg);
    }

    @Override
    public void pause() {
        if (delegate != null)
            delegate.pause();
    }

    @Override
    public void resume() {
        if (delegate != null)
            delegate.resume();
    }

    @Override
    public void onAppBackground() {
        if (delegate != null)
            delegate.onAppBackground();
    }

    @Override
    public void onAppForeground() {
        if (delegate != null)
            delegate.onAppForeground();
    }

    @Override
    public boolean isRunning() {
        // Same short-circuit as isConnected: false without a delegate.
        return delegate != null && delegate.isRunning();
    }

    @Override
    public boolean isLoggedIn() {
        // Same short-circuit: false without a delegate.
        return delegate != null && delegate.isLoggedIn();
    }

    @Override
    public void sendPacket(@Nullable PushMessage msg) {
        if (delegate != null)
            delegate.sendPacket(msg);
    }

    @Override
    public void sendRequest(@Nullable PushReceiver<?> push) {
        if (delegate != null)
            delegate.sendRequest(push);
    }

    @Override
    public void registerCallback(@Nullable PushReceiver<?> pushReceiver) {
        if (delegate != null)
            delegate.registerCallback(pushReceiver);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (delegate != null)
            delegate.handleIntent(intent);
    }

    @Override
    public void setPushState(@NonNull PushState pushState) {
        // The argument is forwarded unchanged. The @NonNull rule is only an annotation and is not
        // checked here.
        if (delegate != null)
            delegate.setPushState(pushState);
    }

    @Override
    public PushState getPushState() {
        // A null result may come from the delegate itself or from a missing delegate, and the
        // caller cannot tell which.
        if (delegate != null)
            return delegate.getPushState();
        return null;
    }

    @Override
    public void clearCache() {
        // Without a delegate the call returns silently, like the other void methods.
        if (delegate != null)
            delegate.clearCache();
    }
}
