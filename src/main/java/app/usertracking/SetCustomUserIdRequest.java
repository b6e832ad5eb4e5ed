/*
 * A CUSTOM_USER_ID request for an ad id, sent to /set_device_for_custom_id, whose parser accepts
 * only a 200 reply carrying a JSON status of ok.
 */
package app.usertracking;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetCustomUserIdRequest extends BaseRequest {
    /**
     * A shared log tagged with TrackingClient's simple class name, not this class's.
     */
    public static final RequestLog log = new RequestLog(TrackingClient.class.getSimpleName());

    public SetCustomUserIdRequest(long adId) {
        super("CUSTOM_USER_ID", adId);
    }

    @Override
    public final String getPath() {
        return "/set_device_for_custom_id";
    }

    @Override
    public final ResponseParser getResponseHandler() {
        return new CustomIdResponseParser();
    }

    public final class CustomIdResponseParser implements ResponseParser {

        @Override
        public final boolean parse(DiyUnlockAdapter data, int responseCode, String response) {
            if (responseCode != 200) {
                return false;
            }

            boolean status = false;
            try {
                JSONObject json = new JSONObject(response);
                // A missing status becomes an empty string and fails. The match ignores case, so
                // {"status":"OK"} succeeds, while a body that is not a JSON object returns false.
                String status_str = json.optString("status", "");
                status = status_str.equalsIgnoreCase("ok");
            } catch (JSONException e) {
                return false;
            }

            return status;
        }
    }
}
