package diysave

/** The save screen's unlock state: PURCHASE until the theme is unlocked (TorraZoSaveViewModel.unlock). */
enum class UnlockType { PURCHASE, UNLOCKED }
