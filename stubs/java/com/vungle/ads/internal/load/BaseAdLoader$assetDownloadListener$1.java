/* Stand-in for Vungle (Liftoff) SDK internals (com.vungle.ads.internal.load): Vungle is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.vungle.ads.internal.load;

/** The asset download listener of an ad loader. */
public final class BaseAdLoader$assetDownloadListener$1 {
    private BaseAdLoader$assetDownloadListener$1() {
    }

    public static void b(BaseAdLoader loader, com.vungle.ads.internal.downloader.DownloadRequest request) {
    }
}
