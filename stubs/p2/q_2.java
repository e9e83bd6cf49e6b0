// Stand-in for the Google Mobile Ads SDK (not served): the listener that receives a rewarded ad's reward.
package p2;

import h3.b_2;

public interface q_2 {
    void a(b_2 rewardItem);
}
