// Stand-in of the Baidu ad SDK's request parameters (not available here): the loader only builds one.
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
