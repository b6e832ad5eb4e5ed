package core

/** A capture pipeline's settings, seen from the merged runnables: its callback is told of each event. */
class PipelineConfig {
    fun interface Callback {
        fun onEvent()
    }
}
