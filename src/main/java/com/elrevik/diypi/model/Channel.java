/*
 * Holds a channel's name and id, both fixed by the constructor, and its guide list, which stays
 * null until setEpgs; the list is stored as given, not copied.
 */
package com.elrevik.diypi.model;

import java.util.List;

/**
 * A channel whose programme guide is being loaded.
 */
public class Channel {
    private final String name;
    private final String id;
    private List<EpgItem> epgs;

    public Channel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<EpgItem> getEpgs() {
        return epgs;
    }

    public void setEpgs(List<EpgItem> epgs) {
        this.epgs = epgs;
    }
}
