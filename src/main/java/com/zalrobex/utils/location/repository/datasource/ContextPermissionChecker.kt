/*
 * Reports whether the app holds location access, answering true when either the coarse or the fine
 * location permission is granted to the current process.
 */
package com.zalrobex.utils.location.repository.datasource

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

class ContextPermissionChecker(private val context: Context): ClientPermissionChecker {

    override fun hasLocationPermission(): Boolean {
        // Coarse is checked first, and the fine check runs only when coarse is denied, because ||
        // short-circuits.
        return hasNetworkLocationPermission() || hasFusedLocationPermission()
    }

    private fun hasFusedLocationPermission(): Boolean =
        isPermissionGranted(
            context.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    private fun hasNetworkLocationPermission(): Boolean =
        isPermissionGranted(
            context.applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    /**
     * The null branch throws, but both callers pass fixed permission constants.
     */
    private fun isPermissionGranted(context: Context, permission: String?): Boolean =
        permission?.let {
            // Checks against this process's own pid and uid, so the answer reflects the app itself
            // rather than a caller.
            context.checkPermission(
                it,
                Process.myPid(),
                Process.myUid()
            ) == PackageManager.PERMISSION_GRANTED
        } ?: throw IllegalArgumentException("permission is null")
}
