/*
 * Supplies the main screen's ViewPager2 with nine clock preview pages. The page count comes from
 * the length of SERVICES, and createFragment builds a fragment for each position in the same
 * order. SCREENSAVER_FACES translates a page position into a screensaver face index. For example,
 * page 6 (Digital) maps to face 2, and page 2 (Analog Three) maps to face 3. The two arrays and
 * the switch are matched only by index, so adding a page needs an entry in each, in the same slot.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.DigitalFragment;
import app.ui.AnalogThreeFragment;
import app.ui.AnalogOneFragment;
import app.ui.AnalogSixFragment;
import app.ui.AnalogFiveFragment;
import app.ui.AnalogTwoFragment;
import app.ui.MinimalFragment;
import app.ui.AnalogFourFragment;
import app.ui.RomanFragment;

/**
 * The main screen's pager: one live preview page per clock face, in the order of
 * {@link #SERVICES}: Analog One..Six, Digital, Minimal, Roman.
 */
public final class ClockPagerAdapter extends FragmentStateAdapter {
    /** The wallpaper service of each page, by position. */
    public static final Class<?>[] SERVICES = {
            com.prilavex.clocklivewallpaper.service.AnalogClockOneService.class,
            com.prilavex.clocklivewallpaper.service.AnalogClockTwoService.class,
            com.prilavex.clocklivewallpaper.service.AnalogClockThreeService.class,
            com.prilavex.clocklivewallpaper.service.AnalogClockFourService.class,
            com.prilavex.clocklivewallpaper.service.AnalogClockFiveService.class,
            com.prilavex.clocklivewallpaper.service.AnalogClockSixService.class,
            com.prilavex.clocklivewallpaper.service.DigitalClockService.class,
            com.prilavex.clocklivewallpaper.service.MinimalClockService.class,
            com.prilavex.clocklivewallpaper.service.RomanClockService.class,
    };

    /** The screensaver's face of each page (the face index WatchFaceViewModel.drawFrame takes). */
    public static final int[] SCREENSAVER_FACES = {0, 1, 3, 4, 5, 6, 2, 7, 8};

    /**
     * Passing the activity makes its FragmentManager and lifecycle host the page fragments.
     */
    public ClockPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions follow the order of SERVICES. The default branch covers position 8, and any
        // other unmatched position also yields a Roman page.
        switch (position) {
            case 0: return new AnalogOneFragment();
            case 1: return new AnalogTwoFragment();
            case 2: return new AnalogThreeFragment();
            case 3: return new AnalogFourFragment();
            case 4: return new AnalogFiveFragment();
            case 5: return new AnalogSixFragment();
            case 6: return new DigitalFragment();
            case 7: return new MinimalFragment();
            default: return new RomanFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Nine entries give nine pages, and every index below this count must have a matching
        // SCREENSAVER_FACES entry.
        return SERVICES.length;
    }
}
