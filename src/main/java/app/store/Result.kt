/*
 * Initial is typed Result<Nothing>, so covariance lets it stand for any Result<T>.
 */
package app.store

/** A screen's load state: Initial while loading, then Success or Failure. */
abstract class Result<out T>

object Initial : Result<Nothing>()

typealias Pending = Initial

typealias UiState = Result<*>
