/* Stand-in for a Meta app-events internal (the events of one session): the event list the app's merged code swaps. */
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public List<Object> c = new ArrayList<>();
}
