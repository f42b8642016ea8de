/*
 * Holds one stream link; the title is optional and defaults to null.
 */
package com.tv.netstream.models

data class StreamUrl(
	val title: String? = null,
	val link: String,
	val type: Int,
	val api: String
)
