/*
 * Runs the shared start-up of widget configuration screens. onCreate does five things in order:
 * reads the widget id from the launching intent, marks the result as canceled, applies the stored
 * language to the default locale and the resources, starts the clock service when needed, and then
 * inflates the subclass binding and calls setupViews then setupListeners. getRepository, supplied
 * by the subclass, provides the preferences, settings, ad manager and consent manager used
 * throughout. An ad is shown on every start, and the ad manager is told of every resume.
 */
package base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import app.async.ActionLambda;

import callbacks.CallbackLambda;

import app.ads2.ConsentSource;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import repository.CommonRepository;

import app.clock.settings.SettingMenuFragment;

import app.injection.WidgetUtils;

public abstract class BaseWidgetConfigActivity extends AppCompatActivity {
    public static final int DEFAULT_RESULT = 0;
    public viewbinding.ViewBinding binding;
    /**
     * Holds the last settings sheet shown, so showDialog can dismiss it before showing another.
     */
    public SettingMenuFragment dialogFragment;
    /**
     * 0 when the intent, its extras or the "appWidgetId" key is missing.
     */
    public Integer appWidgetId;

    /**
     * Dismisses the previous sheet's dialog first, so repeated calls leave one sheet visible. If
     * anything throws, the exception is caught and dialogFragment keeps its earlier value.
     */
    public final void showDialog() {
        try {
            final SettingMenuFragment dialogFragment = this.dialogFragment;
            if (dialogFragment != null) {
                final Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            final SettingMenuFragment fragment = new SettingMenuFragment();
            fragment.show(this.getSupportFragmentManager(), SettingMenuFragment.class.getSimpleName());
            this.dialogFragment = fragment;
        }
        catch (Throwable t) {
            kotlin.ResultKt.createFailure(t);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Intent intent = this.getIntent();
        BaseBundle extras;
        Integer appWidgetId;
        if (intent != null && (extras = intent.getExtras()) != null) {
            appWidgetId = extras.getInt("appWidgetId", 0);
        }
        else {
            appWidgetId = 0;
        }
        this.appWidgetId = appWidgetId;
        // Until a subclass sets another result, leaving the screen reports RESULT_CANCELED to the
        // widget host.
        this.setResult(RESULT_CANCELED);
        // The locale is applied before setContentView, so the layout is inflated with strings in
        // the chosen language.
        final Locale localeForIndex = WidgetUtils.localeForIndex(this.getRepository().preferences.getLanguage());
        final Configuration configuration = this.getResources().getConfiguration();
        Locale.setDefault(localeForIndex);
        final int sdkInt = Build.VERSION.SDK_INT;
        configuration.setLocale(localeForIndex);
        if (sdkInt >= Build.VERSION_CODES.N) {
            this.createConfigurationContext(configuration);
        }
        this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
        // The service is started if any one of three things is true: a clock widget exists, the
        // service setting is on, or the always-on setting is on.
        if (WidgetUtils.hasAnyClockWidget(this) || this.getRepository().settings.serviceEnabled || this.getRepository().settings.alwaysOnEnabled) {
            WidgetUtils.startClockService(this);
        }
        final viewbinding.ViewBinding binding = this.createBinding();
        // Throws if createBinding returned null, so binding is never set to null here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
        this.setContentView(this.getBinding().getRoot());
        this.setupViews();
        this.setupListeners();
    }

    public abstract CommonRepository getRepository();

    public abstract void setupListeners();

    public abstract void setupViews();
    
    public abstract viewbinding.ViewBinding createBinding();

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has stored the
     * binding.
     */
    public final viewbinding.ViewBinding getBinding() {
        final viewbinding.ViewBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getRepository().adManager.onActivityResumed(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, including returns from the background, not only the first launch.
        this.getRepository().adManager.showAd(this);
    }
    
    /**
     * Requests consent and hands the action over inside a callback built with the consent source
     * and this activity. That callback decides what runs and when.
     */
    public final void observeState(final ActionLambda actionLambda) {
        final ConsentSource consentSource = this.getRepository().consentManager;
        consentSource.request(this, new CallbackLambda(consentSource, this, actionLambda, 8));
    }
}
