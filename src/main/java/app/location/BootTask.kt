package app.location

import java.io.File

/**
 * Native libraries to install at boot: the archive that holds them and where they go.
 */
class BootTask(val archive: File, val targetDir: File)
