/*
 * Fills an LruCache of at most 20 package entries on a miss by loading zzb values through the
 * owning zzgn.
 */
package app.measurement;

import android.util.LruCache;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzfc;
import com.google.android.gms.measurement.internal.zzgn;

import java.util.LinkedHashMap;

public final class MeasurementCache extends LruCache {
    public final zzgn owner;

    public MeasurementCache(zzgn zzgn) {
        super(20);
        this.owner = zzgn;
    }

    /**
     * LruCache calls this on a miss; a null result, when R rejects the package or owner.l has no
     * entry, caches nothing and get returns null. First H runs with the zzfc.zzd from owner.j when
     * a non-null one is stored, and V runs otherwise.
     */
    @Override
    public final Object create(Object key) {
        String packageName = (String) key;
        Preconditions.e(packageName);
        zzgn owner = this.owner;
        owner.z();
        Preconditions.e(packageName);
        boolean present = owner.R(packageName);
        zzb result = null;
        if (present) {
            if (owner.j.containsKey(packageName) && owner.j.getOrDefault(packageName, null) != null) {
                owner.H(packageName, (zzfc.zzd) owner.j.getOrDefault(packageName, null));
            } else {
                owner.V(packageName);
            }
            LruCache cache = owner.l;
            LinkedHashMap map;
            synchronized (cache) {
                // The map is copied while holding the cache's monitor and read after release.
                map = new LinkedHashMap<>(cache.map);
            }
            result = (zzb) map.get(packageName);
        }
        return result;
    }
}
