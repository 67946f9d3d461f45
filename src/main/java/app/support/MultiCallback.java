/*
 * Bundles many unrelated callbacks into one class: each constructor records a kind code and the
 * object the callback acts on, and each callback method casts that object back, switching on kind
 * where one method serves several targets. The callbacks cover an HTTP POST of a gzip-compressed
 * JSON body whose response becomes a status result, grouping cursor rows into a map of sets,
 * report enqueue results that delete stored report files, libvlc media player events, crop-image
 * picks, QR scan results, device association outcomes, swipe refresh and LiveData updates.
 * Instances share no state; each touches only its own target.
 */
package app.support;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.association.AssociationController;
import app.association.AssociationResult;
import app.resources.DrawableResources;
import app.resources2.ResourceString;
import app.ui.base.ListPageFragment;
import app.vlc.player.BufferingEventMessage;
import app.vlc.player.EncounteredErrorEventMessage;
import app.vlc.player.EndReachedEventMessage;
import app.vlc.player.LoggerProvider;
import app.vlc.player.OpeningEventMessage;
import app.vlc.player.OtherEventMessage;
import app.vlc.player.PausedEventMessage;
import app.vlc.player.PlayingEventMessage;
import app.vlc.player.RevealVideoLayoutCoroutine;
import app.vlc.player.StoppedEventMessage;
import app.vlc.player.VlcPlayerController;
import app.vlc.player.VoutEventMessage;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.firebase.encoders.EncodingException;
import com.google.gson.Gson;
import com.jalletia.drareza.model.TrustedDevice;
import com.jalletia.resi_cctv.ui.main.view.CameraListFragment;
import com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenFragment;
import com.jalletia.resi_cctv.ui.main.view.CameraViewActivity;
import com.jalletia.resi_common.ui.main.QrScannerFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment;

import config.DeviceDialogAction;
import config.DrarezaLogHolder;
import config.DrarezaManager;
import config.SetupSuccessRetryLog;

import de.e0_2;
import de.v_2;

import engine.CondoSessionInfo;
import engine.EngineContext;

import g8.j0_2;
import g8.m0_2;
import g8.y_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

import session.DialogFactory;
import session.Resource;
import session.SessionStore;

/**
 * Implements ten listener interfaces so one object can be registered wherever any of them is
 * expected, but only the methods whose branches match the constructor's kind are meaningful for a
 * given instance.
 */
public final class MultiCallback implements ActivityResultCallback, s4.a_2.a_3, r4.n_2.d_2, r4.n_2.b_2, p9.a_2.a_3, com.google.android.gms.tasks.a_2, Observer, MediaPlayer.EventListener, SwipeRefreshLayout.OnRefreshListener, AssociationController.AssociationListener {
    // Selects which wrapped callback this instance performs.
    public final int kind;
    /**
     * Object the callback acts on. Each constructor pairs it with a kind, and the methods cast it
     * back to the type their branch expects, so an instance must be used only through the
     * interface its kind belongs to.
     */
    public final Object target;

