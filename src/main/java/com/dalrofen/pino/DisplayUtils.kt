/*
 * Converts dp sizes to pixels; for example, 8 dp at density 2.0 gives 16 px.
 */
package com.dalrofen.pino

import android.content.Context

object DisplayUtils {
    /**
     * Converts dp to pixels with the display's density.
     */
    fun dp(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
