/*
 * An immutable value; every field is set once by the constructor and read through its getter.
 */
package com.activity.tracker;

/** One tool of the clean home menu grid: the page type it opens, its icon, label and summary line. */
public final class MenuItem {
    /**
     * The page type the item opens.
     */
    private final int type;
    private final int icon;
    private final String label;
    private final String summary;
    /**
     * Whether the item is enabled; the flag is only stored and returned here.
     */
    private final boolean enabled;

    public MenuItem(int type, int icon, String label, String summary, boolean enabled) {
        this.type = type;
        this.icon = icon;
        this.label = label;
        this.summary = summary;
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
