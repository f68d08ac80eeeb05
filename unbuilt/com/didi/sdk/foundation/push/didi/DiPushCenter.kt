/*
 * Sits between callers and the TPush connection and receive managers. It starts, pauses and stops
 * the connection, sends messages and keeps the listener sets. Outgoing messages pass through
 * sendBytes or sendMessage, which add the current city to a BinaryMsg when a valid one is known,
 * then send the bytes and turn the returned 8-byte id into a BigInteger. init must run first: it
 * builds the connection listener, subscribes to login changes and registers the static listeners.
 * After that, login changes start or stop the push connection, and detach undoes what init set up.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context

import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

import app.push.PushMessage
import app.push.OfflineListener
import app.push.PushReceiver

import tz.ServiceManager

import uz.RemoteService
import ti0.ApiMarker

/**
 * 推送中心类
 *
 * 1.发送消息
 * 2.管理推送（连接，断开，重连等）
 * 3.维护监听和回调的列表
 *
 * 监听注册分为两类：
 * 1. 静态注册：通过ServiceManager加载的监听，在初始化时自动注册
 * 2. 动态注册：调用方手动注册和移除
 *
 * @see .init
 */
object DiPushCenter : LoginApi.LoginStateListener {

/**
 * 断开推送
 */
fun disconnect() {
    PushConnService.disconnect()
}

/**
 * 重连
 */
fun reconnect() {
    PushConnService.reconnect()
}

/**
 * 暂停推送
 */
fun pauseConnection() {
    PushConnService.pauseConnection()
}

/**
 * Asks TPushManager directly, so the answer reflects the live connection rather than any state
 * kept here.
 */
fun isConnected(): Boolean {
    return TPushManager.getInstance().isConnected()
}

fun stopPush() {
    PushConnService.stopConnection()
}

/**
 * 启动推送
 *
 * @param isOffline 是否在后台
 */
fun startPush(isOffline: Boolean) {
    // Push is only started for a logged-in user; a logged-out call just logs and returns.
    if (!SpiDepsApi.isLoggedIn()) {
        SpiDepsApi.debug(TAG, " startPush cancelled. (logout)")
        return
    }
    val connected = isConnected()
    SpiDepsApi.debug(TAG, " startPush. connected = $connected")
    if (!connected) {
        // If starting with the requested mode throws, a second attempt is made in online mode
        // (false); a failure of that attempt is swallowed too, so startPush never throws.
        runCatching { PushConnService.startConnection(isOffline) }
            .onFailure {
                // 如果启动失败，则进入在线服务
                runCatching { PushConnService.startConnection(false) }
            }
    }
}

fun startPushDefault() {
    startPush(false)
}

/**
 * 发送字节数组到服务器端
 *
 * @param msgType 消息类型
 * @param bytes   传递的消息
 * @return 消息id
 */
@JvmStatic
@ApiMarker
fun sendBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
    // 发送自定义请求，自动补充城市信息
    val cityId = SpiDepsApi.getCityId()
    // Only a non-negative city id is added; for example cityId 10 gives city_id 10L and
    // location_cityid "10", while -1 sends the caller's bytes unchanged.
    val bytesReal: ByteArray? = if (cityId >= 0) {
        // 仅在城市信息有效的情况下补充城市信息，若解析失败，则使用原数据
        val parsed: BinaryMsg? = try {
            // Bytes that are not a valid BinaryMsg make parsed null, and the elvis below then
            // falls back to the original bytes.
            Wire().parseFrom(bytes, BinaryMsg::class.java)
        } catch (e: Exception) {
            null
        }
        parsed?.run {
            // 数据解析成功，重新构建消息并补充城市ID
            val binaryMsg = BinaryMsg.Builder().type(type).payload(payload)
                .city_id(cityId.toLong())
                .location_country(SpiDepsApi.getLocationCountry())
                .location_cityid(cityId.toString()).build()
            binaryMsg.toByteArray()
        } ?: bytes
    } else {
        // 城市ID非法情况下，直接发送原数据
        bytes
    }

    // sendBytes fills this 8-byte buffer with the message id; BigInteger(1, ...) reads the result
    // of bytesOf as an unsigned magnitude, so a leading byte of 0x80 still gives a positive id.
    val data = ByteArray(8)
    TPushManager.getInstance().sendBytes(msgType, bytesReal, data)
    return BigInteger(1, SpiDepsApi.bytesOf(data))
}

@JvmStatic
@ApiMarker
fun sendMessage(type: Int, msg: Message): BigInteger {
    // A BinaryMsg is routed to sendBinaryMessage so it gets the city fill-in; any other message
    // type is sent as its raw encoding.
    if (msg is BinaryMsg) return sendBinaryMessage(type, msg)
    val data = ByteArray(8)
    TPushManager.getInstance().sendBytes(type, msg.toByteArray(), data)
    return BigInteger(1, SpiDepsApi.bytesOf(data))
}

