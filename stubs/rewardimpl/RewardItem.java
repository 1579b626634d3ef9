// Stand-in for the reward a rewarded video grants; the app only receives it.
package rewardimpl;

public class RewardItem {
}
