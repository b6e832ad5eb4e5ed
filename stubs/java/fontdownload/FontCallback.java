/*
 * Stand-in for the font SDK's download listener type.
 */
package fontdownload;

public interface FontCallback {
}
