// Stand-in for the second ad network's banner view: no ad server is reachable here, so every load
// fails with no fill and the banner stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import admob.NoFill;

public class AdView extends View implements Ad {
    public AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(AdView.this, AdError.noFill());
            }
        });
    }

    public void destroy() {
    }
}
