package com.dorvalor.plugin.config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A config parsed from JSON such as {"actions": ["a.B", "c.D"]}.
 */
public class Config {

    final String json;
    private final List<String> actions;

    public Config(JSONObject json) {
        this.json = json.toString();
        List<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("actions");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String action = array.optString(i, "");
                if (!action.isEmpty()) {
                    list.add(action);
                }
            }
        }
        this.actions = Collections.unmodifiableList(list);
    }

    /**
     * The intent actions the config receiver listens for; empty when the JSON has none.
     */
    public List<String> getActions() {
        return actions;
    }
}
