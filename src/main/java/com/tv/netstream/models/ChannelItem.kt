package com.tv.netstream.models

/** A row of a channel list; formats names each link the channel offers. */
data class ChannelItem(
	val title: String,
	val slug: String,
	val formats: List<String>,
	val logo: String? = null
)
