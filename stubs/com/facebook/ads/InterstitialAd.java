// Stand-in for the second ad network's interstitial: no ad server is reachable here, so every load
// fails with no fill, nothing is ever loaded and show does nothing.
package com.facebook.ads;

import android.content.Context;

import admob.NoFill;

public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(InterstitialAd.this, AdError.noFill());
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
