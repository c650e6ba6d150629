/*
 * Turns a list of OnlineSearchResultListResult into a Gson JSON string and back again. A null
 * input gives null in both directions.
 */
package com.calmevik.galaxy.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.galaxy.network.result.OnlineSearchResultListResult;

import java.lang.reflect.Type;
import java.util.List;

public class Converters {

    public String fromOnlineSearchResultList(List<OnlineSearchResultListResult> onlineSearchResultList) {
        if (onlineSearchResultList == null) {
            return null;
        }
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson writes and rebuilds
        // OnlineSearchResultListResult items rather than plain maps.
        Type type = new TypeToken<List<OnlineSearchResultListResult>>() {}.getType();
        return gson.toJson(onlineSearchResultList, type);
    }

    public List<OnlineSearchResultListResult> toOnlineSearchResultList(String onlineSearchResults) {
        if (onlineSearchResults == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<OnlineSearchResultListResult>>() {}.getType();
        return gson.fromJson(onlineSearchResults, type);
    }
}
