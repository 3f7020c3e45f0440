/*
 * A message in the protobuf-lite style with settings, limits, an enabled flag and a title. One bit
 * per field in bitFlags records whether that field is present. A shared default instance is
 * registered when the class loads. dynamicMethod answers runtime requests by number, including a
 * lazily built parser.
 */
package unnamed;

public final class DocRequest extends BaseProtoMessage {
    private static final DocRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private DocSettings settings;
    private DocLimits limits;
    /**
     * Presence bits: 0x1 settings, 0x2 limits, 0x4 enabled, 0x8 title.
     */
    private int bitFlags;
    private boolean enabled;
    private String title;

    public DocRequest() { this.title = ""; }

    static {
        // The default must exist before it is registered, so lookups by class get this instance.
        DEFAULT_INSTANCE = new DocRequest();
        BaseProtoMessage.registerDefaultInstance(DocRequest.class, DEFAULT_INSTANCE);
    }

    public static DocRequest getDefaultInstance() { return DEFAULT_INSTANCE; }

    public final boolean hasSettings() { return (bitFlags & 0x1) != 0; }
    /**
     * Returns the shared default when no settings are set, so callers never get null; use
     * hasSettings to tell whether settings were set.
     */
    public final DocSettings getSettings() {
        var s = settings;
        return s == null ? DocSettings.getDefaultInstance() : s;
    }

    public final boolean hasLimits() { return (bitFlags & 0x2) != 0; }
    public final DocLimits getLimits() {
        var l = limits;
        return l == null ? DocLimits.getDefaultInstance() : l;
    }

    public final boolean hasEnabled() { return (bitFlags & 0x4) != 0; }
    public final boolean isEnabled() { return enabled; }

    public final boolean hasTitle() { return (bitFlags & 0x8) != 0; }
    public final String getTitle() { return title; }
    /**
     * Sets the presence bit even when the value matches the default, so hasTitle then returns
     * true.
     */
    public final void setTitle(String value) {
        bitFlags |= 0x8;
        title = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Maps the request number minus one: 1 gives byte 1, 3 schema info, 4 a new instance, 5 a
        // builder, 6 the default and 7 the parser. Any other number throws NullPointerException
        // through throw null.
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3: return new DocRequest();
            case 4: return new DocRequestBuilder(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Creates the parser once, with double-checked locking
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DocRequest.class) {
                        parser = PARSER;
                        // The second check under the lock makes racing threads build only one
                        // parser. Because PARSER is volatile, the published parser is visible to
                        // other threads.
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: throw null;
        }
    }
}
