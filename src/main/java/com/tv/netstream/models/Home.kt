package com.tv.netstream.models

/** home.json: the slider's slides and the channel list. */
data class Home(
	val slides: List<Slide>,
	val channels: List<ChannelItem>
)

/** A slider page: its picture, and the slug of the channel it opens. */
data class Slide(
	val image: String,
	val link: String
)
