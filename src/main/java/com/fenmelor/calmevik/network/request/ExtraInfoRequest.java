/*
 * Holds a list of long music ids, storing the list reference it is given.
 */
package com.fenmelor.calmevik.network.request;

import java.util.List;

public class ExtraInfoRequest {
    private List<Long> musicIds;

    public void setMusicIds(List<Long> musicIds) {
        this.musicIds = musicIds;
    }
}
