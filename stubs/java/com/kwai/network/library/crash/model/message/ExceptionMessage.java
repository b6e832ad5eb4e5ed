/* Stand-in for Kwai ad SDK internals (com.kwai.network.library.crash.model.message): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.library.crash.model.message;

public class ExceptionMessage {
    public String mMessage = "";

    @Override
    public String toString() {
        return mMessage;
    }
}