@JvmStatic
@ApiMarker
fun sendMessage(type: MsgType, msg: Message): BigInteger {
    return sendMessage(type.value, msg)
}

@JvmStatic
@ApiMarker
fun sendBinaryMessage(type: Int, msg: BinaryMsg): BigInteger {
    // 未设置城市ID时，补充当前城市信息
    val data = ByteArray(8)
    val cityId = msg.city_id
    // The city is filled in only when the caller left city_id unset or at its default; an explicit
    // city set by the caller is kept.
    if (cityId == null || cityId == BinaryMsg.DEFAULT_CITY_ID) {
        SpiDepsApi.getCityId().apply {
            if (this >= 0) {
                // Builder(msg) starts from the existing message, so type, payload and other fields
                // carry over and only the location fields are replaced.
                val binaryMsg = BinaryMsg.Builder(msg).city_id(this.toLong())
                    .location_country(SpiDepsApi.getLocationCountry())
                    .location_cityid(this.toString()).build()
                TPushManager.getInstance().sendBytes(type, binaryMsg.toByteArray(), data)
                return BigInteger(1, SpiDepsApi.bytesOf(data))
            }
        }
    }
    TPushManager.getInstance().sendBytes(type, msg.toByteArray(), data)
    return BigInteger(1, SpiDepsApi.bytesOf(data))
}

/**
 * 添加连接状态监听
 */
fun addConnectionRspListener(listener: IConnectionRspListener?) {
    listener?.let {
        TPushManager.getInstance().addConnectionRspListener(it)
    }
}

/**
 * 移除连接状态监听
 */
fun removeConnectionRspListener(listener: IConnectionRspListener?) {
    listener?.let {
        TPushManager.getInstance().removeConnectionRspListener(it)
    }
}

/**
 * Null until init builds it from the application context; before that, adding or removing it is a
 * no-op because of the null checks in the connection-listener methods.
 */
@SuppressLint("StaticFieldLeak")
private var connectionListener: PushConnStateListener? = null

/**
 * Returns null for a null receiver and Unit once the receiver is registered for the online action.
 */
fun registerOnlineReceiver(receiver: BroadcastReceiver?): Unit? =
    receiver?.let {
        BroadcastUtil.registerReceiver(it, "action_link_state_online")
    }

fun registerOfflineReceiver(receiver: BroadcastReceiver?): Unit? =
    receiver?.let {
        BroadcastUtil.registerReceiver(receiver, "action_link_state_offline")
    }

/**
 * Each callback is added to both common inner listeners, so a message from either of them reaches
 * it; removal must also go through both.
 */
fun addPushCallback(listener: PushMessage?) {
    listener?.let {
        commonPushListener.addCallback(it)
        commonPushListenerHh.addCallback(it)
    }
}

fun removePushCallback(listener: PushMessage?) {
    listener?.let {
        commonPushListener.removeCallback(it)
        commonPushListenerHh.removeCallback(it)
    }
}

fun addDmcPushCallback(listener: PushReceiver<*>?) {
    listener?.let {
        dmcPushListener.addCallback(it)
        dmcPushListenerHh.addCallback(it)
    }
}

fun removeDmcPushCallback(listener: PushReceiver<*>?) {
    listener?.let {
        dmcPushListener.removeCallback(it)
        dmcPushListenerHh.removeCallback(it)
    }
}

/**
 * 动态注册监听
 */
fun addDynamicListener(listener: AbsPushRcvDataListener?) {
    // Only the log needs the non-null check here; addListener ignores null on its own.
    listener?.let {
        LogProvider.getLogger().info(TAG, "\u6dfb\u52a0DiPush\u76d1\u542c\uff08\u52a8\u6001\u6ce8\u518c\uff09\uff1a" + it.javaClass.name)
    }
    addListener(listener)
}

fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
    listener?.let {
        LogProvider.getLogger().info(TAG, "\u79fb\u9664DiPush\u76d1\u542c\uff08\u52a8\u6001\u6ce8\u518c\uff09\uff1a" + it.javaClass.name)
    }
    removeListener(listener)
}

fun detach() {
    // Login updates are cut off first, so a login event can no longer restart push while listeners
    // are being removed and the connection stopped.
    SpiDepsApi.unregister(this)
    unregisterListeners()
    stopPush()
}

