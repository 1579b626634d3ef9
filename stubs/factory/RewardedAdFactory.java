// Stand-in for the rewarded video ad's factory.
package factory;

import android.content.Context;

import reward.RewardedAdManager;
import rewardimpl.RewardedAdImpl;

public class RewardedAdFactory {
    public static RewardedAdManager getRewardedAd(Context context) {
        return new RewardedAdImpl(context);
    }
}
