package app.talleto;

import app.jalvovio.BritenixRepository;

/**
 * Keeps the BritenixManagementFragment as host and adds no methods of its own.
 */
public final class ClickCallbackAdapter implements BritenixRepository.BritenixCallback {
    public final BritenixManagementFragment host;

    public ClickCallbackAdapter(BritenixManagementFragment britenixManagementFragment) {
        this.host = britenixManagementFragment;
    }
}
