/*
 * Each test draws one face into a fresh 401-pixel-square bitmap through the repository that the
 * Application hands out, then counts pixels of an exact colour. check() drives most tests: it
 * writes a colour preference, reloads the settings, draws, and repeats with a second colour on the
 * same bitmap. The other tests set local time or read the settings object directly, then probe
 * single pixels or a small window.
 */
package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import repository.CommonRepository;

/**
 * Draws each of the nine faces with the renderers of the Application's own component, after a
 * colour setting was changed through SettingsPreferences (as the settings sheet does: write, then
 * reload ClockSettings), and checks that the face shows that colour and no longer the old one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceRenderersTest {
    /**
     * Odd, so SIZE / 2 = 200 is a true centre pixel with 200 pixels on each side, and the pixel
     * probes below land on it.
     */
    private static final int SIZE = 401;
    private static final int FIRST = Color.BLUE;
    /**
     * Differs from FIRST in every channel, and neither is black or white, so an exact-match count
     * of one never picks up the other or a dial background.
     */
    private static final int SECOND = Color.rgb(0, 160, 0);

    private interface Face {
        void draw(CommonRepository repo, Context context, Bitmap bitmap);
    }

    /**
     * Taken fresh in setUp, so every test and every lambda in check() reads the same preferences
     * and settings objects.
     */
    private CommonRepository repo;

    @Before
    public void setUp() {
        repo = AppClocks.getRepository(RuntimeEnvironment.getApplication());
    }

    @Test
    public void analogOneTicksFollowNumeralColour() {
        check("One", repo.preferences.prefDialerNumberColor, (r, c, b) -> r.analogOneFace.drawDial(c, b, SIZE));
    }

    @Test
    public void analogTwoTicksFollowNumeralColour() {
        check("Two", repo.preferences.prefDialerNumberColor, (r, c, b) -> r.analogTwoFace.drawClockFace(c, b, SIZE));
    }

    @Test
    public void analogThreeTicksFollowNumeralColour() {
        check("Three", repo.preferences.prefDialerNumberColor, (r, c, b) -> r.analogThreeFace.drawClockFace(c, b, SIZE));
    }

    @Test
    public void analogFourTicksFollowNumeralColour() {
        check("Four", repo.preferences.prefDialerNumberColor, (r, c, b) -> r.analogFourFace.drawDial(c, b, SIZE));
    }

    @Test
    public void analogFiveTicksFollowNumeralColour() {
        check("Five", repo.preferences.prefDialerNumberColor, (r, c, b) -> r.analogFiveFace.drawDial(c, b, SIZE));
    }

    @Test
    public void analogSixTicksFollowNumeralColour() {
        check("Six", repo.preferences.prefDialerNumberColor, (r, c, b) -> r.analogSixFace.drawFace(c, b, SIZE));
    }

    @Test
    public void romanTicksFollowNumeralColour() {
        check("Roman", repo.preferences.prefDialerNumberColor, (r, c, b) -> r.romanFace.drawDial(c, b, SIZE));
    }

    @Test
    public void digitalRingsFollowAccentColour() {
        check("Digital", repo.preferences.prefSecondHandColor, (r, c, b) -> r.digitalFace.drawDial(c, b, SIZE));
    }

    @Test
    public void minimalTimeFollowsDigitalTimeColour() {
        check("Minimal", repo.preferences.prefScreenSaverDigitalColor, (r, c, b) -> r.minimalFace.drawDial(c, b, SIZE));
    }

    @Test
    public void minuteHandTailFollowsTheTailsSetting() {
        // The default zone is kept here and restored in finally, so the local time set below
        // cannot leak into later tests even if an assertion fails.
        TimeZone zone = TimeZone.getDefault();
        try {
            // 3:00: the minute hand points up, so only its tail lies straight below the hub.
            TalkingClockTest.setLocalTime(3, 0);
            repo.preferences.putBoolean(repo.preferences.screenSaverShowHeadMarker, false);
            setColour(repo.preferences.prefMinuteHandColor, SECOND);
            Face[] faces = {(r, c, b) -> r.analogTwoFace.drawClockFace(c, b, SIZE),
                    (r, c, b) -> r.analogThreeFace.drawClockFace(c, b, SIZE)};
            for (int i = 0; i < faces.length; i++) {
                Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
                faces[i].draw(repo, RuntimeEnvironment.getApplication(), bitmap);
                int tail = 0;
                // The window is rows 216 to 232 (401 / 25 = 16, 401 / 12 = 33) by columns 197 to
                // 203, that is 17 × 7 = 119 pixels. More than 20 in the minute colour means a hand
                // is drawn below the hub.
                for (int y = SIZE / 2 + SIZE / 25; y < SIZE / 2 + SIZE / 12; y++) {
                    for (int x = SIZE / 2 - 3; x <= SIZE / 2 + 3; x++) {
                        if (bitmap.getPixel(x, y) == SECOND) tail++;
                    }
                }
                assertTrue("face " + i + " draws the minute hand's tail", tail > 20);
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void minimalDialIsRingedInBlack() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        repo.minimalFace.drawDial(RuntimeEnvironment.getApplication(), bitmap, SIZE);
        // Outer radius 190, the white disc 169: between them, above the centre, the ring is black.
        assertEquals(Color.BLACK, bitmap.getPixel(SIZE / 2, SIZE / 2 - 180));
        assertEquals(Color.WHITE, bitmap.getPixel(SIZE / 2, SIZE / 2 - 160));
    }

    @Test
    public void digitalShowsItsTimeWithFreshPreferences() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        repo.digitalFace.drawDial(RuntimeEnvironment.getApplication(), bitmap, SIZE);
        // Read after drawing, so it is whatever colour the freshly loaded settings hold, not a
        // colour this test chose.
        int time = repo.settings.digitalTimeColor;
        // Below the date the disc is bare: the time must differ from it to show.
        assertNotEquals("Digital's disc is not the time colour", time, bitmap.getPixel(SIZE / 2, SIZE / 2 + SIZE / 3));
        assertTrue("Digital shows its time on the disc", count(bitmap, time) > 200);
    }

    /**
     * The bitmap is not cleared between the two draws. The final zero count of FIRST therefore
     * also proves that the second draw covers every pixel the first one coloured.
     */
    private void check(String name, String key, Face face) {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);

        setColour(key, FIRST);
        face.draw(repo, context, bitmap);
        assertTrue(name + " shows the first colour", count(bitmap, FIRST) > 200);
        assertEquals(name + " has none of the second colour yet", 0, count(bitmap, SECOND));

        setColour(key, SECOND);
        face.draw(repo, context, bitmap);
        assertTrue(name + " shows the changed colour", count(bitmap, SECOND) > 200);
        assertEquals(name + " no longer shows the old colour", 0, count(bitmap, FIRST));
    }

    /**
     * The order matters: the renderers read the settings object, so without reload() they would
     * keep drawing the previous colour.
     */
    private void setColour(String key, int colour) {
        repo.preferences.putInt(key, colour);
        repo.settings.reload();
    }

    /**
     * This counts only exact ARGB matches, so anti-aliased edge pixels are not counted, which is
     * why the thresholds are loose (more than 200 of 160801 pixels).
     */
    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) n++;
            }
        }
        return n;
    }
}
