/* Stand-in for a Meta app-events internal (an access token and app id pair): only what the app's merged code uses. */
package com.facebook.appevents;

public class a_2 {
}
