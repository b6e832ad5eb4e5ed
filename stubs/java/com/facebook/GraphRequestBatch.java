// Stand-in for Meta's batch of Graph API requests (com.facebook.android:facebook-core): only the batch's
// callbacks, which are told when the batch has completed.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public class GraphRequestBatch {
    public final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onBatchCompleted(GraphRequestBatch batch);
    }
}
