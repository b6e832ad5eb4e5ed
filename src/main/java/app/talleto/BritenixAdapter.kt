/*
 * Binds a list of saved kaomoji entries, each a BritenixProfile or an EmoticonEntity, into one row
 * layout with a name, a preview and a delete icon. The preview is at most the first three strings
 * joined together. They come from the profile's content, from a string-array resource chosen by
 * the entity's drawable id, or from the entity's own array. editable switches the delete icon, and
 * every bound row gets an ActionClickListener with code 4 for its item. The Callback listener is
 * only stored here.
 */
package app.talleto

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.ActionClickListener
import appcontext.AppContextHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity
import com.bralerix.ui.britenix.data.BritenixProfile
import java.util.Arrays

/**
 * 颜文字列表适配器：根据条目类型（BritenixProfile 或 EmoticonEntity）绑定内容与标题，
 * 并为操作按钮设置点击监听。
 */
class BritenixAdapter(
    var context_: Context?,
    var listener: Callback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds BritenixProfile and EmoticonEntity items; any other type binds only the action button.
     */
    var items: ArrayList<Any> = ArrayList()
    /**
     * The fragment sets this when the page becomes visible; it takes effect on the next bind.
     */
    var editable: Boolean = false
    /**
     * View type for every position that is not a profile. Profiles report 0, yet
     * onCreateViewHolder inflates the same layout for both.
     */
    var itemViewType_ = 1

    /**
     * 回调监听
     */
    interface Callback {
        /** Shows the empty view (VISIBLE) when the list has nothing left, else hides it. */
        fun setLoadingVisibility(vis: Int)
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the list fall back to itemViewType_ instead of throwing.
        return if (position < items.size && position >= 0 && items[position] is BritenixProfile) 0 else itemViewType_
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BritenixViewHolder instances are bound; other holders are left untouched.
        if (items == null || position > items!!.size || holder !is BritenixViewHolder) {
            return
        }
        val item = items!![position]
        if(item is BritenixProfile){
            val profile: BritenixProfile = item
            // Order of precedence: the explicit preview first, then the joined content pieces.
            // When both are missing, previewText is left as it was.
            if(profile.getPreview() !=null){
                holder.previewText.setText(profile.getPreview())
            } else if (profile.getContent() != null && profile.getContent().size > 0) {
                // Same first-three rule as getJoinString, applied to getContent() of each piece;
                // e.g. the pieces "(", "^", ")" show "(^)".
                if (profile.getContent().size >= 3) {
                    val stringBuilder = StringBuilder()
                    val britenixContent = profile.getContent().get(0)
                    stringBuilder.append(britenixContent.getContent())
                    val britenixContent1 = profile.getContent().get(1)
                    stringBuilder.append(britenixContent1.getContent())
                    val britenixContent2 = profile.getContent().get(2)
                    stringBuilder.append(britenixContent2.getContent())
                    holder.previewText.setText(stringBuilder.toString())
                } else {
                    val britenixContent = profile.getContent().get(0)
                    holder.previewText.setText(britenixContent.getContent())
                }
            }
            if (profile.getTitle() != null) {
                holder.nameText.setText(profile.getTitle())
            }
        }
        else if (item is EmoticonEntity){
            val emoticonEntity: EmoticonEntity = item
            holder.nameText.setText(emoticonEntity.title)
            // Entities backed by resources pick a string array by their drawable id. An id not
            // listed gives an empty list and so an empty preview.
            if (emoticonEntity.isResData) {
                val resId: Int = emoticonEntity.resId
                // Resources come from AppContextHolder rather than context_, so this does not
                // depend on onCreateViewHolder having stored a context.
                val textHintRes: Resources = AppContextHolder.getInstance().getContext().getResources()
                var list : MutableList<String>
                when (resId) {
                    R.drawable.emoticon_kiss -> {
                        list = Arrays.asList(
                            *textHintRes.getStringArray(R.array.emoticon_kissing)
                        )
                    }
                    R.drawable.emoticon_animal ->{
                        list = Arrays.asList(
                            *textHintRes.getStringArray(R.array.emoticon_animal)
                        )
                    }

                    R.drawable.emoticon_angry -> {
                        list = Arrays.asList(
                            *textHintRes.getStringArray(R.array.emoticon_angry)
                        )
                    }
                    R.drawable.emoticon_sad ->{
                        list = Arrays.asList(
                            *textHintRes.getStringArray(R.array.emoticon_sad)
                        )
                    }
                    R.drawable.emoticon_face ->{
                        list = Arrays.asList(
                            *textHintRes.getStringArray(R.array.emoticon_face)
                        )
                    }
                    else ->{
                        list = mutableListOf()
                    }
                }
                holder.previewText.setText(getJoinString(list))
            } else {
                holder.previewText.setText(getJoinString(emoticonEntity.arr))
            }
        }

        // INVISIBLE rather than GONE, so the icon keeps its space in the row when editing is off.
        holder.deleteIcon.setVisibility(if (!editable) View.INVISIBLE else View.VISIBLE)
        // A new listener on each bind captures the item now at this position; 4 is the code passed
        // to ActionClickListener.
        holder.deleteIcon.setOnClickListener(ActionClickListener(this, item,  4))

    }



    /**
     * 列表有 3 项及以上时拼接前 3 项，否则只取第一项；空列表返回空字符串。
     */
    fun getJoinString(arr: List<String>?): String {
        // e.g. ["a","b","c","d"] gives "abc", ["x","y"] gives "x", and null or empty gives "".
        if (arr != null && arr.size > 0) {
            if (arr.size >= 3) {
                val stringBuilder = StringBuilder()
                stringBuilder.append(arr.get(0))
                stringBuilder.append(arr.get(1))
                stringBuilder.append(arr.get(2))
                return stringBuilder.toString()
            }
            return arr.get(0)
        }
        return ""
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 如果 context_ 为 null，则从 parent 中获取上下文并保存
        if (context_ == null) {
            // Fallback when the adapter was built with a null context; the first parent's context
            // is kept for all later inflations.
            context_ = parent.context
        }
        val layoutId = R.layout.my_download_kamoji
        val layout = LayoutInflater.from(context_).inflate(layoutId, parent, false)
        return BritenixViewHolder(layout)
    }



}
