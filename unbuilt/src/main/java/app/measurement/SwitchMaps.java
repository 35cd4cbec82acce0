/*
 * Holds two int tables indexed by enum ordinal that give the case label for each constant of
 * zzfc.zza.zze and of zzs; slots left unset stay 0.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzfc;
import com.google.android.gms.internal.measurement.zzs;

// Maps enum ordinals to switch case labels
public abstract class SwitchMaps {
    /**
     * Sized by values().length so every ordinal fits; ordinal 0 of zze gets no label.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfc$zza$zze = new int[zzfc.zza.zze.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs;

    static {
        // Each entry is set in its own try, so a NoSuchFieldError on one leaves the others set.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfc$zza$zze[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfc$zza$zze[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfc$zza$zze[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfc$zza$zze[4] = 4;
        } catch (NoSuchFieldError e) {}
        // zzs ordinals 3 and 4 map to labels 4 and 3, so labels do not follow ordinal order, and
        // ordinal 2 stays 0.
        $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
