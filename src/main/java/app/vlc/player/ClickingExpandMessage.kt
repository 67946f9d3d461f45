/*
 * A singleton zero-argument function that returns a fixed log line for an expand click.
 */
package app.vlc.player

import kotlin.jvm.internal.Lambda

object ClickingExpandMessage: Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "Is Clicking expand"
    }
}
