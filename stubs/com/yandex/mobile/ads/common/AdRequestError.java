// Stand-in for the Yandex Mobile Ads SDK (no ad service is reached from here): only what the app calls.
package com.yandex.mobile.ads.common;

public final class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
