package unnamed;

import android.content.Context;
import android.os.Process;

/** Stand-in for androidx.core's ContextCompat.checkSelfPermission (0 = granted). */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Skips ContextCompat's null-permission check.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
