package unnamed;

import com.dormemex.tapcopy.R;

/** The fixed lines of the settings rows: headline and supporting text of the notification and character-limit rows. */
public final class SettingsContent {
    private SettingsContent() {
    }

    public static final Object NOTIFICATION_HEADLINE = new LabelLambdas(R.string.settings_notification_headline, (byte) 27);
    public static final Object NOTIFICATION_SUPPORTING = new LabelLambdas(R.string.settings_notification_supporting, (byte) 27);
    public static final Object LIMIT_HEADLINE = new LabelLambdas(R.string.char_limit_headline, (byte) 27);
    public static final Object LIMIT_SUPPORTING = new LabelLambdas(R.string.char_limit_supporting, (byte) 27);
}
