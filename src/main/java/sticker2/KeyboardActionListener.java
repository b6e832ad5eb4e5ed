package sticker2;

/** The keyboard's key actions as a sticker page can be given them. */
public interface KeyboardActionListener {
}
