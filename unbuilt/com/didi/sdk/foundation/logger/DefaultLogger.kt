/*
 * Adapts the Logger2 interface onto SlaveLogger by overriding each method with one delegating call
 * to an inherited SlaveLogger method taking a tag, a message and a throwable. The class holds no
 * state of its own, so calls need no set order. Each body fixes which SlaveLogger method a call
 * reaches, and the Logger2 name is no guide to it; for example, logDefaultInfo reaches logWarn.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Forwards every [Logger2] call to [SlaveLogger]. Calls without a tag use "default",
 * and calls without a throwable pass null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultLogger : SlaveLogger(), Logger2 {
    /**
     * Both e overloads, here and the tagged one further down, reach logError, so they log at the
     * same target and differ only in the tag.
     */
    override fun e(msg: String?) {
        super.logError("default", msg, null)
    }

    /**
     * The caller's tag is passed through as given, including null; how a null tag is handled is
     * left to logWarn.
     */
    override fun w(tag: String?, msg: String?) {
        super.logWarn(tag, msg, null)
    }

    override fun logDefaultDebug(msg: String?) {
        super.logDebugAlt("default", msg, null)
    }

    /**
     * Reaches logCritical, the same target as logTaggedCritical and
     * logDefaultEmergencyWithThrowable.
     */
    override fun logDefaultTrace(msg: String?) {
        super.logCritical("default", msg, null)
    }

    /**
     * Routes to logInfo with the throwable unchanged; i and logDefaultFine reach the same method
     * without one.
     */
    override fun logErrorWithThrowable(msg: String?, e: Throwable?) {
        super.logInfo("default", msg, e)
    }

    /**
     * logDefaultAssert, logAssertWithThrowable and logTaggedAlert all reach logAlert; only the tag
     * and throwable differ.
     */
    override fun logDefaultAssert(msg: String?) {
        super.logAlert("default", msg, null)
    }

    override fun logAssertWithThrowable(msg: String?, e: Throwable?) {
        super.logAlert("default", msg, e)
    }

    override fun i(tag: String?, msg: String?) {
        super.logInfo(tag, msg, null)
    }

    override fun logTaggedNotice(tag: String?, msg: String?) {
        super.logNotice(tag, msg, null)
    }

    override fun logTaggedWtf(tag: String?, msg: String?) {
        super.logWtf(tag, msg, null)
    }

    /**
     * Both d overloads reach logDebug, and so does logDefaultFineWithThrowable.
     */
    override fun d(msg: String?) {
        super.logDebug("default", msg, null)
    }

    override fun logTaggedWarning(tag: String?, msg: String?) {
        super.logWarning(tag, msg, null)
    }

    override fun logTaggedFine(tag: String?, msg: String?) {
        super.logFine(tag, msg, null)
    }

    /**
     * Reaches log rather than logCritical; logDefaultCriticalWithThrowable and logTaggedLog share
     * this target.
     */
    override fun logDefaultCritical(msg: String?) {
        super.log("default", msg, null)
    }

    /**
     * logDefaultError, logDefaultLogWithThrowable and logTaggedInfoAlt all reach logInfoAlt.
     */
    override fun logDefaultError(msg: String?) {
        super.logInfoAlt("default", msg, null)
    }

    override fun logTaggedAlert(tag: String?, msg: String?) {
        super.logAlert(tag, msg, null)
    }

    override fun logDefaultNoticeWithThrowable(msg: String?, e: Throwable?) {
        super.logFine("default", msg, e)
    }

    override fun logTaggedLog(tag: String?, msg: String?) {
        super.log(tag, msg, null)
    }

    override fun logTaggedError(tag: String?, msg: String?) {
        super.logErrorAlt(tag, msg, null)
    }

    /**
     * Reaches logNotice, shared with logTaggedNotice and logDefaultInfoAltWithThrowable.
     */
    override fun logDefaultConfigAlt(msg: String?) {
        super.logNotice("default", msg, null)
    }

    override fun logDefaultTraceWithThrowable(msg: String?, e: Throwable?) {
        super.logError("default", msg, e)
    }

    override fun logTaggedCritical(tag: String?, msg: String?) {
        super.logCritical(tag, msg, null)
    }

    override fun logDefaultFine(msg: String?) {
        super.logInfo("default", msg, null)
    }

    /**
     * Reaches logFatal with the throwable; logDefaultFatal and logTaggedFatal reach it without
     * one.
     */
    override fun logDefaultInfoWithThrowable(msg: String?, e: Throwable?) {
        super.logFatal("default", msg, e)
    }

    override fun logDefaultLogWithThrowable(msg: String?, e: Throwable?) {
        super.logInfoAlt("default", msg, e)
    }
    /**
     * Reaches logWarning, the same target as logDefaultConfig and logTaggedWarning.
     */
    override fun logDefaultDebugAlt(msg: String?, e: Throwable?) {
        super.logWarning("default", msg, e)
    }

    override fun v(tag: String?, msg: String?) {
        super.logVerbose(tag, msg, null)
    }

    override fun logTaggedDebug(tag: String?, msg: String?) {
        super.logDebugAlt(tag, msg, null)
    }

    override fun d(tag: String?, msg: String?) {
        super.logDebug(tag, msg, null)
    }

    override fun logDefaultCriticalWithThrowable(msg: String?, e: Throwable?) {
        super.log("default", msg, e)
    }

    override fun logDefaultFatal(msg: String?) {
        super.logFatal("default", msg, null)
    }

    /**
     * Has no tag parameter, so it always logs under "default" through logDebugAlt.
     */
    override fun logTaggedDebugWithThrowable(msg: String?, e: Throwable?) {
       super.logDebugAlt("default", msg, e)
    }

    override fun logDefaultVerboseWithThrowable(msg: String?, e: Throwable?) {
        super.logVerbose("default", msg, e)
    }

    /**
     * Reaches logWarn, like w and logTaggedInfoAltWithThrowable.
     */
    override fun logDefaultInfo(msg: String?) {
        super.logWarn("default", msg, null)
    }

    override fun logTaggedFatal(tag: String?, msg: String?) {
        super.logFatal(tag, msg, null)
    }

    /**
     * logDefaultWarnWithThrowable, logDefaultEmergency and logTaggedError all reach logErrorAlt.
     */
    override fun logDefaultWarnWithThrowable(msg: String?, e: Throwable?) {
        super.logErrorAlt("default", msg, e)
    }

    override fun logDefaultEmergency(msg: String?) {
        super.logErrorAlt("default", msg, null)
    }

    override fun logDefaultEmergencyWithThrowable(msg: String?, e: Throwable?) {
        super.logCritical("default", msg, e)
    }

    override fun logDefaultInfoAltWithThrowable(msg: String?, e: Throwable?) {
        super.logNotice("default", msg, e)
    }

    override fun e(tag: String?, msg: String?) {
        super.logError(tag, msg, null)
    }

    override fun logDefaultWtf(msg: String?) {
        super.logWtf("default", msg, null)
    }

    override fun logTaggedInfoAlt(tag: String?, msg: String?) {
        super.logInfoAlt(tag, msg, null)
    }

    override fun logDefaultFineWithThrowable(msg: String?, e: Throwable?) {
        super.logDebug("default", msg, e)
    }

    override fun logTaggedConfig(tag: String?, msg: String?) {
        super.logConfig(tag, msg, null)
    }

    /**
     * Takes no tag, so it always uses "default" and reaches logWarn with the given throwable.
     */
    override fun logTaggedInfoAltWithThrowable(msg: String?, e: Throwable?) {
        super.logWarn("default", msg, e)
    }

    /**
     * Reaches logConfig, as do logTaggedConfig and logDefaultConfigWithThrowable.
     */
    override fun logDefaultNotice(msg: String?) {
        super.logConfig("default", msg, null)
    }

    override fun logDefaultConfig(msg: String?) {
        super.logWarning("default", msg, null)
    }

    /**
     * Reaches logVerbose, as do v and logDefaultVerboseWithThrowable.
     */
    override fun logDefaultLog(msg: String?) {
        super.logVerbose("default", msg, null)
    }

    override fun logDefaultConfigWithThrowable(msg: String?, e: Throwable?) {
        super.logConfig("default", msg, e)
    }

    override fun logDefaultWtfWithThrowable(msg: String?, e: Throwable?) {
        super.logWtf("default", msg, e)
    }

    /**
     * The three trace methods here all reach logTrace; only the tag and throwable differ.
     */
    override fun logTaggedTrace(tag: String?, msg: String?) {
        super.logTrace(tag, msg, null)
    }

    override fun logDefaultTraceAlt(msg: String?) {
        super.logTrace("default", msg, null)
    }

    override fun logDefaultTraceAltWithThrowable(msg: String?, e: Throwable?) {
        super.logTrace("default", msg, e)
    }

    /**
     * Reaches logFine, shared with logTaggedFine and logDefaultNoticeWithThrowable.
     */
    override fun logDefaultFineAlt(msg: String?) {
        super.logFine("default", msg, null)
    }
}
