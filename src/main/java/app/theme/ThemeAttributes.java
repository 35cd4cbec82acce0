/*
 * Holds one public static array of twelve int values named attributes, the class's only member.
 */
package app.theme;

public abstract class ThemeAttributes {

    /**
     * The set of attributes.
     */
    public static final int[] attributes = {16842948, 16842987, 16842993, 2130969097, 2130969098, 2130969099, 2130969100,
            2130969101, 2130969255, 2130969567, 2130969624, 2130969635};

}
