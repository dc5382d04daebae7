// Stand-in of the ad core's ad loader (not available here): only the eCPM that a loader sets for
// bidding and that a losing loader reads from the winner.
package com.yao.guang.adcore.ad.loader;

public class AdLoader {
    private Double ecpm;

    public Double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }
}
