/*
 * Wraps one of several zero-argument actions as a Kotlin Function0, chosen by the int kind and
 * applied to the untyped target given at construction. invoke either returns the shared
 * SavedStateHandlesVM for a ViewModelStoreOwner target, or runs runBannerUpdate and returns Unit.
 * runBannerUpdate casts target to the service or activity class its kind expects, then reads that
 * object's repository to speak the time or fill an ad container. The pair (target, kind) must
 * match: a target of another class makes the cast throw ClassCastException.
 */
package app.async;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;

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
 * Both fields are final and set only in the constructor, so one instance always runs the same
 * action on the same object and can be invoked repeatedly.
 */
public final class ActionLambda extends Lambda implements Function0 {

    /**
     * 1 fetches the saved-state ViewModel, and any other value goes to runBannerUpdate.
     */
    public final int kind;
    /**
     * Held as Object because each kind needs a different class; it is cast at use and never
     * checked with instanceof, so a wrong class shows up as ClassCastException.
     */
    public final Object target;

    // Services announce the time when enabled; widget config screens load their banner.
    public final void runBannerUpdate() {
        // Kinds 2 to 11 announce, and their repository settings gate the announcement; kinds 12 to
        // 19 and every unlisted value load a banner, including 0, and 1 when this method is called
        // directly. For example kind 8 needs a DigitalClockService, while kind 20 reaches the
        // default branch and needs a WidgetConfigTwoActivity.
        switch (kind) {
            case 11:
                // Kind 11 is the only announcing kind whose target is an activity, and it reaches
                // the repository through getRepository rather than getCommonRepository.
                MainActivity mainActivity = (MainActivity) target;
                // The repository getter is called once for the flag and again for the announcer;
                // when announceEnabled is false, TimeAnnouncer is not called at all.
                if (mainActivity.getRepository().settings.announceEnabled) {
                    TimeAnnouncer.announceNow(mainActivity.getRepository().timeAnnouncer);
                }
                break;
            case 3:
                // Case labels do not follow the class names: kind 3 maps to the Four service and
                // kind 2 to the Five service, so check this table before adding or renumbering a
                // kind.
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
                // Unlike the services, widget config activities expose commonRepository as a field
                // that may still be null, so it is read into a local and checked before use.
                WidgetConfigDigitalActivity activity = (WidgetConfigDigitalActivity) target;
                CommonRepository repository = activity.commonRepository;
                if (repository != null) {
                    // getBinding is cast to WidgetConfigBinding, so the activity's binding must be
                    // of that type for its adContainer to be reached and passed to the ad manager.
                    FrameLayout adContainer = ((WidgetConfigBinding) activity.getBinding()).adContainer;
                    repository.adManager.loadBanner(adContainer);
                    // The break sits inside the non-null branch because the else branch ends by
                    // throwing, so no case falls through into the next.
                    break;
                } else {
                    // A null repository means the field was read before it was assigned; this call
                    // always throws UninitializedPropertyAccessException naming commonRepository,
                    // so the throw null after it only marks the branch as ending and is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 17:
                WidgetConfigRomanActivity romanActivity = (WidgetConfigRomanActivity) target;
                CommonRepository romanRepository = romanActivity.commonRepository;
                if (romanRepository != null) {
                    FrameLayout romanAdContainer = ((WidgetConfigBinding) romanActivity.getBinding()).adContainer;
                    romanRepository.adManager.loadBanner(romanAdContainer);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 15:
                WidgetConfigMinimalActivity minimalActivity = (WidgetConfigMinimalActivity) target;
                CommonRepository minimalRepository = minimalActivity.commonRepository;
                if (minimalRepository != null) {
                    FrameLayout minimalAdContainer = ((WidgetConfigBinding) minimalActivity.getBinding()).adContainer;
                    minimalRepository.adManager.loadBanner(minimalAdContainer);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 16:
                WidgetConfigOneActivity oneActivity = (WidgetConfigOneActivity) target;
                CommonRepository oneRepository = oneActivity.commonRepository;
                if (oneRepository != null) {
                    FrameLayout oneAdContainer = ((WidgetConfigBinding) oneActivity.getBinding()).adContainer;
                    oneRepository.adManager.loadBanner(oneAdContainer);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 18:
                WidgetConfigSixActivity sixActivity = (WidgetConfigSixActivity) target;
                CommonRepository sixRepository = sixActivity.commonRepository;
                if (sixRepository != null) {
                    FrameLayout sixAdContainer = ((WidgetConfigBinding) sixActivity.getBinding()).adContainer;
                    sixRepository.adManager.loadBanner(sixAdContainer);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 19:
                WidgetConfigThreeActivity threeActivity = (WidgetConfigThreeActivity) target;
                CommonRepository threeRepository = threeActivity.commonRepository;
                if (threeRepository != null) {
                    FrameLayout threeAdContainer = ((WidgetConfigBinding) threeActivity.getBinding()).adContainer;
                    threeRepository.adManager.loadBanner(threeAdContainer);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 14:
                // Kind 14 uses the Four activity and kind 13 the Five activity, mirroring the
                // swapped order of the service cases above.
                WidgetConfigFourActivity fourActivity = (WidgetConfigFourActivity) target;
                CommonRepository fourRepository = fourActivity.commonRepository;
                if (fourRepository != null) {
                    FrameLayout fourAdContainer = ((WidgetConfigBinding) fourActivity.getBinding()).adContainer;
                    fourRepository.adManager.loadBanner(fourAdContainer);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            case 13:
                WidgetConfigFiveActivity fiveActivity = (WidgetConfigFiveActivity) target;
                CommonRepository fiveRepository = fiveActivity.commonRepository;
                if (fiveRepository != null) {
                    FrameLayout fiveAdContainer = ((WidgetConfigBinding) fiveActivity.getBinding()).adContainer;
                    fiveRepository.adManager.loadBanner(fiveAdContainer);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            // Catches 0, negative values and anything above 19, so any such kind must come with a
            // WidgetConfigTwoActivity target.
            default:
                WidgetConfigTwoActivity twoActivity = (WidgetConfigTwoActivity) target;
                CommonRepository twoRepository = twoActivity.commonRepository;
                if (twoRepository != null) {
                    FrameLayout twoAdContainer = ((WidgetConfigBinding) twoActivity.getBinding()).adContainer;
                    twoRepository.adManager.loadBanner(twoAdContainer);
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
                // The target must implement ViewModelStoreOwner; its store keeps the ViewModel, so
                // repeated calls with the same owner get the same instance while the store lives.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) target;
                // get looks the ViewModel up by this fixed key and, only when it is absent, has
                // NewInstanceFactory build one with its no-argument constructor; a different key
                // would create a second, separate instance.
                return (SavedStateHandlesVM) new ViewModelProvider(owner, new ViewModelProvider.NewInstanceFactory()).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
            default:
                // Every kind other than 1 ends here and returns Unit.
                runBannerUpdate();
                // Unit.INSTANCE is returned so callers that treat this as a Unit-returning
                // function get the Kotlin unit value rather than null.
                return Unit.INSTANCE;
        }
    }

    /**
     * No validation is done here; a kind whose expected class does not match target fails only
     * later, when invoke runs.
     */
    public ActionLambda(Object target, int kind) {
        // Passing 0 to Lambda records an arity of zero, matching Function0's invoke with no
        // parameters.
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
