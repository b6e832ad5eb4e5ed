package app.io

import java.io.File

/** The file's text (UTF-8). */
fun File.readFile(): String = readText()

/** Replaces the file's text (UTF-8). */
fun File.writeFile(text: String) = writeText(text)
