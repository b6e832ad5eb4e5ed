package standin.server

/**
 * Starts the loopback stand-ins of the content server and the AI service together, for the start
 * command and the tests; each points the hosts it replaces at itself while it runs.
 */
object StubServers {
    val content = ContentServer()
    val ai = AiServer()

    @JvmStatic
    fun start() {
        content.start()
        ai.start()
    }

    @JvmStatic
    fun stop() {
        content.stop()
        ai.stop()
    }
}
