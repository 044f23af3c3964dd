/*
 * Holds the id of the video a playlist item points at.
 */
package com.brivetec.bhojpurivideos.model.youVideo;

public class ResourceId {

    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
