package app.http

import okhttp3.internal.connection.RealConnection
import okhttp3.Request
import okhttp3.Response
import okio.Sink
import okio.Source
import java.io.IOException

/** Transfers request headers and bodies, and response headers and bodies, over HTTP streams. */
interface HttpCodec {
  /** Returns a stream which writes the request body as it is supplied. */
  @Throws(IOException::class)
  fun createRequestBody(request: Request, contentLength: Long): Sink

  /**
   * Writes only the headers. The body goes through the sink from createRequestBody.
   */
  @Throws(IOException::class)
  fun writeRequestHeaders(request: Request)

  /** Flushes the current request and prepares to read the response. */
  @Throws(IOException::class)
  fun flushRequest()

  /**
   * The interceptor calls this only when the request body is absent or not duplex, so a duplex
   * body's stream stays open.
   */
  @Throws(IOException::class) fun finishRequest()

  /**
   * Parses bytes of a response header from an HTTP transport.
   *
   * @param expectContinue true to return null if this is an intermediate response with a "100"
   *   response code. Otherwise this method never returns null.
   */
  @Throws(IOException::class) fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

  @Throws(IOException::class) fun reportResponseLength(response: Response): Long

  /**
   * The interceptor calls reportResponseLength first and passes that length along with this
   * stream.
   */
  @Throws(IOException::class) fun openResponseBody(response: Response): Source

  fun cancel()

  fun getConnection(): RealConnection
}
