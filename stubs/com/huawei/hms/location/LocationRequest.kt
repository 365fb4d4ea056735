// Stand-in for Huawei's HMS SDK: maxWaitTime and fastestInterval are kept but not applied.
package com.huawei.hms.location

class LocationRequest {
    var priority = PRIORITY_BALANCED_POWER_ACCURACY
    var interval = 0L
    var maxWaitTime = 0L
    var fastestInterval = 0L
    var numUpdates = Int.MAX_VALUE
    var expirationInMillis = Long.MAX_VALUE
        private set

    fun setExpirationDuration(millis: Long) {
        expirationInMillis = millis
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105
    }
}
