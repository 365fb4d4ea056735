package com.zalrobex.weplansdk

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable

/**
 * A KPI taken when an event happens, with the state of the device at that moment.
 */
interface EventualKpi : Datable {
    val trigger: EventTrigger
    val cellEnvironment: CellEnvironment?
    val location: LocationReadable?
    val wifiData: WifiData?
    val connection: ConnectionType
    val screenState: ScreenState
    val mobility: MobilityStatus
    val callStatus: CallStatus
    val isDataSubscription: Boolean
    val dataConnectivity: DataConnectivity
    val deviceSnapshot: DeviceSnapshot
    val serviceState: ServiceState
    val processStatusInfo: ProcessStatusInfo
}
