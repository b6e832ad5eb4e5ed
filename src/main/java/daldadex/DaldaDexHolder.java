package daldadex;

import com.bralerix.inputmethod.keyboard.ui.model.fun.DaldaDexModel;

import viewholder.BindingHolder;

public abstract class DaldaDexHolder extends BindingHolder {
    @Override
    public final void bindData(Object item) {
        // Items of any other type are silently ignored, so subclasses only ever receive a
        // DaldaDexModel.
        if (item instanceof DaldaDexModel) {
            bindCategory((DaldaDexModel) item);
        }
    }

    public abstract void bindCategory(DaldaDexModel model);
}
