/*
 * Builds two fixed lists of DetectItem from four parallel static string arrays, each filled once
 * at class load through StringDecoder.decode. buildFirstItems pairs titleValues with
 * subtitleValues by index, and buildSecondItems pairs titleNames with subtitleNames. Each call
 * returns a new list and passes 0 as every item's third constructor argument.
 */
package com.ixverex.wifi_fast.module.safecheck.tools;

import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class DetectItemSource {
    private static final String[] titleNames = {
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
    };
    /**
     * Paired by index with titleNames, so it must hold at least as many entries or
     * buildSecondItems throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] subtitleNames = {
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
    };
    private static final String[] titleValues = {
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
    };
    /**
     * Paired by index with titleValues; the same length rule applies for buildFirstItems.
     */
    private static final String[] subtitleValues = {
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
    };

    /**
     * build the first List data from titleValues and subtitleValues
     */
    public static List<DetectItem> buildFirstItems() {
        List<DetectItem> list = new ArrayList<>();
        // The title array sets the loop bound, so a longer subtitle array would leave its extra
        // entries unused.
        for (int i = 0; i < titleValues.length; i++) {
            list.add(new DetectItem(titleValues[i], subtitleValues[i], 0));
        }
        return list;
    }

    /**
     * build the second List data from titleNames and subtitleNames
     */
    public static List<DetectItem> buildSecondItems() {
        // Each call allocates a fresh list, so callers can change it without affecting later
        // calls.
        List<DetectItem> list = new ArrayList<>();
        for (int i = 0; i < titleNames.length; i++) {
            list.add(new DetectItem(titleNames[i], subtitleNames[i], 0));
        }
        return list;
    }
}
