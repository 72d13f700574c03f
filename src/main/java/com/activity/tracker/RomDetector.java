/*
 * Works out which ROM the device runs and answers whether it equals a given name. isRom detects
 * once per process by running a command for up to five property arguments in a fixed order and
 * taking the first non-empty output line. If all are empty, it falls back to Build.DISPLAY and
 * then to the manufacturer. The resulting name is cached in a static field that later calls
 * compare against. The three match helpers each pass one public ROM constant to isRom.
 */
package com.activity.tracker;

import android.os.Build;
import android.text.TextUtils;

import com.ixverex.wifi_fast.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomDetector {
    public static final String ROM_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROM_FALLBACK = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROM_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROM_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROM_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROM_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set during detection to the output or display string that decided the result.
     */
    private static String romValue = null;
    /**
     * Null until the first isRom call, then stays set, so the command probes run only on that
     * first call.
     */
    private static String romName = null;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static final String PROP_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PROP_FALLBACK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PROP_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PROP_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PROP_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean matchesPrimaryRom() {
        return isRom(ROM_PRIMARY);
    }

    public static boolean matchesFallbackRom() {
        return isRom(ROM_FALLBACK);
    }

    public static boolean matchesSecondaryRom() {
        return isRom(ROM_SECONDARY);
    }

    // Detects the ROM on the first call and caches its name for later calls.
    public static boolean isRom(String str) {
        String str2 = romName;
        if (str2 != null) {
            return str2.equals(str);
        }
        // The first probe with non-empty output wins. For example, if the primary command prints
        // nothing but the fallback prints a line, romName becomes ROM_FALLBACK and the later
        // probes never run. A null result from readCommandOutput counts as empty here.
        romValue = readCommandOutput(PROP_PRIMARY);
        if (!TextUtils.isEmpty(romValue)) {
            romName = ROM_PRIMARY;
        } else {
            romValue = readCommandOutput(PROP_FALLBACK);
            if (!TextUtils.isEmpty(romValue)) {
                romName = ROM_FALLBACK;
            } else {
                romValue = readCommandOutput(PROP_SECONDARY);
                if (!TextUtils.isEmpty(romValue)) {
                    romName = ROM_SECONDARY;
                } else {
                    // The fourth property is probed before the fifth.
                    romValue = readCommandOutput(PROP_FOURTH);
                    if (!TextUtils.isEmpty(romValue)) {
                        romName = ROM_FOURTH;
                    } else {
                        romValue = readCommandOutput(PROP_FIFTH);
                        if (TextUtils.isEmpty(romValue)) {
                            romValue = Build.DISPLAY;
                            // The display string is uppercased first, so the contains check
                            // ignores the display string's own case.
                            if (romValue.toUpperCase().contains(ROM_DISPLAY)) {
                                romName = ROM_DISPLAY;
                            } else {
                                romValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                                // When nothing else matched, the cached name is the uppercased
                                // manufacturer. isRom is then true only for a string equal to it.
                                romName = Build.MANUFACTURER.toUpperCase();
                            }
                        } else {
                            romName = ROM_FIFTH;
                        }
                    }
                }
            }
        }
        // Plain equals, so case matters and a null argument gives false.
        return romName.equals(str);
    }

    // Runs the command for the given argument and returns the first line of its output, or null on error.
    public static String readCommandOutput(String str) {
        String s = null;
        BufferedReader bufferedReader = null;
        try {
            // The command is a fixed prefix followed by the argument. Only the first line of its
            // standard output is read, through a 1024-character buffer.
            bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).getInputStream()), 1024);
            s = bufferedReader.readLine();
            bufferedReader.close();
            return s;
        } catch (IOException | RuntimeException e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                    return null;
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return null;
                }
            }
            return null;
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }
}
