// Stand-in for the Kotlin runtime's Function0 under its shrunk name; invoke() comes from kotlin-stdlib's.
package u0;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
}
