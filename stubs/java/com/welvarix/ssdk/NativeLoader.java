// Stand-in for the SDK's native loader. The SDK's native library is not here: nothing is loaded and load() gives null.
package com.welvarix.ssdk;

public final class NativeLoader {
    public static Object load() {
        return null;
    }
}
