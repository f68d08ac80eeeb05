package app.push.model

import app.push.PushReceiver
import com.didi.sdk.foundation.protobuf.UnifyReq

/**
 * A dmc push for one receiver: the message and the receiver it is for.
 */
class Completion<T>(val msg: UnifyReq, val receiver: PushReceiver<T>)
