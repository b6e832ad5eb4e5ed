// Stand-in for Meta's Graph API request (com.facebook.android:facebook-core; its stand-ins here take
// the short names the app calls, and the real jar would clash with them). There is no Graph API
// server here: c() (executeAndWait) answers with an error response, whose b (the JSON body) is null.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {
    public final String graphPath;
    public final Bundle parameters;
    public final Object method;

    public GraphRequest(Object accessToken, String graphPath, Bundle parameters, Object method, Object callback) {
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.method = method;
    }

    public Response c() {
        return new Response(null, "No Graph API server for " + graphPath);
    }

    /** A request's callback (Callback.onCompleted): called with the request's response. */
    public interface b_2 {
        void a(Response response);
    }

    /** A Graph API response: b the JSON body, error the failure, if any. */
    public static final class Response {
        public final JSONObject b;
        public final String error;

        public Response(JSONObject body, String error) {
            this.b = body;
            this.error = error;
        }
    }
}
