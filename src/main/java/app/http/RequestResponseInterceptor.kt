/*
 * Performs the network exchange for one call: it writes the request headers, then the body when
 * one is allowed, then reads the response headers and attaches a streaming body. It expects a
 * RealInterceptorChain whose exchange is already set. Each IO failure is reported to the event
 * listener and marks the exchange failed before it is rethrown. Expect: 100-continue, duplex
 * bodies, unsolicited 100 responses, web socket upgrades and Connection: close each change the
 * path.
 */
package app.http

import network.Interceptor
import app.network.Response
import stream.Buffers
import java.io.IOException
import java.net.ProtocolException
import util.Util

class RequestResponseInterceptor(val forWebSocket: Boolean) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    val originalRequest = realChain.request
    // The !! throws if the chain was built without an exchange.
    val exchange = realChain.exchange!!
    val requestBody = originalRequest.body
    // This time is taken before the headers are written, and it is stamped on the response as the
    // send time.
    val sentRequestMillis = System.currentTimeMillis()

    try {
      exchange.codec.writeRequestHeaders(originalRequest)
    } catch (throwable: IOException) {
      exchange.eventListener.requestFailed(exchange.call, throwable)
      exchange.failed(throwable)
      throw throwable
    }
    // Cleared once responseHeadersStart has fired, which keeps that event from firing twice for
    // one response.
    var invokeStartEvent = true
    var responseBuilder: Response.Builder? = null
    if (HttpMethod.permitsRequestBody(originalRequest.method) && requestBody != null) {
      // If there's a "Expect: 100-continue" header on the request,
      // wait for a "HTTP/1.1 100 Continue" response before sending the request body.
      if ("100-continue".equals(originalRequest.header("Expect"), ignoreCase = true)) {
        try {
          exchange.codec.flushRequest()
        } catch (throwable: IOException) {
          exchange.eventListener.requestFailed(exchange.call, throwable)
          exchange.failed(throwable)
          throw throwable
        }
        // With expectContinue true, a 100 answer yields null and the body is then sent; a non-null
        // builder is the server's final response, and the body is never written.
        responseBuilder = exchange.readResponseHeaders(expectContinue = true)
        exchange.responseHeadersStart()
        invokeStartEvent = false
      }
      if (responseBuilder == null) {
        // A duplex body is only handed its stream here and keeps writing after this method
        // returns, so it is neither closed nor finished below.
        if (requestBody.isDuplex()) {
          try {
            exchange.codec.flushRequest()
          } catch (throwable: IOException) {
            exchange.eventListener.requestFailed(exchange.call, throwable)
            exchange.failed(throwable)
            throw throwable
          }
          val bufferedRequestBody = Buffers.buffer(exchange.createRequestBody(originalRequest, true))
          requestBody.writeTo(bufferedRequestBody)
        } else {
          // Write the request body if the "Expect: 100-continue" expectation was met.
          val bufferedRequestBody = Buffers.buffer(exchange.createRequestBody(originalRequest, false))
          requestBody.writeTo(bufferedRequestBody)
          bufferedRequestBody.close()
        }
      } else {
        // The body was refused, so request writing counts as done; on a non-multiplexed
        // connection, noNewExchanges stops later exchanges from using it.
        exchange.call.messageDone(exchange, true, false, null)
        if (!exchange.connection.isMultiplexed()) {
          exchange.codec.getConnection().noNewExchanges()
        }
      }
    } else {
      exchange.call.messageDone(exchange, true, false, null)
    }
    if (requestBody == null || !requestBody.isDuplex()) {
      try {
        exchange.codec.finishRequest()
      } catch (throwable: IOException) {
        exchange.eventListener.requestFailed(exchange.call, throwable)
        exchange.failed(throwable)
        throw throwable
      }
    }
    if (responseBuilder == null) {
      // Without the expectation, the codec never returns null, as HttpCodec states.
      responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
      if (invokeStartEvent) {
        exchange.responseHeadersStart()
        invokeStartEvent = false
      }
    }
    responseBuilder
      .request(originalRequest)
      .handshake(exchange.connection.handshake)
      .sentRequestAtMillis(sentRequestMillis)
      .receivedResponseAtMillis(System.currentTimeMillis())

    var response = responseBuilder.build()
    var code = response.code
    // Only one extra read is made, and the second response is used whatever its code.
    if (code == 100) {
      // Server sent a 100-continue even though we did not request one.
      // Try again to read the actual response
      val networkBuilder = exchange.readResponseHeaders(expectContinue = false)!!
      if (invokeStartEvent) {
        exchange.responseHeadersStart()
      }
      networkBuilder
        .request(originalRequest)
        .handshake(exchange.connection.handshake)
        .sentRequestAtMillis(sentRequestMillis)
        .receivedResponseAtMillis(System.currentTimeMillis())

      response = networkBuilder.build()
      code = response.code

    }

    response = if (forWebSocket && code == 101) {
      // Connection is upgrading: the response gets an empty, non-null body.
      response.newBuilder()
        .body(Util.EMPTY_RESPONSE)
        .build()
    } else {
      response.newBuilder()
        .body(
          try {
            val header = response.header("Content-Type")
            // The reported length is passed to both ResponseBodySource and RealResponseBody.
            val contentLength = exchange.codec.reportResponseLength(response)
            val rawSource = exchange.codec.openResponseBody(response)
            val responseBodySource = exchange.ResponseBodySource(rawSource, contentLength)
            RealResponseBody(header, contentLength, Buffers.buffer(responseBodySource))
          } catch (throwable: IOException) {
            exchange.eventListener.responseFailed(exchange.call, throwable)
            exchange.failed(throwable)
            throw throwable
          }
        )
        .build()
    }

    // A close request from either side stops the connection from taking further exchanges.
    if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
      "close".equals(response.header("Connection"), ignoreCase = true)
    ) {
      exchange.codec.getConnection().noNewExchanges()
    }

    // 204 and 205 must carry no body. A null body or an unknown length of -1 passes, but a 204
    // with length 5, for example, throws "HTTP 204 had non-zero Content-Length: 5".
    if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
      throw ProtocolException(
        "HTTP $code had non-zero Content-Length: ${response.body?.contentLength()}",
      )
    }
    return response
  }

}
