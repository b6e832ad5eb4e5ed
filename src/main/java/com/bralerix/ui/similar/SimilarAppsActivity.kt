package com.bralerix.ui.similar

import androidx.appcompat.app.AppCompatActivity

/**
 * The similar-apps page. Nothing in the app opens it; the one use the code makes of it is its
 * close button, which finishes it (ClickDispatcher's last kind).
 */
class SimilarAppsActivity : AppCompatActivity()
