/*
 * Reads remote toggles to decide whether three performance hooks are active in the current
 * process. Each check fetches its toggle and returns false when the toggle is not allowed. It then
 * reads a comma-separated list of process names from the toggle's experiment parameters and
 * compares each entry with the current process name. The IO thread count hook uses a white list
 * and is on only when an entry matches. The count check and the thread suspend abort hook use a
 * black list and are off when an entry matches. Entries are trimmed, and blank entries are
 * skipped.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import environment.AppEnvironment

class HookConfig {
    companion object {
        private const val hookIoThreadCountKey = "hook_io_thread_count"
        private const val hookIoThreadCountCheckKey = "hook_io_thread_count_check"
        private const val threadSuspendAbortHookKey = "thread_suspend_abort_hook"

        private const val blackModelsKey = "black_models"
        private const val whiteModelsKey = "white_models"

        // Enabled only for listed models; an empty list enables it everywhere.
        @JvmStatic
        fun isIoThreadCountHookEnabled(): Boolean {
            val toggle = Apollo.getToggle(hookIoThreadCountKey, false)
            if (!toggle.allow()) {
                return false
            }
            val whiteModels = toggle.experiment.getString(whiteModelsKey, "")
            if (TextUtils.isEmpty(whiteModels)) {
                return true
            }
            val process = AppEnvironment.currentProcessName()
            // Example: " a , ,b" splits into " a ", " ", "b"; trimming gives "a", "", "b", the
            // blank entry is skipped, and a process named "b" returns true.
            for (model in whiteModels.split(",")) {
                val trimmedModel = model.trim()
                if (TextUtils.isEmpty(trimmedModel)) {
                    continue
                }
                if (TextUtils.equals(trimmedModel, process)) {
                    return true
                }
            }
            // A non-empty list with no match disables the hook, including a list made only of
            // commas or spaces.
            return false
        }

        // Disabled for listed models; an empty list enables it everywhere.
        @JvmStatic
        fun isIoThreadCountCheckEnabled(): Boolean {
            val toggle = Apollo.getToggle(hookIoThreadCountCheckKey, false)
            if (!toggle.allow()) {
                return false
            }
            // Both black-list checks read the same parameter key, but each reads it from its own
            // toggle's experiment.
            val blackModels = toggle.experiment.getString(blackModelsKey, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val process = AppEnvironment.currentProcessName()
            for (model in blackModels.split(",")) {
                val trimmedModel = model.trim()
                if (TextUtils.isEmpty(trimmedModel)) {
                    continue
                }
                if (TextUtils.equals(trimmedModel, process)) {
                    return false
                }
            }
            // No entry matched, so the check stays on; a list made only of commas or spaces also
            // ends here.
            return true
        }

        // Disabled for listed models; an empty list enables it everywhere.
        @JvmStatic
        fun isThreadSuspendAbortHookEnabled(): Boolean {
            val toggle = Apollo.getToggle(threadSuspendAbortHookKey, false)
            if (!toggle.allow()) {
                return false
            }
            val blackModels = toggle.experiment.getString(blackModelsKey, "")
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val process = AppEnvironment.currentProcessName()
            for (model in blackModels.split(",")) {
                val trimmedModel = model.trim()
                if (TextUtils.isEmpty(trimmedModel)) {
                    continue
                }
                if (TextUtils.equals(trimmedModel, process)) {
                    return false
                }
            }
            return true
        }
    }
}
