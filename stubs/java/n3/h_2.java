// Stand-in for the Kotlin runtime checks that the request and response classes were compiled
// against: hands on to kotlin.jvm.internal.Intrinsics.
package n3;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    private h_2() {
    }

    /** Kotlin's parameter null check. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The throw for a lateinit property read before it was set. */
    public static void q(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
