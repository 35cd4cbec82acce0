/*
 * Runs the app's main screen: a pager of seven clock designs, a floating button and an options
 * menu. The floating button and the settings item open their dialogs at once when "appPurchase" is
 * set or no ad is loaded; otherwise they show an ad with index 0 or 1, and onOptionSelected opens
 * the dialog that matches that index. The wallpaper/screensaver dialog leads either to
 * setLiveWallpaper, which sends the system live wallpaper picker the service for the current page,
 * or to methodRequiresPermission, which switches the screensaver using the "screensaverclock" and
 * "isScreenSaverEnable" prefs. Incoming intents can open settings or choose a page and set it as
 * wallpaper. EventBus is registered in onResume and unregistered in onDestroy so purchase events
 * can show a confirmation dialog.
 */
package com.prilavex.clocklivewallpaper.activity

import android.Manifest
import android.app.ActivityManager
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import app.clock.core.ads.AdsCallback
import com.prilavex.clocklivewallpaper.base.BaseActivity
import app.clock.core.base.SideMenuListener
import app.clock.core.dialog.LanguageDialog
import app.clock.settings.SettingMenuFragment
import app.clock.core.dialog.SideMenuDialog
import app.clock.core.dialog.WallpaperScreensaverDialog
import app.clock.core.event.PurchaseUpdateEvent
import app.clock.core.event.ServiceUpdateEvent
import app.clock.core.listener.OnButtonClickListener
import app.clock.core.prefs.AppPrefs

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.prilavex.clocklivewallpaper.AppClocks
import com.prilavex.clocklivewallpaper.R
import com.prilavex.clocklivewallpaper.service.AnalogClockFiveService
import com.prilavex.clocklivewallpaper.service.AnalogClockForService
import com.prilavex.clocklivewallpaper.service.AnalogClockOnesService
import com.prilavex.clocklivewallpaper.service.AnalogClockSixService
import com.prilavex.clocklivewallpaper.service.AnalogClockThreeService
import com.prilavex.clocklivewallpaper.service.AnalogClockTwoService
import com.prilavex.clocklivewallpaper.service.DigitalClockService
import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService

import app.injection.startClockService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * The listeners it implements handle the floating button's clicks, rewarded video events, the
 * permission results that EasyPermissions routes back, and the ad callback that onOptionSelected
 * answers.
 */
