/*
 * An immutable programme entry whose start, title and end strings are set once, in that
 * constructor order, and only read back; nothing checks their format.
 */
package com.elrevik.diypi.model;

/**
 * One programme of a channel's guide.
 */
public class EpgItem {
    private final String start;
    private final String title;
    private final String end;

    public EpgItem(String start, String title, String end) {
        this.start = start;
        this.title = title;
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public String getEnd() {
        return end;
    }
}
