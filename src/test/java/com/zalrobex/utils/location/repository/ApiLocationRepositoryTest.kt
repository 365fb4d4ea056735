/*
 * Drives ApiLocationRepository through HuaweiApiLocationClient against Robolectric's shadow
 * LocationManager. Fake locations are injected with simulateLocation, and callbacks run when the
 * main looper is idled. The listener and the callback both append to one received list, so
 * assertions check content and order together. Settings persist through SharedPreferences, so a
 * new repository on the same context reads them back.
 */
package com.zalrobex.utils.location.repository

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Looper
import com.zalrobex.utils.location.domain.model.WeplanLocation
import com.zalrobex.utils.location.domain.model.WeplanLocationCallback
import com.zalrobex.utils.location.domain.model.WeplanLocationResultListener
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings
import com.zalrobex.utils.location.repository.datasource.ContextPermissionChecker
import com.zalrobex.utils.location.repository.datasource.HuaweiApiLocationClient
import com.zalrobex.utils.location.repository.datasource.SharedPreferencesLocationSettingsDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ApiLocationRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(context.getSystemService(LocationManager::class.java))
    /**
     * Holds locations, errors and null results in arrival order, shared by the listener and the
     * callback.
     */
    private val received = mutableListOf<Any?>()
    private val listener = object : WeplanLocationResultListener {
        override fun onLocationUpdated(location: WeplanLocation) { received += location }
        override fun onError(error: Throwable) { received += error }
    }
    private val callback = object : WeplanLocationCallback {
        override fun onLocationReceived(location: WeplanLocation?) { received += location }
    }
    private var time = 0L

    private fun repository() = ApiLocationRepository(ContextPermissionChecker(context),
        HuaweiApiLocationClient(context), SharedPreferencesLocationSettingsDataSource(context))

    /**
     * Runs every task queued on the main looper, where location callbacks are delivered.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Alternates 50 ms sleeps with idling 20 times, about one second in all, so work that finishes
     * off the main thread and posts back is delivered before the next step.
     */
    private fun settle() = repeat(20) { Thread.sleep(50); idle() }

    private fun location(lat: Double, provider: String = NETWORK_PROVIDER, accuracy: Float = 5f) =
        Location(provider).apply {
            // Each location is 100 seconds newer than the one before in elapsed realtime: the
            // first gets 100_000_000_000 ns and the second 200_000_000_000 ns.
            latitude = lat; longitude = 2.0; this.accuracy = accuracy; elapsedRealtimeNanos = ++time * 100_000_000_000
        }

    /**
     * Idles right after injecting, so the callback has run before any assertion.
     */
    private fun simulate(location: Location) { manager.simulateLocation(location); idle() }

    private fun latitudes() = received.map { (it as WeplanLocation).latitude }

    @Test
    fun locationsReachListenersUntilTheLastIsRemoved() {
        shadowOf(context).grantPermissions(ACCESS_FINE_LOCATION)
        manager.setProviderEnabled(NETWORK_PROVIDER, true)
        val repository = repository()
        repository.addLocationListener(listener)
        settle()
        simulate(location(1.0))
        val first = received.single() as WeplanLocation
        // Coordinates and accuracy pass through unchanged, and the wrapped location is tagged
        // "hms".
        assertEquals(listOf(1.0, 2.0, 5f, "hms"), listOf(first.latitude, first.longitude, first.accuracy, first.clientTag))

        val settings = WeplanLocationSettings(WeplanLocationSettings.LocationPriority.HighAccuracy, intervalInMillis = 1000)
        repository.updateSettings(settings)
        settle()
        // A fresh repository reads back the same settings, which shows that updateSettings
        // persisted them.
        assertEquals(settings, repository().getCurrentSettings())
        // From here on, locations come from GPS to match the high-accuracy request.
        simulate(location(2.0, GPS_PROVIDER))

        val other = repository()
        // transferTo hands the listener over to other, and 3.0 still arrives through it.
        repository.transferTo(other)
        settle()
        simulate(location(3.0, GPS_PROVIDER))
        other.removeListener(listener)
        // After other drops the last listener, even re-applying settings on the old repository
        // does not bring updates back: 4.0 is never received.
        repository.updateSettings(settings)
        settle()
        simulate(location(4.0, GPS_PROVIDER))
        assertEquals(listOf(1.0, 2.0, 3.0), latitudes())
        // No listener remains registered with the LocationManager.
        assertEquals(emptyList<Any>(), manager.locationUpdateListeners)
    }

    @Test
    fun lastLocationAndAvailabilityComeFromTheHost() {
        shadowOf(context).grantPermissions(ACCESS_FINE_LOCATION)
        // This location is set before the repository exists, so getLastLocation must read it from
        // the host's last known location.
        manager.simulateLocation(location(4.0, GPS_PROVIDER))
        val repository = repository()
        // The blocking getLastLocation is called on a separate thread, and the thread is joined
        // before the next step.
        thread { received += repository.getLastLocation() }.join()
        repository.getLastLocation(callback)
        settle()
        assertEquals(listOf(4.0, 4.0), latitudes())
        assertTrue(repository.isLocationAvailable())
        manager.setProviderEnabled(GPS_PROVIDER, false)
        // Disabling only GPS is enough to make location unavailable here.
        assertFalse(repository.isLocationAvailable())
    }

    @Test
    fun withoutPermissionNothingIsKeptOrRead() {
        // No permission is granted in this test.
        manager.simulateLocation(location(4.0))
        val repository = repository()
        repository.addLocationListener(listener)
        settle()
        simulate(location(1.0))
        assertFalse(repository.isLocationAvailable())
        assertNull(repository.getLastLocation())
        repository.getLastLocation(callback)
        // The listener received neither a location nor an error, and the callback was called once,
        // with null.
        assertEquals(listOf(null), received)
    }

    @Test
    fun invalidLocationsReachListenersAsErrors() {
        shadowOf(context).grantPermissions(ACCESS_FINE_LOCATION)
        // The network provider is disabled before the listener is added.
        manager.setProviderEnabled(NETWORK_PROVIDER, false)
        repository().addLocationListener(listener)
        settle()
        simulate(location(1.0, accuracy = 0f))
        assertEquals(2, received.filterIsInstance<Throwable>().size)
        // Exactly two entries arrive, and both are errors, so the zero-accuracy location never
        // reaches the listener as a location.
        assertEquals(2, received.size)
    }
}
