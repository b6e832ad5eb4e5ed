// Stand-in for the SDK's module bootstrap: loads the SDK's native module through NativeLoader (not here, see there).
package com.welvarix.ssdk;

public final class ModuleBootstrap {
    public static void load() {
        NativeLoader.load();
    }
}
