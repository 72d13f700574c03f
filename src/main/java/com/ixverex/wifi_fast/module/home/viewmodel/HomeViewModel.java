/*
 * Two LiveData streams for the home tab. getMiddleItemData publishes a fixed grid of six tools,
 * each a (icon, title, route type) triple. linkWiFi starts a connection through WiFiModule and
 * turns the outcome into one boolean on linkLive; on success it first stores the network's
 * password through ThrottleTimer.
 */
package com.ixverex.wifi_fast.module.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.activity.tracker.ThrottleTimer;
import kotlin.Triple;
import com.darklycoder.wifitool.lib.ConnectWiFiActionListener;
import com.darklycoder.wifitool.lib.WiFiCipherType;
import com.darklycoder.wifitool.lib.WiFiConnectFailType;
import com.darklycoder.wifitool.lib.WiFiModule;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/** The home tab's tool grid and Wi-Fi connecting. */
public final class HomeViewModel extends AndroidViewModel {
    /**
     * Empty until the first attempt finishes; each finished attempt sets one value.
     */
    private final MutableLiveData<Boolean> linkLive = new MutableLiveData<>();
    private final MutableLiveData<List<Triple<Integer, String, Integer>>> middleItemLiveData = new MutableLiveData<>();

    public HomeViewModel(Application application) {
        super(application);
    }

    /** true when a connection attempt succeeded, false when it failed. */
    public LiveData<Boolean> getLinkLive() {
        return linkLive;
    }

    /** The tool grid: icon, title, route type. */
    public LiveData<List<Triple<Integer, String, Integer>>> getMiddleItemLiveData() {
        return middleItemLiveData;
    }

    public void getMiddleItemData() {
        // Route types in display order are 0, 1, 3, 4, 5, 6; type 2 is not part of this grid.
        List<Triple<Integer, String, Integer>> items = new ArrayList<>();
        items.add(new Triple<>(R.mipmap.ic_home_tool_speed, StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        items.add(new Triple<>(R.mipmap.ic_home_tool_safety, StringDecoder.decode(new byte[]{}, new byte[]{}), 1));
        items.add(new Triple<>(R.mipmap.ic_home_tool_memory, StringDecoder.decode(new byte[]{}, new byte[]{}), 3));
        items.add(new Triple<>(R.mipmap.ic_home_tool_junk, StringDecoder.decode(new byte[]{}, new byte[]{}), 4));
        items.add(new Triple<>(R.mipmap.ic_home_tool_battery, StringDecoder.decode(new byte[]{}, new byte[]{}), 5));
        items.add(new Triple<>(R.mipmap.ic_home_tool_cpu, StringDecoder.decode(new byte[]{}, new byte[]{}), 6));
        // Replaces the whole list, so calling this again re-sends the same six items.
        middleItemLiveData.setValue(items);
    }

    /** Connects to the network; on success the password is kept for the next time. */
    public void linkWiFi(String ssid, String bssid, WiFiCipherType cipherType, String password) {
        // Each call registers its own listener, so overlapping attempts each set a result, and
        // observers see whichever finishes last.
        WiFiModule.getInstance().connectWiFi(ssid, bssid, cipherType, password, new ConnectWiFiActionListener() {
            @Override
            public void onSuccess() {
                // The password is stored before true is posted, so an observer that reacts to
                // success can already find it.
                ThrottleTimer.storeToken(ssid, password);
                linkLive.setValue(true);
            }

            @Override
            public void onFailure(WiFiConnectFailType type) {
                // The failure type is dropped; observers learn only that the attempt failed, not
                // why.
                linkLive.setValue(false);
            }
        });
    }
}
