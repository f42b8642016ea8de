/*
 * Holds the parsed ads setting, with one Ad each for Unity and StartApp.
 */
package com.tv.netstream.models

/**
 * The "ads" remote setting: one entry a network. ad1 is the banner slot, ad2 the interstitial.
 */
data class Ads(val unity: Ad, val start: Ad)

data class Ad(val enabled: Boolean, val adId: String, val ad1: Boolean, val ad2: Boolean)
