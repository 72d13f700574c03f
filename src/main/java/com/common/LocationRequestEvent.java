package com.common;

/** Posted on the EventBus to ask the tab activity for the location permission. */
public final class LocationRequestEvent {
}
