package unnamed;

/**
 * Receives the answer to the notification-permission prompt. Nothing reads it: the notification
 * is shown or not by the system as the user answered.
 */
public final class PermissionResultCallback {
    public PermissionResultCallback(byte kind) {
    }

    public void onActivityResult(Object granted) {
    }
}
