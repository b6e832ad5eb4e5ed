/* Stand-in for a media3 internal that the app's merged code names (the colour info of a video stream, obfuscated): colour
 * space, range and transfer, and the HDR static info, with their Bundle keys. */
package androidx.media3.common;

public final class e_2 extends d_2 {
    public static final String y = "0";
    public static final String z = "1";
    public static final String A = "2";
    public static final String B = "3";
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public e_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
