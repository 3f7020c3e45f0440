package unnamed;

/** The pager's default settings; the copy screen reads the instance and uses none of it. */
public final class PagerDefaults {
    public static final PagerDefaults DEFAULT = new PagerDefaults();
}
