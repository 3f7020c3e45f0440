/*
 * Hosts the app's Compose screen and connects it to its view models, the navigation state and the
 * run notification service. The constructor builds three lazily resolved view models and a
 * navigation flow that starts at null. It also registers the notification-permission launcher
 * there, because registration is refused once the lifecycle reaches STARTED. onCreate connects
 * analytics and crash reporting, applies edge-to-edge bar styling and, on a fresh launch, requests
 * notification permission and reads the "navigate_to" extra. It then starts or stops
 * RunNotificationService, as the notification setting says, from the lifecycle coroutine scope and
 * installs the Compose content. onNewIntent repeats the
 * navigation check for intents delivered to an instance that already exists.
 */
package com.dormemex.tapcopy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dormemex.tapcopy.service.RunNotificationService;

import java.util.LinkedHashMap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelLazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.AnalyticsLogger;
import unnamed.AppComponents;
import unnamed.AppComposeView;
import unnamed.BackHandlers;
import unnamed.BackPressLambda;
import unnamed.BarStyle;
import unnamed.BarStyleLambda;
import unnamed.BarStyler;
import unnamed.BarStylerApi26;
import unnamed.BarStylerApi28;
import unnamed.BarStylerApi29;
import unnamed.BarStylerApi30;
import unnamed.BarStylerApi35;
import unnamed.BaseBarStyler;
import unnamed.CompatActivity;
import unnamed.CompatContextListener;
import unnamed.CompatStateProvider;
import unnamed.ComposableBlock;
import unnamed.ComposeViewDefaults;
import unnamed.ContentLambda;
import unnamed.CrashReporter;
import unnamed.DocumentViewModel;
import unnamed.EdgeToEdgeApplier;
import unnamed.EdgeToEdgeDefaults;
import unnamed.GateViewModel;
import unnamed.InsetsListenerView;
import unnamed.LifecycleOwnerTree;
import unnamed.ObserverContainer;
import unnamed.PermissionChecks;
import unnamed.PermissionContract;
import unnamed.PermissionResultCallback;
import unnamed.ResultLauncher;
import unnamed.ResultLifecycleObserver;
import unnamed.ResultRegistry;
import unnamed.SavedStateOwnerTree;
import unnamed.SegmentsViewModel;
import unnamed.ServiceToggleCoroutine;
import unnamed.ViewModelLambda;
import unnamed.ViewModelStoreOwnerTree;

public final class MainActivity extends CompatActivity {
    public static final int DEFAULT_INDEX;
    /**
     * Each ViewModelLazy gets the view model's class and three ViewModelLambda objects bound to
     * this activity, told apart by their byte tag; the view model is only resolved when getValue
     * is first called.
     */
    public final ViewModelLazy sessionViewModel;
    public final ViewModelLazy runViewModel;
    public final ViewModelLazy gateViewModel;
    /**
     * Pending navigation target, where null means none; it is only ever moved from null to
     * "segments" through compareAndSet, so a target not yet consumed is never overwritten.
     */
    public final MutableStateFlow navigationState;
    public final ResultLauncher notificationPermissionLauncher;

    static {
        DEFAULT_INDEX = 0;
    }

