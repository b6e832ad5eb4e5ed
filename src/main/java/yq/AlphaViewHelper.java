package yq;

import action.ActionEvent;
import keyboard.menu.AppUtils;
import com.ikeyboard.theme.pink.rgb.heart.R;
import viewholder.BindingHolder;

/** The letters tab of the fun panel: back to the keys. */
public final class AlphaViewHelper extends BindingHolder {
    @Override
    public void bindData(Object obj) {
        itemView.findViewById(R.id.fun_bottom_image).setOnClickListener(v -> AppUtils.dismiss(ActionEvent.BOARD_EMOJI));
    }

    @Override
    public void recycle() {
    }
}
