package com.didi.tools.ultron.loader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class LoaderEntryTest {

    @Test
    fun picksTheSupportedAbisLibraries() {
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { out ->
                for (name in listOf("classes.dex", "lib/x86/liba.so", "lib/arm64-v8a/liba.so", "lib/armeabi-v7a/liba.so", "lib/arm64-v8a/readme.txt", "assets/lib/x.so")) {
                    out.putNextEntry(ZipEntry(name))
                    out.closeEntry()
                }
            }
        }.toByteArray()
        val entries = generateSequence(ZipInputStream(ByteArrayInputStream(zip))) { it }
            .map { it.nextEntry }.takeWhile { it != null }.map { it!! }.toList()
        val matcher = SupportedAbiMatcher(arrayOf("arm64-v8a", "armeabi-v7a"))
        val picked = entries.filter(LibEntryFilter).map(EntryNameMapper).filter { matcher(it) != null }
        assertEquals(listOf("lib/arm64-v8a/liba.so", "lib/armeabi-v7a/liba.so"), picked)
        assertEquals("armeabi-v7a", matcher("lib/armeabi-v7a/liba.so"))
        assertNull(matcher("lib/x86/liba.so"))
    }
}
