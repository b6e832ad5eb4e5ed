/*
 * Keeps config holders keyed by name, fetches each key's config from the server, and saves the
 * sticker2 response to a file whose modification time drives refresh decisions. getInstance lazily
 * creates one shared cache. needsRefresh reports whether a fetch is due, and
 * acquireAndUpdateConfig starts one asynchronous request per entry in configs. The requesting flag
 * is set before each request and cleared in both callbacks, so needsRefresh answers false while a
 * call is outstanding. Each response is parsed into its entry's ResultHolder, and cleared weak
 * references are pruned from the inherited items list.
 */
package app.config2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bralerix.model.app.Config;
import com.bralerix.data.model.ResultData;
import com.bralerix.request.RequestManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import appcontext.AppContextHolder;
import cache.ConfigFile;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class StickerConfigCache extends WeakCache<StickerConfigCache.KeyedConfig> {
    public static StickerConfigCache instance;
    /**
     * One day in milliseconds; needsRefresh compares the config file's age against it.
     */
    public final long cacheDurationMillis = TimeUnit.DAYS.toMillis(1);

    /**
     * Raw map from a config key string to its ResultHolder; acquireAndUpdateConfig requires
     * non-empty keys and non-null holders.
     */
    public HashMap configs;
    public boolean requesting;
    public ConfigFile configFile;

    public StickerConfigCache() {
        configs = new HashMap<>();
        requesting = false;

        // The lastModified time of this file is what needsRefresh uses as the cache age.
        configFile = new ConfigFile(new File(AppContextHolder.getInstance().getContext().getFilesDir(),
                "key_sticker2_config"));
    }

    public static StickerConfigCache getInstance() {
        // Locks on WeakCache.class, so concurrent first calls create only one instance.
        synchronized (WeakCache.class) {
            if (instance == null) {
                instance = new StickerConfigCache();
            }
        }
        return instance;
    }

    public final boolean needsRefresh() {
        // No fetch is suggested while a request is in flight.
        if (requesting) {
            return false;
        }
        long mills = System.currentTimeMillis();
        // Example: a file last written 30 hours ago gives 30h >= 24h, so the checks continue; at
        // 10 hours this returns false.
        boolean shouldRefresh = mills - configFile.lastModified() >= cacheDurationMillis;
        if (!shouldRefresh) {
            // Cache is still fresh
            return false;
        }

        ResultHolder config = (ResultHolder) configs.get("sticker2");
        // With a stale file, a missing holder or a holder without a payload forces a refresh;
        // otherwise the answer depends on the inherited lastUpdateMillis.
        if ((config == null) || (config.getConfig() == null)) {
            return true;
        }

        // check elapsed time
        return (System.currentTimeMillis() - lastUpdateMillis) >= oneDayMillis;
    }

    public final void acquireAndUpdateConfig() {
        for (Map.Entry entry : (Set<Map.Entry>) configs.entrySet()) {
            final ResultHolder finalConfig = (ResultHolder) entry.getValue();
            final String key = (String) entry.getKey();
            // A null holder or empty key throws and stops the loop; requests for entries visited
            // earlier have already been enqueued.
            if (finalConfig == null || TextUtils.isEmpty(key)) {
                throw new RuntimeException("KeyConfig can not be null!");
            }
            OkHttpClient client = RequestManager.getInstance().getHttpClient();
            Request.Builder builder = new Request.Builder();
            String baseUrl = RequestManager.BASE_URL;
            // The key is placed into the query string as is, with no encoding.
            builder.url(baseUrl + "v1/utils/get_app_config?key=" + key);
            Request request = builder.build();

            // One flag is shared across all entries, so whichever callback finishes first clears
            // it.
            requesting = true;
            Call call = client.newCall(request);
            RealCall realCall = (RealCall) call;


            Callback callback = new Callback() {
                @Override
                public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // A failed request leaves the holder's previous result in place.
                    requesting = false;
                }

                @Override
                public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // Cleared before the body is read, so a parse failure cannot leave the flag
                    // set.
                    requesting = false;
                    ResponseBody body = response.body();
                    if (body == null) {
                        return;
                    }
                    try {
                        String data = body.string();
                        // The parsed result replaces the holder's previous one.
                        finalConfig.result = (ResultData) LoganSquare.parse(data, (ParameterizedType) null);

                        // Only the sticker2 entry with a non-null payload is saved, and the raw
                        // response text goes to the file whose age needsRefresh checks.
                        if (finalConfig.result != null && finalConfig.result.getData() != null && "sticker2".equals(key)) {
                            // only save sticker2 key config
                            if (!TextUtils.isEmpty(data)) {
                                configFile.write(data);
                            }
                        }

                        // Walks the weak list by index; after a cleared reference is removed, i
                        // steps back so the element shifted into slot i is not skipped. Example:
                        // with [dead, live], removing index 0 moves live to 0, and i-- brings the
                        // loop back to 0.
                        for (int i = 0; i < items.size(); i++) {
                            WeakReference<KeyedConfig> ref = items.get(i);
                            if (ref == null || ref.get() == null) {
                                items.remove(i);
                                i--;
                            } else {
                                if (finalConfig.getConfig() != null) {
                                    ref.get().getKey();
                                    // the key is null here, so this always throws
                                    throw null;
                                }

                            }
                        }
                    } catch (Throwable e) {

                    }
                }
            };

            // Enqueues asynchronously, so the callbacks run on OkHttp's dispatcher threads after
            // this loop has moved on.
            realCall.enqueue(callback);
        }

    }

    /**
     * Contract for objects tied to a config key; references to them are held weakly in items.
     */
    public interface KeyedConfig<T extends Config> {
        String getKey();
    }
}
