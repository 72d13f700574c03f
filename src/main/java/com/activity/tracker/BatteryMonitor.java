/*
 * Forwards three power events to at most one listener, held in a singleton shared by the whole
 * process.
 */
package com.activity.tracker;

/**
 * Hands the power events that {@code ChargeReceiver} reads from the system broadcasts on to the one
 * listener the visible battery screen has set.
 */
public final class BatteryMonitor {
    private static final BatteryMonitor INSTANCE = new BatteryMonitor();
    /**
     * Setting a new listener replaces the previous one, and setting null clears it; events that
     * arrive while no listener is set are dropped.
     */
    private OnBatteryChangeListener listener;

    public interface OnBatteryChangeListener {
        void onConnectPower(int level);

        void onChange(int level, boolean charging);

        void onDisconnectPower(int level);
    }

    private BatteryMonitor() {
    }

    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    public void setOnBatteryChangeListener(OnBatteryChangeListener listener) {
        this.listener = listener;
    }

    /** Power connected. */
    public void reportLevel(int level) {
        if (listener != null) {
            // reportLevel delivers the connect event and updateLevel the disconnect event,
            // whatever their names suggest.
            listener.onConnectPower(level);
        }
    }

    /** Battery level or charging state changed. */
    public void updateCharge(int level, boolean charging) {
        if (listener != null) {
            listener.onChange(level, charging);
        }
    }

    /** Power disconnected. */
    public void updateLevel(int level) {
        if (listener != null) {
            listener.onDisconnectPower(level);
        }
    }
}
