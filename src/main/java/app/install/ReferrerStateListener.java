package app.install;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final PlayReferrerHandler playReferrerHandler;

    public ReferrerStateListener(PlayReferrerHandler owner) {
        this.playReferrerHandler = owner;
    }

    /**
     * Only an OK response reads the referrer; other codes and disconnection do nothing.
     */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrer = playReferrerHandler.referrerClient.getInstallReferrer().getInstallReferrer();
                PlayReferrerHandler.handleReferrer(playReferrerHandler,
                        playReferrerHandler.context,
                        referrer);
                // The connection is ended only after the referrer has been handled.
                playReferrerHandler.referrerClient.endConnection();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
