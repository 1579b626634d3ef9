// Stand-in for the rewarded video ad's type; the app casts it to RewardedAdImpl.
package reward;

public interface RewardedAdManager {
}
