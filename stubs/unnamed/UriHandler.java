package unnamed;

/** Stand-in for Compose's UriHandler; the host view gives one that opens the link in a browser. */
public interface UriHandler {
    LocalKey LOCAL = new LocalKey(null);

    void openUri(String uri);
}
