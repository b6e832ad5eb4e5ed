/*
 * Assembles the keyboard's toolbar and suggestion-strip entries and turns each one into a view and
 * a bound holder. getMenuEntries and getSuggestionEntries build EntryModel lists from remote
 * config, preferences and feature checks. They cache every model except the layout entry in this
 * object's fields, so repeated calls return the same instances. createEntryView and buildEntryView
 * make the on-screen view for one model, and createEntryHolder attaches the holder that matches
 * its entry type. Building the news entry's view records its red dot in redDotView and may set
 * NewThemeRedDotState.pendingFlag.
 */
package keyboard.menu

import action.ActionEvent
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import rq.BoardPanel
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel
import com.bralerix.inputmethod.keyboard.ui.view.common.ThemeButton
import app.net.RemoteConfig
import zallerio.module.ZalleRioEntry
import entryholder.ClipboardHolder
import entryholder.CloseSuggestHolder
import entryholder.EmojiHolder
import entryholder.LayoutHolder
import entryholder.MoreOptionHolder
import entryholder.SearchHolder
import entryholder.SuggestionHolder
import entryholder.VoiceHolder
import entryholder.VoiceSuggestHolder
import flags.AppFlags
import keyboard.newtheme.ThemeEntryHandler
import newtheme.NewThemeRedDotState
import preferences.UserPreferences
import clipboard.StickerManager
import suffix.resolver.SuffixResolver
import theme.effect.ThemeIconFeature
import viewholder.ViewHolderHelper
import voice.VoiceInput
import java.util.ArrayList

object EntryMenu {
    /**
     * One holder, created on first use in createEntryHolder, is shared by every more-option entry
     * view.
     */
    var moreOptionEntry: MoreOptionHolder? = null
    /**
     * The model fields below are built on the first call that needs them and then reused, so their
     * builder settings stay fixed unless a field is reassigned.
     */
    var searchEntry: EntryModel? = null
    var moreOptionModel: EntryModel? = null
    var themeEntry: EntryModel? = null
    var emojiEntry: EntryModel? = null
    var zalleRioEntry: EntryModel? = null
    var voiceEntry: EntryModel? = null
    var newsEntry: EntryModel? = null
    var voiceSuggestEntry: EntryModel? = null
    var closeSuggestionEntry: EntryModel? = null
    var clipboardEntry: EntryModel? = null

    /**
     * Holds the red dot of the most recently built type 11 entry view; each new build replaces it.
     */
    var redDotView: ImageView? = null

    /**
     * Wraps the view, registers one holder chosen by entry type in slot 0 and binds the model to
     * it. An unknown type returns the helper with nothing added or bound.
     */
    fun createEntryHolder(view: View, entryModel: EntryModel): ViewHolderHelper {
        val helper = ViewHolderHelper(view)
        when (entryModel.entryType()) {
            0 -> {
                // Only type 0 reuses a holder across calls; every other type gets a new holder
                // each time.
                if (moreOptionEntry == null) {
                    moreOptionEntry = MoreOptionHolder()
                }
                helper.addHolder(0, moreOptionEntry!!)
                helper.bindAll(entryModel)
            }
            1 -> {
                helper.addHolder(0, SearchHolder())
                helper.bindAll(entryModel)
            }
            2 -> {
                helper.addHolder(0, ThemeIconFeature())
                helper.bindAll(entryModel)
            }
            3 -> {
                helper.addHolder(0, EmojiHolder())
                helper.bindAll(entryModel)
            }
            4 -> {
                helper.addHolder(0, VoiceHolder())
                helper.bindAll(entryModel)
            }
            5 -> {
                helper.addHolder(0, VoiceSuggestHolder())
                helper.bindAll(entryModel)
            }
            6 -> {
                helper.addHolder(0, SuggestionHolder())
                helper.bindAll(entryModel)
            }
            7 -> {
                helper.addHolder(0, CloseSuggestHolder())
                helper.bindAll(entryModel)
            }
            8 -> {
                helper.addHolder(0, LayoutHolder())
                helper.bindAll(entryModel)
            }
            9 -> {
                helper.addHolder(0, ClipboardHolder())
                helper.bindAll(entryModel)
            }
            10 -> {
                helper.addHolder(0, ZalleRioEntry())
                helper.bindAll(entryModel)
            }
            11 -> {
                helper.addHolder(0, ThemeEntryHandler())
                helper.bindAll(entryModel)
            }
        }
        return helper
    }

