/* Stand-in for Kwai ad SDK internals (com.kwai.network.ad): Kwai is not rebuilt here; only the members that the app's
 * code calls, each doing the least its caller needs. */
package com.kwai.network.ad;

import com.kwai.network.library.crash.model.message.ExceptionMessage;

/** Receives a crash report of the SDK. */
public interface x7_2 {
    void a(int type, ExceptionMessage message);
}
