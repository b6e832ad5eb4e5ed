/*
 * Empty listener class bound to Glide's GifDrawable type that declares no members of its own.
 */
package keyboard.theme.render;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import image.ImageLoadListener;

@SuppressWarnings("unused")
public final class GifDrawableDecoder implements ImageLoadListener<GifDrawable> {
}
