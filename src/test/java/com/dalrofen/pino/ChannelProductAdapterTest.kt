/*
 * Checks that ChannelProductAdapter binds two submitted products into rows inside a Robolectric
 * activity. The name appears as given, the discount gets a percent sign, the price gets thousands
 * separators and a won suffix, and an empty discount stays empty. The test then polls until the
 * image loaded from a temporary PNG appears in the first row.
 */
package com.dalrofen.pino

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelProductAdapterTest {
    @Test
    fun bindsEachProductIntoItsRow() {
        // Writes a real 32 by 32 PNG to disk, so the image can be decoded from its path.
        val image = File.createTempFile("product", ".png")
        ImageIO.write(BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "png", image)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(recyclerView)
        val adapter = ChannelProductAdapter()
        recyclerView.adapter = adapter
        adapter.submitList(listOf(
            ChannelProductData(image.path, "15", 12500, "Mug"),
            ChannelProductData(image.path, "", 990, "Cup")
        ))
        // Rows are laid out on the main looper, so it is idled before any view holder is read.
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        val mug = (recyclerView.findViewHolderForAdapterPosition(0) as ChannelProductAdapter.ViewHolder).binding
        assertEquals("Mug", mug.itemChannelProductName.text.toString())
        assertEquals("15%", mug.itemChannelProductDiscountRate.text.toString())
        // 12500 is written as 12,500 with the won suffix, while 990 needs no separator.
        assertEquals("12,500원", mug.itemChannelProductPrice.text.toString())
        val cup = (recyclerView.findViewHolderForAdapterPosition(1) as ChannelProductAdapter.ViewHolder).binding
        assertEquals("Cup", cup.itemChannelProductName.text.toString())
        // An empty rate stays empty rather than becoming a lone percent sign.
        assertEquals("", cup.itemChannelProductDiscountRate.text.toString())
        assertEquals("990원", cup.itemChannelProductPrice.text.toString())

        // The image arrives asynchronously, so this polls up to 100 times, 20 ms apart (about two
        // seconds), idling the looper each time so posted results are delivered.
        for (i in 0 until 100) {
            if (mug.itemChannelProductImageView.drawable != null) break
            Thread.sleep(20)
            looper.idle()
        }
        assertNotNull(mug.itemChannelProductImageView.drawable)
    }
}
