package tasks;

import app.keyboard.panels.ClipboardPanel;

/**
 * A tip shown once the panel is laid out (posted on its root): kind 10 is the clipboard switch's
 * bubble tip of the clipboard panel.
 */
public final class ShowTipTask implements Runnable {
    private final Object target;
    private final int kind;

    public ShowTipTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ClipboardPanel.showSwitchTip((ClipboardPanel) target);
        }
    }
}
