/*
 * A sensor name and its readings, written inside sensorEventList.
 */
package com.zalrobex.weplansdk

class SensorEvent(val sensor: String, val values: List<Float>)
