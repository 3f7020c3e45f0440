/*
 * The transforms that join a text segment's runs: kind 16 takes a run's text, kind 17 its HTML.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextSegmentJoiner implements Function1<Object, CharSequence> {
    public final byte kind;

    public TextSegmentJoiner(byte kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object run) {
        return kind == 16 ? ((TextRef) run).text : ((TextRef) run).html;
    }
}
