package util;

/**
 * The switch index for the ad provider. adProvider is an enum unboxed to ordinal + 1 (1 = AdMob first,
 * 2 = AppLovin first), so the index is its ordinal: 0 AdMob, 1 AppLovin.
 */
public final class AdProviderResolver {
    private AdProviderResolver() {}

    /**
     * Maps 1 to 0 (AdMob) and 2 to 1 (AppLovin). The input is not range-checked, so 0 returns -1.
     */
    public static int resolve(int adProvider) {
        return adProvider - 1;
    }
}
