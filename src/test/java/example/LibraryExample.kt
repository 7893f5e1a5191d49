/*
 * Uses the library as an app would and prints results instead of asserting. It binds two product
 * rows through a RecyclerView and ChannelProductAdapter, then reads back the bound views. It posts
 * three runnables through b.f.a while an EventBufferConsumer thread runs. Last, it sets
 * PrismPlayerEnvironment values and prints the default ad settings and a play API error.
 */
package example

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrofen.pino.ChannelProductAdapter
import com.dalrofen.pino.ChannelProductData
import com.naver.nelo.sdk.android.buffer.EventBufferConsumer
import com.naver.nelo.sdk.android.buffer.b
import com.naver.prismplayer.ads.DEFAULT_AD_SETTINGS
import com.naver.prismplayer.ads.PrismPlayerEnvironment
import com.naver.prismplayer.api.playinfo.playApiErrorOf
import java.util.concurrent.CountDownLatch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The library used as an app would use it; not a test (the default test run leaves it out):
 * mvn -q test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(recyclerView)
        val adapter = ChannelProductAdapter()
        recyclerView.adapter = adapter
        // The second argument is "15" in one row and empty in the other, so the printed rows show
        // how each case binds.
        adapter.submitList(listOf(
            ChannelProductData("", "15", 12500, "Mug"),
            ChannelProductData("", "", 990, "Cup")
        ))
        // Draining the main looper lets the submitted list reach the RecyclerView and bind its
        // holders before findViewHolderForAdapterPosition looks them up.
        shadowOf(Looper.getMainLooper()).idle()
        for (position in 0 until adapter.itemCount) {
            // The cast expects every holder to be ChannelProductAdapter.ViewHolder, whose binding
            // holds the name, discount rate and price views.
            val row = (recyclerView.findViewHolderForAdapterPosition(position) as ChannelProductAdapter.ViewHolder).binding
            println("row $position: ${row.itemChannelProductName.text} | ${row.itemChannelProductDiscountRate.text} | ${row.itemChannelProductPrice.text}")
        }

        val consumer = Thread(EventBufferConsumer)
        consumer.start()
        // The latch starts at three, one count per runnable, so await blocks until all have run
        // and printed their thread's name.
        val ran = CountDownLatch(3)
        for (i in 1..3) {
            b.f.a(Runnable {
                println("task $i ran on ${Thread.currentThread().name}")
                ran.countDown()
            })
        }
        // Stop comes before the wait, so the latch alone decides when the example moves on.
        EventBufferConsumer.stop()
        ran.await()

        // Client and user agent are set on the shared PrismPlayerEnvironment before the defaults
        // and the error are printed.
        PrismPlayerEnvironment.client = PrismPlayerEnvironment.Client.NSL
        PrismPlayerEnvironment.userAgent = "ExampleApp/1.0"
        println(DEFAULT_AD_SETTINGS)
        // The printed line shows how playApiErrorOf fills errorCode, message and extraMessage from
        // "E100" and "detail".
        val error = playApiErrorOf("E100", "detail")
        println("PlayerError(errorCode=${error.errorCode}, message=${error.message}, extraMessage=${error.extraMessage})")
    }
}
