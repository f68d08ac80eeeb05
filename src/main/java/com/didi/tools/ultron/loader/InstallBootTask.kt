/*
 * Suspending wrapper that hands a boot task to SoInstaller's boot-file installation.
 */
package com.didi.tools.ultron.loader

import app.location.BootTask

internal suspend fun installBootTask(it: BootTask) {
    SoInstaller.installBootFiles(it)
}
