// Stand-in for the AdMob interstitial: no ad server is reachable here, so every load fails with
// no fill, nothing is ever loaded and show does nothing.
package admob;

import android.content.Context;

public class InterstitialAdHelper {
    public AdMobListener listener;

    public InterstitialAdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdMobListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdFailedToLoad(NoFill.NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
