// Stand-in for the rewarded video ad: no ad server is reachable here, so every load fails with no
// fill, nothing is ever loaded and show does nothing.
package rewardimpl;

import android.content.Context;

import admob.AdRequest;
import admob.NoFill;
import reward.RewardListener;
import reward.RewardedAdManager;

public class RewardedAdImpl implements RewardedAdManager {
    public RewardListener listener;

    public RewardedAdImpl(Context context) {
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        NoFill.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRewardedVideoFailed(NoFill.NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy(Context context) {
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }
}
