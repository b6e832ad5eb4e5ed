// Stand-in for Firebase Remote Config's "defaults set" continuation (see qg.f_2), under the short
// name the app's code calls: once the defaults are stored, it ends with a null result.
package g4;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 implements SuccessContinuation<Object, Object> {
    public static final c_2 u = new c_2();

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
