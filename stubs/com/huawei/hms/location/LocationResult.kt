// Stand-in for Huawei's HMS SDK.
package com.huawei.hms.location

import android.location.Location

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location
        get() = locations.last()
}