    /**
     * Entries are added in this order, several only under a condition: more option, search, theme,
     * emoji, layout, voice, clipboard, type 10, news. For example, keyboard_menu_theme 0, mode 2
     * and the new theme off give types 0, 1, 3, 8, 4, 9, 10.
     */
    fun getMenuEntries(): List<EntryModel> {
        val entries = ArrayList<EntryModel>()
        if (moreOptionModel == null) {
            moreOptionModel = EntryModel.EntryBuilder(0)
                .setPos(0)
                .setRedDot(true)
                .setThemeImageId(R.drawable.more_option_button_inner)
                .builder()
        }
        entries.add(moreOptionModel!!)
        if (searchEntry == null) {
            searchEntry = EntryModel.EntryBuilder(1)
                .setPos(0)
                .setThemeImageId(R.drawable.ic_toolbar_search1)
                .builder()
        }
        entries.add(searchEntry!!)

        // A missing remote value defaults to 1, so the theme entry shows unless the config sets
        // another number.
        if (RemoteConfig.Store.getInt("keyboard_menu_theme", 1) == 1) {
            if (themeEntry == null) {
                themeEntry = EntryModel.EntryBuilder(2)
                    .setPos(0)
                    .setThemeImageId(R.drawable.ic_keyboard_theme_inner)
                    .builder()
            }
            entries.add(themeEntry!!)
        }
        if (emojiEntry == null) {
            emojiEntry = EntryModel.EntryBuilder(3)
                .setPos(1)
                .setThemeImageId(R.drawable.btn_gif_emoji_inner)
                .setRedDot(StickerManager.instance().isAvailable() && StickerManager.instance().isReady())
                .builder()
        }
        // The red dot is set again on every call because the cached model would otherwise keep the
        // sticker state from its first build.
        emojiEntry!!.setmRedDot(StickerManager.instance().isAvailable() && StickerManager.instance().isReady())
        entries.add(emojiEntry!!)

        // The layout entry is not cached: a new model is built on every call while mode is 2.
        if (SuffixResolver.settings.mode == 2) {
            entries.add(
                EntryModel.EntryBuilder(8)
                    .setPos(1)
                    .setThemeImageId(R.drawable.btn_toolbar_layout)
                    .setRedDot(false)
                    .builder()
            )
        }

        if (voiceEntry == null) {
            voiceEntry = EntryModel.EntryBuilder(4)
                .setPos(1)
                .setThemeImageId(R.drawable.ic_keyboard_bar_vioce_inner)
                .builder()
        }
        entries.add(voiceEntry!!)
        if (clipboardEntry == null) {
            // This entry uses a custom layout, which buildEntryView inflates into the entry root
            // when customViewId is non-zero.
            clipboardEntry = EntryModel.EntryBuilder(9)
                .setPos(0)
                .setCustomViewId(R.layout.clipboard_entry)
                .builder()
        }
        entries.add(clipboardEntry!!)
        if (zalleRioEntry == null) {
            zalleRioEntry = EntryModel.EntryBuilder(10)
                .setPos(0)
                .setThemeImageName("suggestionMenuButton")
                .setThemeImageId(R.drawable.kb_bar_icon_zallerio)
                .setThemeBackground("suggestionMenuKeyBackground")
                .builder()
        }
        entries.add(zalleRioEntry!!)
        // If this flag turns off after the news model was built, the cached model remains but is
        // left out of the list.
        if (NewThemeRedDotState.isNewThemeEnabled()) {
            if (newsEntry == null) {
                newsEntry = EntryModel.EntryBuilder(11)
                    .setPos(0).setThemeImageName("suggestionMenuButton")
                    .setThemeImageId(R.drawable.kb_bar_icon_news)
                    .setThemeBackground("suggestionMenuKeyBackground")
                    .setRedDot(true)
                    .builder()
            }
            entries.add(newsEntry!!)
        }
        return entries
    }

