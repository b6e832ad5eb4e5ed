package ai.love.ui

import app.solrera.SolreRaRepository

/**
 * Refreshes the adapter's state version without refetching roles; rows are redrawn only if the
 * list is non-empty.
 */
suspend fun BackSolreRaModule.updateStatus() {
  val state = SolreRaRepository.fetchStateVersion()
  val adapter = roleAdapter
  val stateVersion = adapter.stateVersion
  if (state != stateVersion && stateVersion != state) {
    adapter.stateVersion = state
    if (adapter.itemCount > 0) {
      adapter.notifyDataSetChanged()
    }
  }
}