    /**
     * Kind 1 sends an HTTP request and returns a result holding status code, redirect URL and wait
     * time. The default branch fills a map from a cursor. Any Throwable, checked ones included,
     * leaves through sneakyThrow unchanged.
     */
    @Override
    public final Object a(Object obj) {
        try {
            switch (this.kind) {
                case 1: {
                    k4.c_2 this$0 = (k4.c_2) this.target;
                    k4.c_2.a_2 request = (k4.c_2.a_2) obj;
                    Objects.requireNonNull(this$0);
                    h5.a_2.c("CctTransportBackend", "Making request to: %s", request.a);
                    // The URL, body and API key all come from the request object passed in, while
                    // the read timeout and body writer come from the target.
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // Connect timeout is fixed at 30 seconds; the read timeout is whatever the
                    // target's g field holds, in milliseconds.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(this$0.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the code below and
                    // is returned to the caller with its Location instead of being chased here.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The body is sent gzip-compressed as JSON, and a gzip response is accepted;
                    // the response branch below decompresses only when the server actually says
                    // gzip.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    // The API key header is added only when the request carries one; a null key
                    // simply sends no header.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order, so the gzip stream finishes and writes its
                    // trailer before the connection stream closes, which must happen before
                    // getResponseCode reads the reply. The body is produced by handing request.b
                    // and a buffered writer over the gzip stream to the target's a field.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        ((l9.d_2) this$0.a).a(request.b, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        // ConnectException and UnknownHostException are subclasses of IOException,
                        // so they must be caught before the broader clause; failing to reach the
                        // host yields status 500 with no URL and zero wait.
                        h5.a_2.f("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new k4.c_2.b_2(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Any other failure while writing the body yields status 400. IOExceptions
                        // raised later by getResponseCode or the response read are not caught here
                        // and propagate via sneakyThrow.
                        h5.a_2.f("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new k4.c_2.b_2(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    h5.a_2.m("CctTransportBackend", "Status Code: " + responseCode);
                    h5.a_2.m("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    h5.a_2.m("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // For a redirect the Location header becomes the URL in the result; if the
                    // header is missing, new URL(null) throws MalformedURLException, which
                    // propagates.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new k4.c_2.b_2(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code, for example 404 or 503, is returned as is with no
                    // URL and zero wait.
                    if (responseCode != 200) {
                        return new k4.c_2.b_2(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // The response text is parsed by l4.s_2.a and its a field becomes the
                        // third result value; a 200 reply parsing to a of 5000 gives a result of
                        // (200, null, 5000).
                        long waitMillis = ((l4.m_2) l4.s_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
                        return new k4.c_2.b_2(responseCode, null, waitMillis);
                    }
                }
                default:
                    // Default branch: the target must be the map given to the Map constructor, and
                    // the result is carried by mutating it, so null is returned.
                    Map countMap = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    j4.b_2 encoding = r4.n_2.r;
                    // Groups rows by the long in column 0: rows keyed 7, 7 and 9 leave the map
                    // with keys 7 and 9, each set holding objects built from that row's columns 1
                    // and 2.
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) countMap.get(Long.valueOf(j));
                        // A key's set is created the first time the key is seen and reused for
                        // later rows; keys already in the map keep their existing sets and gain
                        // entries.
                        if (set == null) {
                            set = new HashSet<>();
                            countMap.put(Long.valueOf(j), set);
                        }
                        set.add(new r4.n_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw lets the compiler treat this as the end of
            // the branch.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The picked result is a Uri; null means nothing was picked, and g() is called on the
        // activity.
        CropImageActivity this$0 = (CropImageActivity) this.target;
        int i = CropImageActivity.t;
        o1.a_2.h(this$0, "this$0");
        if (obj == null) {
            this$0.g();
        }
        if (obj != null) {
            Uri uri = (Uri) obj;
            this$0.n = uri;
            // When l2.h_2.c is true for the picked Uri, the image is not loaded yet and
            // READ_EXTERNAL_STORAGE is requested with request code 201; otherwise the Uri is
            // loaded into the crop view.
            if (l2.h_2.c(this$0, uri)) {
                this$0.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 201);
            } else {
                CropImageView cropImageView = this$0.q;
                // The crop view may not exist yet, in which case the Uri is only remembered in n.
                if (cropImageView != null) {
                    cropImageView.setImageUriAsync(this$0.n);
                }
            }
        }
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 2:
                return ((r4.c_2) this.target).h();
            default:
                q4.m_2 initializer = (q4.m_2) this.target;
                for (m4.j_2 it : initializer.b.B()) {
                    initializer.c.a(it, 1);
                }
                return null;
        }
    }

    @Override
    public final Object e(com.google.android.gms.tasks.c_2 task) {
        switch (this.kind) {
            case 8:
                j0_2 this$0 = (j0_2) this.target;
                Objects.requireNonNull(this$0);
                // The success path logs at debug level only when Log.isLoggable allows level 3,
                // which is Log.DEBUG, so the message string is built but printed conditionally.
                if (task.p()) {
                    y_2 report = (y_2) task.l();
                    String q = "Crashlytics report successfully enqueued to DataTransport: " + report.b();
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", q, null);
                    }
                    l8.e_2 crashlyticsFileStore = this$0.b;
                    String b = report.b();
                    l8.b_2 sessionFileFilter = new l8.b_2(b);
                    // A filter built from the report's b() value selects matching files from the
                    // store's c, e and d fields; each selected file is deleted, and a failed
                    // delete does not change the TRUE result.
                    for (File file : (ArrayList<File>) (ArrayList) l8.e_2.a(l8.e_2.e(crashlyticsFileStore.c, sessionFileFilter), l8.e_2.e(crashlyticsFileStore.e, sessionFileFilter), l8.e_2.e(crashlyticsFileStore.d, sessionFileFilter))) {
                        file.delete();
                    }
                    return Boolean.TRUE;
                }
                // On failure the task's k() value is logged with the warning and the files are
                // kept.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
                return Boolean.FALSE;
            default:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                ExecutorService executorService = m0_2.a;
                // Counting down wakes any thread waiting on this latch once its count reaches
                // zero; the task's outcome is ignored.
                countDownLatch.countDown();
                return null;
        }
    }

    @Override
    public final void f(p9.b_2 provider) {
        switch (this.kind) {
            case 7:
                d8.b_2 nativeComponent = (d8.b_2) this.target;
                Objects.requireNonNull(nativeComponent);
                String str = "Crashlytics native component now available.";
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", str, null);
                }
                nativeComponent.b.set((d8.a_2) provider.get());
                return;
            case 10:
                ((s8.c_2) this.target).b.set((y7.a_2) provider.get());
                return;
            default:
                ((s8.d_2) this.target).b.set((a8.a_2) provider.get());
                return;
        }
    }

    public final void onScanResult(z9.e_2 result) {
        QrScannerFragment this$0 = (QrScannerFragment) this.target;
        o1.a_2.h(this$0, "this$0");
        // The scan result may arrive off the main thread, so handling is posted to the UI thread;
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        this$0.requireActivity().runOnUiThread(new q4.c_2(this$0, result));
    }

    public final void onAssociationResult(AssociationResult result, TrustedDevice trustedDevice) {
        DrarezaManager this$0 = (DrarezaManager) this.target;
        o1.a_2.h(this$0, "this$0");
        // Ordinal 0 is the success path at the bottom, 1 shows the not-authorised dialog, 2 shows
        // the setup dialog, and any other ordinal is ignored.
        int ordinal = result.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this$0.showDeviceSetupDialog();
                    return;
                }
                return;
            }
            DialogFactory.DialogBuilder builder = DialogFactory.instance;
            String string = this$0.config.context.getString(ResourceString.unauthenticated_device);
            o1.a_2.g(string, "config.context.getString…g.unauthenticated_device)");
            String string2 = this$0.config.context.getString(ResourceString.error_not_authorised);
            o1.a_2.g(string2, "config.context.getString…ing.error_not_authorised)");
            DialogFragment createDialog = DialogFactory.DialogBuilder.createDialog(builder, string, string2, false, null, null, this$0.config.context.getString(ResourceString.ok), null, new DeviceDialogAction(this$0, 3), null, false, 860);
            FragmentActivity fragmentActivity = this$0.context;
            // With no activity, o1.a_2.q is called and throw null follows, so the method never
            // returns normally.
            if (fragmentActivity != null) {
                createDialog.h(fragmentActivity.getSupportFragmentManager(), "");
                return;
            } else {
                o1.a_2.q("context");
                throw null;
            }
        }
        // Success: open dialogs are closed, loadingState is set to TRUE through k, and a retry log
        // entry is recorded before the device is stored.
        this$0.dismissDialogs();
        this$0.loadingState.k(Boolean.TRUE);
        DrarezaLogHolder.log.s(SetupSuccessRetryLog.instance);
        CondoSessionInfo condoSessionInfo = (CondoSessionInfo) EngineContext.getInstance().state;
        // The trusted device is saved only when one was supplied and the current session has none,
        // so an existing session device is never overwritten here.
        if (trustedDevice != null && condoSessionInfo.trustedDevice == null) {
            SessionStore sessionStore = this$0.sessionStore;
            // The whole device is stored as Gson JSON, and its installation id is stored
            // separately under its own key.
            String json = new Gson().toJson(trustedDevice);
            o1.a_2.g(json, "Gson().toJson(trustedDevice)");
            sessionStore.putSecureString("SessionStore.TRUSTED_DEVICE", json);
            SessionStore sessionStore2 = this$0.sessionStore;
            String installationId = trustedDevice.getInstallationId();
            o1.a_2.g(installationId, "trustedDevice.installationId");
            sessionStore2.putSecureString("SessionStore.INSTALLATION_ID", installationId);
        }
    }

