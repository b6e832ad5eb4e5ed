package yq;

import android.view.KeyEvent;

import app.suggest.InputSession;
import com.ikeyboard.theme.pink.rgb.heart.R;
import viewholder.BindingHolder;

/** The delete tab of the fun panel: deletes before the cursor, as the delete key does. */
public final class DeleteViewHelper extends BindingHolder {
    @Override
    public void bindData(Object obj) {
        itemView.findViewById(R.id.fun_bottom_image).setOnClickListener(v -> InputSession.instance.editor.sendKeyCode(KeyEvent.KEYCODE_DEL));
    }

    @Override
    public void recycle() {
    }
}