    public MainActivity() {
        savedStateController.registry.registerProvider("androidx:appcompat", new CompatStateProvider(this));
        addContextListener(new CompatContextListener(this));
        ViewModelLambda sessionFactory = new ViewModelLambda(this, (byte) 0);
        // Tags 0–2 belong to the session view model, 3–5 to the run view model and 6–8 to the gate
        // view model; each triple supplies the lambdas ViewModelLazy needs to obtain its instance.
        sessionViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(DocumentViewModel.class), new ViewModelLambda(this, (byte) 1), sessionFactory, new ViewModelLambda(this, (byte) 2));
        ViewModelLambda runFactory = new ViewModelLambda(this, (byte) 3);
        runViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(SegmentsViewModel.class), new ViewModelLambda(this, (byte) 4), runFactory, new ViewModelLambda(this, (byte) 5));
        ViewModelLambda gateFactory = new ViewModelLambda(this, (byte) 6);
        gateViewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(GateViewModel.class), new ViewModelLambda(this, (byte) 7), gateFactory, new ViewModelLambda(this, (byte) 8));
        navigationState = StateFlowKt.MutableStateFlow(null);
        // Registers the notification permission request before the activity is started.
        PermissionContract contract = new PermissionContract((byte) 1);
        PermissionResultCallback callback = new PermissionResultCallback((byte) 24);
        ResultRegistry registry = this.resultRegistry;
        // The counter makes each registration key unique; for example, the first registration in
        // the process gets "activity_rq#0" and the next one gets "activity_rq#1".
        String key = "activity_rq#" + requestCodeCounter.getAndIncrement();
        LinkedHashMap containers = registry.lifecycleContainers;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // compareTo >= 0 means STARTED or any later state. The constructor runs before the
        // lifecycle advances, so this check passes here, while the same registration made later
        // would throw.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.registerKey(key);
        // Reuses the observer container already stored for this key, or creates a new one tied to
        // this activity's lifecycle.
        ObserverContainer container = (ObserverContainer) containers.get(key);
        if (container == null) {
            container = new ObserverContainer(lifecycle);
        }
        ResultLifecycleObserver observer = new ResultLifecycleObserver(registry, key, callback, contract);
        // The observer is attached to the lifecycle so the registry can deliver the result to the
        // callback on lifecycle events; it is also kept in the container's list under the same
        // key.
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        // The launcher shares the key and contract with the observer, so a result from launch()
        // reaches the callback registered above.
        notificationPermissionLauncher = new ResultLauncher(registry, key, contract, (byte) 0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // If fetching the instance throws, AnalyticsLogger.analytics keeps its previous value
            // and only a warning is logged; startup continues either way.
            AnalyticsLogger.analytics = FirebaseAnalytics.getInstance(getApplicationContext());
        } catch (Exception e) {
            Log.w("TapCopyAnalytics", "FirebaseAnalytics unavailable: " + e.getMessage());
        }
        try {
            CrashReporter crashReporter = (CrashReporter) AppComponents.getInstance().get(CrashReporter.class);
            // A missing component is turned into an exception so that the same catch block logs
            // it; AnalyticsLogger.crashlytics is then left unchanged.
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            AnalyticsLogger.crashlytics = crashReporter;
        } catch (Exception e) {
            Log.w("TapCopyAnalytics", "FirebaseCrashlytics unavailable: " + e.getMessage());
        }
        // Edge-to-edge: transparent status bar, scrimmed navigation bar.
        BarStyleLambda statusDetector = new BarStyleLambda((byte) 28);
        // The status bar style is transparent in both modes, while the navigation bar style takes
        // the light and dark scrim colors from EdgeToEdgeDefaults; both use the same kind of
        // detector lambda.
        BarStyle statusBarStyle = new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, statusDetector);
        int lightScrim = EdgeToEdgeDefaults.lightScrim;
        int darkScrim = EdgeToEdgeDefaults.darkScrim;
        BarStyleLambda navigationDetector = new BarStyleLambda((byte) 28);
        BarStyle navigationBarStyle = new BarStyle(lightScrim, darkScrim, navigationDetector);
        View decorView = getWindow().getDecorView();
        BarStyler styler = EdgeToEdgeDefaults.styler;
        // The styler is chosen once per process from the SDK level and cached in
        // EdgeToEdgeDefaults. For example, SDK 31 fails the 35 check, passes the 30 check, and
        // gets BarStylerApi30.
        if (styler == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                styler = new BarStylerApi35();
            } else if (sdk >= Build.VERSION_CODES.R) {
                styler = new BarStylerApi30();
            } else if (sdk >= Build.VERSION_CODES.Q) {
                styler = new BarStylerApi29();
            } else if (sdk >= Build.VERSION_CODES.P) {
                styler = new BarStylerApi28();
            } else if (sdk >= Build.VERSION_CODES.O) {
                styler = new BarStylerApi26();
            } else {
                styler = new BaseBarStyler();
            }
            EdgeToEdgeDefaults.styler = styler;
        }
        EdgeToEdgeApplier applier = new EdgeToEdgeApplier(styler, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup group = (ViewGroup) decorView;
        // Adds the hidden listener view only once per decor view.
        int i = 0;
        // Scans the decor view's children for one whose tag is a BarStyler, and stops at the first
        // match. Reaching the end without a match adds a gone, non-drawing InsetsListenerView
        // tagged with the styler, and that tag is what later scans detect.
        while (true) {
            if (i >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new InsetsListenerView(applier, context);
                view.setTag(styler);
                view.setVisibility(View.GONE);
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            int next = i + 1;
            View childAt = group.getChildAt(i);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof BarStyler) {
                break;
            }
            i = next;
        }
        // Applies the bar styles right away instead of waiting for the first insets callback.
        applier.run();
        Window window = getWindow();
        styler.applyCutoutMode(window);
        // The bundle is null only on a fresh creation, so after a recreation the permission prompt
        // and the navigation extra are not handled again.
        if (bundle == null) {
            // The runtime notification permission exists only from API 33; the launcher runs only
            // when the check returns anything other than granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionChecks.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
            Intent intent = getIntent();
            // Intrinsics.areEqual handles a null intent or a missing extra as null, so only an
            // exact "segments" value sets the navigation target.
            if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("navigate_to") : null, "segments")) {
                navigationState.compareAndSet(null, "segments");
            }
        }
        // Below SDK 31 a back-press callback is added to the dispatcher; from 31 on this method
        // adds none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            BackHandlers.addCallback(backDispatcher(), this, new BackPressLambda(this, (byte) 0));
        }
        Intent intent = new Intent(this, RunNotificationService.class);
        // Gets or lazily creates the lifecycle coroutine scope (a supervisor job on the main
        // immediate dispatcher, stored in the lifecycle so every caller shares it).
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The service is started or stopped from a coroutine in the lifecycle scope, while the
        // activity is at least STARTED, instead of directly from onCreate.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceToggleCoroutine(this, intent));
        ContentLambda content = new ContentLambda(this, (byte) 20);
        ComposableBlock block = new ComposableBlock(300164362, true, content);
        // Looks for an AppComposeView that is already the first child of the content root. If one
        // is found, only its content is replaced; otherwise a new view is created and installed.
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        AppComposeView composeView;
        if (existing instanceof AppComposeView) {
            composeView = (AppComposeView) existing;
        } else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(block);
        } else {
            AppComposeView newView = new AppComposeView(this);
            newView.setParentCompositionContext(null);
            newView.setContent(block);
            View rootView = getWindow().getDecorView();
            // Each view-tree owner (lifecycle, view model store, saved state) is set on the decor
            // view only when none is set yet, so the Compose view can find them and owners set
            // elsewhere are kept.
            if (LifecycleOwnerTree.get(rootView) == null) {
                rootView.setTag(com.dormemex.tapcopy.R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreOwnerTree.get(rootView) == null) {
                rootView.setTag(com.dormemex.tapcopy.R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwnerTree.get(rootView) == null) {
                rootView.setTag(com.dormemex.tapcopy.R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newView, ComposeViewDefaults.defaultLayoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see this one rather than the
        // launch intent.
        setIntent(intent);
        // As in onCreate, compareAndSet from null leaves a target that has not been consumed
        // yet in place.
        if (Intrinsics.areEqual(intent.getStringExtra("navigate_to"), "segments")) {
            navigationState.compareAndSet(null, "segments");
        }
    }

    /**
     * Resolves the run view model on the first call and returns the same instance on later calls.
     */
    public final SegmentsViewModel getRunViewModel() {
        return (SegmentsViewModel) runViewModel.getValue();
    }

    /**
     * Resolves the session view model on the first call and returns the same instance on later
     * calls.
     */
    public final DocumentViewModel getSessionViewModel() {
        return (DocumentViewModel) sessionViewModel.getValue();
    }
}
