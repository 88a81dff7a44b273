// Stand-in for the ad SDK's InterstitialAd (an ad service, not rebuilt here): only declared by the app.
package com.facebook.ads;

public class InterstitialAd {
}
