/*
 * Finds the channel by scanning the installed APK's zip entries for a name starting with a fixed
 * prefix, caching that name in a static field on the first getChannel call. getChannel then takes
 * the part of the cached name after the first separator, falling back to the default channel when
 * that part is missing or empty. A failed or unmatched scan caches "" so the APK is not reopened
 * on later calls.
 */
package com.activity.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.ixverex.wifi_fast.StringCipher;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取 APK 的渠道号
 */
public class ApkChannelReader {
    private static String cachedChannel;

    // 默认渠道
    private static String defaultChannel;

    static {
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        defaultChannel = StringCipher.decrypt(new byte[]{}, new byte[]{});
        StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    // 获取渠道号
    public static String getChannel(Context context) {
        if (cachedChannel == null) {
            loadChannel(context);
        }
        String[] data = cachedChannel.split(StringCipher.decrypt(new byte[]{},
                new byte[]{}), 2);

        // The limit of 2 keeps any later separators inside the channel; the "" cached after a
        // failed scan splits into a single element and so yields "" here.
        String channel = data.length >= 2 ? data[1] : "";

        if (TextUtils.isEmpty(channel)) {
            channel = defaultChannel;
        }

        return channel;
    }

    // 读取渠道号
    private static synchronized void loadChannel(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringCipher.decrypt(new byte[]{},
                new byte[]{});
        ZipFile apk = null;
        try {
            apk = new ZipFile(sourceDir);

            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // There is no break, so if several entries match, the last one enumerated wins.
                if (name.startsWith(prefix)) {
                    cachedChannel = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apk != null) {
                try {
                    apk.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // If no channel was found, store an empty value to indicate
            // that we have already tried.
            if (cachedChannel == null) {
                cachedChannel = "";
            }
        }
    }
}
