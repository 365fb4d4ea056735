package com.zalrobex.weplansdk;

/**
 * A Java enum, so that Kotlin reads its value both as value and as getValue().
 */
public enum ConnectionType {
    UNKNOWN(0),
    MOBILE(1),
    WIFI(2);

    private final int value;

    ConnectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isWifi() {
        return this == WIFI;
    }
}
