package com.tv.netstream.models

/** app.json: the latest version, its download link and the website. */
data class AppData(
	val version: Int,
	val ul: String,
	val website: String
)
