/* Stand-in for a Meta app-events internal: the app's merged code only locks on this class. */
package com.facebook.appevents;

public class j_2 {
}
