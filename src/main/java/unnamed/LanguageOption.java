package unnamed;

/** One choice of the language menu: its name in that language and its BCP-47 code ("" = system default). */
public final class LanguageOption {
    public final String name;
    public final String code;

    public LanguageOption(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
