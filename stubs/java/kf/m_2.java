// Stand-in for Firebase's direct executor (firebase-common), under the short name the app's remote
// config code calls: runs each task at once on the calling thread.
package kf;

import java.util.concurrent.Executor;

public enum m_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
