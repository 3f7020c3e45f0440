package unnamed;

import kotlin.text.StringsKt;

/** String helpers in the argument order the callers use. */
public final class StringTools {
    private StringTools() {
    }

    /** The first n characters of text (all of it when shorter). */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }
}
