package com.common;

/** Posted on the EventBus when location access is settled: the home tab scans for Wi-Fi. */
public final class LocationEvent {
}
