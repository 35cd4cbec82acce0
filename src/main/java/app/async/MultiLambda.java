/*
 * Bundles many small one-argument callbacks into one Function1 class. The kind fixed in the
 * constructor picks a branch in invoke, and target is the object that branch casts and acts on.
 * Kinds 4 and 6 to 23 pass a Bitmap to showBitmap, which puts it into a preview image of the
 * target screen or fragment. Kind 0, kind 27 and any unlisted kind pass a Throwable to
 * handleError. The other kinds handle a screen state for MainActivity, a product list for an
 * upgrade dialog, and small collection, text and throwable helpers, while onChanged just forwards
 * to invoke.
 */
package app.async;

import app.clock.core.event.PurchaseUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CancellationSignal;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.prilavex.clocklivewallpaper.ui.ChangePositionActivity;
import com.prilavex.clocklivewallpaper.ui.MainActivity;
import com.prilavex.clocklivewallpaper.ui.ScreenSaverActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigDigitalActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigFiveActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigFourActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigMinimalActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigOneActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigRomanActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigSixActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigThreeActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigTwoActivity;

import app.clock.settings.UpgradeDialogFragment;
import app.injection.WidgetUtils;
import app.ui.DigitalFragment;
import app.ui.AnalogThreeFragment;
import app.ui.AnalogOneFragment;
import app.ui.AnalogSixFragment;
import app.ui.AnalogFiveFragment;
import app.ui.AnalogTwoFragment;
import app.ui.MinimalFragment;
import app.ui.AnalogFourFragment;
import app.ui.RomanFragment;
import app.ui.bridge.StateSwitchMap;
import app.ui2.ButtonLayoutBinding;
import app.ui2.ChangePositionBinding;
import app.ui2.ClockCardBinding;
import app.ui2.WidgetConfigBinding;
import base.BaseFragment;
import base.BaseWidgetConfigActivity;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import models.ListEntry;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import state.ScreenState;
import viewbinding.ViewBinding;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class MultiLambda extends Lambda implements Function1 {
    /**
     * Selects the branch used by invoke, showBitmap and handleError; it is set once at
     * construction and never range-checked.
     */
    public final int kind;
    /**
     * Its required type depends on kind, e.g. kind 2 needs a ChangePositionActivity and kind 24 an
     * AbstractCollection. A mismatch fails with ClassCastException at the cast when invoke runs,
     * not at construction.
     */
    public final Object target;

    /**
     * invoke calls this for kinds 4 and 6 to 23. Kind 23 has no case of its own and falls to the
     * default, so it expects a WidgetConfigTwoActivity. Each case first turns a null or recycled
     * bitmap into null and then does nothing, leaving the current image in place, because a
     * recycled Bitmap cannot be drawn.
     */
    public final void showBitmap(Bitmap icon) {
        switch (kind) {
            case 4:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                // The screen saver binding is dereferenced without a check, so
                // getScreenSaverBinding() must be non-null here.
                if (icon != null) {
                    ((ScreenSaverActivity) target).getScreenSaverBinding().backgroundImage.setImageBitmap(icon);
                }
                return;
            case 6:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    // Kinds 6 to 14 share this pattern: the fragment's binding and its
                    // previewImage may each be null, and either case skips the update without
                    // error.
                    BaseFragment fragment = (AnalogFiveFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 7:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseFragment fragment = (AnalogFourFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 8:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseFragment fragment = (AnalogOneFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 9:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseFragment fragment = (AnalogSixFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 10:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseFragment fragment = (AnalogThreeFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 11:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseFragment fragment = (AnalogTwoFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 12:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseFragment fragment = (DigitalFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 13:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseFragment fragment = (MinimalFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 14:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseFragment fragment = (RomanFragment) target;
                    ClockCardBinding binding = (ClockCardBinding) fragment.binding;
                    if (binding != null) {
                        AppCompatImageView preview = binding.previewImage;
                        if (preview != null) {
                            preview.setImageBitmap(icon);
                        }
                    }
                }
                return;
            case 15:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    // Kinds 15 to 22 and the default share this pattern. Unlike the fragment
                    // cases, getBinding() is not null-checked, so it must return a
                    // WidgetConfigBinding here or the call throws.
                    BaseWidgetConfigActivity activity = (WidgetConfigDigitalActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
            case 16:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseWidgetConfigActivity activity = (WidgetConfigFiveActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
            case 17:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseWidgetConfigActivity activity = (WidgetConfigFourActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
            case 18:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseWidgetConfigActivity activity = (WidgetConfigMinimalActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
            case 19:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseWidgetConfigActivity activity = (WidgetConfigOneActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
            case 20:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseWidgetConfigActivity activity = (WidgetConfigRomanActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
            case 21:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseWidgetConfigActivity activity = (WidgetConfigSixActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
            case 22:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseWidgetConfigActivity activity = (WidgetConfigThreeActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
            // Reached by kind 23, the only showBitmap kind with no case above.
            default:
                if (icon == null || icon.isRecycled()) {
                    icon = null;
                }
                if (icon != null) {
                    BaseWidgetConfigActivity activity = (WidgetConfigTwoActivity) target;
                    ((WidgetConfigBinding) activity.getBinding()).previewImage.setImageBitmap(icon);
                }
                return;
        }
    }

    /**
     * Error or completion handler; kind 0 does nothing, kind 27 cancels a CancellationSignal, every
     * other kind cancels a CancellationTokenSource.
     */
    public final void handleError(Throwable th) {
        // th is never read, so a null Throwable passed through invoke still triggers the cancel.
        switch (kind) {
            case 0:
                return;
            case 27:
                ((CancellationSignal) target).cancel();
                return;
            default:
                ((CancellationTokenSource) target).cancel();
                return;
        }
    }

    /**
     * Same as invoke; ObserverAdapter calls it with each observed value.
     */
    public final Object onChanged(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Most branches return Unit; kinds 1, 24, 25 and 26 return a computed value instead.
        Unit unit = Unit.INSTANCE;
        // Only kind 26 uses copy: it ends as the rebuilt throwable, null, or a Result.Failure
        // marker from a caught error.
        Object copy = null;
        switch (kind) {
            case 0:
                // With kind 0, handleError returns at once, but obj still goes through the
                // Throwable cast, so it must be a Throwable or null.
                handleError((Throwable) obj);
                return unit;
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // CollectionsKt.plus returns a new list and leaves target untouched. For example,
                // a target of 2 views and an entry whose value is a ViewGroup with 3 children give
                // a 5-element list. The entry value must be a ViewGroup.
                return CollectionsKt.plus((Collection) target, ViewGroupKt.getChildren((ViewGroup) entry.getValue()));
            case 2:
                // The Integer value is not read; any emitted value just makes viewClock redraw.
                Integer value = (Integer) obj;
                ChangePositionBinding positionBinding = ((ChangePositionActivity) target).binding;
                if (positionBinding == null) {
                    // This call throws when binding has not been set, so the throw null below is
                    // not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                positionBinding.viewClock.invalidate();
                return unit;
            case 3:
                ScreenState screenState = (ScreenState) obj;
                // A null state maps to -1 and matches no branch, so nothing happens. A non-null
                // state is mapped by its ordinal through StateSwitchMap, and only the indices 1, 2
                // and 3 act.
                int stateIndex = screenState == null ? -1 : StateSwitchMap.$SwitchMap$ScreenState[screenState.ordinal()];
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        if (stateIndex == 3) {
                            MainActivity activity = (MainActivity) target;
                            // Index 3 restarts the main screen: NEW_TASK with CLEAR_TASK starts
                            // MainActivity in a cleared task, and finishAffinity then finishes
                            // this activity and those below it in the task with the same affinity.
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                            activity.finishAffinity();
                        }
                    } else {
                        // Index 2 passes true to both the dialog and the posted event, where index
                        // 1 passes false. In both cases the dialog is shown before the event is
                        // posted.
                        WidgetUtils.showPurchaseDialog((MainActivity) target, true);
                        EventBus.getDefault().post(new PurchaseUpdateEvent(true));
                    }
                } else {
                    WidgetUtils.showPurchaseDialog((MainActivity) target, false);
                    // An open other-version main screen shows its message too.
                    EventBus.getDefault().post(new PurchaseUpdateEvent(false));
                }
                return unit;
            case 4:
                showBitmap((Bitmap) obj);
                return unit;
            case 5:
                List list = (List) obj;
                // A null list is skipped. Each entry whose productId, trimmed of surrounding
                // whitespace, equals the fixed id sets both the tag and the text of actionButton,
                // so when several entries match, the last one wins.
                if (list != null) {
                    UpgradeDialogFragment upgradeDialogFragment = (UpgradeDialogFragment) target;
                    for (Object item : (Iterable) list) {
                        ListEntry product = (ListEntry) item;
                        // A failure on one entry, such as a null binding that checkNotNull turns
                        // into a NullPointerException, is caught and its failure value dropped.
                        // The loop then goes on with the next entry.
                        try {
                            if (Intrinsics.areEqual(StringsKt.trim((CharSequence) product.productId).toString(), "com.prilavex.clocklivewallpaper.sixdoller")) {
                                // The tag stores the whole ListEntry, not just its id, and the
                                // binding is read again before each use.
                                ViewBinding viewBinding = upgradeDialogFragment.binding;
                                Intrinsics.checkNotNull(viewBinding);
                                ((ButtonLayoutBinding) viewBinding).actionButton.setTag(product);
                                ViewBinding viewBinding2 = upgradeDialogFragment.binding;
                                Intrinsics.checkNotNull(viewBinding2);
                                ((ButtonLayoutBinding) viewBinding2).actionButton.setText(product.title);
                            }
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                }
                return unit;
            case 6:
                showBitmap((Bitmap) obj);
                return unit;
            case 7:
                showBitmap((Bitmap) obj);
                return unit;
            case 8:
                showBitmap((Bitmap) obj);
                return unit;
            case 9:
                showBitmap((Bitmap) obj);
                return unit;
            case 10:
                showBitmap((Bitmap) obj);
                return unit;
            case 11:
                showBitmap((Bitmap) obj);
                return unit;
            case 12:
                showBitmap((Bitmap) obj);
                return unit;
            case 13:
                showBitmap((Bitmap) obj);
                return unit;
            case 14:
                showBitmap((Bitmap) obj);
                return unit;
            case 15:
                showBitmap((Bitmap) obj);
                return unit;
            case 16:
                showBitmap((Bitmap) obj);
                return unit;
            case 17:
                showBitmap((Bitmap) obj);
                return unit;
            case 18:
                showBitmap((Bitmap) obj);
                return unit;
            case 19:
                showBitmap((Bitmap) obj);
                return unit;
            case 20:
                showBitmap((Bitmap) obj);
                return unit;
            case 21:
                showBitmap((Bitmap) obj);
                return unit;
            case 22:
                showBitmap((Bitmap) obj);
                return unit;
            case 23:
                showBitmap((Bitmap) obj);
                return unit;
            case 24:
                // An element identical to target itself prints as (this Collection) instead of the
                // collection's own text. Other values go through String.valueOf, so null prints as
                // null.
                return obj == ((AbstractCollection) target) ? "(this Collection)" : String.valueOf(obj);
            case 25:
                IntRange it = (IntRange) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                CharSequence charSequence = (CharSequence) target;
                Intrinsics.checkNotNullParameter(charSequence, "<this>");
                // Returns the text covered by the inclusive IntRange; subSequence's end is
                // exclusive, hence last + 1. For example, range 2..4 on "abcdef" gives "cde", and
                // an empty range such as 3..2 gives "".
                return charSequence.subSequence(Integer.valueOf(it.getFirst()).intValue(), Integer.valueOf(it.getLast()).intValue() + 1).toString();
            case 26:
                Throwable t = (Throwable) obj;
                // target rebuilds a throwable from t, and the copy is returned only if its message
                // equals t's message or equals t.toString(). For t =
                // IllegalStateException("boom"), a copy with message boom or
                // java.lang.IllegalStateException: boom is kept, while one with message other
                // gives null.
                Function1 rebuild = (Function1) target;
                try {
                    copy = (Throwable) rebuild.invoke(t);
                    if (!Intrinsics.areEqual(t.getMessage(), ((Throwable) copy).getMessage()) && !Intrinsics.areEqual(((Throwable) copy).getMessage(), t.toString())) {
                        copy = null;
                    }
                } catch (Throwable error) {
                    copy = ResultKt.createFailure(error);
                }
                return (Throwable) (!(copy instanceof Result.Failure) ? copy : null);
            case 27:
                handleError((Throwable) obj);
                return unit;
            default:
                handleError((Throwable) obj);
                return unit;
        }
    }

    public MultiLambda(Object obj, int kind) {
        // super(1) records an arity of one for Function1.
        super(1);
        this.kind = kind;
        this.target = obj;
    }
}
