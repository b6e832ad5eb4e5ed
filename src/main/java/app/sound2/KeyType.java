/*
 * Key kinds; SoundPlayer.playKey switches on their ordinals, so their order matters.
 */
package app.sound2;

public enum KeyType {
    Key_Normal,
    Key_Enter,
    Key_Space,
    Key_Del;

}
