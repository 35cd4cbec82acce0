package app.async;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;

import base.MainActivityBase;

import app.clock.TimeAnnouncer;

import app.ui2.WidgetConfigBinding;

import com.prilavex.clocklivewallpaper.service.AnalogClockFiveService;
import com.prilavex.clocklivewallpaper.service.AnalogClockFourService;
import com.prilavex.clocklivewallpaper.service.AnalogClockOneService;
import com.prilavex.clocklivewallpaper.service.AnalogClockSixService;
import com.prilavex.clocklivewallpaper.service.AnalogClockThreeService;
import com.prilavex.clocklivewallpaper.service.AnalogClockTwoService;
import com.prilavex.clocklivewallpaper.service.DigitalClockService;
import com.prilavex.clocklivewallpaper.service.MinimalClockService;
import com.prilavex.clocklivewallpaper.service.RomanClockService;
import com.prilavex.clocklivewallpaper.ui.MainActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigDigitalActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigFiveActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigFourActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigMinimalActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigOneActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigRomanActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigSixActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigThreeActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigTwoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import repository.CommonRepository;

import java.io.File;
import java.util.Set;

/**
 * One lambda type covers several actions. kind chooses the action and fixes which type target must
 * have; a mismatch fails with ClassCastException when the lambda runs.
 */
public final class ActionLambda extends Lambda implements Function0 {

    /**
     * 1 fetches the saved-state ViewModel, and any other value goes to runBannerUpdate (the DataStore
     * kind 0 of the merged library lambdas is not used by this app and is left out).
     */
    public final int kind;
    public final Object target;

    // Services announce the time when enabled; widget config screens load their banner.
    public final void runBannerUpdate() {
        // Kinds 2 to 11 are the main activity and the clock services. 12 to 19 and every unlisted
        // value are widget config activities. kind is never checked against target's type.
        switch (kind) {
            case 11:
                // target must be a MainActivity; the cast through MainActivityBase adds no other
                // requirement.
                MainActivity mainActivity = (MainActivity) ((MainActivityBase) target);
                // When announcing is off, this case does nothing at all.
                if (mainActivity.getRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(mainActivity.getRepository().timeAnnouncer);
                }
                break;
            case 3:
                AnalogClockFourService fourService = (AnalogClockFourService) target;
                if (fourService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(fourService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 2:
                AnalogClockFiveService fiveService = (AnalogClockFiveService) target;
                if (fiveService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(fiveService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 4:
                AnalogClockOneService oneService = (AnalogClockOneService) target;
                if (oneService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(oneService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 5:
                AnalogClockSixService sixService = (AnalogClockSixService) target;
                if (sixService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(sixService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 6:
                AnalogClockThreeService threeService = (AnalogClockThreeService) target;
                if (threeService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(threeService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 7:
                AnalogClockTwoService twoService = (AnalogClockTwoService) target;
                if (twoService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(twoService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 8:
                DigitalClockService digitalService = (DigitalClockService) target;
                if (digitalService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(digitalService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 9:
                MinimalClockService minimalService = (MinimalClockService) target;
                if (minimalService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(minimalService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 10:
                RomanClockService romanService = (RomanClockService) target;
                if (romanService.getCommonRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(romanService.getCommonRepository().timeAnnouncer);
                }
                break;
            case 12:
                WidgetConfigDigitalActivity activity = (WidgetConfigDigitalActivity) target;
                CommonRepository repository = activity.commonRepository;
                // An unset commonRepository ends in an exception here. If the helper returns,
                // throw null raises NullPointerException, so this branch never falls into the next
                // case.
                if (repository != null) {
                    // Every config activity is read through the same binding type, so each layout
                    // must expose adContainer.
                    FrameLayout adContainer = ((WidgetConfigBinding) activity.getBinding()).adContainer;
                    repository.adManager.loadBanner(adContainer);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 17:
                WidgetConfigRomanActivity activity2 = (WidgetConfigRomanActivity) target;
                CommonRepository repository2 = activity2.commonRepository;
                if (repository2 != null) {
                    FrameLayout adContainer2 = ((WidgetConfigBinding) activity2.getBinding()).adContainer;
                    repository2.adManager.loadBanner(adContainer2);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 15:
                WidgetConfigMinimalActivity activity3 = (WidgetConfigMinimalActivity) target;
                CommonRepository repository3 = activity3.commonRepository;
                if (repository3 != null) {
                    FrameLayout adContainer3 = ((WidgetConfigBinding) activity3.getBinding()).adContainer;
                    repository3.adManager.loadBanner(adContainer3);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 16:
                WidgetConfigOneActivity activity4 = (WidgetConfigOneActivity) target;
                CommonRepository repository4 = activity4.commonRepository;
                if (repository4 != null) {
                    FrameLayout adContainer4 = ((WidgetConfigBinding) activity4.getBinding()).adContainer;
                    repository4.adManager.loadBanner(adContainer4);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 18:
                WidgetConfigSixActivity activity5 = (WidgetConfigSixActivity) target;
                CommonRepository repository5 = activity5.commonRepository;
                if (repository5 != null) {
                    FrameLayout adContainer5 = ((WidgetConfigBinding) activity5.getBinding()).adContainer;
                    repository5.adManager.loadBanner(adContainer5);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 19:
                WidgetConfigThreeActivity activity6 = (WidgetConfigThreeActivity) target;
                CommonRepository repository6 = activity6.commonRepository;
                if (repository6 != null) {
                    FrameLayout adContainer6 = ((WidgetConfigBinding) activity6.getBinding()).adContainer;
                    repository6.adManager.loadBanner(adContainer6);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 14:
                WidgetConfigFourActivity activity7 = (WidgetConfigFourActivity) target;
                CommonRepository repository7 = activity7.commonRepository;
                if (repository7 != null) {
                    FrameLayout adContainer7 = ((WidgetConfigBinding) activity7.getBinding()).adContainer;
                    repository7.adManager.loadBanner(adContainer7);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 13:
                WidgetConfigFiveActivity activity8 = (WidgetConfigFiveActivity) target;
                CommonRepository repository8 = activity8.commonRepository;
                if (repository8 != null) {
                    FrameLayout adContainer8 = ((WidgetConfigBinding) activity8.getBinding()).adContainer;
                    repository8.adManager.loadBanner(adContainer8);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            // Catches kind 20 and above and any other unlisted value. It also catches 0 and 1 when
            // this method is called directly, and target must then be a WidgetConfigTwoActivity.
            default:
                WidgetConfigTwoActivity activity9 = (WidgetConfigTwoActivity) target;
                CommonRepository repository9 = activity9.commonRepository;
                if (repository9 != null) {
                    FrameLayout adContainer9 = ((WidgetConfigBinding) activity9.getBinding()).adContainer;
                    repository9.adManager.loadBanner(adContainer9);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) target;
                // target must be a ViewModelStoreOwner; the result is cast to SavedStateHandlesVM.
                return (SavedStateHandlesVM) new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
            default:
                // Every kind other than 1 ends here and returns Unit.
                runBannerUpdate();
                return Unit.INSTANCE;
        }
    }

    /**
     * kind is stored unchecked; a wrong value only shows when invoke runs.
     */
    public ActionLambda(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
