/*
 * Creates the decoders for one theme folder and hands the shared ColorDecoder and BitmapDecoder to
 * their dependents.
 */
package theme.res

import android.content.Context

class ThemeResources(context: Context, filePath: String) {
    val colorDecoder = ColorDecoder(filePath)
    val colorStateListFactory = ColorStateListFactory(colorDecoder)
    val bitmapDecoder = BitmapDecoder(filePath)
    val drawableLoader = DrawableLoader(context, filePath, bitmapDecoder)
}
