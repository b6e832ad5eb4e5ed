package app.preferences;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralerix.widget.UltimateRecyclerView;
import com.ikeyboard.theme.pink.rgb.heart.R;

import app.ui.callback.BaseTrackFragment;

/**
 * A tracked page whose view holds one UltimateRecyclerView (id list_view); subclasses fill it
 * through listView once the view is created.
 */
public abstract class BaseRecyclerFragment extends BaseTrackFragment {
    public UltimateRecyclerView listView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.list_view);
    }

    @Override
    public void onDestroyView() {
        listView = null;
        super.onDestroyView();
    }
}
