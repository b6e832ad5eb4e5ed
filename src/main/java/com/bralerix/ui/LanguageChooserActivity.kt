package com.bralerix.ui

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ai.unlock.ShareAndUnlockClickListener
import app.stickers.LanguageAdapter
import app.ui.callback.SearchTextWatcher
import com.ikeyboard.theme.pink.rgb.heart.R
import language.LanguageItem
import language.LanguageManager

/**
 * The keyboard's languages: the device's language first, then the enabled ones, then the others, each with its
 * switch; a switch enables or disables the language (stored by LanguageManager). The search bar narrows the list.
 */
class LanguageChooserActivity : AppCompatActivity() {

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.language_name)
        val clickView: CompoundButton = itemView.findViewById(R.id.language_switch)
    }

    lateinit var titleView: TextView
    lateinit var searchBar: View
    lateinit var searchEditText: EditText
    lateinit var searchIcon: ImageView
    lateinit var languageList: RecyclerView
    lateinit var searchList: RecyclerView

    @JvmField val pinnedItems = ArrayList<LanguageItem>()
    @JvmField val sourceItems = ArrayList<LanguageItem>()
    @JvmField val allItems = ArrayList<LanguageItem>()

    private val onSwitch: (LanguageItem, Boolean) -> Unit = { item, enabled ->
        LanguageManager.getInstance()?.setEnabled(item, enabled)
        refreshLanguageList()
    }
    private val listAdapter = LanguageAdapter(onSwitch)
    @JvmField val searchAdapter = LanguageAdapter(onSwitch)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_chooser)
        titleView = findViewById(R.id.language_title)
        searchBar = findViewById(R.id.language_search_bar)
        searchEditText = findViewById(R.id.language_search_text)
        searchIcon = findViewById(R.id.language_search_icon)
        languageList = findViewById(R.id.language_list)
        searchList = findViewById(R.id.language_search_list)
        languageList.layoutManager = LinearLayoutManager(this)
        languageList.adapter = listAdapter
        searchList.layoutManager = LinearLayoutManager(this)
        searchList.adapter = searchAdapter
        findViewById<View>(R.id.language_search_entry).setOnClickListener {
            titleView.visibility = View.GONE
            it.visibility = View.GONE
            searchBar.visibility = View.VISIBLE
            searchEditText.requestFocus()
        }
        searchIcon.setOnClickListener(ShareAndUnlockClickListener(this, 2))
        searchEditText.addTextChangedListener(SearchTextWatcher(this))
        refreshLanguageList()
    }

    /** Sorts the languages again from what is stored: the device's, the enabled ones, the others. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun refreshLanguageList() {
        val manager = LanguageManager.getInstance() ?: return
        val device = resources.configuration.locales[0]
        pinnedItems.clear()
        sourceItems.clear()
        allItems.clear()
        for (item in manager.languages) {
            when {
                item.locale == "${device.language}_${device.country}" -> pinnedItems.add(item)
                manager.isEnabled(item) -> sourceItems.add(item)
                else -> allItems.add(item)
            }
        }
        listAdapter.items.clear()
        listAdapter.items.addAll(pinnedItems + sourceItems + allItems)
        listAdapter.sourceNames.clear()
        manager.languages.filter { manager.isEnabled(it) }.forEach { listAdapter.sourceNames.add(it.name) }
        listAdapter.showAll()
        searchAdapter.sourceNames.clear()
        searchAdapter.sourceNames.addAll(listAdapter.sourceNames)
        searchAdapter.notifyDataSetChanged()
    }
}
