/*
 * Stand-in for the YouTube Android Player API's thumbnail view (no registry serves that API): the
 * adapters only name it as a type.
 */
package com.google.android.youtube.player;

public class YouTubeThumbnailView {
}
