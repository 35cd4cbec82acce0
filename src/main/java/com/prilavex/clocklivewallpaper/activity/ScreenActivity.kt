/*
 * Shows a full-screen clock above the lock screen, redrawn every second and closed by certain
 * swipes or by an IncomingCallEvent. onCreate sets up the window and reads the clock mode. It then
 * calls initBitmaps to size two square bitmaps and draws a first frame with the face object chosen
 * by that mode. Finally it starts a one-second RxJava timer, and every tick calls updateClock.
 * Each frame redraws the dial into faceBitmap only when the minute changes, copies it into
 * frameBitmap through frameCanvas and can add a second hand on top. A double tap speaks the time,
 * and onDestroy stops the timer and unregisters from EventBus.
 */
package com.prilavex.clocklivewallpaper.activity

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import events.IncomingCallEvent
import android.widget.ImageView
import com.romainpiel.shimmer.Shimmer
import com.romainpiel.shimmer.ShimmerTextView
import clock.app.main.swipe.SwipeDetector
import clock.support.outline.helpers.DrawMath
import com.prilavex.clocklivewallpaper.AppClocks
import com.prilavex.clocklivewallpaper.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The old screen's preferences are the app's current store (SettingsPreferences keeps the AppPrefs accessors).
private val AppPrefs get() = AppClocks.getPreferences()

/**
 * Holds the bitmaps, canvas, timer handle and minute marker shared by onCreate and updateClock.
 * The view getters below look their views up on every access and are only usable after
 * setContentView.
 */
class ScreenActivity : AppCompatActivity() {
    // Smaller of the display's pixel width and height, set by initBitmaps. It stays 0 until then,
    // so all clock-size maths must run after initBitmaps.
    var screenSize = 0
    // Handle for the one-second timer started at the end of onCreate; onDestroy disposes it so no
    // further updateClock ticks run.
    var subscription: Disposable? = null
    // Minute of the last dial redraw. onCreate sets it to -1, which no Calendar.MINUTE value (0 to
    // 59) equals, so the first frame always draws the dial.
    var lastMinute = 0
    // Read from the screensaverclock preference. Values 1 to 6 pick a face for the first frame in
    // onCreate; any other value, 0 by default, falls through to updateClock.
    var clockMode = 0
    var shimmerHelper: Shimmer? = null
    var gestureDetector: GestureDetectorCompat? = null
    // Both listeners are nested, not inner, classes, so they cannot reach this activity and fetch
    // preferences and the repository through AppClocks instead.
    val doubleTapListener: GestureDetector.OnDoubleTapListener = TapListener()
    val gestureListener: GestureDetector.OnGestureListener = GestureListener()
    // Square dial image, redrawn only when the minute changes and copied into frameBitmap on every
    // frame.
    var faceBitmap: Bitmap? = null
    // Composite frame shown in screenClock; it is erased and redrawn through frameCanvas on each
    // frame.
    var frameBitmap: Bitmap? = null
    var frameCanvas: Canvas? = null
    // Each of these getters calls findViewById again on every access, so they only return the
    // views once setContentView has run.
    val rlscreen: View get() = findViewById(R.id.rlscreen)
    val shimmer_tv: ShimmerTextView get() = findViewById(R.id.shimmer_tv)
    val screenClock: ImageView get() = findViewById(R.id.screenClock)
    // Looked up through AppClocks on every access; it supplies the face objects that draw the dial
    // and the second hand.
    val repository get() = AppClocks.getRepository(this)

