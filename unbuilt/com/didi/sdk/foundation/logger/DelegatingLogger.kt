/*
 * Implements Logger2 by forwarding each call, with the same arguments, to one wrapped Logger2,
 * which is chosen at construction and defaults to a new DefaultLogger. A process-wide instance is
 * built lazily inside a nested holder object and handed out by getInstance. That shared instance
 * wraps a DefaultLogger, because it is created with the no-argument constructor. Configuration
 * goes through initialize, which checks the config's context and then passes the config via
 * setConfig to the wrapped logger. The only state held here is the wrapped logger reference, so
 * any required order between configuring and logging is set by the wrapped logger.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects
import annotations.ApiMarker

/**
 * slave is a val and no method reassigns it, so every call on this object reaches the same
 * delegate for its whole life. The default argument is evaluated per construction, so each
 * instance built without an argument gets its own DefaultLogger.
 */
class DelegatingLogger(private val slave: Logger2 = DefaultLogger()) : Logger2 {

    companion object {

        // Holds the shared instance, created on first access.
        private object SingletonHolder {
            /**
             * A Kotlin object is initialized when it is first accessed, and JVM class
             * initialization runs only once even under concurrent callers. As a result, every
             * thread receives this same instance without explicit locking.
             */
            val defaultLogger = DelegatingLogger()
        }

        @JvmStatic
        @ApiMarker
        fun getInstance(): DelegatingLogger {
            return SingletonHolder.defaultLogger
        }

    }

    /**
     * Set the logger config.
     */
    override fun setConfig(config: LogConfig) {
        // Passes the config straight through without checking its context. Callers that need the
        // non-null context check should use initialize instead.
        slave.setConfig(config)
    }


    /**
     * Initialize the logger with the specified logger config.
     * @param config the logger config
     */
    fun initialize(config: LogConfig) {
        // If config.context is null, this throws NullPointerException with the given message
        // before setConfig runs. In that case the wrapped logger never sees a config without a
        // context, and its previous configuration stays in place.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        // Routes through setConfig, so initialize and a direct setConfig call reach the wrapped
        // logger the same way once the check has passed.
        setConfig(config)
    }

    override fun logConfigMessage(msg: String?) {
        // Null messages are passed on as they are; how a null msg, tag or throwable is rendered or
        // ignored is decided entirely by the wrapped logger.
        slave.logConfigMessage(msg)
    }

    override fun logTraceThrowable(msg: String?, throwable: Throwable?) {
        slave.logTraceThrowable(msg, throwable)
    }

    override fun flush() {
        // Whether anything is buffered and needs flushing depends on the wrapped logger; this
        // class holds no buffer of its own.
        slave.flush()
    }

    override fun logTrace(msg: String?) {
        slave.logTrace(msg)
    }

