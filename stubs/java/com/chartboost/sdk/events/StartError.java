/* Stand-in for Chartboost SDK internals (com.chartboost.sdk.events): Chartboost is not rebuilt here; only the members that the
 * app's merged code calls, each doing the least its caller needs. The stand-in SDK never creates these objects. */
package com.chartboost.sdk.events;

public class StartError {
}
