package filecheck

import java.io.File
import java.io.FileNotFoundException

/** Throws when the file is not there, so that a caller's fallback takes over. */
fun File.checkExists() {
    if (!exists()) throw FileNotFoundException(path)
}
