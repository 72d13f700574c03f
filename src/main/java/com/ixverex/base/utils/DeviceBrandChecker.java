/*
 * Holds brand and manufacturer names that StringDecoder produces once, at class initialisation,
 * and compares Build.BRAND or Build.MANUFACTURER against them without regard to case. Java runs
 * field initialisers and the static block in textual order, so the three fields with inline
 * initialisers are set before the block assigns the other three. The block then calls
 * reflectMtkCheck, so a class lookup and possibly the brand checks run while the class is loading.
 */
package com.ixverex.base.utils;

import android.os.Build;

import com.ixverex.wifi_fast.StringDecoder;

/**
 * Device brand and manufacturer detection.
 * Compares android.os.Build values against encoded brand and manufacturer names.
 */
public class DeviceBrandChecker {

    // region Encoded brand and manufacturer names

    public static final String detectionClassName = StringDecoder.decrypt(
        new byte[]{},
        new byte[]{}
    );

    public static final String altBrandA = StringDecoder.decrypt(
        new byte[]{},
        new byte[]{}
    );

    public static final String primaryBrandB = StringDecoder.decrypt(
        new byte[]{},
        new byte[]{}
    );

    public static final String manufacturerA;

    public static final String manufacturerB;

    public static final String primaryBrandA;

    // endregion

    static {
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        manufacturerA = StringDecoder.decrypt(
            new byte[]{},
            new byte[]{}
        );
        manufacturerB = StringDecoder.decrypt(
            new byte[]{},
            new byte[]{}
        );
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        primaryBrandA = StringDecoder.decrypt(
            new byte[]{},
            new byte[]{}
        );
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        StringDecoder.decrypt(new byte[]{}, new byte[]{});
        // This must stay after the primaryBrandA assignment, because isBrandMatchPrimary calls a
        // method on primaryBrandA and a null value there would throw during class initialisation.
        reflectMtkCheck();
    }

    // region Brand/manufacturer matching methods

    public static boolean isBrandMatchPrimary() {
        // The decoded name is the receiver here, so a null Build.BRAND simply yields false.
        return primaryBrandA.equalsIgnoreCase(Build.BRAND) ||
               primaryBrandB.equalsIgnoreCase(Build.BRAND);
    }

    /**
     * If the class lookup succeeds, nothing else runs. If it fails, the checks short-circuit in a
     * fixed order: primary brand, then manufacturer, and the alternate brand only when both of
     * those are false.
     */
    public static void reflectMtkCheck() {
        try {
            // Class.forName throws ClassNotFoundException when no class has the decoded name, and
            // the catch below handles that as an Exception.
            Class.forName(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // When the class lookup fails, run the brand checks; the last result is unused
            if (!isBrandMatchPrimary() && !isManufacturerMatch()) {
                isBrandMatchAlt();
            }
        }
    }

    public static boolean isBrandMatchAlt() {
        // This uses the same case-insensitive comparison as isBrandMatchPrimary, against a
        // different pair of decoded names.
        return altBrandA.equalsIgnoreCase(Build.BRAND) ||
               detectionClassName.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        // Build.MANUFACTURER is the receiver and the decoded names are the arguments, so a null
        // manufacturerA or manufacturerB just gives false for that comparison.
        return manufacturer.equalsIgnoreCase(manufacturerA) ||
               manufacturer.equalsIgnoreCase(manufacturerB);
    }

    // endregion

}
