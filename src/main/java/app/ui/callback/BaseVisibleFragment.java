/*
 * Turns hide and show, pause and resume, and user-visible-hint changes into one
 * onVisibilityChanged(boolean) call. Pause and resume only report while the hint is true and the
 * fragment is not hidden; a hint change only reports while the fragment is resumed.
 */
package app.ui.callback;

import androidx.fragment.app.Fragment;

public class BaseVisibleFragment extends Fragment {
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) onVisibilityChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) onVisibilityChanged(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            if (isVisibleToUser) {
                onVisibilityChanged(true);
            } else {
                onVisibilityChanged(false);
            }
        }
    }
}
