package app.click;

import android.view.View;

import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity;

public final class AiAssistClickListener implements View.OnClickListener {
    public static final AiAssistClickListener INSTANCE = new AiAssistClickListener();

    /**
     * Only reads a constant; the clicked view is ignored and nothing changes.
     */
    @Override
    public final void onClick(View view) {
        int defaultValue = AiAssistRoleChatActivity.DEFAULT_VALUE;
    }
}
