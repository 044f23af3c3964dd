package com.brivetec.bhojpurivideos.model.youVideo;

/**
 * One playlist item of a playlistItems response.
 */
public class Items {

    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }
}
