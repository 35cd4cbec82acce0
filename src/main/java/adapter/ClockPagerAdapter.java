package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.ChatFragment;
import app.ui.DownloadsFragment;
import app.ui.FavoritesFragment;
import app.ui.HistoryFragment;
import app.ui.HomeFragment;
import app.ui.NotificationsFragment;
import app.ui.ProfileFragment;
import app.ui.SearchFragment;
import app.ui.SettingsFragment;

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

    public ClockPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new FavoritesFragment();
            case 1: return new NotificationsFragment();
            case 2: return new DownloadsFragment();
            case 3: return new SearchFragment();
            case 4: return new HomeFragment();
            case 5: return new HistoryFragment();
            case 6: return new ChatFragment();
            case 7: return new ProfileFragment();
            default: return new SettingsFragment();
        }
    }

    @Override
    public int getItemCount() {
        return SERVICES.length;
    }
}
