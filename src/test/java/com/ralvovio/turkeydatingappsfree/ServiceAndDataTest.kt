/*
 * Tests the pieces below the screens: the push service's notification; Spot's ids, equality and
 * text; SpotDiffCallback; and the image listeners that fill an ImageLoader's cache and serve its
 * waiting batch. It also covers CacheInsertTask's queueing and ResponseListenerDefaults' null
 * checks. Cache and Waiting record what the image listeners hand them, so the assertions can count
 * each delivery.
 */
package com.ralvovio.turkeydatingappsfree

import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.cache.tasks.CacheInsertTask
import app.image.loading.ImageLoadErrorListener
import app.image.loading.ImageLoadSuccessListener
import app.network.listeners.ResponseListenerDefaults
import app.spot.Spot
import app.spot.SpotDiffCallback
import com.google.firebase.messaging.RemoteMessage
import com.mopub.network.MoPubNetworkError
import com.mopub.network.MoPubResponse
import com.mopub.volley.CacheDispatcher
import com.mopub.volley.Request
import com.mopub.volley.VolleyError
import com.mopub.volley.toolbox.ImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.function.ThrowingRunnable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue

class ServiceAndDataTest : AppTest() {

    @Test
    fun aPushMessageBecomesANotificationThatOpensTheDeck() {
        // Built by Robolectric, so its context is the test application.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Ayse")
            putString("gcm.n.body", "Are you there?")
        }))
        // The notification is posted with id 0.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertEquals("Ayse", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Are you there?", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("10001", notification.channelId)
        // Tapping it starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // A data-only message has no notification payload: it is not shown and the service goes on.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "Ayse") }))
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
    }

    private fun spot(id: Long, name: String = "Ayse,24", mask: Int = 0) = Spot(id, name, "Istanbul", R.drawable.profile_1, "Hi", true, true, mask)

    @Test
    fun spotDiffCallbackMatchesItemsByIdAndContentsByEquality() {
        // Old and new item 0 share id 1 but differ in name; new item 2 has id 3, so it does not
        // match old item 1.
        val callback = SpotDiffCallback(listOf(spot(1), spot(2)), listOf(spot(1, "Elif,22"), spot(2), spot(3)))
        assertEquals(2, callback.oldListSize)
        assertEquals(3, callback.newListSize)
        assertTrue(callback.areItemsTheSame(0, 0))
        assertFalse(callback.areContentsTheSame(0, 0))
        assertTrue(callback.areContentsTheSame(1, 1))
        assertFalse(callback.areItemsTheSame(1, 2))
    }

    @Test
    fun spotTakesTheNextIdOnlyWithMaskBitZeroAndComparesEveryField() {
        // Mask 1 has bit zero set, so the id passed is ignored and the next id taken, 5, moving
        // nextId to 6. Mask 2 keeps 99 and takes none.
        Spot.nextId = 5
        assertEquals(5, spot(99, mask = 1).spotId)
        assertEquals(6, Spot.nextId)
        assertEquals(99, spot(99, mask = 2).spotId)
        assertEquals(6, Spot.nextId)
        // Equality and hashCode follow the fields, spotId among them, so ids 7 and 8 differ.
        assertEquals(spot(7), spot(7))
        assertEquals(spot(7).hashCode(), spot(7).hashCode())
        assertNotEquals(spot(7), spot(7, "Elif,22"))
        assertNotEquals(spot(7), spot(8))
        // The text names seven fields; the mask is not among them.
        assertEquals("Spot(id=7, name=Ayse,24, city=Istanbul, imgId=${R.drawable.profile_1}, message=Hi, onlineStatus=true, genderStatus=true)", spot(7).toString())
    }

    /**
     * Records each bitmap handed to the cache, by key.
     */
    private class Cache : ImageLoader.ImageCache {
        val bitmaps = HashMap<String, Bitmap>()
        override fun putBitmap(key: String, bitmap: Bitmap) {
            bitmaps[key] = bitmap
        }
    }

    /**
     * Records each result a waiting request is given, bitmap or error.
     */
    private class Waiting : ImageLoader.ImageListener {
        val got = ArrayList<Any>()
        override fun onResponse(response: Bitmap) {
            got += response
        }
        override fun onErrorResponse(error: VolleyError) {
            got += error
        }
    }

    @Test
    fun imageResponsesFillTheCacheAndReachTheWaitingBatchOnce() {
        val cache = Cache()
        val loader = ImageLoader(cache)
        val waiting = Waiting()
        // A batch waiting on "key", as if a load were under way.
        loader.inFlightRequests["key"] = ImageLoader.BatchedImageRequest().apply { listeners += waiting }
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        ImageLoadSuccessListener(loader, "key").onResponse(bitmap)
        // The second response finds no batch waiting, so the listener still has one result and the
        // cache holds the same bitmap.
        ImageLoadSuccessListener(loader, "key").onResponse(bitmap)
        assertSame(bitmap, cache.bitmaps["key"])
        assertEquals(listOf<Any>(bitmap), waiting.got)
        assertTrue(loader.inFlightRequests.isEmpty())
        val failed = Waiting()
        loader.inFlightRequests["other"] = ImageLoader.BatchedImageRequest().apply { listeners += failed }
        val error = VolleyError("timeout")
        // An error reaches the waiting batch's listeners and removes the batch too.
        ImageLoadErrorListener(loader, "other").onErrorResponse(error)
        assertEquals(listOf<Any>(error), failed.got)
        assertTrue(loader.inFlightRequests.isEmpty())
    }

    @Test
    fun cacheInsertTaskQueuesTheRequestAndKeepsAnInterrupt() {
        val queue = LinkedBlockingQueue<Request<*>>()
        val request = Request<String>()
        // Run normally, the task puts the request on the dispatcher's queue.
        CacheInsertTask(CacheDispatcher(queue), request).run()
        assertSame(request, queue.poll())
        // With the thread interrupted, the request is not queued and the flag is still set
        // afterwards; Thread.interrupted clears it so it does not reach later tests.
        Thread.currentThread().interrupt()
        CacheInsertTask(CacheDispatcher(queue), request).run()
        assertTrue(Thread.interrupted())
        assertTrue(queue.isEmpty())
    }

    @Test
    fun responseListenerDefaultsRefuseNulls() {
        val listener = object : MoPubResponse.Listener<String> {
            override fun onResponse(response: String) {}
            override fun onErrorResponse(networkError: MoPubNetworkError) {}
        }
        // Non-null values pass; null is refused with IllegalArgumentException.
        ResponseListenerDefaults.`$default$onResponse`(listener, "ok")
        ResponseListenerDefaults.`$default$onErrorResponse`(listener, MoPubNetworkError("down"))
        assertThrows(IllegalArgumentException::class.java, ThrowingRunnable { ResponseListenerDefaults.`$default$onResponse`(listener, null) })
        assertThrows(IllegalArgumentException::class.java, ThrowingRunnable { ResponseListenerDefaults.`$default$onErrorResponse`(listener, null) })
    }
}
