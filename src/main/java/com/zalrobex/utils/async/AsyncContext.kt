package com.zalrobex.utils.async

/**
 * The scope of a doAsync block: uiThread is called on it.
 */
object AsyncContext
