/*
 * Routes decoded UnifyReq pushes to PushReceiver instances by the message's id. Receivers come
 * from a background service load at construction and from dynamic add and remove calls. Each
 * receiver is filed under every id in its targetMsgTypes, in insertion-ordered sets. The instance
 * lock guards the map, and dispatch runs on a copy taken under that lock.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import app.push.model.Completion
import app.push.PushReceiver
import spi.ServiceFactory
import com.didi.sdk.business.api.LogProvider
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.squareup.wire.Wire
import java.util.LinkedHashSet

class DmcDiPushListenerInner : AbsNormalDiPushListener<UnifyReq>() {

    // Receivers grouped by the dmc message id they handle
    private val _listeners = ArrayMap<Int, MutableSet<PushReceiver<*>>>()

    companion object {
        const val TAG = "DmcDiPushListenerInner"
    }

    init {
        // Statically registered receivers are loaded in the background
        Schedulers.execute {
            ServiceFactory.load(PushReceiver::class.java).let {
                addListeners(it)
            }
        }
    }

    @Synchronized
    private fun addListeners(handlerList: Iterable<PushReceiver<*>>) {
        handlerList.forEach {
            addStaticListener(it)
        }
    }

    override fun getMessageClass(): Class<UnifyReq> {
        return UnifyReq::class.java
    }

    override fun getPushMessageType(): PushMessageType {
        return PushMessageType.kPushMessageTypeUnifyReq
    }

    override fun getMsgType(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override fun handleMessage(wire: Wire, msg: UnifyReq) {
        // A set emptied by removals stays in the map, so its id reaches no receiver and logs
        // nothing. The error only fires for ids that were never registered. The receivers are
        // copied under the lock that adds and removes them, and called outside it.
        synchronized(this) { _listeners[msg.id]?.toList() }?.forEach {
            dispatchToListener(it, msg)
        } ?: let {
            SpiDepsApi.error(TAG, "No listener was found for dmc msg: ${msg.id}")
        }

    }

    /**
     * The type parameter lets Completion be built with the receiver's own type. Catching here
     * keeps one failing receiver from stopping delivery to the rest of the copied list.
     */
    private fun <T> dispatchToListener(receiver: PushReceiver<T>, msg: UnifyReq) {
        try {
            receiver.onReceived(Completion(msg, receiver))
        } catch (e: Exception) {
            SpiDepsApi.error(TAG, "Failed to parse dmc msg body. " + e.localizedMessage)
        }
    }

    @Synchronized
    fun addDynamicListener(listener: PushReceiver<*>) {
        LogProvider.logger().info(TAG, "添加DmcDiPush监听（动态注册）：${listener::class.java.name}")
        // A null targetMsgTypes registers nothing. Because the set ignores duplicates, adding the
        // same receiver twice under id 5 leaves one entry, so it is called once per message.
        listener.targetMsgTypes?.forEach { msgKey ->
            val receiverSet = _listeners[msgKey] ?: let {
                LinkedHashSet<PushReceiver<*>>().also {
                    _listeners[msgKey] = it
                }
            }
            receiverSet.add(listener)
        }
    }

    @Synchronized
    fun addDynamicListeners(handlers: Iterable<PushReceiver<*>>) {
        // The lock is reentrant, so the nested addDynamicListener calls do not block. The whole
        // batch appears at once to a concurrent handleMessage snapshot.
        handlers.forEach {
            addDynamicListener(it)
        }
    }

    @Synchronized
    fun removeDynamicListener(listener: PushReceiver<*>) {
        LogProvider.logger().info(TAG, "移除DmcDiPush监听（动态注册）：${listener::class.java.name}")
        // Removal walks the receiver's current targetMsgTypes, so it reaches only the ids listed
        // at the time of this call.
        listener.targetMsgTypes?.forEach { msgKey ->
            _listeners[msgKey]?.remove(listener)
        }
    }

    @Synchronized
    private fun addStaticListener(multiReceiver: PushReceiver<*>) {
        LogProvider.logger().info(TAG, "添加DmcDiPush监听（静态注册）：${multiReceiver::class.java.name}")
        // This is the same registration as addDynamicListener, differing only in the log line.
        multiReceiver.targetMsgTypes?.forEach { msgKey ->
            val receiverSet = _listeners[msgKey] ?: let {
                LinkedHashSet<PushReceiver<*>>().also {
                    _listeners[msgKey] = it
                }
            }
            receiverSet.add(multiReceiver)
        }
    }


}
