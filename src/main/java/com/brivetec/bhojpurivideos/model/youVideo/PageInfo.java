package com.brivetec.bhojpurivideos.model.youVideo;

public class PageInfo {

    /** The API sends a number; Gson reads it as text. */
    private String totalResults;

    public String getTotalResults() {
        return totalResults;
    }
}
