package com.zalrobex.weplansdk

/**
 * The identity of a cell; each CellType names its class.
 */
interface CellIdentity