    override fun logSevereTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        // This method and logSevereTaggedThrowableAlt have identical signatures but forward to
        // separate methods on the wrapped logger. Merging them would change which of its methods
        // is invoked.
        slave.logSevereTaggedThrowable(tag, msg, throwable)
    }

    override fun logEmergencyTagged(tag: String?, msg: String?) {
        slave.logEmergencyTagged(tag, msg)
    }

    override fun logCriticalTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logCriticalTaggedThrowable(tag, msg, throwable)
    }

    override fun logFineTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logFineTaggedThrowable(tag, msg, throwable)
    }

    override fun logSevereMessage(msg: String?) {
        slave.logSevereMessage(msg)
    }

    override fun logSevereThrowable(msg: String?, throwable: Throwable?) {
        slave.logSevereThrowable(msg, throwable)
    }

    override fun logInfoTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logInfoTaggedThrowable(tag, msg, throwable)
    }

    override fun logWarn(msg: String?) {
        slave.logWarn(msg)
    }

    override fun logWtfThrowable(msg: String?, throwable: Throwable?) {
        // Takes only a message and a throwable, while logWtf further down also takes a tag. Each
        // form is forwarded to its own counterpart.
        slave.logWtfThrowable(msg, throwable)
    }

    override fun logConfigThrowable(msg: String?, throwable: Throwable?) {
        slave.logConfigThrowable(msg, throwable)
    }


    override fun logNotice(msg: String?) {
        slave.logNotice(msg)
    }

    override fun logSevere(msg: String?) {
        slave.logSevere(msg)
    }

    override fun logTraceTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logTraceTaggedThrowable(tag, msg, throwable)
    }

    override fun logInfoMessage(msg: String?) {
        slave.logInfoMessage(msg)
    }

    override fun logOutputTagged(tag: String?, msg: String?) {
        slave.logOutputTagged(tag, msg)
    }

    override fun logCriticalTagged(tag: String?, msg: String?) {
        slave.logCriticalTagged(tag, msg)
    }

    override fun logWarnTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logWarnTaggedThrowable(tag, msg, throwable)
    }

    override fun logInfoTagged(tag: String?, msg: String?) {
        slave.logInfoTagged(tag, msg)
    }

    override fun logNoticeOutput(msg: String?, throwable: Throwable?) {
        // Despite the name, this takes a message and a throwable and no tag. It forwards both to
        // the method of the same name.
        slave.logNoticeOutput(msg, throwable)
    }

    override fun logNoticeMessage(msg: String?) {
        slave.logNoticeMessage(msg)
    }

    override fun logSevereTaggedThrowableAlt(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logSevereTaggedThrowableAlt(tag, msg, throwable)
    }

    override fun logInfo(msg: String?, throwable: Throwable?) {
        // logInfo carries a message and a throwable, whereas logInfoTagged and logInfoOnly carry a
        // tag and a message. Keep the argument order when editing any of them.
        slave.logInfo(msg, throwable)
    }

    override fun logFineMessage(msg: String?) {
        slave.logFineMessage(msg)
    }

    override fun logWarnTagged(tag: String?, msg: String?) {
        slave.logWarnTagged(tag, msg)
    }

    override fun logFatalTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logFatalTaggedThrowable(tag, msg, throwable)
    }

    override fun logCriticalMessage(msg: String?) {
        slave.logCriticalMessage(msg)
    }

    override fun logDebug(tag: String?, msg: String?) {
        slave.logDebug(tag, msg)
    }

    override fun logVerboseOutputThrowable(msg: String?, throwable: Throwable?) {
        slave.logVerboseOutputThrowable(msg, throwable)
    }

    override fun logWtf(tag: String?, msg: String?, throwable: Throwable?) {
        // The tag, message and throwable are forwarded in that order. Swapping tag and msg would
        // still compile, since both are String?, but would mislabel output.
        slave.logWtf(tag, msg, throwable)
    }


    override fun logDebugMessage(msg: String?) {
        slave.logDebugMessage(msg)
    }

    override fun logConfigTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logConfigTaggedThrowable(tag, msg, throwable)
    }

    override fun logAlertThrowable(msg: String?, throwable: Throwable?) {
        slave.logAlertThrowable(msg, throwable)
    }

    override fun logVerboseTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logVerboseTaggedThrowable(tag, msg, throwable)
    }

    override fun logAlert(tag: String?, msg: String?, throwable: Throwable?) {
        // Same three-argument shape as logWtf, logFatal and logError. logAlertThrowable,
        // logAlertMessage and logAlertOnly are separate single-message forms.
        slave.logAlert(tag, msg, throwable)
    }

    override fun logNoticeTagged(tag: String?, msg: String?) {
        slave.logNoticeTagged(tag, msg)
    }

    override fun logErrorThrowable(msg: String?, throwable: Throwable?) {
        slave.logErrorThrowable(msg, throwable)
    }

    override fun logConfigTag(tag: String?, msg: String?) {
        slave.logConfigTag(tag, msg)
    }

    override fun logFatalOnly(msg: String?) {
        // Forwards a message only, while logFatal and logFatalTaggedThrowable also take a tag and
        // a throwable.
        slave.logFatalOnly(msg)
    }

    override fun logWarnMessage(msg: String?) {
        slave.logWarnMessage(msg)
    }

    override fun logEmergencyThrowable(msg: String?, throwable: Throwable?) {
        slave.logEmergencyThrowable(msg, throwable)
    }

    override fun logAlertMessage(msg: String?) {
        slave.logAlertMessage(msg)
    }

    override fun logFineTagged(tag: String?, msg: String?) {
        slave.logFineTagged(tag, msg)
    }

    override fun logAlertOnly(msg: String?) {
        slave.logAlertOnly(msg)
    }

    override fun logWarnThrowable(msg: String?, throwable: Throwable?) {
        slave.logWarnThrowable(msg, throwable)
    }

    override fun logAlertTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logAlertTaggedThrowable(tag, msg, throwable)
    }

    override fun logEmergencyTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logEmergencyTaggedThrowable(tag, msg, throwable)
    }

    override fun logVerboseTaggedOutput(tag: String?, msg: String?) {
        slave.logVerboseTaggedOutput(tag, msg)
    }

    override fun logTraceTagged(tag: String?, msg: String?) {
        slave.logTraceTagged(tag, msg)
    }

    override fun logErrorMessage(msg: String?) {
        slave.logErrorMessage(msg)
    }

    override fun logSevereOutput(msg: String?, throwable: Throwable?) {
        slave.logSevereOutput(msg, throwable)
    }

    override fun logVerbose(tag: String?, msg: String?) {
        slave.logVerbose(tag, msg)
    }

    override fun logDebugTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logDebugTaggedThrowable(tag, msg, throwable)
    }

    override fun logFatal(tag: String?, msg: String?, throwable: Throwable?) {
        // Any exception thrown by the wrapped logger propagates to the caller unchanged, since no
        // forwarding method here catches anything.
        slave.logFatal(tag, msg, throwable)
    }

    override fun logEmergencyMessage(msg: String?) {
        slave.logEmergencyMessage(msg)
    }

    override fun logCriticalOutput(tag: String?, msg: String?) {
        slave.logCriticalOutput(tag, msg)
    }

    override fun logNoticeOnly(tag: String?, msg: String?) {
        // Takes a tag and a message, like logNoticeTagged, and is forwarded to its own separate
        // counterpart.
        slave.logNoticeOnly(tag, msg)
    }

    override fun logOutputTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logOutputTaggedThrowable(tag, msg, throwable)
    }

    override fun logVerboseMessage(msg: String?) {
        slave.logVerboseMessage(msg)
    }

    override fun logFatalThrowable(msg: String?, throwable: Throwable?) {
        slave.logFatalThrowable(msg, throwable)
    }

    override fun logVerboseThrowable(msg: String?, throwable: Throwable?) {
        slave.logVerboseThrowable(msg, throwable)
    }

    override fun logOutputThrowable(msg: String?, throwable: Throwable?) {
        slave.logOutputThrowable(msg, throwable)
    }

    override fun logNoticeTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logNoticeTaggedThrowable(tag, msg, throwable)
    }

    override fun logError(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logError(tag, msg, throwable)
    }

    override fun logDebugOutput(tag: String?, msg: String?) {
        slave.logDebugOutput(tag, msg)
    }

    override fun logDebugThrowable(msg: String?, throwable: Throwable?) {
        slave.logDebugThrowable(msg, throwable)
    }

    override fun logConfigTagged(tag: String?, msg: String?) {
        slave.logConfigTagged(tag, msg)
    }

    override fun logInfoThrowable(msg: String?, throwable: Throwable?) {
        slave.logInfoThrowable(msg, throwable)
    }

    override fun logWarnTaggedThrowableAlt(tag: String?, msg: String?, throwable: Throwable?) {
        // Pairs with logWarnTaggedThrowable in the same way the Severe Alt pair does: the
        // signatures match, but the targets differ.
        slave.logWarnTaggedThrowableAlt(tag, msg, throwable)
    }

    override fun logInfoOnly(tag: String?, msg: String?) {
        // Forwards a tag and a message even though the name suggests a single argument. Call sites
        // must still supply both.
        slave.logInfoOnly(tag, msg)
    }

    override fun logFatalTagged(tag: String?, msg: String?) {
        slave.logFatalTagged(tag, msg)
    }

    override fun logCriticalThrowable(msg: String?, throwable: Throwable?) {
        // To add a logging level, add the method to Logger2 and a matching forwarding override
        // here, or this class will no longer compile as a Logger2.
        slave.logCriticalThrowable(msg, throwable)
    }


}
