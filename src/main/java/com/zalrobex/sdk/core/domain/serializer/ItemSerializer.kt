package com.zalrobex.sdk.core.domain.serializer

import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer

/**
 * Writes T to JSON and reads it back, registered on a Gson builder.
 */
interface ItemSerializer<T> : JsonSerializer<T>, JsonDeserializer<T>
