package yq;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

import org.greenrobot.eventbus.EventBus;

import action.ActionEvent;
import event.EventMsg;
import keyboard.menu.AppUtils;
import rq.SylaTec;
import com.ikeyboard.theme.pink.rgb.heart.R;
import viewholder.BindingHolder;

/** A content tab of the fun panel (emoji, stickers, ...): opens its page and marks itself selected. */
public final class EmojiViewHelper extends BindingHolder {
    public final FunModel.FunType type;

    public EmojiViewHelper(FunModel.FunType type) {
        this.type = type;
    }

    @Override
    public void bindData(Object obj) {
        itemView.findViewById(R.id.fun_bottom_image).setOnClickListener(v -> {
            SylaTec panel = AppUtils.getPanel(ActionEvent.BOARD_EMOJI);
            if (panel == null || panel.container == null) {
                return;
            }
            panel.container.selectType(type, true);
            panel.bottomView.select(type);
            EventBus.getDefault().post(new EventMsg(25, type));
        });
    }

    @Override
    public void recycle() {
    }
}
