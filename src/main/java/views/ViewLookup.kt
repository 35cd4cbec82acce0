package views

import android.view.View

/** Looks up the views of an inflated layout by id. */
object ViewLookup {

    /** The view with this id inside [view], or null. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, view: View): T? = view.findViewById(id)

    /** The view with this id inside [view], or null. */
    @JvmStatic
    fun findView(id: Int, view: View): View? = view.findViewById(id)
}
