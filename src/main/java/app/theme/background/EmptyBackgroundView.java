/*
 * A binding holder and menu listener whose bind and recycle do nothing, leaving its view
 * unchanged.
 */
package app.theme.background;

import menu.MenuPresenter;
import viewholder.BindingHolder;

public final class EmptyBackgroundView extends BindingHolder implements MenuPresenter.MenuListener {
    @Override
    public final void bindData(Object obj) {
    }

    @Override
    public final void recycle() {
    }
}
