/*
 * Stand-in for the android-scalablevideoview library (com.yqritc:android-scalablevideoview), which no
 * registry here serves: how ScalableVideoView fits the video in its view. Written from the app's calls.
 */
package com.yqritc.scalablevideoview;

public enum ScalableType {
    /** The video stretched to the whole view. */
    FIT_XY
}
