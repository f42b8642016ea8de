// Stand-in for Unity Ads' GMA scar ad handlers (not served): the types the loaders name.
package com.unity3d.services.ads.gmascar.handlers

class ScarInterstitialAdHandler

class ScarRewardedAdHandler

class ScarBannerAdHandler
