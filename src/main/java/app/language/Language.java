package app.language;

/**
 * The languages the app can be shown in; index is the value stored in the preferences and passed
 * to WidgetUtils.localeForIndex.
 */
public enum Language {
    /**
     * index is the value stored in preferences, so an entry's number must not change once saved
     * settings use it.
     */
    ENGLISH(0, "English"),
    ARABIC(1, "العربية"),
    BENGALI(2, "বাংলা"),
    GUJARATI(3, "ગુજરાતી"),
    HINDI(4, "हिन्दी"),
    PUNJABI(5, "ਪੰਜਾਬੀ");

    public final int index;
    public final String displayName;

    Language(int index, String displayName) {
        this.index = index;
        this.displayName = displayName;
    }
}
