/*
 * Accepts zip entries under the top-level lib directory, using the platform separator character.
 */
package com.didi.tools.ultron.loader

import java.io.File
import java.util.zip.ZipEntry

internal object LibEntryFilter : (ZipEntry) -> Boolean {
    override fun invoke(entry: ZipEntry): Boolean =
        entry.name.startsWith("lib" + File.separatorChar, ignoreCase = false)
}
