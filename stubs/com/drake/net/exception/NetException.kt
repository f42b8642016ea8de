// Stand-in for the Net library (com.drake.net, not on Maven Central): the failures of a request.
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

open class NetException(val response: Response, message: String?, cause: Throwable? = null) : IOException(message, cause)

/** The server answered with an HTTP error status. */
class ResponseException(response: Response, message: String?) : NetException(response, message)

/** The body could not be turned into the asked type. */
class ConvertException(response: Response, message: String?, cause: Throwable? = null) : NetException(response, message, cause)
