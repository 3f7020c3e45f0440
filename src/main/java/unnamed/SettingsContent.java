package unnamed;

/** The fixed lines of the settings rows: headline and supporting text of the notification and character-limit rows. */
public final class SettingsContent {
    private SettingsContent() {
    }

    public static final Object NOTIFICATION_HEADLINE = new LabelLambdas("Show the run notification", (byte) 27);
    public static final Object NOTIFICATION_LEADING = new LabelLambdas("Keeps the run's progress in a notification", (byte) 27);
    public static final Object LIMIT_HEADLINE = new LabelLambdas("Warn about long segments", (byte) 27);
    public static final Object LIMIT_LEADING = new LabelLambdas("Marks segments over " + PageContent.CHAR_LIMIT + " characters", (byte) 27);
}