    @Override
    public final void onEvent(AbstractVLCEvent abstractVLCEvent) {
        switch (this.kind) {
            case 14:
                CameraViewActivity.handleMediaEvent((CameraViewActivity) this.target, (MediaPlayer.Event) abstractVLCEvent);
                return;
            default:
                VlcPlayerController this$0 = (VlcPlayerController) this.target;
                MediaPlayer.Event it = (MediaPlayer.Event) abstractVLCEvent;
                o1.a_2.h(this$0, "this$0");
                o1.a_2.g(it, "it");
                int i = it.type;
                // Handled before the switch: the branch that logs a VoutEventMessage hides the
                // thumbnail, launches RevealVideoLayoutCoroutine and hides the progress bar; 8 is
                // View.GONE.
                if (i == 274) {
                    this$0.controlTimer.cancel();
                    LoggerProvider.log.s(new VoutEventMessage(this$0));
                    this$0.setThumbnailVisible(false);
                    v_2 dispatcher = e0_2.a;
                    r8.f_2.q(r7.t_2.a(fe.k_2.a), null, 0, new RevealVideoLayoutCoroutine(this$0, null), 3, null);
                    ((ProgressBar) this$0.binding.progressBar).setVisibility(8);
                    return;
                }
                switch (i) {
                    case 258:
                        LoggerProvider.log.s(new OpeningEventMessage(this$0));
                        ((ProgressBar) this$0.binding.progressBar).setVisibility(0);
                        return;
                    case 259:
                        LoggerProvider.log.s(new BufferingEventMessage(this$0));
                        return;
                    case 260:
                        LoggerProvider.log.s(new PlayingEventMessage(this$0));
                        this$0.controlTimer.cancel();
                        // On the playing event the thumbnail is cleared, the button switches to
                        // the pause icon, and the control timer is cancelled before
                        // fireControlTimer starts it again.
                        this$0.setThumbnail(null);
                        ((ImageButton) this$0.binding.playButton).setImageResource(DrawableResources.ic_cctv_pause);
                        this$0.fireControlTimer();
                        return;
                    case 261:
                        this$0.controlTimer.cancel();
                        LoggerProvider.log.s(new PausedEventMessage(this$0));
                        ((ImageButton) this$0.binding.playButton).setImageResource(DrawableResources.ic_cctv_play);
                        ((ProgressBar) this$0.binding.progressBar).setVisibility(8);
                        // Paused and stopped share the same handling: play icon, spinner hidden,
                        // controls shown with the timer cancelled.
                        this$0.showControls();
                        return;
                    case 262:
                        this$0.controlTimer.cancel();
                        LoggerProvider.log.s(new StoppedEventMessage(this$0));
                        ((ImageButton) this$0.binding.playButton).setImageResource(DrawableResources.ic_cctv_play);
                        ((ProgressBar) this$0.binding.progressBar).setVisibility(8);
                        this$0.showControls();
                        return;
                    case 265:
                        this$0.controlTimer.cancel();
                        LoggerProvider.log.s(new EndReachedEventMessage(this$0));
                        this$0.stopPlayback();
                        return;
                    case 266:
                        this$0.controlTimer.cancel();
                        LoggerProvider.log.s(new EncounteredErrorEventMessage(this$0));
                        this$0.stopPlayback();
                        // After an error the player is stopped; only when ce.h_2.s matches the
                        // current mediaUrl against the local URL does playback restart with
                        // media.getUrl().
                        if (ce.h_2.s(this$0.mediaUrl, this$0.media.getLocalUrl(), false, 2)) {
                            this$0.mediaUrl = this$0.media.getUrl();
                            this$0.startPlayback();
                            return;
                        }
                        return;
                    case 267:
                    // These two event codes are deliberately dropped so they do not fall into the
                    // default branch and get logged.
                    case 268:
                        return;
                    default:
                        // Every other event code is logged with the event attached.
                        LoggerProvider.log.s(new OtherEventMessage(this$0, it));
                        return;
                }
        }
    }

