package com.brivetec.bhojpurivideos.model.youVideo;

import java.util.List;

/**
 * A playlistItems response of the YouTube Data API, mapped by Gson.
 */
public class MainVideo {

    private PageInfo pageInfo;
    private List<Items> items;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<Items> getItems() {
        return items;
    }
}
