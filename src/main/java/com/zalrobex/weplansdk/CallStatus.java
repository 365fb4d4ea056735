package com.zalrobex.weplansdk;

/**
 * A Java enum, so that Kotlin reads its value both as value and as getValue().
 */
public enum CallStatus {
    UNKNOWN(-1),
    IDLE(0),
    RINGING(1),
    OFFHOOK(2);

    private final int value;

    CallStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
