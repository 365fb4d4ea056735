// Stand-in for Huawei's HMS SDK.
package com.huawei.hms.location

abstract class LocationCallback {
    abstract fun onLocationResult(result: LocationResult)

    abstract fun onLocationAvailability(availability: LocationAvailability)
}
