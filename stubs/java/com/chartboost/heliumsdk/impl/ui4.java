/* Stand-in for Chartboost SDK internals (com.chartboost.heliumsdk.impl): Chartboost is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.chartboost.heliumsdk.impl;

/** A marker the app's list items carry. */
public interface ui4 {
}
