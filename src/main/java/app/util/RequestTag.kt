package app.util

/** A request's id tag (DispatchLambda kind 4 sets 7 on the update download); calls are cancelled by it. */
class RequestTag(@JvmField val value: Any?)
