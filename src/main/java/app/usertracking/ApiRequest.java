/*
 * A request that names its endpoint path and a parser turning the status code and body into
 * success.
 */
package app.usertracking;

public interface ApiRequest {
    String getPath();

    ResponseParser getResponseHandler();

    interface ResponseParser {
        boolean parse(DiyUnlockAdapter diyUnlockAdapter, int responseCode, String response);
    }
}
