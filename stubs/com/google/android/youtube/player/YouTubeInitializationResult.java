/*
 * Stand-in for the YouTube Android Player API's initialisation error (no registry serves that API):
 * the player stand-in never fails, so this is a type only.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
