/*
 * LTE cell identity numbers, written as the cell's identity JSON object.
 */
package com.zalrobex.weplansdk

class LteCellIdentity(val mcc: Int, val mnc: Int, val tac: Int, val pci: Int, val earfcn: Int) : CellIdentity
