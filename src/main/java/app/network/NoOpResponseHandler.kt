/*
 * Provides a response handler that ignores every response and the request it came from.
 */
package app.network

class NoOpResponseHandler : ResponseHandler {
    override fun onResponse(request: Request?, response: Response) = Unit
}
