// Stand-in for the Yandex Mobile Ads SDK (no ad service is reached from here): only what the app calls.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
