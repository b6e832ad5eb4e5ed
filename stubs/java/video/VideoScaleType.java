// Stand-in for the scale types of the scalable video view library (not served by the registry): how a video
// fills its view. The app uses FIT_XY.
package video;

public enum VideoScaleType {
    NONE,
    FIT_XY,
    CENTER_CROP
}
