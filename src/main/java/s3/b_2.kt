package s3

/** What ActionLambda kind 6 calls when a job ends. */
interface b_2 {
    fun P()
}
