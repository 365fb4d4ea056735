package com.zalrobex.weplansdk;

/**
 * A Java enum, so that Kotlin reads its value both as value and as getValue().
 */
public enum NetworkType {
    UNKNOWN(0, CoverageType.UNKNOWN),
    LTE(13, CoverageType.COVERAGE_4G),
    NR(20, CoverageType.COVERAGE_5G);

    private final int value;
    private final CoverageType coverage;

    NetworkType(int value, CoverageType coverage) {
        this.value = value;
        this.coverage = coverage;
    }

    public int getValue() {
        return value;
    }

    public CoverageType getCoverage() {
        return coverage;
    }
}
