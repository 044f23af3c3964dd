/*
 * Carries a playlist item's title, its channel's title and the resource id naming the video.
 */
package com.brivetec.bhojpurivideos.model.youVideo;

public class Snippet {

    private String title;
    private String channelTitle;
    private ResourceId resourceId;

    public String getTitle() {
        return title;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }
}
