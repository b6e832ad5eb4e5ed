package app.instrument

import java.io.File

/** An instrument report kept in a file until it is sent. */
class InstrumentData(val file: File) {
    /** Drops the sent report. */
    fun clear() {
        file.delete()
    }
}
