// Stand-in for the SDK's refresh task: reads the android id again and hands it to SdkCore (reported when it changed).
package com.welvarix.ssdk.ces;

final class RefreshTask implements Runnable {
    private final SdkCore core;

    RefreshTask(SdkCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        core.setAndroidId((String) core.invoke(201, null));
    }
}
