package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens a link (the about screen's privacy policy and feedback links) through the URI handler. */
public final class OpenLinkAction implements Function0<Object> {
    public final UriHandler uriHandler;
    public final String url;

    public OpenLinkAction(UriHandler uriHandler, String url, byte kind) {
        this.uriHandler = uriHandler;
        this.url = url;
    }

    @Override
    public Object invoke() {
        uriHandler.openUri(url);
        return Unit.INSTANCE;
    }
}
