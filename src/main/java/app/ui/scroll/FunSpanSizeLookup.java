package app.ui.scroll;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunItemModel;

import java.util.ArrayList;
import java.util.List;

public final class FunSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ArrayList items;

    public FunSpanSizeLookup(List<FunItemModel> list) {
        // Copied, so later changes to the caller's list do not shift spans.
        items = new ArrayList<>(list);
    }

    @Override
    public final int getSpanSize(int position) {
        // Positions past the copied list get span 0.
        if (position >= items.size()) {
            return 0;
        }
        return ((FunItemModel) items.get(position)).getSpan();
    }
}
