/*
 * NR cell identity numbers; in JSON the channel field is nrArfcn.
 */
package com.zalrobex.weplansdk

class NrCellIdentity(val mcc: Int, val mnc: Int, val tac: Int, val pci: Int, val nrArfcn: Int) : CellIdentity
