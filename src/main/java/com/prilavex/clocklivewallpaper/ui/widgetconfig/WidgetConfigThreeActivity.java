/*
 * Backs a widget configuration screen with ThreeViewModel and the shared WidgetConfigBinding
 * layout. setupViews initializes the view model and, only without premium, registers a state
 * observer. setupListeners watches the view model's dial data and makes this activity the click
 * listener for Settings, Done and Cancel. Done reports the widget id, starts the clock service and
 * finishes, and onDestroy releases the view model.
 */
package com.prilavex.clocklivewallpaper.ui.widgetconfig;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.widgetconfig.WidgetConfigBaseActivity;

import viewbinding.ViewBinding;

import app.ui.bridge.ObserverAdapter;
import app.ui.bridge.ResultProvider;
import app.ui.bridge.StoreProvider;

import app.async.ActionLambda;
import app.async.MultiLambda;

import com.prilavex.clocklivewallpaper.R;

import app.ui2.WidgetConfigBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import repository.CommonRepository;

import app.injection.WidgetUtils;

import app.viewmodel.ThreeViewModel;

public final class WidgetConfigThreeActivity
        extends WidgetConfigBaseActivity
        implements View.OnClickListener {
    /**
     * Must be assigned before setupViews or getRepository; both throw
     * UninitializedPropertyAccessException while it is null.
     */
    public CommonRepository commonRepository;
    /**
     * The ThreeViewModel is made on the first getValue and cached after that; the providers follow
     * ViewModelLazy's store, factory and extras order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ThreeViewModel.class),
            new StoreProvider(this, 21),
            new StoreProvider(this, 20),
            new ResultProvider(this, 10)
    );

    public WidgetConfigThreeActivity() {
        // Passes 7 to the base class, the highest of the distinct values the configuration
        // activities here pass.
        super(7);
    }

    @Override
    public final CommonRepository getRepository() {
        CommonRepository commonRepository = this.commonRepository;
        if (commonRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
        }
        return commonRepository;
    }

    @Override
    public final void setupViews() {
        ((ThreeViewModel) viewModel.getValue()).initialize();
        CommonRepository commonRepository = this.commonRepository;
        if (commonRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
            throw null;
        }
        // Non-premium users alone get the state observer; every user has the view model
        // initialized above.
        if (!commonRepository.isPremium()) {
            observeState(new ActionLambda(this, 19));
        }
    }

    @Override
    public final void setupListeners() {
        ThreeViewModel threeViewModel = (ThreeViewModel) viewModel.getValue();
        MultiLambda multiLambda = new MultiLambda(this, 22);
        ObserverAdapter observer = new ObserverAdapter(20, multiLambda);
        // Tied to this activity's lifecycle, so dial values stop arriving after it is destroyed.
        threeViewModel.dial.observe(this, observer);
        ((WidgetConfigBinding) getBinding()).btnSettings.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnDone.setOnClickListener(this);
        ((WidgetConfigBinding) getBinding()).btnCancel.setOnClickListener(this);
    }

    /**
     * Settings opens the dialog, Done reports and closes, Cancel closes, and a null view or any
     * other id is ignored.
     */
    @Override
    public void onClick(View view) {
        Integer viewId = view != null ? view.getId() : null;
        if (viewId == null || viewId != R.id.btnSettings) {
            if (viewId == null || viewId != R.id.btnDone) {
                if (viewId != null && viewId == R.id.btnCancel) finish();
            } else {
                // If appWidgetId is null no result is set, yet the clock service starts and the
                // activity finishes anyway.
                if (appWidgetId != null) {
                    Intent result = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    Intrinsics.checkNotNullExpressionValue(result, "Intent().putExtra(AppWid…PPWIDGET_ID, appWidgetId)");
                    setResult(RESULT_OK, result);
                }
                WidgetUtils.startClockService(this);
                finish();
            }
        } else {
            showDialog();
        }
    }

    @Override
    public final void onDestroy() {
        // The base class tears down first, then getValue yields the cached view model, or creates
        // one, to release.
        super.onDestroy();
        ((ThreeViewModel) viewModel.getValue()).release();
    }

    @Override
    public final ViewBinding createBinding() {
        return WidgetConfigBinding.inflate(getLayoutInflater());
    }
}
