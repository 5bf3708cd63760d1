// Stand-in for the Facebook Audience Network SDK, which is not to be had here: no network, so
// every load ends in the error callback ("no fill") and no ad is ever shown.
package com.facebook.ads;

/** An ad of the stand-in network. */
public interface Ad {
}
