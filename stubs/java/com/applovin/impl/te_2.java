/* Stand-in for AppLovin SDK internals (com.applovin.impl): AppLovin is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.applovin.impl;

/** A list adapter of the SDK's debugger screens. */
public abstract class te_2 extends android.widget.BaseAdapter {
}