class MainActivity : BaseActivity(R.layout.activity_main_pager),
    View.OnClickListener, RewardedVideoAdListener, EasyPermissions.PermissionCallbacks,
    AdsCallback {
    /**
     * Kept so that a repeat call to showSettingDialog can dismiss the dialog of the previous
     * fragment before it adds a new one.
     */
    var settingDialog: SettingMenuFragment? = null
    /**
     * Holds the page chosen by a numeric intent action, and is reset to 0 when the action cannot
     * be parsed as an Int.
     */
    var pageIndex = 0
    /**
     * Every use checks it for null first, and the lifecycle callbacks forward resume and pause to
     * it.
     */
    var rewardedVideoAd: RewardedVideoAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar holds the options menu; the pager shows the seven clocks in setLiveWallpaper's order.
        setSupportActionBar(findViewById(R.id.toolbarMain))
        findViewById<ViewPager>(R.id.vpClocks).adapter = ClockPagesAdapter()
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(this)
        // A widget's tap may start this screen: its action is handled as a new intent's.
        if (savedInstanceState == null) onNewIntent(intent)
    }
    /**
     * Does nothing when there is no ad object or an ad is already loaded, so a load that is still
     * in progress or already done is never repeated.
     */
    fun loadRewardedVideoAd() {
        if (rewardedVideoAd != null) {
            if (!rewardedVideoAd!!.isLoaded) rewardedVideoAd!!.loadAd("ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build())
        }
    }

    /**
     * Maps the current page to its wallpaper service: page 0 is AnalogClockOnesService, page 2 is
     * DigitalClockService and page 6 is AnalogClockSixService. For any other position the intent
     * is started without the component extra.
     */
    fun setLiveWallpaper() {
        val viewPager = findViewById<ViewPager>(R.id.vpClocks)
        val position = viewPager.currentItem
        try {
            val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
            // The system's own action for setting one live wallpaper directly is used only when
            // some activity resolves it; otherwise the code falls back to the general chooser.
            if (intent.resolveActivity(AppClocks.getAppContext().packageManager) != null) {
                var componentName: ComponentName
                if (position == 0) {
                    componentName = ComponentName(AppClocks.getAppContext(), AnalogClockOnesService::class.java)
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName)
                } else if (position == 1) {
                    componentName = ComponentName(AppClocks.getAppContext(), AnalogClockTwoService::class.java)
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName)
                } else if (position == 2) {
                    componentName = ComponentName(AppClocks.getAppContext(), DigitalClockService::class.java)
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName)
                } else if (position == 3) {
                    componentName = ComponentName(AppClocks.getAppContext(), AnalogClockThreeService::class.java)
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName)
                } else if (position == 4) {
                    componentName = ComponentName(AppClocks.getAppContext(), AnalogClockForService::class.java)
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName)
                } else if (position == 5) {
                    componentName = ComponentName(AppClocks.getAppContext(), AnalogClockFiveService::class.java)
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName)
                } else if (position == 6) {
                    componentName = ComponentName(AppClocks.getAppContext(), AnalogClockSixService::class.java)
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName)
                }
                startActivity(intent)
            } else {
                // In the fallback the user has to pick the clock from the list of all live
                // wallpapers, and if there is no chooser either, only the error toast appears.
                val ChooseWallpaperintent = Intent()
                ChooseWallpaperintent.action = "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"
                if (ChooseWallpaperintent.resolveActivity(AppClocks.getAppContext().packageManager) != null) {
                    startActivity(ChooseWallpaperintent)
                } else {
                    Toast.makeText(AppClocks.getAppContext(), getString(R.string.wallpaperSetActionError), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(AppClocks.getAppContext(), getString(R.string.wallpaperSetActionError), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passes the current page to the dialog, so both of its buttons act on the clock that is
     * shown. Any exception, such as committing a transaction after the state is saved, is
     * swallowed and no dialog appears.
     */
    fun showWallpaperScreensaverDialog() {

        try {
            val viewPager = findViewById<ViewPager>(R.id.vpClocks)
            val position = viewPager.currentItem
            val buttonClickListener = object : OnButtonClickListener {
                override fun onButtonClick(viewId: Int) {
                    // The screensaver button goes through the permission check, and setting the
                    // wallpaper needs no permission.
                    if (viewId == R.id.btnSetScreensaver) methodRequiresPermission()
                    else if (viewId == R.id.btnsetwallpaper) setLiveWallpaper()
                }
            }
            val setDialog = WallpaperScreensaverDialog(position, buttonClickListener)
            val ft = supportFragmentManager.beginTransaction()
            ft.add(setDialog, "setWallpaperScreenSaverDialog")
            ft.commit()
        } catch (ignored: Exception) {

        }
    }

    /**
     * The old fragment's dialog may be null when it was never shown, and then nothing is
     * dismissed. The field always points to the newest fragment afterwards.
     */
    fun showSettingDialog() {
        try {
            if (settingDialog != null) settingDialog!!.dialog?.dismiss()
            settingDialog = SettingMenuFragment()
            val ft = supportFragmentManager.beginTransaction()
            ft.add(settingDialog!!, "settingDialog")
            ft.commit()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows a short message on the main coordinator layout with a yellow background, and is used
     * to report the screensaver result.
     */
    fun showSnackbar(msg: String) {
        val snackBar = Snackbar.make(findViewById<CoordinatorLayout>(R.id.coordinatorLayoutMain), msg, Snackbar.LENGTH_SHORT)
        val snackView = snackBar.view
        snackView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellow))
        snackBar.show()
    }

    /**
     * Hands the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied and reruns the method annotated with the matching request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * A plain denial does nothing, so the user can tap again and see the request again. Only a
     * permanent denial sends them to the app settings screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Left empty because a grant with code 666 already reruns methodRequiresPermission through its
     * annotation.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    /**
     * Code 666 matches the requestPermissions call below, so after the grant EasyPermissions calls
     * this method again and the toggle finishes without a second tap.
     */
    @AfterPermissionGranted(666)
    fun methodRequiresPermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            // -1 means that no clock is set as the screensaver, so it never equals a page index.
            val screenSaverClock = AppPrefs.prefs.getInt("screensaverclock", -1)
            val isStop =
                screenSaverClock == findViewById<ViewPager>(R.id.vpClocks).currentItem

            val manager =
                getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var isRunning = false
            // Int.MAX_VALUE asks for every running service, so WidgetAndScreenSaverService is found wherever it
            // sits in the list; matching is by fully qualified class name.
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (WidgetAndScreenSaverService::class.java.name == service.service.className) {
                    isRunning = true
                    break
                }
            }

            // The running screensaver of the shown clock is switched off; otherwise the shown clock becomes the screensaver
            val msg: String = if (isStop && isRunning) {
                AppPrefs.prefs.setInt("screensaverclock", -1)
                AppPrefs.prefs.setBoolean("isScreenSaverEnable", false)
                // Before Android Q the service is stopped directly. From Q on, a
                // ServiceUpdateEvent is posted instead and the service is not stopped here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) stopService(Intent(this, WidgetAndScreenSaverService::class.java))
                else EventBus.getDefault().post(ServiceUpdateEvent("screensaver", true))
                getString(R.string.msg_screensaver_removed)
            } else {
                // This is skipped only when WidgetAndScreenSaverService is already running for a different
                // clock; then just the saved clock index changes and the running service is left
                // alone.
                if (isStop || !isRunning) startClockService()
                AppPrefs.prefs.setInt("screensaverclock", findViewById<ViewPager>(R.id.vpClocks).currentItem)
                AppPrefs.prefs.setBoolean("isScreenSaverEnable", true)
                getString(R.string.msg_screensaver_success)
            }
            // The same snackbar reports both outcomes, removed or set.
            showSnackbar(msg)
        } else {
            // Shows the permission rationale string. The answer comes back through
            // onRequestPermissionsResult with code 666.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission),
                666,
                Manifest.permission.READ_PHONE_STATE
            )
        }
    }

    override fun onClick(v: View) {
        // canPerformClick is inherited, and a false result ignores the click.
        if (!canPerformClick()) return
        if (v == findViewById<FloatingActionButton>(R.id.fab)) {
            // Without the purchase a loaded ad is shown first; its callback opens the dialog
            if (!AppPrefs.prefs.getBoolean("appPurchase", false) && AppClocks.instance?.adsManager?.isAdLoaded() == true) {
                AppClocks.instance?.adsManager?.showAd(0)
            } else {
                showWallpaperScreensaverDialog()
            }
        }
    }

    /**
     * The inflated menu_setting provides the menusetting item, and onOptionsItemSelected treats
     * every other item as the side menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_setting, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!canPerformClick()) return false
        val id = item.itemId
        // Any item other than menusetting opens the side menu, whose listener is given this
        // activity.
        if (id != R.id.menusetting) {
            SideMenuDialog(SideMenuListener(this)).show(supportFragmentManager, "sideMenuDialog")
        } else {
            // Uses the same gate as the floating button: the purchase flag or no loaded ad opens
            // settings at once, and otherwise ad index 1 is shown, which onOptionSelected maps to
            // settings.
            if (AppPrefs.prefs.getBoolean("appPurchase", false) || AppClocks.instance?.adsManager?.isAdLoaded() != true) showSettingDialog()
            else AppClocks.instance?.adsManager?.showAd(1)
        }
        return true
    }

    /**
     * Delivered on the main thread so it can build UI. It is received from the first onResume
     * until onDestroy, including while the activity is paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(purchaseUpdateEvent: PurchaseUpdateEvent) {
        val isRestore = purchaseUpdateEvent.isRestore
        val builder = AlertDialog.Builder(this)
        val layoutInflater = layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.dialog_purchase, null)
        builder.setView(dialogView)
        val dialog: Dialog = builder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window's current attributes are copied before the size is changed, so only the width
        // and height differ: full width, and height set by the content.
        val layoutParams = WindowManager.LayoutParams()
        val window = dialog.window
        if (window != null) {
            layoutParams.copyFrom(window.attributes)
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (window != null) window.attributes = layoutParams
        // A transparent window background lets the dialog_purchase layout draw its own shape.
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog cannot be cancelled by Back or an outside tap, so btnOk is the only way to
        // close it.
        dialog.setCancelable(false)
        (dialogView.findViewById<View>(R.id.tvPurchaseMessage) as AppCompatTextView).text =
            if (isRestore) getString(R.string.msg_restore_pro_success)
            else getString(R.string.msg_pro_success)
        (dialogView.findViewById<View>(R.id.btnOk) as MaterialButton).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Also called from onCreate for the launching intent. The widget action is matched
     * case-insensitively and takes the same ad gate as the settings menu item.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.action != null && intent.action!!.equals("widget_setting_action", true)) {
            if (AppPrefs.prefs.getBoolean("appPurchase", false) || AppClocks.instance?.adsManager?.isAdLoaded() != true) showSettingDialog()
            else AppClocks.instance?.adsManager?.showAd(1)
            return
        }
        // Any other action is read as a page number. For action "3", page 3 is selected and the
        // picker opens with AnalogClockThreeService. A launcher's "android.intent.action.MAIN"
        // throws NumberFormatException, and only pageIndex is reset.
        if (intent != null && intent.action != null) {
            try {
                val action = intent.action ?: return

                if (!TextUtils.isEmpty(action)) {
                    pageIndex = action.toInt()
                    // The page is set before setLiveWallpaper because that method reads the
                    // pager's currentItem.
                    findViewById<ViewPager>(R.id.vpClocks).setCurrentItem(pageIndex, true)
                    setLiveWallpaper()
                }
            } catch (e: Exception) {
                pageIndex = 0
            }

        }
    }

    /**
     * The isRegistered check is needed because onResume runs many times while unregister happens
     * only in onDestroy, and a second register would throw.
     */
    override fun onResume() {
        super.onResume()
        if (rewardedVideoAd != null) rewardedVideoAd!!.resume(this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (rewardedVideoAd != null) rewardedVideoAd!!.pause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onRewarded(rewardItem: RewardItem?) {
    }

    override fun onRewardedVideoStarted() {
    }

    /**
     * Starts loading the next ad as soon as one closes, so it is ready for the next show.
     */
    override fun onRewardedVideoAdClosed() {
        loadRewardedVideoAd()
    }

    override fun onRewardedVideoCompleted() {
    }

    override fun onRewardedVideoAdLoaded() {
    }

    /**
     * Index 0 opens the wallpaper/screensaver dialog and index 1 opens settings, matching
     * showAd(0) and showAd(1). Any other index does nothing.
     */
    override fun onOptionSelected(position: Int) {
        when (position) {
            0 -> {
                showWallpaperScreensaverDialog()
            }
            1 -> {
                showSettingDialog()
            }
            else -> {
            }
        }
    }

    /**
     * This and the other empty rewarded video callbacks do nothing; only a closed ad starts a
     * reload.
     */
    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {

    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoAdLeftApplication() {

    }

    companion object {
        @JvmStatic
        fun showLanguageDialog(context: MainActivity) {
            LanguageDialog().show(context.supportFragmentManager, "languageDialog")
        }
    }


}
