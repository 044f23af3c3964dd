package com.brivetec.bhojpurivideos.model.youtubevideoduration;

/**
 * An item of a video-duration response. The adapters only name it as a type.
 */
public class Items {
}
