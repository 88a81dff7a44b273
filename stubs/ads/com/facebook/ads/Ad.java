// Stand-in for the ad SDK's Ad (an ad service, not rebuilt here): the type its listener callbacks name.
package com.facebook.ads;

public interface Ad {
}