    // Supplies the OnGestureListener that GestureDetectorCompat requires. Every callback does
    // nothing and returns false, so the only gestures acted on are the double tap in TapListener
    // and the swipes handled in onCreate.
    class GestureListener : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return false

        }

        override fun onShowPress(e: MotionEvent) {

        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
        }

        override fun onLongPress(e: MotionEvent) {

        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }
    }

    class TapListener: GestureDetector.OnDoubleTapListener{
        /**
         * onDoubleTapEvent receives every event inside the second tap (down, moves, up), so
         * checking for ACTION_UP speaks once per double tap. Example: at 14:05 with is12hr set,
         * the text is "02:05 PM", otherwise "14:05". Locale.US fixes the AM/PM marker text.
         */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            // Speaks the current time
            if (AppPrefs.getBoolean("isspeak", true) && e.action == MotionEvent.ACTION_UP) {
                val format =
                    SimpleDateFormat(if (AppPrefs.getBoolean("is12hr", true)) "hh:mm a" else "HH:mm", Locale.US)
                val t = format.format(Calendar.getInstance().time)
                AppClocks.getRepository(AppClocks.getInstance()).timeAnnouncer.speak(t)
            }
            // Returning false reports the event as not consumed.
            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

    }

    // Window setup runs before super.onCreate and setContentView because requestWindowFeature must
    // be called before content is added. The remaining steps run in order: read the mode, create
    // the bitmaps, inflate the layout, wire gestures and shimmer, draw one frame, then start the
    // timer.
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
        // EventBus throws if the same subscriber registers twice, so the isRegistered check guards
        // against that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Keeps the display on while this screen is shown. The branch below lets the screen show
        // above the lock screen: setShowWhenLocked on API 27 and later, the older window flags
        // before that.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }
        // Any exception from setting systemUiVisibility is swallowed, so the screen still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                window.decorView.systemUiVisibility = 8
            }
        } catch (e: Exception) {
        }
        super.onCreate(savedInstanceState)
        clockMode = AppPrefs.getInt("screensaverclock", 0)
        lastMinute = -1
        // Must run before any clock maths, because it sets screenSize and creates both bitmaps and
        // the canvas.
        initBitmaps()
        setContentView(R.layout.activity_screen)
        // The background comes from the backgroundcolor preference, falling back to the
        // colorBlackDark resource.
        rlscreen.setBackgroundColor(
            AppPrefs.getInt(
                "backgroundcolor",
                ContextCompat.getColor(this, R.color.colorBlackDark)
            )
        )
        // SwipeDetector takes rlscreen and this detector, and double taps reach TapListener
        // through setOnDoubleTapListener.
        gestureDetector = GestureDetectorCompat(this, gestureListener)
        gestureDetector!!.setOnDoubleTapListener(doubleTapListener)
        val concessionView = rlscreen
        val swipe = SwipeDetector(concessionView, gestureDetector!!)
        swipe.setListener(object : SwipeDetector.SwipeListener{
            override fun onSwipe(swipedView: View, swipeType: SwipeDetector.SwipeType) {
                // The first two swipe types close the screen
                val ordinal = swipeType.ordinal
                if (ordinal == 0 || ordinal == 1) {
                    finish()
                }
            }

        })
        // Starts the shimmer animation on the label, which onDestroy cancels. The reflection
        // colour comes from secondcolor, red by default.
        shimmerHelper = Shimmer()
        shimmerHelper!!.start(shimmer_tv)
        shimmer_tv.setReflectionColor(
            AppPrefs.getInt(
                "secondcolor",
                ContextCompat.getColor(this, R.color.colorRed)
            )
        )

        // initBitmaps already ran above, so this only retries when a bitmap or the canvas is still
        // null. initBitmaps itself does nothing while faceBitmap exists.
        if (frameBitmap == null || faceBitmap == null || frameCanvas == null) {
            initBitmaps()
        }
        // Draws the first frame at once, so the clock is visible before the first timer tick one
        // second later. Modes 1 to 6 each repeat updateClock's steps with a different repository
        // face object; any other mode calls updateClock itself.
        when (clockMode) {
            1 -> {
                val canvas = frameCanvas
                if (canvas != null) {
                    val calendar = Calendar.getInstance()
                    val width = screenSize - 2
                    var scale = DrawMath.getScaledInt(AppPrefs, "clocksize", 100, width, 100)
                    // Forces scale to an odd number: 540 becomes 539 and 541 stays. The infix and
                    // binds tighter than ==, so this tests the lowest bit.
                    if (scale and 1 == 0) {
                        scale--
                    }
                    // Same centre formula as in updateClock: with a canvas width of 1080, scale
                    // 539 and clockDx 100, the result is 100·541/200 + 540 = 810.5.
                    val mCentreX = AppPrefs.getFloat("clockDx", 0f) * (canvas.width - scale) / 200f + canvas.width / 2
                    val mCentreY = DrawMath.getScaledFloat(
                        AppPrefs,
                        "clockDy",
                        0f,
                        (canvas.height - scale).toFloat(),
                        200f
                    ) + canvas.height / 2
                    val handlerFlag: Boolean
                    // The dial is redrawn into faceBitmap only on a new minute. handlerFlag
                    // records whether that happened, so the view can still be refreshed when no
                    // second hand is drawn.
                    if (calendar.get(Calendar.MINUTE) != lastMinute) {
                        lastMinute = calendar.get(Calendar.MINUTE)
                        repository.analogTwoFace.drawClockFace(AppClocks.getInstance(), faceBitmap, scale)
                        handlerFlag = true
                    } else {
                        handlerFlag = false
                    }
                    // Cleared before each composite. The offset and copy steps that follow match
                    // updateClock.
                    frameBitmap!!.eraseColor(Color.TRANSPARENT)
                    val aCanvas = frameCanvas
                    val face = faceBitmap
                    if (aCanvas != null && face != null) {
                        val height = face.height
                        val Offsetx = if (mCentreX > 0) mCentreX - aCanvas.width / 2 else 0F
                        val Offsety = if (mCentreY > 0) mCentreY - aCanvas.height / 2 else 0F
                        val x = (DrawMath.centredLeft(aCanvas, height, 2) + Offsetx).toInt()
                        val y = (DrawMath.centredTop(aCanvas, height, 2) + Offsety).toInt()
                        val paint = DrawMath.createPaint(true)
                        aCanvas.drawBitmap(
                            face, Rect(0, 0, height, height),
                            Rect(x + 0, y + 0, x + height, height + y), paint
                        )
                    }
                    // With seconds on, the hand is drawn over the face and the view is updated on
                    // every call. With seconds off, the view is updated only on a minute change.
                    if (AppPrefs.getBoolean("showsecond", true)) {
                        repository.analogTwoFace.drawSecondHand(frameCanvas, scale, mCentreX, mCentreY)
                        screenClock.setImageBitmap(frameBitmap)
                    } else if (handlerFlag) {
                        screenClock.setImageBitmap(frameBitmap)
                    }
                }
            }
            // Same steps as mode 1, but using digitalFace.drawDial for the face.
            2 -> {
                val canvas = frameCanvas
                if (canvas != null) {
                    val calendar = Calendar.getInstance()
                    val width = screenSize - 2
                    var scale = DrawMath.getScaledInt(AppPrefs, "clocksize", 100, width, 100)
                    if (scale and 1 == 0) {
                        scale--
                    }
                    val mCentreX = AppPrefs.getFloat("clockDx", 0f) * (canvas.width - scale) / 200f + canvas.width / 2
                    val mCentreY = DrawMath.getScaledFloat(
                        AppPrefs,
                        "clockDy",
                        0f,
                        (canvas.height - scale).toFloat(),
                        200f
                    ) + canvas.height / 2
                    val handlerFlag: Boolean
                    if (calendar.get(Calendar.MINUTE) != lastMinute) {
                        lastMinute = calendar.get(Calendar.MINUTE)
                        repository.digitalFace.drawDial(AppClocks.getInstance(), faceBitmap, scale)
                        handlerFlag = true
                    } else {
                        handlerFlag = false
                    }
                    frameBitmap!!.eraseColor(Color.TRANSPARENT)
                    val aCanvas = frameCanvas
                    val face = faceBitmap
                    if (aCanvas != null && face != null) {
                        val height = face.height
                        val Offsetx = if (mCentreX > 0) mCentreX - aCanvas.width / 2 else 0F
                        val Offsety = if (mCentreY > 0) mCentreY - aCanvas.height / 2 else 0F
                        val x = (DrawMath.centredLeft(aCanvas, height, 2) + Offsetx).toInt()
                        val y = (DrawMath.centredTop(aCanvas, height, 2) + Offsety).toInt()
                        val paint = DrawMath.createPaint(true)
                        aCanvas.drawBitmap(
                            face, Rect(0, 0, height, height),
                            Rect(x + 0, y + 0, x + height, height + y), paint
                        )
                    }
                    // This face has no second hand, so it only changes once a minute
                    if (handlerFlag) screenClock.setImageBitmap(frameBitmap)
                }
            }
            // Same steps as mode 1, but using analogThreeFace for the face and the second hand.
            3 -> {
                val canvas = frameCanvas
                if (canvas != null) {
                    val calendar = Calendar.getInstance()
                    val width = screenSize - 2
                    var scale = DrawMath.getScaledInt(AppPrefs, "clocksize", 100, width, 100)
                    if (scale and 1 == 0) {
                        scale--
                    }
                    val mCentreX = AppPrefs.getFloat("clockDx", 0f) * (canvas.width - scale) / 200f + canvas.width / 2
                    val mCentreY = DrawMath.getScaledFloat(
                        AppPrefs,
                        "clockDy",
                        0f,
                        (canvas.height - scale).toFloat(),
                        200f
                    ) + canvas.height / 2
                    val handlerFlag: Boolean
                    if (calendar.get(Calendar.MINUTE) != lastMinute) {
                        lastMinute = calendar.get(Calendar.MINUTE)
                        repository.analogThreeFace.drawClockFace(AppClocks.getInstance(), faceBitmap, scale)
                        handlerFlag = true
                    } else {
                        handlerFlag = false
                    }
                    frameBitmap!!.eraseColor(Color.TRANSPARENT)
                    val aCanvas = frameCanvas
                    val face = faceBitmap
                    if (aCanvas != null && face != null) {
                        val height = face.height
                        val Offsetx = if (mCentreX > 0) mCentreX - aCanvas.width / 2 else 0F
                        val Offsety = if (mCentreY > 0) mCentreY - aCanvas.height / 2 else 0F
                        val x = (DrawMath.centredLeft(aCanvas, height, 2) + Offsetx).toInt()
                        val y = (DrawMath.centredTop(aCanvas, height, 2) + Offsety).toInt()
                        val paint = DrawMath.createPaint(true)
                        aCanvas.drawBitmap(
                            face, Rect(0, 0, height, height),
                            Rect(x + 0, y + 0, x + height, height + y), paint
                        )
                    }
                    if (AppPrefs.getBoolean("showsecond", true)) {
                        repository.analogThreeFace.drawSecondHand(frameCanvas, scale, mCentreX, mCentreY)
                        screenClock.setImageBitmap(frameBitmap)
                    } else if (handlerFlag) {
                        screenClock.setImageBitmap(frameBitmap)
                    }
                }
            }
            // Same steps as mode 1, but using analogFourFace, whose face method is drawDial.
            4 -> {
                val canvas = frameCanvas
                if (canvas != null) {
                    val calendar = Calendar.getInstance()
                    val width = screenSize - 2
                    var scale = DrawMath.getScaledInt(AppPrefs, "clocksize", 100, width, 100)
                    if (scale and 1 == 0) {
                        scale--
                    }
                    val mCentreX = AppPrefs.getFloat("clockDx", 0f) * (canvas.width - scale) / 200f + canvas.width / 2
                    val mCentreY = DrawMath.getScaledFloat(
                        AppPrefs,
                        "clockDy",
                        0f,
                        (canvas.height - scale).toFloat(),
                        200f
                    ) + canvas.height / 2
                    val handlerFlag: Boolean
                    if (calendar.get(Calendar.MINUTE) != lastMinute) {
                        lastMinute = calendar.get(Calendar.MINUTE)
                        repository.analogFourFace.drawDial(AppClocks.getInstance(), faceBitmap, scale)
                        handlerFlag = true
                    } else {
                        handlerFlag = false
                    }
                    frameBitmap!!.eraseColor(Color.TRANSPARENT)
                    val aCanvas = frameCanvas
                    val face = faceBitmap
                    if (aCanvas != null && face != null) {
                        val height = face.height
                        val Offsetx = if (mCentreX > 0) mCentreX - aCanvas.width / 2 else 0F
                        val Offsety = if (mCentreY > 0) mCentreY - aCanvas.height / 2 else 0F
                        val x = (DrawMath.centredLeft(aCanvas, height, 2) + Offsetx).toInt()
                        val y = (DrawMath.centredTop(aCanvas, height, 2) + Offsety).toInt()
                        val paint = DrawMath.createPaint(true)
                        aCanvas.drawBitmap(
                            face, Rect(0, 0, height, height),
                            Rect(x + 0, y + 0, x + height, height + y), paint
                        )
                    }
                    if (AppPrefs.getBoolean("showsecond", true)) {
                        repository.analogFourFace.drawSecondHand(frameCanvas, scale, mCentreX, mCentreY)
                        screenClock.setImageBitmap(frameBitmap)
                    } else if (handlerFlag) {
                        screenClock.setImageBitmap(frameBitmap)
                    }
                }
            }
            // Same steps as mode 1, but using analogFiveFace, whose face method is drawDial.
            5 -> {
                val canvas = frameCanvas
                if (canvas != null) {
                    val calendar = Calendar.getInstance()
                    val width = screenSize - 2
                    var scale = DrawMath.getScaledInt(AppPrefs, "clocksize", 100, width, 100)
                    if (scale and 1 == 0) {
                        scale--
                    }
                    val mCentreX = AppPrefs.getFloat("clockDx", 0f) * (canvas.width - scale) / 200f + canvas.width / 2
                    val mCentreY = DrawMath.getScaledFloat(
                        AppPrefs,
                        "clockDy",
                        0f,
                        (canvas.height - scale).toFloat(),
                        200f
                    ) + canvas.height / 2
                    val handlerFlag: Boolean
                    if (calendar.get(Calendar.MINUTE) != lastMinute) {
                        lastMinute = calendar.get(Calendar.MINUTE)
                        repository.analogFiveFace.drawDial(AppClocks.getInstance(), faceBitmap, scale)
                        handlerFlag = true
                    } else {
                        handlerFlag = false
                    }
                    frameBitmap!!.eraseColor(Color.TRANSPARENT)
                    val aCanvas = frameCanvas
                    val face = faceBitmap
                    if (aCanvas != null && face != null) {
                        val height = face.height
                        val Offsetx = if (mCentreX > 0) mCentreX - aCanvas.width / 2 else 0F
                        val Offsety = if (mCentreY > 0) mCentreY - aCanvas.height / 2 else 0F
                        val x = (DrawMath.centredLeft(aCanvas, height, 2) + Offsetx).toInt()
                        val y = (DrawMath.centredTop(aCanvas, height, 2) + Offsety).toInt()
                        val paint = DrawMath.createPaint(true)
                        aCanvas.drawBitmap(
                            face, Rect(0, 0, height, height),
                            Rect(x + 0, y + 0, x + height, height + y), paint
                        )
                    }
                    if (AppPrefs.getBoolean("showsecond", true)) {
                        repository.analogFiveFace.drawSecondHand(frameCanvas, scale, mCentreX, mCentreY)
                        screenClock.setImageBitmap(frameBitmap)
                    } else if (handlerFlag) {
                        screenClock.setImageBitmap(frameBitmap)
                    }
                }
            }
            // Same steps as mode 1, but using analogSixFace, whose methods are drawFace and
            // drawSecondsHand.
            6 -> {
                val canvas = frameCanvas
                if (canvas != null) {
                    val calendar = Calendar.getInstance()
                    val width = screenSize - 2
                    var scale = DrawMath.getScaledInt(AppPrefs, "clocksize", 100, width, 100)
                    if (scale and 1 == 0) {
                        scale--
                    }
                    val mCentreX = AppPrefs.getFloat("clockDx", 0f) * (canvas.width - scale) / 200f + canvas.width / 2
                    val mCentreY = DrawMath.getScaledFloat(
                        AppPrefs,
                        "clockDy",
                        0f,
                        (canvas.height - scale).toFloat(),
                        200f
                    ) + canvas.height / 2
                    val handlerFlag: Boolean
                    if (calendar.get(Calendar.MINUTE) != lastMinute) {
                        lastMinute = calendar.get(Calendar.MINUTE)
                        repository.analogSixFace.drawFace(AppClocks.getInstance(), faceBitmap, scale)
                        handlerFlag = true
                    } else {
                        handlerFlag = false
                    }
                    frameBitmap!!.eraseColor(Color.TRANSPARENT)
                    val aCanvas = frameCanvas
                    val face = faceBitmap
                    if (aCanvas != null && face != null) {
                        val height = face.height
                        val Offsetx = if (mCentreX > 0) mCentreX - aCanvas.width / 2 else 0F
                        val Offsety = if (mCentreY > 0) mCentreY - aCanvas.height / 2 else 0F
                        val x = (DrawMath.centredLeft(aCanvas, height, 2) + Offsetx).toInt()
                        val y = (DrawMath.centredTop(aCanvas, height, 2) + Offsety).toInt()
                        val paint = DrawMath.createPaint(true)
                        aCanvas.drawBitmap(
                            face, Rect(0, 0, height, height),
                            Rect(x + 0, y + 0, x + height, height + y), paint
                        )
                    }
                    if (AppPrefs.getBoolean("showsecond", true)) {
                        repository.analogSixFace.drawSecondsHand(frameCanvas, scale, mCentreX, mCentreY)
                        screenClock.setImageBitmap(frameBitmap)
                    } else if (handlerFlag) {
                        screenClock.setImageBitmap(frameBitmap)
                    }
                }
            }
            else -> updateClock()
        }
        // Starts a timer that ticks every second; each tick redraws the clock (updateClock) on the
        // main thread. This runs after the first frame above has been drawn.
        subscription = Observable.interval(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateClock() }
        // Hides the shimmering label when HideSlideToUnlockLabel is set; the shimmer animation
        // started above is not cancelled here.
        if (AppPrefs.getBoolean("HideSlideToUnlockLabel", false)) {
            shimmer_tv.visibility = View.GONE
        }

    }

    // super.onDestroy runs first. All cleanup sits in one try block, so an exception at any step
    // silently skips the later ones, including unregistering from EventBus.
    override fun onDestroy() {
        super.onDestroy()
        try {
            gestureDetector = null
            shimmerHelper?.cancel()
            if (subscription != null) {
                // Disposing stops the interval, so no updateClock tick runs after this point.
                subscription!!.dispose()
                System.gc()
            }
            // Cancels the notification with id 1000, if one is showing.
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.cancel(1000)
            EventBus.getDefault().unregister(this)
        } catch (ignored: Exception) {
        }
    }

    // Creates both bitmaps once, sized to the display's shorter side; the faceBitmap null check
    // makes later calls do nothing. Example: a 1080×2340 display gives screenSize 1080 and two
    // 1080×1080 ARGB_8888 bitmaps of 4,665,600 bytes each.
    fun initBitmaps() {
        if (faceBitmap == null) {
            val metrics = resources.displayMetrics
            screenSize = metrics.widthPixels.coerceAtMost(metrics.heightPixels)
            faceBitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888)
            frameBitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888)
            // frameCanvas draws straight into frameBitmap, so everything drawn on it appears in
            // the bitmap handed to screenClock.
            frameCanvas = Canvas(frameBitmap!!)
        }
    }

    /**
     * Any IncomingCallEvent posted on EventBus closes this screen. The MAIN thread mode means finish
     * runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(eventTask: IncomingCallEvent) {
        finish()
    }

    // Builds one frame with analogOneFace. It works out the clock size and centre from
    // preferences, redraws the dial on a new minute, copies it into frameBitmap and adds the
    // second hand. onCreate calls it once for modes outside 1 to 6, and the timer calls it on
    // every tick for all modes.
    fun updateClock() {
        val calendar = Calendar.getInstance()
        val canvas = frameCanvas
        // Does nothing until initBitmaps has created the canvas.
        if (canvas != null) {
            // Get clock size, forced to an odd number.
            val width = screenSize - 2
            // The width argument is screenSize minus 2, so with a 1080 screen it is 1078.
            var size = DrawMath.getScaledInt(
                AppPrefs,
                "clocksize",
                100,
                width, 100
            )
            if (size and 1 == 0) {
                size--
            }

            // Centre X scales clockDx by the free width (canvas width minus size) over 200 and
            // adds the canvas middle. Example: width 1080, size 539 and clockDx 100 give
            // 100·541/200 + 540 = 810.5; clockDx 0 gives 540, and -100 gives 269.5. canvas.width /
            // 2 is integer division.
            val mCentreX =
                AppPrefs.getFloat("clockDx", 0f) * (canvas.width - size) / 200f + canvas.width / 2

            // Centre Y follows the same shape through DrawMath.getScaledFloat, passing the free
            // height and 200, then adds half the canvas height.
            val mCentreY =
                DrawMath.getScaledFloat(
                    AppPrefs,
                    "clockDy",
                    0f,
                    (canvas.height - size).toFloat(), 200f
                ) + canvas.height / 2

            val handlerFlag: Boolean
            // lastMinute starts at -1, so the first call always draws the dial; later calls redraw
            // it only when the minute differs.
            if (calendar.get(Calendar.MINUTE) != lastMinute) {
                lastMinute = calendar[Calendar.MINUTE]
                // Update the engine face
                repository.analogOneFace.drawDial(
                    AppClocks.getInstance(),
                    faceBitmap,
                    size
                )
                handlerFlag = true
            } else {
                handlerFlag = false
            }
            // Cleared to transparent every frame so the previous second hand does not remain in
            // the bitmap.
            frameBitmap!!.eraseColor(Color.TRANSPARENT)
            val aCanvas = frameCanvas
            val face = faceBitmap
            if (aCanvas != null && face != null) {
                val height = face.height
                // The offsets move the face from the canvas centre to the computed centre. A
                // centre at or below 0 gives an offset of 0 rather than a negative shift: with
                // clockDx -300 and the numbers above, mCentreX is -271.5, yet the face stays
                // centred.
                val Offsetx = if (mCentreX > 0) mCentreX - aCanvas.width / 2 else 0F
                val Offsety = if (mCentreY > 0) mCentreY - aCanvas.height / 2 else 0F
                // The face is placed at DrawMath's centred position plus the offsets, and the sum
                // is truncated to whole pixels by toInt.
                val x = (DrawMath.centredLeft(aCanvas, height, 2) + Offsetx).toInt()
                val y = (DrawMath.centredTop(aCanvas, height, 2) + Offsety).toInt()

                val paint = DrawMath.createPaint(true)

                // The source and destination rectangles are both height by height, so the face is
                // copied at 1:1 without scaling. face.height equals screenSize here.
                aCanvas.drawBitmap(
                    face, Rect(0, 0, height, height),
                    Rect(x + 0, y + 0, x + height, height + y), paint
                )
            }

            // Draw second hand
            if (AppPrefs.getBoolean("showsecond", true)) {
                repository.analogOneFace.drawSecondHand(
                    frameCanvas,
                    size,
                    mCentreX,
                    mCentreY
                )
            } else if (!handlerFlag) {
                // With seconds off and the minute unchanged, this returns without calling
                // setImageBitmap.
                return
            }

            // Show the frame in the view
            screenClock.setImageBitmap(frameBitmap)
        }
    }
}
