/*
 * Extracts every zip entry into a destination directory. File entries are streamed through
 * copyStreamToFile and directory entries become directories; entries resolving outside the
 * destination are skipped.
 */
package app.ui.util

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

@Throws(IOException::class)
fun copyStreamToFile(inputStream: InputStream, outputFile: java.io.File) {
    // Parent folders are created first, so a file entry can be written even when its directory
    // entry comes later or not at all.
    val parentFile = outputFile.parentFile
    if (parentFile != null && !parentFile.exists()) {
        parentFile.mkdirs()
    }
    // Only the output is closed here; the input stream stays open for the caller, and unzipFile
    // closes it with use.
    outputFile.outputStream().buffered().use { out ->
        val buffer = ByteArray(4 * 1024)
        while (true) {
            val byteCount = inputStream.read(buffer)
            if (byteCount < 0) break
            out.write(buffer, 0, byteCount)
        }
    }
}

@Throws(IOException::class)
fun unzipFile(zipFile: java.io.File, destDirectory: String) {
    if (!zipFile.exists()) {
        throw IOException("$zipFile not exist")
    }

    val destDir = java.io.File(destDirectory).apply {
        if (!exists()) mkdirs()
    }

    ZipFile(zipFile).use { zf ->
        zf.entries().asSequence().forEach { entry ->
            zf.getInputStream(entry).use { input ->
                java.io.File(destDirectory, entry.name).apply {
                    // Canonical paths resolve "..": with destination /d, entry "../x" becomes /x
                    // and is skipped, while "a/b" becomes /d/a/b and is kept.
                    val canonicalPath = canonicalPath
                    // Skip entries that would resolve outside the destination directory
                    if (canonicalPath.isNotEmpty() && !canonicalPath.contains("..") && !canonicalPath.contains(
                            "../"
                        ) && canonicalPath.startsWith(destDir.canonicalPath + File.separator)
                    ) {
                        if (!entry.isDirectory) {
                            copyStreamToFile(input, this)
                        } else {
                            mkdir()
                        }
                    }
                }
            }
        }
    }
}
