/*
 * Runs the app under Robolectric as an interactive session. The starting activity is built and set
 * up, then each line of standard input is one command: tap, type, back, wait, a network switch, a
 * push, or a screen print. After every command, settle advances one frame at a time and keeps
 * stack in step with what the app started or finished, with the last controller as the foreground
 * activity. Intents that name no loadable activity are kept in intents and printed with each
 * screen. Frames are paused, so time moves only through idleFor.
 */
package com.ralvovio.turkeydatingappsfree

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The host behind ./start, not a test (surefire's default names leave it out): runs the app under
 * Robolectric from the activity named by -Dstart.activity and carries out one command a line from
 * standard input (README, "Start").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val intents = ArrayList<String>()
    /**
     * Numbers the PNG files from 1 within a run.
     */
    private var shots = 0

    @Test
    fun run() {
        // The app's network checks pass unless an offline command follows.
        setOnline(true)
        // Frames wait for time to pass (a running animation would otherwise move the clock on).
        ShadowChoreographer.setPaused(true)
        // The property is a simple class name in this package, for example MainActivity; a name
        // that matches no class throws here and ends the run.
        val start = Class.forName(javaClass.`package`!!.name + "." + System.getProperty("start.activity", "Splash"))
        stack += Robolectric.buildActivity(start.asSubclass(Activity::class.java), Intent(app, start)).setup()
        settle()
        // Reads until standard input ends; a command that throws is printed, and the next line is
        // read.
        System.`in`.bufferedReader().forEachLine { line ->
            try {
                // The first word is the command and the rest is its argument. "type mBox Hello
                // there" gives type with "mBox Hello there", and a line without a space gives an
                // empty argument.
                command(line.trim().substringBefore(' '), line.trim().substringAfter(' ', ""))
            } catch (e: Throwable) {
                println("cannot: $line: $e")
            }
            settle()
        }
        // A last screen is printed once input ends.
        screen()
    }

    private fun command(name: String, arg: String) {
        when (name) {
            "tap" -> find(arg).performClick()
            "type" -> (find(arg.substringBefore(' ')) as EditText).setText(arg.substringAfter(' ', ""))
            "back" -> dialog()?.onBackPressed() ?: stack.last().get().onBackPressed()
            "wait" -> {
                // Real time passes as well, so that background work (Glide's image loads) can finish.
                var left = arg.toLong()
                // Waits in steps of at most 100 ms, so "wait 250" sleeps and idles for 100, 100,
                // then 50.
                while (left > 0) {
                    val step = minOf(left, 100)
                    Thread.sleep(step)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
                    left -= step
                }
            }
            "offline", "online" -> setOnline(name == "online")
            "push" -> Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(Bundle().apply {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", arg.substringBefore('|'))
                putString("gcm.n.body", arg.substringAfter('|', ""))
            }))
            "screen" -> screen()
            "" -> {}
            else -> println("cannot: unknown command $name")
        }
    }

    /** Runs what is due, then brings a started activity to the front and takes finished ones away. */
    private fun settle() {
        // Loops until a pass finds neither a started activity nor a finishing one.
        while (true) {
            // One frame passes, so that what changed is laid out and drawn.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            // Taking the next started intent removes it, so each start is handled once.
            val next = shadowOf(app).nextStartedActivity
            // An intent without a component, such as a view intent for a web page, or one whose
            // class cannot be loaded, is only recorded.
            val target = next?.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
            if (next != null && target != null) {
                // The old top is paused and stopped before the new one is set up, as the platform
                // does.
                stack.last().pause().stop()
                stack += Robolectric.buildActivity(target.asSubclass(Activity::class.java), next).setup()
            } else if (next != null) {
                intents += "intent: ${next.action} ${next.data}"
            } else {
                // Finishing activities anywhere in the stack are destroyed and dropped; only when
                // the top was among them is the new top restarted and resumed.
                val finished = stack.filter { it.get().isFinishing }
                if (finished.isEmpty()) return
                val top = stack.last()
                if (top in finished) top.pause().stop()
                finished.forEach { it.destroy() }
                stack.removeAll(finished)
                // With every activity gone, screen reports none.
                if (stack.isEmpty()) return
                if (top in finished) stack.last().restart().resume()
            }
        }
    }

    /**
     * Only a showing dialog whose context leads back to the top activity counts, so dialogs left
     * by activities below are ignored.
     */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) == stack.last().get() }

    /**
     * A dialog's context can wrap the activity; wrappers are peeled off until an Activity, or a
     * context that is not a ContextWrapper, is reached.
     */
    private fun owner(context: Context): Context = if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    private fun find(key: String): View {
        // The dialog is searched before the activity, so a key present in both picks the dialog's
        // view.
        for (root in listOfNotNull(dialog()?.window?.decorView, stack.last().get().window.decorView)) {
            // A key matches a view's resource entry name or its whole text, so both "tap
            // like_button" and a button's label work; the first match in tree order wins.
            shown(root).firstOrNull { idName(it) == key || (it as? TextView)?.text?.toString() == key }?.let { return it }
        }
        throw IllegalArgumentException("no shown view $key")
    }

    /**
     * Walks depth-first, parent before children, and skips every view under one that is not shown.
     */
    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Views without an id, or with an id that has no resource name, give null.
     */
    private fun idName(view: View) = if (view.id == View.NO_ID) null else runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun printViews(root: View) = shown(root).forEach { view ->
        val text = (view as? TextView)?.text?.toString()
        // Only views with a named id or some text are printed, as id, class and text, with - when
        // there is no id.
        if (idName(view) != null || !text.isNullOrEmpty()) println("${idName(view) ?: "-"} ${view.javaClass.simpleName} \"${text ?: ""}\"")
    }

    private fun screen() {
        // println returns Unit, so this prints and leaves screen at once.
        val activity = stack.lastOrNull()?.get() ?: return println("activity: none")
        println("activity: ${activity.javaClass.simpleName}")
        printViews(activity.window.decorView)
        val dialog = dialog()
        if (dialog != null) {
            println("dialog:")
            printViews(dialog.window!!.decorView)
        }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        for (n in shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications) {
            println("notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
        // The list is never cleared, so each screen repeats all intents recorded so far.
        intents.forEach(::println)
        // The picture is of the dialog's window when one is shown, otherwise of the activity's.
        val root = (dialog?.window ?: activity.window).decorView
        // A view not yet laid out has size 0, which createBitmap refuses, so each side is at least
        // 1 pixel.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and a new run overwrites the numbered
        // files of an earlier one.
        val file = File("target/screens/screen-${++shots}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${file.absolutePath}")
    }
}
