package com.tv.netstream.models

/** A category of cats.json. */
data class Cat(
	val name: String
)
