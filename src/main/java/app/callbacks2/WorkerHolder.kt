package app.callbacks2

/** Holds a worker thread that a guarded section starts (the transport runtime's, seen from the merged callbacks). */
class WorkerHolder(@JvmField val worker: Thread)
