package unnamed;

import android.content.pm.PackageManager;

/**
 * Stand-in for androidx.activity's ActivityResultContracts.RequestPermission: the input is one
 * permission name, the result whether it was granted.
 */
public final class PermissionContract {
    public PermissionContract(byte kind) {
    }

    public String[] permissions(Object input) {
        return new String[] {(String) input};
    }

    public Object parseResult(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
