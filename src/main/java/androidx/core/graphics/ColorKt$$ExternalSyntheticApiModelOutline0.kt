/*
 * Provides static entry points, of which only the two-argument one has a body: it returns a new
 * ShortcutInfo.Builder for the given context and shortcut id.
 */
package androidx.core.graphics

import android.content.Context
import android.content.pm.ShortcutInfo

class `ColorKt$$ExternalSyntheticApiModelOutline0` {
    companion object {
        @JvmStatic
        fun m() {
        }

        @JvmStatic
        fun `m$1`() {
        }

        /**
         * The builder is the platform ShortcutInfo.Builder, which needs API level 25 or higher, so
         * callers must check the SDK level first.
         */
        @JvmStatic
        fun m(context: Context, str: String): ShortcutInfo.Builder {
            return ShortcutInfo.Builder(context, str)
        }
    }
}
