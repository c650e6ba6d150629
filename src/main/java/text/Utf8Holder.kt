/*
 * Looks up the UTF-8 Charset once, on first access, then reuses it.
 */
package text

import java.nio.charset.Charset

object Utf8Holder {
    val utf8Lazy: Lazy<Charset> = lazy { Charset.forName("utf-8") }
}
