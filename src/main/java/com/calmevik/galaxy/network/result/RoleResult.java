package com.calmevik.galaxy.network.result;

import java.util.List;

/**
 * The stream event that carries the online search results of an answer.
 */
public class RoleResult extends BaseResult {

    private List<OnlineSearchResultListResult> onlineSearchResultList;

    public List<OnlineSearchResultListResult> getOnlineSearchResultList() {
        return onlineSearchResultList;
    }
}
