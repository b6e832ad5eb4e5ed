package app.services;

/**
 * The install-referrer service. The referrer itself is read once at the app's start
 * (app/init/AppInitIoTask), so this service holds nothing.
 */
public final class InstallReferrerService implements Service {
    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }
}