    /**
     * Each constructor fixes the kind that selects branches in the methods above; kinds 4 and 5
     * are set here but no switch in this class has a case for them.
     */
    public MultiCallback(SQLiteDatabase sQLiteDatabase) {
        this.kind = 5;
        this.target = sQLiteDatabase;
    }

    public MultiCallback(CropImageActivity cropImageActivity) {
        this.kind = 0;
        this.target = cropImageActivity;
    }

    public MultiCallback(CameraListFragment cameraListFragment) {
        this.kind = 12;
        this.target = cameraListFragment;
    }

    public MultiCallback(CameraSplitScreenFragment cameraSplitScreenFragment) {
        this.kind = 13;
        this.target = cameraSplitScreenFragment;
    }

    public MultiCallback(CameraViewActivity cameraViewActivity) {
        this.kind = 14;
        this.target = cameraViewActivity;
    }

    public MultiCallback(QrScannerFragment qrScannerFragment) {
        this.kind = 17;
        this.target = qrScannerFragment;
    }

    public MultiCallback(RoutinesFragment routinesFragment) {
        this.kind = 19;
        this.target = routinesFragment;
    }

    public MultiCallback(d8.b_2 nativeComponent) {
        this.kind = 7;
        this.target = nativeComponent;
    }

    public MultiCallback(j0_2 reportCoordinator) {
        this.kind = 8;
        this.target = reportCoordinator;
    }

