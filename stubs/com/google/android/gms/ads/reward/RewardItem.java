// Stand-in for the reward a rewarded video grants; the app only receives it.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
