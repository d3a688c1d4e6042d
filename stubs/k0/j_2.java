// Stand-in for the Kotlin runtime's collections helpers under their shrunk name; hands on to kotlin-stdlib.
package k0;

import kotlin.collections.CollectionsKt;

public final class j_2 {

    /** collectionSizeOrDefault */
    public static int i(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
