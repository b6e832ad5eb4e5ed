package com.bralerix.ui.themes.group.detail

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The theme pack page's observer of its own lifecycle for its ad slots (added in initObservers). The
 * page reloads every slot itself in onResume, so this observer needs no callbacks of its own.
 */
class ThemesTabAdChanged : DefaultLifecycleObserver
