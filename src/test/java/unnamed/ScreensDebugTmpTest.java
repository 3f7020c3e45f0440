package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dormemex.tapcopy.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensDebugTmpTest {
    @Test
    public void debug() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppComposeView view = (AppComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 100 && !view.texts().contains("Fetch"); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println("A " + view.texts());
        androidx.compose.runtime.snapshots.Snapshot.Companion.notifyObjectsInitialized();
        System.out.println("click " + view.click("Settings"));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("B " + view.texts());
        view.recompose();
        System.out.println("C " + view.texts());
    }
}