    public MultiCallback(Map map) {
        this.kind = 6;
        this.target = map;
    }

    public MultiCallback(CountDownLatch countDownLatch) {
        this.kind = 9;
        this.target = countDownLatch;
    }

    public MultiCallback(k4.c_2 transportBackend) {
        this.kind = 1;
        this.target = transportBackend;
    }

    public MultiCallback(VlcPlayerController vlcPlayerController) {
        this.kind = 15;
        this.target = vlcPlayerController;
    }

    public MultiCallback(q4.m_2 initializer) {
        this.kind = 3;
        this.target = initializer;
    }

    public MultiCallback(r4.c_2 storeTask) {
        this.kind = 2;
        this.target = storeTask;
    }

    public MultiCallback(r4.r_2 storeHelper) {
        this.kind = 4;
        this.target = storeHelper;
    }

    public MultiCallback(ListPageFragment listPageFragment) {
        this.kind = 16;
        this.target = listPageFragment;
    }

    public MultiCallback(DrarezaManager drarezaManager) {
        this.kind = 18;
        this.target = drarezaManager;
    }

    public MultiCallback(s8.c_2 componentHolder) {
        this.kind = 10;
        this.target = componentHolder;
    }

    public MultiCallback(s8.d_2 componentHolder) {
        this.kind = 11;
        this.target = componentHolder;
    }

    @Override
    public final void onRefresh() {
        // Only a kind-16 instance has a ListPageFragment target; the cast fails for other kinds.
        ListPageFragment.refreshList((ListPageFragment) this.target);
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 12 and 13 forward the Resource to the camera fragments; the default branch assumes
        // a RoutinesFragment target.
        switch (this.kind) {
            case 12:
                CameraListFragment.invokeObserveDataModel$lambda3((CameraListFragment) this.target, (Resource) obj);
                return;
            case 13:
                CameraSplitScreenFragment.invokeObserveDataModel$lambda3((CameraSplitScreenFragment) this.target, (Resource) obj);
                return;
            default:
                RoutinesFragment.initScenes$lambda$0((RoutinesFragment) this.target, (Resource) obj);
                return;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
