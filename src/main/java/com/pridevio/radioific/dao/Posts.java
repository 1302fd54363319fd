package com.pridevio.radioific.dao;

import java.util.List;
import java.util.Map;

/**
 * One post of the stations API; each custom field is an array of strings, of which the getters
 * return the first.
 */
public class Posts {

    /**
     * The field is named as the JSON key so Gson fills it.
     */
    private Map<String, List<String>> custom_fields;

    /**
     * This gives null when the map, the key or its array is absent, or when the array is empty.
     */
    private String getCustomField(String name) {
        List<String> values = custom_fields == null ? null : custom_fields.get(name);
        // Only the first value is returned. Later ones are ignored.
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String getCategories() {
        return getCustomField("customfield_categories");
    }

    public String getRadioStationName() {
        return getCustomField("customfield_radiostation_name");
    }

    public String getReputation() {
        return getCustomField("customfield_reputation_1");
    }

    public String getMusicLink() {
        return getCustomField("customfield_music_link_1");
    }
}
