package com.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DialogConfigTest {
    @Test
    public void builtConfigKeepsTheBuildersTitleHintAndMessage() {
        DialogConfig.Builder builder = new DialogConfig.Builder();
        builder.setTitle("title");
        builder.setSubtitle("subtitle");
        builder.setHint("hint");
        builder.setTag("tag");
        DialogConfig config = builder.build();

        assertEquals("title", config.getTitle());
        assertEquals("hint", config.getHint());
        assertNull(config.getMessage()); // the builder has no message set
    }
}
