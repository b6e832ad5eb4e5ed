/*
 * A GDPR_CONSENT request for an ad id, sent to /opengdpr.
 */
package app.usertracking;

public final class GdprConsentRequest extends BaseRequest {
    public GdprConsentRequest(long adId) {
        super("GDPR_CONSENT", adId);
    }

    @Override
    public final String getPath() {
        return "/opengdpr";
    }

    @Override
    public final ResponseParser getResponseHandler() {
        return new GdprResponseParser();
    }

    public final class GdprResponseParser implements ResponseParser {

        @Override
        public final boolean parse(DiyUnlockAdapter data, int responseCode, String response) {
            // Success depends on HTTP 200 alone; the body and the adapter are ignored, so a 200
            // with any content counts.
            return responseCode == 200;
        }
    }
}
