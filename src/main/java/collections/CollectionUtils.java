package collections;

import kotlin.collections.CollectionsKt;

/** Adapter: the collection size hint BillingCallbacks calls, delegating to Kotlin's CollectionsKt. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
