package com.zalrobex.weplansdk;

/**
 * A Java enum, so that Kotlin reads its value both as value and as getValue().
 */
public enum CoverageType {
    UNKNOWN(0),
    COVERAGE_4G(4),
    COVERAGE_5G(5);

    private final int value;

    CoverageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