    /**
     * Returns at most one entry. That is the close entry (type 7) when remote
     * close_suggestion_word is "1" and display is false, otherwise the voice entry (type 5) if
     * voice input is available, otherwise an empty list.
     */
    fun getSuggestionEntries(): List<EntryModel> {
        val lock = UserPreferences.instance().lock
        synchronized(lock) {
            lock.refresh()
        }
        var display = false
        val entries = ArrayList<EntryModel>()
        // A null panel leaves display false, which the close check treats like a board with text.
        val boardPanel = AppUtils.getPanel(ActionEvent.BOARD_INPUT) as BoardPanel?
        if (boardPanel !== null) {
            display = boardPanel.board.isEmpty()
        }
        var closeAdded = false
        // Example: config "1" with text on the board gives [close]; config "1" with an empty board
        // falls through to the voice check.
        if ("1" == RemoteConfig.Store.getString("close_suggestion_word", "0") && !display) {
            if (closeSuggestionEntry == null) {
                closeSuggestionEntry = EntryModel.EntryBuilder(7)
                    .setPos(0).setThemeImageId(R.drawable.ic_keyboard_suggestedwords_close)
                    .builder()
            }
            entries.add(closeSuggestionEntry!!)
            closeAdded = true
        }
        // closeAdded makes the two entries exclusive, so the strip never holds both.
        if (!closeAdded && VoiceInput.isAvailable()) {
            if (voiceSuggestEntry == null) {
                voiceSuggestEntry = EntryModel.EntryBuilder(5)
                    .setPos(1).setThemeImageId(R.drawable.ic_keyboard_bar_vioce)
                    .builder()
            }
            entries.add(voiceSuggestEntry!!)
        }
        return entries
    }

    /**
     * Sizes the entry to the suggestion strip height and the entry icon width taken from
     * resources, and centers its content.
     */
    fun createEntryView(entryModel: EntryModel, context: Context): View {
        val height = context.resources.getDimensionPixelSize(R.dimen.suggestions_strip_height)
        val width = context.resources.getDimensionPixelSize(R.dimen.function_entry_icon_size)
        val gravity = Gravity.CENTER
        return buildEntryView(entryModel, context, height, width, gravity)
    }

    /**
     * Builds a RelativeLayout of the given size that holds a centered ThemeButton, an optional red
     * dot on the right and an optional inflated custom layout, added in that order.
     */
    fun buildEntryView(
        entryModel: EntryModel,
        context: Context,
        height: Int,
        width: Int,
        gravity: Int
    ): View {
        // Root Layout
        val rootLayout = RelativeLayout(context)
        var layoutParams = RelativeLayout.LayoutParams(width, height)
        rootLayout.layoutParams = layoutParams
        rootLayout.gravity = gravity

        // Entry Button
        val imageView = ThemeButton(context, null)
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.CENTER
        imageView.id = R.id.entry_image_button
        // Themed entries pass the theme background together with the image id; other entries load
        // the image id as a plain resource.
        if (entryModel.isSupportTheme) {
            entryModel.themeImageName
            imageView.setThemeImage(entryModel.themeBackground, entryModel.themeImageId)
        } else {
            imageView.setImageResource(entryModel.themeImageId)
        }
        rootLayout.addView(imageView)
        // The dot is created only when the model asks for one, so a type 11 model without a red
        // dot leaves redDotView unchanged.
        if (entryModel.isRedDot) {
            // Entry Red dot
            val mRedDot = ImageView(context)
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            mRedDot.layoutParams = layoutParams
            // Bottom padding shifts the drawn dot upward inside its vertically centered bounds.
            mRedDot.setPadding(
                0, 0,
                0,
                context.resources.getDimensionPixelSize(
                    R.dimen.function_entry_red_dot_padding_bottom)
            )
            mRedDot.setImageResource(R.drawable.menu_red_dot)
            mRedDot.id = R.id.entry_red_dot
            // Only the type 11 dot depends on AppFlags and NewThemeRedDotState; every other dot is
            // left visible.
            if (entryModel.entryType() == 11) {
                redDotView = mRedDot
                // While pending, the dot stays hidden and is remembered for later display
                val isPending: Boolean = AppFlags.isTryout()
                // redEnabled != false counts null as enabled, so pendingFlag is set only when
                // pending and the dot is not disabled.
                if (isPending && NewThemeRedDotState.redEnabled != false) {
                    NewThemeRedDotState.pendingFlag = true
                }
                // With redEnabled true or null and not pending, the dot shows; when pending, or
                // when redEnabled is false, it is GONE.
                if (NewThemeRedDotState.redEnabled != false && !isPending) {
                    redDotView!!.visibility = View.VISIBLE
                } else {
                    redDotView!!.visibility = View.GONE
                }
            }
            rootLayout.addView(mRedDot)
        }
        // Zero means no custom view. Otherwise the layout is inflated and attached to the root
        // after the button and dot, so it is drawn above them.
        if (entryModel.customViewId != 0) {
            LayoutInflater.from(context).inflate(entryModel.customViewId, rootLayout, true)
        }
        return rootLayout
    }
}
