/*
 * Runs on the IO dispatcher: it reads the device ABIs, creates the target folder, then copies the
 * chosen zip entries out under their file names.
 */
package com.didi.tools.ultron.loader

import app.abi.getSupportedAbis
import app.location.BootTask
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Installs the native libraries a boot task names: each library of the archive's lib/ folders,
 * for the first ABI of the device that has it.
 */
internal object SoInstaller {

    suspend fun installBootFiles(task: BootTask) = withContext(Dispatchers.IO) {
        val abis = getSupportedAbis()
        val matcher = SupportedAbiMatcher(abis)
        task.targetDir.mkdirs()
        // Each entry is ranked by the index of its matched ABI in the device list; sortedBy is
        // stable, so distinctBy keeps the entry of the most preferred ABI for each file name.
        // Example: with abis [arm64-v8a, armeabi-v7a] and libx.so in both, the arm64-v8a copy is
        // kept. Each copy overwrites an existing file of the same name.
        ZipFile(task.archive).use { zip ->
            zip.entries().asSequence().filter(LibEntryFilter)
                .mapNotNull { entry -> matcher(EntryNameMapper(entry))?.let { abi -> entry to abis.indexOf(abi) } }
                .sortedBy { it.second }
                .distinctBy { it.first.name.substringAfterLast('/') }
                .forEach { (entry, _) ->
                    zip.getInputStream(entry).use { input ->
                        File(task.targetDir, entry.name.substringAfterLast('/')).outputStream().use { input.copyTo(it) }
                    }
                }
        }
    }
}
