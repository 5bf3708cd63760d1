// Stand-in for the Facebook Audience Network SDK, which is not to be had here: no network, so
// every load ends in the error callback ("no fill") and no ad is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner or native ad's view. It stays empty and gone: a load never fills it. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }
}
