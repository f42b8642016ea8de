// Stand-in for Google Play services' Task (not served): a task handed out already complete.
package com.google.android.gms.tasks

/**
 * Play services' getResult throws for a failed task; here result is simply null then, with
 * exception set.
 */
class Task<T>(val result: T?, val exception: Exception? = null) {

    /** Calls the listener at once, since the task is already complete. */
    fun addOnCompleteListener(listener: OnCompleteListener<T>) = apply { listener.onComplete(this) }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
