package app.net

/** A server answer whose errorCode is not 0. */
class ApiException(val code: Int, message: String) : Exception(message)
