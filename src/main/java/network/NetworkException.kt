package network

import java.io.IOException

/** A request that failed on the network; view models tell it apart from the server's own errors. */
open class NetworkException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
