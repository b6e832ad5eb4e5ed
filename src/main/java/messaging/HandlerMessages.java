package messaging;

import android.os.Handler;

/** Posting and removing messages of a handler. */
public final class HandlerMessages {
    private HandlerMessages() {
    }

    /** Sends the message (what, arg1, obj) after the delay in milliseconds. */
    public static void sendMessage(Handler handler, int what, int arg1, Object obj, long delay) {
        handler.sendMessageDelayed(handler.obtainMessage(what, arg1, 0, obj), delay);
    }

    public static void removeMessages(Handler handler, int what) {
        handler.removeMessages(what);
    }
}
