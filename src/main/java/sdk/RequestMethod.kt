package sdk

/** The HTTP method of an SDK's server request. */
enum class RequestMethod {
    GET,
    POST,
    DELETE,
}
