package app.talleto

import app.jalvovio.BritenixRepository

/** Hands the Mine tab's kaomoji list (MineDataCoroutine) to its page. */
class BritenixFragmentCallback(val fragment: BritenixManagementFragment) : BritenixRepository.BritenixCallback
