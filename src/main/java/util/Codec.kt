/*
 * Kotlin's toByteArray and String(bytes) default to UTF-8; encoding keeps '=' padding, and decode
 * throws IllegalArgumentException on malformed input.
 */
package util

import java.util.Base64

/**
 * The token body's encoding: URL-safe Base64 of the UTF-8 text, so it goes in a form field as
 * it is and the API server reads it back.
 */
object Codec {
    fun encode(text: String): String = Base64.getUrlEncoder().encodeToString(text.toByteArray())

    fun decode(text: String): String = String(Base64.getUrlDecoder().decode(text))
}
