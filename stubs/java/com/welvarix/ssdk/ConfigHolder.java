// Stand-in for the SDK's config holder: the sdk type SdkCore.create was given.
package com.welvarix.ssdk;

public final class ConfigHolder {
    public static volatile int sdkType;
}
