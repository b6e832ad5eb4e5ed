// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config,
// not served here), under the short name the app's code calls (qg.f_2). It keeps two layers of
// values: the in-app defaults (put in f by the app from res/xml/remote_config_defaults.xml) and
// the fetched ones. There is no remote-config server here: a fetch asks the Backend in backend,
// none by default, so a fetch fails and the defaults stay.
// Members: b() getInstance, a context, c background executor, f defaults cache, k realtime
// handler, c(key) getString, a() fetchAndActivate, activate(); fetchedCache and activatedCache
// (the fetched and the activated values' files), abTesting (none), toExperimentMaps.
package qg;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.abt.AbtException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class f_2 {

    /** Where fetched values come from: a remote-config server. */
    public interface Backend {
        Map<String, String> fetch(long minimumFetchIntervalSeconds) throws Exception;
    }

    /** The remote-config server, if any; none here, so every fetch fails. */
    public static volatile Backend backend;

    private static f_2 instance;

    public final Context a;
    public final Executor c = Executors.newSingleThreadExecutor();
    public final Cache f = new Cache();
    public final rg.k_2 k = new rg.k_2();
    private final Map<String, String> activated = new HashMap<>();
    volatile k_2 settings = new k_2(new k_2.a_2());

    private f_2(Context context) {
        this.a = context;
        this.fetchedCache = new CacheClient(new Storage(context, "frc_firebase_fetch.json"));
        this.activatedCache = new CacheClient(new Storage(context, "frc_firebase_activate.json"));
    }

    public static synchronized f_2 b() {
        if (instance == null) {
            instance = new f_2(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** The fetched value, else the default, else "". */
    public String c(String key) {
        synchronized (activated) {
            String value = activated.get(key);
            if (value != null) {
                return value;
            }
        }
        String value = f.values.get(key);
        return value == null ? "" : value;
    }

    /** Fetches and activates; the task's result says whether any value changed. */
    public Task<Boolean> a() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        c.execute(() -> {
            Backend server = backend;
            if (server == null) {
                source.setException(new h_2("The client had an error while calling the backend: no remote config server"));
                return;
            }
            try {
                Map<String, String> fetched = server.fetch(settings.a);
                boolean changed;
                synchronized (activated) {
                    changed = !activated.equals(fetched);
                    activated.clear();
                    activated.putAll(fetched);
                }
                source.setResult(changed);
            } catch (Exception e) {
                source.setException(new h_2("Fetch failed: " + e.getMessage()));
            }
        });
        return source.getTask();
    }

    /** Activates the last fetched values: a fetch here activates them at once, so nothing changes. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The fetched values as kept on disk, until they are activated. */
    public final CacheClient fetchedCache;
    /** The activated values as kept on disk. */
    public final CacheClient activatedCache;
    /** The A/B-testing client the activated experiments go to; none here. */
    public AbTesting abTesting;

    /** The experiments of a fetched container, one map of strings each. */
    public static List<Map<String, String>> toExperimentMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    /** Takes the experiments that are running now. */
    public interface AbTesting {
        void replaceExperiments(List<Map<String, String>> experiments) throws AbtException;
    }

    /** A cache of values in a file: the last read (or write) and where the file is. */
    public static final class CacheClient {
        public Task<Object> cachedTask;
        public final Storage storage;

        CacheClient(Storage storage) {
            this.storage = storage;
        }
    }

    /** A file in the app's files folder. */
    public static final class Storage {
        public final Context context;
        public final String fileName;

        Storage(Context context, String fileName) {
            this.context = context;
            this.fileName = fileName;
        }
    }

    /** The in-app defaults. */
    public static final class Cache {
        final Map<String, String> values = new HashMap<>();

        /** Replaces the defaults with the container's values. */
        public Task<Object> c(rg.f_2 container) {
            JSONObject configs = container.a;
            synchronized (values) {
                values.clear();
                Iterator<String> keys = configs.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    values.put(key, configs.optString(key));
                }
            }
            return Tasks.forResult((Object) container);
        }
    }
}
