/*
 * Builds a list of DetectItem with one item for each of the seven labels decoded at class load.
 * Each item gets 0 and a pass flag chosen at random. Every call draws fresh outcomes, so two lists
 * from separate calls can differ in which items pass.
 */
package com.ixverex.wifi_fast.module.safecheck.tools;

import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomDetectSource {

    private static final String[] labels = {
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})};

    static {
        // These decode results are discarded; the block only runs the calls once, when the class
        // loads.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static List<DetectItem> buildRandomItems() {
        List<DetectItem> list = new ArrayList<>();
        for (String label : labels) {
            // nextInt(2) yields 0 or 1, so each label passes only when 1 is drawn, about half the
            // time. A new Random is created for every label.
            int    result = new Random().nextInt(2);
            boolean isPassed = result == 1;
            list.add(new DetectItem(label, 0, isPassed));
        }
        return list;
    }
}
