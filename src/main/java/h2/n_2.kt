package h2

import java.util.concurrent.CompletableFuture

/** WorkManager's future of a job (no public API): [a] completes as the job ends. */
class n_2(@JvmField val a: CompletableFuture<Any?>)
