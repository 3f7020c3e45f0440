/*
 * A builder-style wrapper with one setter per boolean option. Each setter calls ensureMutable,
 * then writes to the wrapped instance cast to Options.
 */
package unnamed;

public final class OptionsWrapper extends BaseMessage {
    public final void setMuted(boolean value) {
        // The check must come before the write. The cast throws ClassCastException if the wrapped
        // instance is not an Options.
        ensureMutable();
        ((Options) instance).setMuted(value);
    }

    public final void setLooping(boolean value) {
        ensureMutable();
        ((Options) instance).setLooping(value);
    }

    public final void setShuffle(boolean value) {
        ensureMutable();
        ((Options) instance).setShuffle(value);
    }

    public final void setRepeat(boolean value) {
        ensureMutable();
        ((Options) instance).setRepeat(value);
    }

    public final void setAutoPlay(boolean value) {
        ensureMutable();
        ((Options) instance).setAutoPlay(value);
    }

    public final void setCaptions(boolean value) {
        ensureMutable();
        ((Options) instance).setCaptions(value);
    }

    public final void setSubtitles(boolean value) {
        ensureMutable();
        ((Options) instance).setSubtitles(value);
    }

    /**
     * The given message becomes the base class's wrapped state.
     */
    public OptionsWrapper(BaseProtoMessage builder) {
        super(builder);
    }
}
