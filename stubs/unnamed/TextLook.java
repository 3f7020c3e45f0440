package unnamed;

/** Stand-in for Compose's TextStyle: font size in sp, line height as a packed sp TextUnit. */
public final class TextLook {
    public final float fontSize;
    public final long lineHeight;

    public TextLook(float fontSize, float lineHeight) {
        this.fontSize = fontSize;
        this.lineHeight = 0x1_0000_0000L | (Float.floatToRawIntBits(lineHeight) & 0xFFFF_FFFFL);
    }
}
