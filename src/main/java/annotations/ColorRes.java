package annotations;

/** Marks an int that holds a colour resource id or a colour value of the sticker pages. */
public @interface ColorRes {
}
