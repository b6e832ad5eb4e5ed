/*
 * Lists sounds and native ad rows and marks the row of the current sound. updateSoundPackage
 * copies the current sound name from settings into soundPackage. onBindViewHolder then checks each
 * sound's name and package name against that value to show the selection overlay. An ad row with
 * no loaded ad reports its position to adCallback, and updateEmbeddedAd later puts the loaded ad
 * back into that row. Taps on sound rows go through ClickHandler kind 0 to soundSelectedListener.
 */
package sound

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.sound.model.SoundItem
import app.theme2.ThemeManager
import app.ads.base.BaseBannerAd
import app.ui.holder2.NativeAdViewHolder
import app.util.callback.IntCallback
import app.util.callback.ValueCallback
import app.viewholder3.BindingViewHolder
import appcontext.AppContextHolder
import compat.ResourceColors
import settings.SettingsService

@SuppressLint("NotifyDataSetChanged")
class SoundAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with an ad row's position each time that row is bound while it still has no ad.
     */
    var adCallback: IntCallback? = null
    /**
     * Receives the tapped SoundItem through ClickHandler.
     */
    var soundSelectedListener: ValueCallback<SoundItem>? = null
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val items: ArrayList<Item> = ArrayList()
    /**
     * Matched with contains, not equality, so any sound whose name or package name is a substring
     * of it is marked.
     */
    var soundPackage = ""

    override fun getItemViewType(position: Int): Int {
        // getOrNull keeps an out-of-range position from throwing, and that case falls back to the
        // sound layout.
        return when (items.getOrNull(position)) {
            is NativeAdItem -> {
                R.layout.native_ad_item
            }
            else -> {
                R.layout.item_sound_view
            }
        }
    }

    /**
     * Reads the stored sound name, using "Sound Off" as the fallback. A stored "Theme.Sound" while
     * the current theme is null or not animated becomes "Default" in settings and in soundPackage.
     * Any other stored name, including "Theme.Sound" under an animated theme, is kept as is.
     * isNotify rebinds all rows so the overlays follow the new value.
     */
    fun updateSoundPackage(isNotify: Boolean) {
        val packageNames = arrayOf(
            "Sound Off",
            "Default"
        )
        // The theme sound is reset to the default when the current theme is not animated
        val extendedDrawables = ThemeManager.getCurrentTheme()
        val packageName = SettingsService.getSoundName(
            packageNames[0]
        )
        soundPackage = if ((extendedDrawables == null
                    || !extendedDrawables.isAnimated)
            && packageName == "Theme.Sound"
        ) {
            // Settings are written as "Default", and this adapter marks "Default" as current
            // as well.
            val defaultPackage = packageNames[1]
            SettingsService.setSoundName(
                packageNames[1]
            )
            defaultPackage
        } else {
            packageName
        }
        if (isNotify) {
            notifyDataSetChanged()
        }
    }

    /** Shows [list] in place of the current items. */
    fun resetItems(list: List<Item>) {
        // Clearing first keeps no rows from the previous list, and every row is redrawn.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Puts a loaded native ad into the ad row at [position]; a position that is no ad row any more is left. */
    fun updateEmbeddedAd(position: Int, ad: BaseBannerAd) {
        if (items.getOrNull(position) !is NativeAdItem) return
        items[position] = NativeAdItem(ad)
        notifyItemChanged(position)
    }

    /** Marks [item] as the tapped sound (Sound.isSelect) and refreshes the current sound from the settings. */
    fun updateSelectAndSoundPackage(item: SoundItem) {
        // Only SoundItems are touched: the one equal to item is selected, and every other one is
        // cleared.
        items.forEach { if (it is SoundItem) it.sound.isSelect = it == item }
        // Then rebinds all rows with the sound name re-read from settings.
        updateSoundPackage(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items.getOrNull(position)) {
            is NativeAdItem -> {
                if (holder is NativeAdViewHolder) {
                    with(holder) {
                        bindItem(item)
                        // An empty ad row asks for an ad on each bind until updateEmbeddedAd fills
                        // it.
                        if (item.ad == null) {
                            adCallback?.onSelected(position)
                        }
                    }
                }
            }
            else -> {
                if (holder is BindingViewHolder && item is SoundItem) {
                    with(holder) {
                        val binding = this.binding
                        val currentSoundPackage = soundPackage
                        val soundItem = item

                        val sound: Sound = soundItem.sound
                        val ctx: Context = binding.cardView.context
                        // Type 3 sounds belong to an installed package, so the label is looked up
                        // by pkgName on each bind. A missing package keeps the old name, and a
                        // label that is not a String becomes an empty name.
                        if (sound.type == 3) {
                            val pm = ctx.packageManager
                            try {
                                sound.name = pm.getApplicationLabel(
                                    pm.getApplicationInfo(sound.pkgName, 0)
                                ) as? String ?: ""
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Type 4 shows the current theme's preview with the badge, type 5 loads
                        // sound.preview through Glide, and every other type resolves a drawable id
                        // below.
                        when (sound.type) {
                            4 -> {
                                val drawables = ThemeManager.getCurrentTheme()
                                val res: Drawable? = drawables?.previewDrawable
                                if (res == null) {
                                    binding.coverImage.setImageResource(
                                        R.drawable.ic_icon
                                    )
                                } else {
                                    binding.coverImage.setImageDrawable(res)
                                }
                                binding.badgeIcon.visibility = View.VISIBLE
                            }
                            5 -> {
                                Glide.with(ctx)
                                    .load(sound.preview)
                                    .placeholder(R.color.white)
                                    .error(R.color.white)
                                    .into(binding.coverImage)
                            }
                            else -> {
                                // Context the preview drawable is loaded from
                                var resContext: Context = ctx
                                // Type 3 reads ic_preview from the other package's resources, so
                                // resContext must switch to that package's context. Other types
                                // look up sound.icon among this app's drawables.
                                val res = when (sound.type) {
                                    3 -> {
                                        try {
                                            val stickerContext = binding
                                                .coverImage
                                                .context
                                                .createPackageContext(
                                                    sound.pkgName,
                                                    Context.CONTEXT_IGNORE_SECURITY
                                                )
                                            resContext = stickerContext
                                            stickerContext
                                                .resources
                                                .getIdentifier(
                                                    "ic_preview",
                                                    "drawable",
                                                    sound.pkgName
                                                )
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            e.printStackTrace()
                                            // Zero is also what getIdentifier returns for an
                                            // unknown name, so both cases share the fallback
                                            // below.
                                            0
                                        }
                                    }
                                    else -> {
                                        val ctxRes = ctx.resources
                                        ctxRes.getIdentifier(
                                            sound.icon,
                                            "drawable",
                                            ctx.packageName
                                        )
                                    }
                                }
                                val resId: Int
                                // A zero id falls back to sound_item_img, and resContext goes back
                                // to the view's context because that resource is in this app.
                                if (res == 0) {
                                    resContext = binding.coverImage.context
                                    resId = R.drawable.sound_item_img
                                } else {
                                    resId = res
                                }

                                try {
                                    binding.coverImage.setImageDrawable(
                                        ResourceColors.getDrawable(
                                            resContext,
                                            resId
                                        )
                                    )
                                } catch (e: Exception) {
                                    // Any failure while decoding the drawable still leaves the
                                    // default image in place.
                                    e.printStackTrace()
                                    // avoid crash
                                    binding.coverImage.setImageResource(
                                        R.drawable.sound_item_img
                                    )
                                }
                                binding.badgeIcon.visibility = View.GONE
                            }
                        }

                        // && binds tighter than ||. The row is marked when the name is non-empty
                        // and contained in currentSoundPackage, or when the package name is
                        // non-empty and contained in it. For example, soundPackage "Default" marks
                        // a sound named "Default".
                        val visible = !TextUtils.isEmpty(sound.name) &&
                                currentSoundPackage.contains(sound.name) ||
                                (!TextUtils.isEmpty(sound.pkgName) &&
                                        currentSoundPackage.contains(sound.pkgName))
                        binding.overlayFrame.visibility = if (visible) View.VISIBLE else View.GONE

                        // A new ClickHandler is set on each bind, so it carries the item that this
                        // recycled row shows now.
                        itemView.setOnClickListener(ClickHandler(this@SoundAdapter, item, 0))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Mirrors getItemViewType: the ad layout id gives an ad holder, and any other type gives a
        // binding holder.
        return when (viewType) {
            R.layout.native_ad_item -> {
                NativeAdViewHolder.FACTORY.create(inflater, parent)
            }
            else -> {
                BindingViewHolder.FACTORY.factory(
                    inflater,
                    parent
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
