/*
 * Answers whether the app currently holds location permission.
 */
package com.zalrobex.utils.location.repository.datasource

interface ClientPermissionChecker {
    fun hasLocationPermission(): Boolean
}
