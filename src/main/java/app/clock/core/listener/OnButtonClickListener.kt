package app.clock.core.listener

/** Told which button of a dialog was tapped, by its view id. */
interface OnButtonClickListener {
    /**
     * viewId is the tapped view's id, for example R.id.btnsetwallpaper.
     */
    fun onButtonClick(viewId: Int)
}
