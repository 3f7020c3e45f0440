/*
 * Drives MainActivity's screens the way a user taps through them, reading and clicking texts
 * through the AppComposeView found under the content view. setUp gives each test a private copy of
 * one sample document served locally, a network that reports internet access and granted
 * notification permission, then waits for the home screen. Every interaction goes through click or
 * enterText and then waitFor, which pumps the main looper until the screen reaches the expected
 * state or thirty seconds pass. tearDown destroys the activity and stops the server, in that
 * order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ViewGroup;

import com.dormemex.tapcopy.MainActivity;
import com.dormemex.tapcopy.data.local.TapCopyDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The screens as a user reaches them from MainActivity's start: open a link, set dividers and
 * split, copy on the copy screen, change the settings. Runs with the stand-in docs server (see
 * DocumentsTest for the JVM properties).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Both the folder name copied from the stubs and the document id in the link typed by
     * openDocument, so the server finds the document the link names.
     */
    private static final String ID = "1LocalSampleDocumentServedOnLoopback";

    /**
     * JUnit creates and deletes this folder around each test, so copied documents never leak
     * between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private DocsExportServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AppComposeView view;

    @Before
    public void setUp() throws Exception {
        // Drops any database instance held from an earlier test so the activity opens its own.
        TapCopyDatabase.instance = null;
        File docs = folder.newFolder("docs");
        // The server gets a per-test copy rather than the stubs folder itself.
        copy(new File("stubs/docs-server/documents/" + ID), new File(docs, ID));
        server = DocsExportServer.start(docs);
        // Robolectric's connectivity shadow is given an active network with the internet
        // capability, so the app sees a connection.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // setup() takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The compose host is expected as the first child of the content view; a different layout
        // makes this cast fail.
        view = (AppComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // "Fetch" appears only once the home screen has rendered, so tests start from a drawn
        // screen.
        waitFor(() -> view.texts().contains("Fetch"));
    }

    @After
    public void tearDown() {
        // Destroying the activity clears its view models, so none of them outlives the test.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Recursively copies a folder tree, creating each destination folder before its files are
     * copied into it.
     */
    private static void copy(File from, File to) throws Exception {
        to.mkdirs();
        for (File file : from.listFiles()) {
            if (file.isDirectory()) {
                copy(file, new File(to, file.getName()));
            } else {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath());
            }
        }
    }

    /**
     * Each pass idles the main looper to run posted work, then sleeps 20 ms so background threads
     * such as the fetch can progress. On timeout the error lists the current screen texts.
     */
    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the screen shows " + view.texts());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Fails when no element with the text could be clicked, and idles the looper so the click's
     * effects are applied before the next check.
     */
    private void click(String text) {
        assertTrue("no " + text + " in " + view.texts(), view.click(text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The edit link holds ID, so the fetch hits the local server; the document is open once its
     * text "Sample notes" shows.
     */
    private void openDocument() {
        assertTrue(view.enterText("Document link", "https://docs.google.com/document/d/" + ID + "/edit"));
        click("Fetch");
        waitFor(() -> view.texts().contains("Sample notes"));
    }

    @Test
    public void aLinkOpensAndItsDocumentShows() {
        // A link that is not a document must produce the check_document_url message before the
        // valid link is tried.
        view.enterText("Document link", "https://example.com/nothing");
        click("Fetch");
        String error = app.getString(com.dormemex.tapcopy.R.string.check_document_url);
        waitFor(() -> view.texts().contains(error));
        openDocument();
        // Opening a valid document removes the earlier error and shows the divider and split
        // actions.
        assertFalse(view.texts().contains(error));
        assertTrue(view.texts().contains("Insert break point"));
        assertTrue(view.texts().contains("Split into segments"));
    }

    @Test
    public void dividersAreSetAndTheSplitStartsTheCopyScreen() {
        openDocument();
        DocumentViewModel documents = activity.getSessionViewModel();
        click("Insert break point");
        // Copied into an ArrayList so the check compares a plain snapshot of the dividers; the
        // first break point lands at index 0.
        waitFor(() -> new ArrayList<>(documents.getDividers()).equals(Arrays.asList(0)));
        assertTrue(view.texts().contains("Remove segment line"));
        click("Remove segment line");
        waitFor(() -> documents.getDividers().isEmpty());
        click("Insert break point");
        // "Split into segments" opens a confirmation whose "Split" button starts the run.
        click("Split into segments");
        click("Split");
        SegmentsViewModel run = activity.getRunViewModel();
        // The raw List cast reads the segments value without its element type; one divider gives
        // more than one segment.
        waitFor(() -> ((List) run.segments.getValue()).size() > 1 && view.texts().contains("Sample notes"));
        assertTrue(view.texts().contains("0 of " + ((List) run.segments.getValue()).size() + " done"));
    }

    @Test
    public void theCopyScreenShowsAndCopiesTheCurrentSegment() {
        SegmentsViewModel run = activity.getRunViewModel();
        // Starts a two-segment run on the view model and navigates straight to the copy screen,
        // skipping the document steps.
        run.startRun("doc", Arrays.asList(new TextSegment("first", "first"), new TextSegment("second", "second")));
        activity.navigationState.setValue("segments");
        waitFor(() -> view.texts().contains("first"));
        assertTrue(view.texts().containsAll(Arrays.asList("Double tap to copy", "0 of 2 done")));
        click("Copy next");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first "Copy next" copies the current segment without advancing.
        assertEquals("first", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> view.texts().contains("Copied, waiting for paste"));
        click("Copy next");
        // The second press advances to the next segment and copies it, so the count reads one
        // done.
        waitFor(() -> view.texts().containsAll(Arrays.asList("second", "1 of 2 done")));
        assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // By now the navigation value set above has been reset to null while the copy screen is
        // still shown.
        assertEquals(null, activity.navigationState.getValue());
        // Past the last segment the run ends and the screen offers the way home.
        waitFor(() -> view.texts().contains("Copied, waiting for paste"));
        click("Copy next");
        waitFor(() -> view.texts().contains("Run finished"));
        click("Go to home");
        waitFor(() -> view.texts().contains("Fetch"));
    }

    @Test
    public void settingsShowAndChangeEachChoice() {
        // A separate store over the same settings, so its values reflect the clicks made on the
        // screen.
        SettingsStore store = new SettingsStore(app);
        click("Settings");
        waitFor(() -> view.texts().containsAll(Arrays.asList("App language", "Theme", "Persistent notification", "Character limit")));
        // "System Default" is the current language choice; clicking it opens the list that offers
        // "Deutsch".
        click("System Default");
        click("Deutsch");
        // Waiting until "Español" is gone confirms the language list has closed after the choice.
        waitFor(() -> view.texts().contains("Deutsch") && !view.texts().contains("Espa\u00f1ol"));
        assertEquals("de", store.getLanguage().getValue());
        click("Dark");
        assertEquals("dark", store.getTheme().getValue());
        // Turning the notification on without the permission asks for it and changes nothing yet.
        store.setNotificationEnabled(false);
        // Idled so the switch shows the turned-off state before the permission is denied.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click("Show the run notification");
        // The denied permission makes the click request it through the activity.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(store.getNotificationEnabled().getValue());
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        click("Show the run notification");
        assertTrue(store.getNotificationEnabled().getValue());
        // The char limit toggle is checked relative to its starting value, whatever the stored
        // default is.
        boolean limit = store.getCharLimitEnabled().getValue();
        click("Warn about long segments");
        assertEquals(!limit, store.getCharLimitEnabled().getValue());
        click("Back to workspace");
        // Leaving settings removes its texts from the screen.
        assertFalse(view.texts().contains("App language"));
    }
}
