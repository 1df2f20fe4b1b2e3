package com.chaos.plugin.iap.model;

import androidx.annotation.Keep;

/**
 * @desc An IAP operation's outcome: a name (key) and a code (value), both handed to the page by
 * {@link IAPResult#toJsonString()}.
 */
@Keep
public enum IAPResultStatus {
    SUCCESS("success", 0),
    CANCEL("cancel", 1),
    FAIL("fail", 2),
    NOT_INSTALL("notInstall", 3),
    NOT_SUPPORT("notSupport", 4);

    private final String key;
    private final int value;

    IAPResultStatus(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
