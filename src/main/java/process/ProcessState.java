package process;

import androidx.core.os.UserManagerCompat;

import appcontext.AppContextHolder;

/**
 * Whether the process runs restricted: before the user unlocks the device, when the keyboard may
 * not read or write what it learned.
 */
public final class ProcessState {
    private ProcessState() {
    }

    public static boolean isRestricted() {
        return !UserManagerCompat.isUserUnlocked(AppContextHolder.getInstance().getContext());
    }
}
