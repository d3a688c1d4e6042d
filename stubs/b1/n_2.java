// Stand-in for the Kotlin runtime's string helpers under their shrunk name; hands on to kotlin-stdlib.
package b1;

import kotlin.text.StringsKt;

public final class n_2 {

    /** equals, ignoring case when ignoreCase is true */
    public static boolean o(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
