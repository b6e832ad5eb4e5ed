/* Stand-in for AppLovin SDK internals (com.applovin.impl.adview): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl.adview;

public class g_2 {

}