private fun unregisterListeners() {
    removeListener(commonPushListener)
    removeListener(commonPushListenerHh)
    removeListener(dmcPushListener)
    removeListener(dmcPushListenerHh)
    // Static listeners are loaded again and removed by instance; removeListener finds a wrapper
    // through the wrappedListeners key.
    ServiceManager.load(DiPushListener::class.java).forEach { listener ->
        if (listener is AbsPushRcvDataListener) {
            LogProvider.getLogger().info(TAG, "移除DiPush监听（静态注册）：" + listener.javaClass.name)
            removeListener(listener)
        }
    }
    ServiceManager.load(AbsPushRcvDataListener::class.java).forEach {
        removeListener(it)
    }
    removeConnectionRspListener(connectionListener)
    ServiceManager.load(OfflineListener::class.java).forEach {
        removeOnStartListener(it)
    }
}

/**
 * Push启动状态监听
 */
fun addOnStartListener(listener: OfflineListener?): Any = listener?.let { onStartPushListeners.add(it) } ?: Unit

/**
 * Like addOnStartListener, this returns the set's Boolean result, or Unit when the listener is
 * null.
 */
fun removeOnStartListener(listener: OfflineListener?): Any = listener?.let { onStartPushListeners.remove(it) } ?: Unit

fun notifyOnStartListeners(isOffline: Boolean) {
    // CopyOnWriteArraySet iterates over a snapshot, so a listener may add or remove listeners
    // inside onOfflineChanged without breaking the loop.
    onStartPushListeners.forEach {
        it.onOfflineChanged(isOffline)
    }
}

fun init(context: Context) {
    // The application context is used because the listener is held in a static field, which then
    // does not keep a shorter-lived context alive.
    val ctx = context.applicationContext
    connectionListener = PushConnStateListener(ctx)
    SpiDepsApi.register(this)
    PushLog.setLevel(if (SpiDepsApi.isDebug()) 3 else 8)
    registerListeners()
}

private fun registerListeners() {
    // The four inner listeners go first, then the ServiceManager-loaded ones; unregisterListeners
    // removes them in the same order.
    addListener(commonPushListener)
    addListener(commonPushListenerHh)
    addListener(dmcPushListener)
    addListener(dmcPushListenerHh)
    // 静态注册
    ServiceManager.load(DiPushListener::class.java).apply {
        forEach { listener ->
            if (listener is AbsPushRcvDataListener) {
                LogProvider.getLogger().info(TAG, "添加DiPush监听（静态注册）：" + listener.javaClass.name)
                addListener(listener)
            }
        }
    }
    // 静态注册
    ServiceManager.load(AbsPushRcvDataListener::class.java).forEach {
        addListener(it)
    }
    // This relies on connectionListener having been assigned in init just before registerListeners
    // runs.
    addConnectionRspListener(connectionListener)
    ServiceManager.load(OfflineListener::class.java).forEach {
        addOnStartListener(it)
    }
}

/**
 * A set, so adding the same OfflineListener twice still notifies it only once.
 */
private val onStartPushListeners = CopyOnWriteArraySet<OfflineListener>()

/**
 * Created lazily on first use, which is normally registerListeners or a callback add.
 */
private val commonPushListener by lazy { CommonDiPushListenerInner() }
private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }
private val dmcPushListener by lazy { DmcDiPushListenerInner() }
private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }

/**
 * Loaded once when the object is initialized; when it is null, every listener is registered
 * unwrapped and nothing goes into wrappedListeners.
 */
private val PUSH_HANDLER: PushHandler? = ServiceManager.load(PushHandler::class.java).create()

private const val TAG = "PushCenter -> "

@RemoteService
interface PushHandler {
    fun wrapListener(listener: AbsPushRcvDataListener): AbsPushRcvDataListener
    fun onListenerRemoved(listener: AbsPushRcvDataListener)
}

/**
 * Each listener's registered wrapper, so that removal finds it.
 */
private val wrappedListeners = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

/**
 * With a PushHandler, the manager receives wrapListener(L) and the map records L → wrapper;
 * without one, the manager receives L itself.
 */
private fun addListener(listener: AbsPushRcvDataListener?) {
    // 若有PushHandler，则注册其包装后的监听
    listener?.apply { PushRecvDataManager.getInstance().addListener(PUSH_HANDLER?.wrapListener(this)?.also { wrappedListeners[this] = it } ?: this) }
}

private fun removeListener(listener: AbsPushRcvDataListener?) {
    listener?.apply {
        // The map gives back the wrapper that was actually registered, so the manager removes the
        // right object; only wrapped listeners are reported to onListenerRemoved.
        val wrapped = wrappedListeners.remove(this)
        PushRecvDataManager.getInstance().removeListener(wrapped ?: this)
        wrapped?.let { PUSH_HANDLER?.onListenerRemoved(it) }
    }
}

/**
 * Logging in starts push in online mode; logging out stops the connection service and then
 * disconnects.
 */
override fun onLoginStateChanged(isLogin: Boolean) {
    if (isLogin) {
        startPushDefault()
    } else {
        stopPush()
        disconnect()
    }
}
}
