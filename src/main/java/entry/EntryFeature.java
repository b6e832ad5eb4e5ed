package entry;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import viewholder.BindingHolder;

/**
 * What an entry of the toolbar does: bound to its entry view (itemView), it attaches to the entry's
 * model, typically setting the view's click; it detaches when the view is recycled.
 */
public abstract class EntryFeature extends BindingHolder {
    @Override
    public final void bindData(Object obj) {
        onAttach((EntryModel) obj);
    }

    @Override
    public final void recycle() {
        onDetach();
    }

    public abstract void onAttach(EntryModel model);

    public void onDetach() {
    }
}
