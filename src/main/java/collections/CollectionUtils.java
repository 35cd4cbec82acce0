package collections;

import kotlin.collections.CollectionsKt;

/** The collection size hint BillingCallbacks calls, from Kotlin's CollectionsKt. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable<?> iterable) {
        // A Collection gives its size; any other Iterable gives 10.
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
