package com.tv.netstream.models

/** A channel as channels/<slug>.json gives it: one stream URL a server. */
data class Channel(
	val title: String? = null,
	val streamUrls: List<StreamUrl>
)
