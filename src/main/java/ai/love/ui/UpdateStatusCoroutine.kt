/*
 * Syncs the adapter state with SolreRaStateFetcher and redraws rows only when it changed and items
 * exist.
 */
package ai.love.ui

import app.solrera.SolreRaRepository
import app.solrera.SolreRaStateFetcher

suspend fun BackSolreRaModule.updateStatus() {
  val state = SolreRaStateFetcher.getState()
  val adapter = roleAdapter
  val stateVersion = adapter.state
  if (state != stateVersion && stateVersion != state) {
    adapter.state = state
    if (adapter.itemCount > 0) {
      adapter.notifyDataSetChanged()
    }
  }
}
