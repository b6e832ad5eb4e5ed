/*
 * Wraps a parsed request result and unwraps its config payload, returning null while no result has
 * been stored.
 */
package app.config2;

import com.bralerix.model.app.Config;
import com.bralerix.data.model.ResultData;

/**
 * Holds the config result response from requests.
 */
public final class ResultHolder<T extends ResultData<V>, V extends Config> {
    public T result;

    public final V getConfig() {
        if (result == null) {
            return null;
        }
        return (V) result.getData();
    }
}
