/*
 * Keeps location settings across launches under a single key of a private preferences file. update
 * and get are inverses through Gson, so any field Gson writes is read back.
 */
package com.zalrobex.utils.location.repository.datasource

import android.content.Context
import com.google.gson.Gson
import com.zalrobex.utils.location.domain.model.WeplanLocationSettings

/**
 * Keeps the settings as JSON in the app's SharedPreferences; with none stored, get() gives the
 * defaults.
 */
class SharedPreferencesLocationSettingsDataSource(context: Context) : LocationSettingsDataSource<WeplanLocationSettings> {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * A malformed stored string makes Gson throw here rather than fall back to the defaults.
     */
    override fun get(): WeplanLocationSettings =
        preferences.getString(KEY, null)?.let { Gson().fromJson(it, WeplanLocationSettings::class.java) }
            ?: WeplanLocationSettings()

    override fun update(settings: WeplanLocationSettings) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a get() right after already sees the new value.
        preferences.edit().putString(KEY, settings.toJsonString()).apply()
    }

    companion object {
        private const val PREFERENCES = "zalrobex_location"
        private const val KEY = "location_settings"
    }
}
