package com.prilavex.clocklivewallpaper.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the old-version screens: an app-compat activity that handles its own clicks and finds
 * its views by id.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** The view with this id in the content view, or null; the same as {@link #findViewById}. */
    protected final <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }
}
