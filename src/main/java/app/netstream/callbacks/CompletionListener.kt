/*
 * A single callback that receives no arguments and returns nothing.
 */
package app.netstream.callbacks

/** What ActionLambda kind 6 calls when a job ends. */
interface CompletionListener {
    fun onCompleted()
}
