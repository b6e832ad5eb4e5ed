/*
 * Routes a tap on a role item by roleAdapter.state. State 1 opens the role detail. State 2 starts
 * a writer task with the trimmed edit text, or shows an empty-input toast. Any other state does
 * what state 2 does for the first two positions and opens the detail for the rest. A tap while the
 * toast controller's writer job is active returns early with no action and no tracking; every
 * other tap ends with a style_click event.
 */
package ai.love.ui

import flags.AppFlags
import app.track.TrackReporter
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.plugin.track.TrackSpec

/**
 * Handles clicks on AI-love style chips.
 */
public class StyleClickHandler(val owner: BackSolreRaModule) : Function2<AiAssistRoleDataItem, Int, Unit> {

    override fun invoke(item: AiAssistRoleDataItem, index: Int) {
        val _this = owner
        // If a writer is currently active, consume the event and do nothing.
        val writer = _this.toastController.writerJob
        // A null writerJob or one that has finished counts as inactive, so the tap goes on.
        val active = (writer?.isActive == true)
        if (active) return


        val binding = _this.binding
        val editText = binding?.editText
        val editable = editText?.text
        // A missing binding, edit text or text yields an empty prompt, and trimming makes a prompt
        // of only spaces empty too.
        val prompt = editable?.trim()?.toString() ?: ""

        val style = item
        val position = index

        when (_this.roleAdapter.state) {
            1 -> {
                _this.openRoleDetail(style)
            }

            2 -> {
                if (prompt.isEmpty()) {
                    _this.showToast(R.string.ai_love_rewrite_input_empty)

                    // The page is host_apply_rizz_master when isBlocked() or isTryout() is true
                    // and keyboard_rizz_master otherwise, the same rule the other listeners use.
                    val page: String
                    if (AppFlags.isBlocked()) {
                        page = "host_apply_rizz_master"
                    } else {
                        val hostApplied = AppFlags.isTryout()
                        if (!hostApplied) {
                            page = "keyboard_rizz_master"
                        } else {
                            page = "host_apply_rizz_master"
                        }
                    }
                    val track = TrackSpec();
                    track.pageName =page;
                    TrackReporter.report("rm_kb", "toast_show", track)


                } else {
                    _this.toastController.startWriterTask(style, position, prompt)
                }
            }

            else -> {
                // Only indexes 0 and 1 can start a writer here; index 2, for example, opens the
                // detail even when text is present.
                if (position <= 1) {
                    // show "open role detail" or "start writer"
                    if (prompt.isEmpty()) {
                        // toast "input empty"
                        _this.showToast(R.string.ai_love_rewrite_input_empty)

                        val page: String
                        if (AppFlags.isBlocked()) {
                            page = "host_apply_rizz_master"
                        } else {
                            val hostApplied = AppFlags.isTryout()
                            if (!hostApplied) {
                                page = "keyboard_rizz_master"
                            } else {
                                page = "host_apply_rizz_master"
                            }
                        }
                        val track = TrackSpec();
                        track.pageName =page;
                        TrackReporter.report("rm_kb", "toast_show", track)

                    } else {
                        _this.toastController.startWriterTask(style, position, prompt)
                    }
                } else {
                    _this.openRoleDetail(style)
                }
            }
        }

        // This runs after every branch, the empty-input toast included, so one tap can report both
        // toast_show and style_click.
        val page: String
        if (AppFlags.isBlocked()) {
            page = "host_apply_rizz_master"
        } else {
            val hostApplied = AppFlags.isTryout()
            if (!hostApplied) {
                page = "keyboard_rizz_master"
            } else {
                page = "host_apply_rizz_master"
            }
        }
        val track = TrackSpec();
        track.pageName =page;

        // A null key, null content or null name becomes an empty string, so the event always
        // carries key and title.
        val key = style.key
        if (key == null) {
            track.key = ("");
        } else {
            track.key = (key);
        }

        val aiAsisstantContent = style.aiAsisstantContent
        if (aiAsisstantContent == null) {
            track.title = ("");
        } else {
            val name = aiAsisstantContent.name
            if (name == null) {
                track.title = ("");
            } else {
                track.title = (name);
            }
        }

        TrackReporter.report("rm_kb", "style_click", track)


    }
}
