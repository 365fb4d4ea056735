package com.zalrobex.weplansdk

/**
 * Data that the SDK syncs to its server.
 */
interface Syncable
