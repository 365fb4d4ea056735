// Stand-in for Huawei's HMS SDK.
package com.huawei.hms.location

class LocationAvailability(val isLocationAvailable: Boolean)
