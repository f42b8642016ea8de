// Stand-in for the Net library (com.drake.net, not on Maven Central): told of a download's progress.
package com.drake.net.interfaces

fun interface ProgressListener {
    /** [total] is -1 when the server sends no length. */
    fun onProgress(current: Long, total: Long)
}
