package com.bralerix.themecreator.tab_layout

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The older creator's page tabs: a TabLayout whose tabs keep an icon until [Tab.refreshIcon] shows it. */
class ThemeCreatorTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    val tabListeners = ArrayList<Listener>()

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = tabListeners.toList().forEach { it.onTabSelected(tab as Tab) }
            override fun onTabUnselected(tab: TabLayout.Tab) = tabListeners.toList().forEach { it.onTabUnselected() }
            override fun onTabReselected(tab: TabLayout.Tab) = tabListeners.toList().forEach { it.onTabReselected() }
        })
    }

    fun addTabListener(listener: Listener) {
        tabListeners.add(listener)
    }

    override fun createTabFromPool(): TabLayout.Tab = Tab()

    override fun getTabAt(index: Int): Tab? = super.getTabAt(index) as Tab?

    class Tab : TabLayout.Tab() {
        var icon: Drawable? = null
            @JvmName("pendingIcon") get
            @JvmName("putPendingIcon") set

        fun refreshIcon() {
            setIcon(icon)
        }
    }

    interface Listener {
        fun onTabSelected(tab: Tab)
        fun onTabUnselected()
        fun onTabReselected()
    }
}
