// Stand-in for the Transport API's Transformer (com.google.android.datatransport, not served here): turns an event's
// payload into the form the transport sends, e.g. an event into its bytes.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
