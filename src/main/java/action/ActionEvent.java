package action;

/**
 * The keyboard's panels, each shown in one of the input view's containers. The container index is
 * the one KeyboardViewManager.getContainer reads: 0 keyboard, 1 secondary, 2 extra, 3 pop, 4 float,
 * 5 back.
 */
public enum ActionEvent {
    BOARD_INPUT(0),
    BOARD_MENU(0),
    BOARD_EMOJI(0),
    BOARD_CLIPBOARD(0),
    BOARD_LAYOUT(0),
    BOARD_ZALLERIO(0),
    BOARD_NEWTHEME(0),
    EXTRA_AI_LOVE_BAR(2),
    EXTRA_AI_LOVE_EDIT(2),
    FLOAT_CLIPBOARD_CLEAR(4),
    BACK_AI_LOVE(5);

    public final int containerIndex;

    ActionEvent(int containerIndex) {
        this.containerIndex = containerIndex;
    }
}
