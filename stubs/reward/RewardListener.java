// Stand-in for the rewarded video ad's listener.
package reward;

import rewardimpl.RewardItem;

public interface RewardListener {
    void onRewardEarned(RewardItem rewardItem);

    void onRewardedVideoStarted();

    /** The video could not be loaded. */
    void onRewardedVideoFailed(int errorCode);

    void onRewardedVideoLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoLeftApplication();

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
