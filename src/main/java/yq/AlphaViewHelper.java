package yq;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import viewholder.BindingHolder;

/** The letters tab of the fun panel: back to the keys. */
public final class AlphaViewHelper extends BindingHolder {
    @Override
    public void bindData(Object obj) {
        itemView.setOnClickListener(v -> AppUtils.dismiss(ActionEvent.BOARD_EMOJI));
    }

    @Override
    public void recycle() {
    }
}
