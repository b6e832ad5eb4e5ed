package app.dispatch2

import app.tasks.SessionProcessorSurface

/**
 * A camera capture session run through a session processor (camera extensions), seen from the
 * merged callbacks. State 2 = the session processor is set up, 3 = the capture session started.
 * There is no camera here, so configs and requests are only kept.
 */
class ProcessingSession {
    @JvmField var processor: Any? = null
    @JvmField var state: Int = 0
    @JvmField var currentConfig = SessionConfig()
    @JvmField var requestProcessor: ProcessorRequestHandler? = null
    @JvmField val captureSession = CaptureSession()
    @JvmField var pendingConfig: Any? = null
    @JvmField var pendingRequest: Any? = null
    @JvmField val issuedRequests = ArrayList<Any?>()
    @JvmField var appliedConfig: Any? = null

    fun applyConfig(config: Any) {
        appliedConfig = config
    }

    fun issueRequests(requests: List<Any?>) {
        issuedRequests.addAll(requests)
    }

    /** The surfaces a session is configured with. */
    class SessionConfig {
        @JvmField val surfaceList = ArrayList<Any>()

        fun surfaces(): List<Any> = surfaceList
    }

    /** The camera's own capture session under the processor. */
    class CaptureSession {
        @JvmField var started = false

        fun start() {
            started = true
        }
    }
}

/** Sends the processor's capture requests to the session's surfaces. */
class ProcessorRequestHandler(@JvmField val processor: Any?, @JvmField val surfaces: List<SessionProcessorSurface>)
