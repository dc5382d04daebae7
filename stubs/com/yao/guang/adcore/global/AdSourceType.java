// Stand-in of the ad core's ad source types (not available here): only the one a loader returns.
package com.yao.guang.adcore.global;

public enum AdSourceType {
    FEED
}
