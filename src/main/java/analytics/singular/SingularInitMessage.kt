/*
 * Builds the init text, embedding the config's own string form.
 */
package analytics.singular

import tracker.SingularConfig

class SingularInitMessage(private val config: SingularConfig): () -> Any {
    override fun invoke(): Any {
        return "init $config"
    }
}
