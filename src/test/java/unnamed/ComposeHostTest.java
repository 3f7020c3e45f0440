/*
 * Robolectric tests that compose single screens into an AppComposeView hosted by a plain Activity
 * through host(), then read its texts and click on it. One test renders AppScreenLambda with tag 0
 * and follows its privacy link to the started VIEW intent. The other builds CopyScreenContent from
 * snapshot states and callbacks, and checks that flipping one state recomposes the message shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import com.dormemex.tapcopy.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens composed into the host view: their texts, a recomposition on a state change, and clicks. */
@RunWith(RobolectricTestRunner.class)
public class ComposeHostTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own resumed activity
     * and no view carries over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aboutScreenShowsItsTextsAndOpensThePrivacyLink() {
        AppComposeView view = host((composer, changed) ->
                new AppScreenLambda((byte) 0).invoke(new PaddingValues(0, 0, 0, 0), composer, 0));

        List<String> texts = view.texts();
        assertEquals(activity.getString(R.string.app_name), texts.get(0));
        assertTrue(texts.contains(activity.getString(R.string.version_label) + ": 1.2.0"));
        assertTrue(view.click(activity.getString(R.string.privacy_policy)));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), opened.getDataString());
    }

    @Test
    public void endOfRunMessageFollowsTheStateAndItsButtonCallsBack() {
        MutableState<Object> finished = state(false);
        int[] calls = {0};
        // An empty segment list, index 0 and null states leave only the end-of-run message and the
        // home button on screen.
        CopyScreenContent screen = new CopyScreenContent(state(List.of()), state(0), state(null), null, null, state(null),
                () -> Unit.INSTANCE, finished, () -> {
                    calls[0]++;
                    return Unit.INSTANCE;
                });
        AppComposeView view = host((composer, changed) -> screen.invoke(new PaddingValues(0, 0, 0, 0), composer, 0));
        String home = activity.getString(R.string.go_to_home);
        assertEquals(List.of(activity.getString(R.string.session_expired), home), view.texts());

        finished.setValue(true);
        // Setting the state schedules a recomposition on the main looper, so the texts change only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(activity.getString(R.string.run_finalized), home), view.texts());

        assertTrue(view.click(home));
        // The last lambda is the home callback; one click calls it exactly once.
        assertEquals(1, calls[0]);
    }

    private AppComposeView host(Function2<Object, Object, Object> content) {
        AppComposeView view = new AppComposeView(activity);
        view.setContent(new ComposableBlock(0, true, content));
        return view;
    }

    private static MutableState<Object> state(Object value) {
        // With structural equality, setting an equal value does not trigger a recomposition.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
