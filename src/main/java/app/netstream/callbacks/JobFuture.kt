package app.netstream.callbacks

import java.util.concurrent.CompletableFuture

/** WorkManager's future of a job (no public API): [a] completes as the job ends. */
class JobFuture(@JvmField val a: CompletableFuture<Any?>)
