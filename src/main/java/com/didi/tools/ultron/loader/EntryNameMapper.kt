/*
 * Function object returning a zip entry's name exactly as stored.
 */
package com.didi.tools.ultron.loader

import java.util.zip.ZipEntry

internal object EntryNameMapper : (ZipEntry) -> String {
    override fun invoke(entry: ZipEntry): String = entry.name
}
