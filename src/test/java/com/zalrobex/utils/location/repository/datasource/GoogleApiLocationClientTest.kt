/*
 * Checks GoogleApiLocationClient: wrap tags each location with "gms", while calls that reach Play
 * Services fail under Robolectric. isLocationAvailable and getLastLocation throw an exception
 * caused by an ApiException with status 17. A listener request is confirmed by its "ZalrobexSdk"
 * log line, since no location arrives.
 */
package com.zalrobex.utils.location.repository.datasource

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationResult
import com.zalrobex.utils.location.domain.model.WeplanLocation
import com.zalrobex.utils.location.domain.model.WeplanLocationResultListener
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings
import com.zalrobex.utils.location.repository.ApiLocationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class GoogleApiLocationClientTest {

    @Test
    fun wrapsResultsAndRequestsReachPlayServices() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(ACCESS_FINE_LOCATION)
        val client = GoogleApiLocationClient(context)
        val location = Location("fused").apply { latitude = 1.0; accuracy = 3f }
        // Both entries are the same location, so the last-location check confirms only the
        // latitude, not which element was picked.
        val wrapped = client.wrap(LocationResult.create(listOf(location, location)), WeplanLocationSettings())
        assertEquals(listOf("gms", "gms"), wrapped.getLocationList().map { it.clientTag })
        assertEquals(1.0, wrapped.getLastLocation().latitude, 0.0)

        val repository = ApiLocationRepository(ContextPermissionChecker(context), client,
            SharedPreferencesLocationSettingsDataSource(context))
        var error: Throwable? = null
        // The call runs on a separate thread, and runCatching captures the exception so the test
        // can inspect its cause.
        thread { error = runCatching { repository.isLocationAvailable() }.exceptionOrNull() }.join()
        assertEquals(17, (error!!.cause as ApiException).statusCode)
        repository.addLocationListener(object : WeplanLocationResultListener {
            override fun onLocationUpdated(location: WeplanLocation) {}
            override fun onError(error: Throwable) {}
        })
        // Gives work posted from other threads about one second to reach the main looper.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(ShadowLog.getLogsForTag("ZalrobexSdk").any { it.msg.startsWith("Request Location Updates") })
        thread { error = runCatching { repository.getLastLocation() }.exceptionOrNull() }.join()
        assertEquals(17, (error!!.cause as ApiException).statusCode)
    }
}
