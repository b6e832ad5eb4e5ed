package clipboard;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

public final class FunTypeHolder {
    /**
     * Shared single instance. The constructor keeps no state.
     */
    public static final FunTypeHolder INSTANCE = new FunTypeHolder();

    /** When the toolbar was last shown, and in which field. */
    public long toolbarShownTime;
    public int toolbarFieldId;

    public static FunTypeHolder getInstance() {
        return INSTANCE;
    }

    public FunTypeHolder() {
        FunModel.FunType type = FunModel.FunType.FUN_TYPE_EMOJI;
    }
}
