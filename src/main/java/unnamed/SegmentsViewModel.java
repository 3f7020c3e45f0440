/*
 * Runs a sequence of text or image segments through the clipboard one at a time and reports
 * progress to a running notification service. The segment list, current index, copied index,
 * copy-enabled flag and run-finished flag are state flows that every method reads and updates.
 * copySegment puts the segment at currentIndex on the clipboard. advanceSegment moves the index
 * on, then either copies the next segment or ends the run. resetState returns every flow to its
 * start value. Playback and other background work run as coroutines in the view model scope, and
 * each new launch is handed the previous saveJob.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;

import com.dormemex.tapcopy.R;
import com.dormemex.tapcopy.data.local.TapCopyDatabase;
import com.dormemex.tapcopy.service.RunNotificationService;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SegmentsViewModel extends ApplicationViewModel {
   public final ClipboardManager clipboardManager;

   public final SessionDao sessionDao;

   public final RunDao activeSessionDao;

   public final MutableStateFlow segments;

   /**
    * Refers to the same flow object as segments, set in the constructor, so both always hold the
    * same list.
    */
   public final MutableStateFlow initialSegments;

   public final MutableStateFlow copyEnabled;

   /**
    * Each *State field refers to the very same flow as its partner field, so a write through
    * either one is seen through both.
    */
   public final MutableStateFlow copyEnabledState;

   public final MutableStateFlow currentIndex;

   public final MutableStateFlow currentIndexState;

   public final MutableStateFlow copiedIndex;

   public final MutableStateFlow copiedIndexState;

   public final MutableStateFlow runFinished;

   public final MutableStateFlow runFinishedState;

   public final MutableSharedFlow pendingUpdates;

   public final MutableSharedFlow pendingUpdatesState;

   /**
    * Holds the job most recently launched by resetState or startPlayback; that job is passed to
    * the next launch.
    */
   public Job saveJob;

   public String sessionId;

   /**
    * Marked volatile so a write from one thread is seen by reads on others; resetState clears it.
    */
   public volatile boolean isRunning;

   public SegmentsViewModel(Application application) {
      super(application);
      this.clipboardManager = (ClipboardManager)application.getSystemService("clipboard");
      this.sessionDao = TapCopyDatabase.Companion.getInstance(application).sessionDao();
      this.activeSessionDao = TapCopyDatabase.Companion.getInstance(application).runDao();
      MutableStateFlow segmentsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
      this.segments = segmentsFlow;
      this.initialSegments = segmentsFlow;
      Boolean initialFlag = false;
      MutableStateFlow flow = StateFlowKt.MutableStateFlow(initialFlag);
      this.copyEnabledState = this.copyEnabled = flow;
      flow = StateFlowKt.MutableStateFlow(0);
      this.currentIndexState = this.currentIndex = flow;
      flow = StateFlowKt.MutableStateFlow(null);
      this.copiedIndexState = this.copiedIndex = flow;
      flow = StateFlowKt.MutableStateFlow(initialFlag);
      this.runFinishedState = flow;
      this.runFinished = flow;
      this.pendingUpdatesState = this.pendingUpdates = SharedFlowKt.MutableSharedFlow(0, 2, BufferOverflow.SUSPEND);
      this.sessionId = "";
      // Starts four coroutines in the view model scope only after every field is assigned,
      // because each is handed this instance.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskCoroutine(this, application, null, (byte)5));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SegmentsCoroutine(this, null, (byte)0));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SegmentsCoroutine(this, null, (byte)1));
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SegmentsCoroutine(this, null, (byte)3));
   }

   // Bits of mask mark the arguments that fall back to their defaults.
   public static void updateNotification(SegmentsViewModel viewModel, String state, String currentText, String nextText, int segmentIndex, int totalSegments, String errorText, int mask) {
      // Bit 1, the state, is never defaulted. For example, 62 = 2+4+8+16+32 defaults every other
      // argument, so only the state is sent; 34 = 2+32 defaults only currentText and errorText.
      if ((mask & 2) != 0) {
         currentText = "";
      }

      if ((mask & 4) != 0) {
         nextText = "";
      }

      if ((mask & 8) != 0) {
         segmentIndex = 0;
      }

      if ((mask & 16) != 0) {
         totalSegments = 0;
      }

      if ((mask & 32) != 0) {
         errorText = "";
      }

      // When the service is not running, the update is dropped rather than queued.
      if (RunNotificationService.isRunning) {
         Intent intent = new Intent(viewModel.application, RunNotificationService.class);
         intent.setAction("com.dormemex.tapcopy.UPDATE_NOTIFICATION");
         intent.putExtra("notification_state", state);
         intent.putExtra("current_text", currentText);
         intent.putExtra("next_text", nextText);
         intent.putExtra("segment_index", segmentIndex);
         intent.putExtra("total_segments", totalSegments);
         intent.putExtra("error_text", errorText);
         viewModel.application.startService(intent);
      }
   }

   /**
    * Called after the segment at currentIndex has been used; method is only logged. Does nothing
    * when the index is outside the list, such as after a run ends.
    */
   public final void advanceSegment(String method, boolean autoAdvance) {
      MutableStateFlow indexFlow = this.currentIndex;
      int index = ((Number)indexFlow.getValue()).intValue();
      List segmentList = (List)this.segments.getValue();
      if (index >= 0 && index < segmentList.size()) {
         // Clears the copied mark before the index moves, so no segment stays marked as copied.
         this.copiedIndex.setValue(null);
         int nextIndex = index + 1;
         indexFlow.setValue(nextIndex);
         if (AnalyticsLogger.analytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("method", method);
            bundle.putInt("segment_index", index);
            AnalyticsLogger.analytics.logEvent("segment_pasted", bundle);
         }

         // With autoAdvance, the next segment is copied at once with no feedback. For example,
         // with size 3 and index 2, getOrNull(3) is null, so the run finishes.
         if (autoAdvance) {
            Segment next = (Segment)CollectionsKt.getOrNull(segmentList, nextIndex);
            if (next != null) {
               this.copySegment(next, false);
               this.startPlayback(false);
            } else {
               AnalyticsLogger.logRunCompleted(segmentList.size());
               updateNotification(this, "finished", null, null, 0, 0, null, 62);
               this.resetState();
               // Launched only after resetState, so it starts from the cleared flows.
               BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SegmentsCoroutine(this, null, (byte)2));
            }
         } else {
            // In the manual path the run ends when nextIndex reaches the size. Otherwise the
            // notification shows the next segment at its 1-based position; with size 3 and index 0
            // it reads 2 of 3.
            boolean finished = false;
            if (nextIndex >= segmentList.size()) {
               finished = true;
            }

            if (finished) {
               AnalyticsLogger.logRunCompleted(segmentList.size());
               updateNotification(this, "finished", null, null, 0, 0, null, 62);
               this.resetState();
            } else {
               this.startPlayback(false);
               updateNotification(this, "active", null, SegmentFormatter.describe((Segment)segmentList.get(nextIndex)), nextIndex + 1, segmentList.size(), null, 34);
            }
         }
      }

   }

   /**
    * "Copy next" (the copy screen's button and the notification's action): copies the current
    * segment when nothing at the index is copied yet (after a manual advance, an error or a
    * restore), otherwise moves on and copies its successor.
    */
   public final void copyNext(String method, boolean showFeedback) {
      int index = ((Number)this.currentIndex.getValue()).intValue();
      if (Intrinsics.areEqual(this.copiedIndex.getValue(), index)) {
         this.advanceSegment(method, true);
      } else {
         Segment segment = (Segment)CollectionsKt.getOrNull((List)this.segments.getValue(), index);
         if (segment != null) {
            this.copySegment(segment, showFeedback);
         }
      }
   }

   /**
    * Copies only when copying is enabled and segment still equals the element at currentIndex. A
    * call for a segment the index has already passed does nothing.
    */
   public final void copySegment(Segment segment, boolean showFeedback) {
      int index = ((Number)this.currentIndex.getValue()).intValue();
      if ((Boolean)this.copyEnabled.getValue() && index >= 0) {
         MutableStateFlow segmentsFlow = this.segments;
         if (index < ((Collection)segmentsFlow.getValue()).size() && Intrinsics.areEqual(((List)segmentsFlow.getValue()).get(index), segment)) {
            Context context = this.application;
            ClipData clipData;
            if (segment instanceof TextSegment) {
               clipData = ClipData.newPlainText("TapCopy Segment", ((TextSegment)segment).text);
            } else {
               if (!(segment instanceof ImageSegment)) {
                  throw new NoWhenBranchMatchedException();
               }

               // Image segments name a file in the app's files directory. If the file is missing,
               // an error is shown and copiedIndex is left unchanged.
               File file = new File(context.getFilesDir(), ((ImageSegment)segment).fileName);
               if (!file.exists()) {
                  String message = context.getString(R.string.image_load_failed);
                  this.showError(index, message);
                  return;
               }

               // Builds the content URI by hand from the provider's configured roots, under the
               // authority formed from the package name plus ".fileprovider".
               FilePathStrategy strategy = FileProvider.getPathStrategy(context, context.getPackageName() + ".fileprovider", 0);
               String canonicalPath;
               try {
                  canonicalPath = file.getCanonicalPath();
               } catch (IOException e) {
                  throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
               }

               // Use the configured root with the longest path that contains the file.
               Map.Entry root = null;
               for (Map.Entry candidate : (Set<Map.Entry>)strategy.roots.entrySet()) {
                  String candidatePath = ((File)candidate.getValue()).getPath();
                  // The trailing slash keeps /a/files2 from matching root /a/files. If both
                  // /a/files and /a/files/img contain the file, the longer one wins.
                  if (FileProvider.removeTrailingSlash(canonicalPath).startsWith(FileProvider.removeTrailingSlash(candidatePath).concat("/"))
                        && (root == null || candidatePath.length() > ((File)root.getValue()).getPath().length())) {
                     root = candidate;
                  }
               }

               if (root == null) {
                  throw new IllegalArgumentException("Failed to find configured root that contains " + canonicalPath);
               }

               String rootPath = ((File)root.getValue()).getPath();
               // Strips the root and its separator. For example, root /a/files and file
               // /a/files/img/p.png give img/p.png.
               String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                     : canonicalPath.substring(rootPath.length() + 1);
               // The root key is encoded fully; the relative path keeps its slashes.
               String encodedPath = Uri.encode((String)root.getKey()) + "/" + Uri.encode(relativePath, "/");
               Uri uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
               String name = file.getName();
               int dot = name.lastIndexOf('.');
               String extension;
               // A name with no dot gets an empty extension, which falls through to PNG.
               if (dot == -1) {
                  extension = "";
               } else {
                  extension = name.substring(dot + 1, name.length());
               }

               // Locale.ROOT keeps lowercasing independent of the device language, so "P.JPG"
               // gives "jpg" and then image/jpeg.
               extension = extension.toLowerCase(Locale.ROOT);
               // Unknown extensions are treated as PNG.
               String mimeType;
               switch (extension) {
                  case "gif":
                     mimeType = "image/gif";
                     break;
                  case "jpg":
                  case "jpeg":
                     mimeType = "image/jpeg";
                     break;
                  case "webp":
                     mimeType = "image/webp";
                     break;
                  default:
                     mimeType = "image/png";
                     break;
               }

               clipData = new ClipData(new ClipDescription("TapCopy Image", new String[]{mimeType}), new ClipData.Item(uri));
            }

            // Any RuntimeException from the clipboard is recorded and reported with the too-large
            // message. The segment is then not marked as copied.
            try {
               this.clipboardManager.setPrimaryClip(clipData);
            } catch (RuntimeException e) {
               AnalyticsLogger.recordException(e, "SegmentsViewModel.copyToClipboard");
               String message = context.getString(R.string.segment_too_large_to_copy);
               this.showError(index, message);
               return;
            }

            this.copiedIndex.setValue(index);
            int total = ((List)segmentsFlow.getValue()).size();
            if (AnalyticsLogger.analytics != null) {
               Bundle bundle = new Bundle();
               bundle.putInt("segment_index", index);
               bundle.putInt("total_segments", total);
               AnalyticsLogger.analytics.logEvent("segment_copied", bundle);
            }

            // Feedback runs only when requested and below API level 33; Android 13 and later show
            // their own confirmation on copy.
            if (showFeedback && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
               BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackCoroutine(this, context, null, (byte)9));
            }

            List segmentList = (List)segmentsFlow.getValue();
            String currentText = SegmentFormatter.describe(segment);
            // Positions are 1-based in the notification. Mask 32 defaults only errorText.
            int position = index + 1;
            String nextText = SegmentFormatter.describe((Segment)CollectionsKt.getOrNull(segmentList, position));
            updateNotification(this, "active", currentText, nextText, position, segmentList.size(), null, 32);
         }
      }
   }

   /**
    * Sets copying off, the list empty, the index 0, nothing copied and runFinished true. It then
    * launches a job that is handed the previous saveJob.
    */
   public final void resetState() {
      this.copyEnabled.setValue(false);
      this.segments.setValue(CollectionsKt.emptyList());
      this.currentIndex.setValue(0);
      this.copiedIndex.setValue(null);
      this.runFinished.setValue(true);
      this.isRunning = false;
      Job previousJob = this.saveJob;
      this.saveJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskCoroutine((Object) previousJob, this, null, (byte)6));
   }

   /**
    * Takes the list, index and sessionId as they are at call time. An empty list launches
    * nothing, and saveJob then keeps its old job.
    */
   public final void startPlayback(boolean restart) {
      List segmentList = (List)this.segments.getValue();
      int index = ((Number)this.currentIndex.getValue()).intValue();
      String sessionId = this.sessionId;
      if (!segmentList.isEmpty()) {
         Job previousJob = this.saveJob;
         this.saveJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackCoroutine(previousJob, restart, this, sessionId, index, segmentList, null));
      }

   }

   /**
    * Starts a new run over the (non-empty) segments split from the session's document: from its
    * first segment, with copying on, and saved as the active run. The start-up restore then stands
    * aside.
    */
   public final void startRun(String sessionId, List segmentList) {
      this.isRunning = true;
      this.sessionId = sessionId;
      this.copiedIndex.setValue(null);
      this.currentIndex.setValue(0);
      this.segments.setValue(segmentList);
      this.copyEnabled.setValue(true);
      this.startPlayback(true);
      updateNotification(this, "active", null, SegmentFormatter.describe((Segment)segmentList.get(0)), 1, segmentList.size(), null, 34);
   }

   /**
    * index must lie inside the list, or get throws; callers pass a currentIndex they have already
    * bounds-checked.
    */
   public final void showError(int index, String message) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackCoroutine(this, message, null, (byte)10));
      List segmentList = (List)this.segments.getValue();
      // Mask 2 defaults only currentText, so the failed segment appears as the next text with the
      // error. For example, index 1 of 4 shows position 2.
      updateNotification(this, "active", null, SegmentFormatter.describe((Segment)segmentList.get(index)), index + 1, segmentList.size(), message, 2);
   }
}
