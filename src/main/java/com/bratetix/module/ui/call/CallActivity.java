package com.bratetix.module.ui.call;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.call.CallDirection;
import app.call.CallRole;

import app.call2.CallEventListener;
import app.call2.CallParams;
import presenter.CallPresenter;
import app.call2.CallReleaseReason;
import app.call2.CallService;
import app.call2.FrameListener;

import app.module.ColorRes;
import app.module.DrawableIds;
import app.drawable.ViewIds;
import app.module.LayoutRes;
import app.module.StringRes;

import com.bratetix.module.ModuleService;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.nio.ByteBuffer;

/**
 * Activity che mostra lo stato di una chiamata e i comandi relativi
 * (risposta, microfono, apertura porta, richiesta video, chiusura).
 */
public class CallActivity extends AppCompatActivity implements FrameListener, CallEventListener {

    /** Handler a cui è demandata la chiusura ritardata di questa activity a fine chiamata */
    public Handler finishHandler;
    /**
     * Presenter per la gestione dei comandi da parte dell'utente.
     */
    public CallPresenter presenter;

    /** Informazioni sulla chiamata ricevute tramite l'intent */
    public CallParams callInfo;
    /** Stato del microfono che determina l'icona del relativo pulsante */
    public boolean micMuted = false;
    /** Indica se la chiamata è stata risposta */
    public boolean answering;
    /** Se attivo, i frame video sono mostrati nell'ImageView anziché nella SurfaceView */
    public boolean videoStealEnabled = ModuleService.ringerHandled;

    /** ImageView sfruttata per mostrare i frame video ricevuti. */
    public ImageView videoImageView;
    /** Surface contenente la componente video in caso di chiamata audio-video */
    public SurfaceView videoSurfaceView;
    /** Layout per i dati di notifica di fine chiamata */
    public ConstraintLayout endCallNotifLayout;
    /** ImageView per la visualizzazione dell'icona di fine chiamata */
    public ImageView endCallImage;
    /** TextView per la visualizzazione del testo con la motivazione del termine della chiamata */
    public TextView endCallMessage;
    /** Testo dell'header */
    public TextView headerMessage;
    /** Spinner */
    public ProgressBar loadingSpinner;
    /** Bottoni */
    public FloatingActionButton answerButton;
    public FloatingActionButton closeButton;
    public FloatingActionButton videoStealButton;
    public FloatingActionButton micButton;
    public FloatingActionButton openDoorButton;


    /** Codice della richiesta del permesso di registrazione audio */
    private static final int REQUEST_RECORD = 100;
    /** Codice della richiesta del permesso di scrittura su memoria esterna */
    private static final int REQUEST_WRITE_STORAGE = 101;

    /**
     * Every view field is bound before handleCallIntent runs, because that method changes their
     * visibility straight away.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Elementi specifici dell'UI
        setContentView(LayoutRes.activity_call);
        // These flags let the call screen appear over the lock screen, turn the display on and
        // keep it on while the call lasts.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //Elementi del layout
        ImageView headerIcon = (ImageView) findViewById(ViewIds.headerIcon);
        headerMessage = (TextView) findViewById(ViewIds.headerMessage);
        videoImageView = (ImageView) findViewById(ViewIds.videoImageView);
        videoSurfaceView = (SurfaceView) findViewById(ViewIds.videoSurfaceView);
        videoStealButton = (FloatingActionButton) findViewById(ViewIds.videoStealButton);
        endCallNotifLayout = (ConstraintLayout) findViewById(ViewIds.endCallNotifLayout);
        endCallImage = (ImageView) findViewById(ViewIds.endCallImage);
        endCallMessage = (TextView) findViewById(ViewIds.endCallMessage);
        loadingSpinner = (ProgressBar) findViewById(ViewIds.loadingSpinner);
        //Bottoni
        answerButton = (FloatingActionButton) findViewById(ViewIds.answerButton);
        micButton = (FloatingActionButton) findViewById(ViewIds.micButton);
        openDoorButton = (FloatingActionButton) findViewById(ViewIds.openDoorButton);
        closeButton = (FloatingActionButton) findViewById(ViewIds.closeButton);
        handleCallIntent(getIntent());
    }

    /**
     * Called from both onCreate and onNewIntent. It resets the screen to the waiting state, so the
     * result doesn't depend on what was visible before. callInfo is only replaced when the extra
     * is present; otherwise the previous value stays.
     */
    public final void handleCallIntent(Intent intent) {
        //Informazioni sulla tipologia di chiamata (outbound,inbound...)
        Bundle bundle = intent.getExtras();
        String headerText = "";
        if (bundle != null && bundle.containsKey("com.bratetix.module.api.callInformation"))  {
            callInfo = (CallParams) bundle.getSerializable("com.bratetix.module.api.callInformation");
            if (callInfo != null) {
                // The header is the direction label (incoming or outgoing) with the caller
                // identifier added after a newline. With no call info the header stays empty.
                headerText = getString(callInfo.peerInfo==CallDirection.IN?StringRes.call_in:StringRes.call_out);
                headerText = new StringBuilder(headerText).append("\n").append(callInfo.identifier).toString();
            }
        }
        // Only the spinner and the close button start out visible. The other controls appear when
        // the matching capability callback arrives.
        loadingSpinner.setVisibility(View.VISIBLE);
        headerMessage.setText(headerText);
        videoImageView.setVisibility(View.GONE);
        videoSurfaceView.setVisibility(View.GONE);
        videoStealButton.setVisibility(View.GONE);
        answerButton.setVisibility(View.GONE);
        micButton.setVisibility(View.GONE);
        openDoorButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);

        //Collega l'activity al servizio di chiamata
        CallService.getInstance(this).setCallEventListener(this);
        //Assegna il presenter dal servizio
        presenter = CallService.getInstance(getApplicationContext()).getCurrentCall();
        // With no current call the activity closes at once, since no call state updates would ever
        // reach it.
        if (presenter == null) {
            //if callPresenter is null, it will not process call state updates
            Log.e(CallActivity.class.getSimpleName(), "presenter is null, cannot handle call");
            finish();
            return;
        }
        presenter.flushPendingEvents();

        // When the intent marks audio as enabled, the call is answered immediately. This skips
        // both the answer button and the RECORD_AUDIO check in toogleAnswerCall.
        if(callInfo != null && callInfo.audioEnabled) {
            presenter.answerCall();
        }
    }

    //Definizione del comportamento al rilevamento di nuovi eventi provenienti dallo Stato attraverso il Listener assegnato ad esso
    //in corrispondenza di determinati eventi relativi alle capability e allo stato della chiamata

    @Override
    public void onCallCapabilityPeerType(final CallRole type){

    }

    /**
     * Notifica, attraverso il CallEventListener, l'ottenimento della capacità di rispondere alla chiamata:
     * attiva il tasto di risposta alla chiamata.
     */
    @Override
    public void onCallCapabilityAudio() {
        // answering starts false, so the next onCallToggleAnswer flips it to the answered state.
        answering = false;
        // show answer button
        answerButton.setVisibility(View.VISIBLE);
    }

    /**
     * Notifica, attraverso il CallEventListener, l'ottenimento della capacità di aprire la porta esterna
     * per cui è possibile abbilitare il comando relativo all'interno dell'interfaccia utente.
     */
    @Override
    public void onCallCapabilityDoor() {
        // show open door button
        openDoorButton.setVisibility(View.VISIBLE);
    }

    /**
     * Notifica, attraverso il CallEventListener, l'ottenimento della capacità video:
     * mostra la vista del video.
     */
    @Override
    public void onCallCapabilityVideo() {
        // videoStealEnabled picks the render path. Only the ImageView path registers this activity
        // as frame sink. The SurfaceView path relies on the surface attached in onResume.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingSpinner.setVisibility(View.GONE);
                videoStealButton.setVisibility(View.VISIBLE);
                if (videoStealEnabled) {
                    videoSurfaceView.setVisibility(View.GONE);
                    videoImageView.setVisibility(View.VISIBLE);
                    presenter.frameSink = CallActivity.this;
                } else {
                    videoSurfaceView.setVisibility(View.VISIBLE);
                    videoImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Notifica, attraverso il CallEventListener, la ricezione del primo frame. Nessuna azione.
     */
    @Override
    public void onCallFirstFrame() {
    }

    /**
     * Riceve un nuovo frame video in formato RGB_565 e lo mostra nell'ImageView.
     */
    @Override
    public void onFrameReceived(byte[] data, int width, int height, int format) {
        if(videoImageView != null) {
            // data must hold at least width*height*2 bytes, or copyPixelsFromBuffer throws. For
            // example, 640x480 needs 614400 bytes. The format argument is ignored and RGB_565 is
            // always assumed.
            Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.RGB_565);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
            //Show bitmap frame in imview
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bitmap is built on the calling thread, but only the UI thread may set it
                    // on the view.
                    videoImageView.setImageBitmap(bitmap);
                }
            });

        }
    }

    /**
     * Notifica, attraverso il CallEventListener, la richiesta per l'apertura del portone esterno appena avvenuta allo state.
     * Ci si limita ad annotare l'evento.
     */
    @Override
    public void onCallOpenDoor(){
        Log.i("CallActivity","open door command executed");
    }

    /**
     * Notifica, attraverso il CallEventListener, di una richiesta avvenuta di visualizzazione del video.
     * Ci si limita ad annotare l'evento.
     */
    @Override
    public void onCallRequestVideo(){
        Log.i("CallActivity","request video command executed");
    }

    /**
     * Notifica, attraverso il CallEventListener, la comunicazione di StartRec avvenuta allo state.
     */
    @Override
    public void onCallStartRec() {
    }

    /**
     * Notifica, attraverso il CallEventListener, la comunicazione di StopRec avvenuta allo state.
     */
    @Override
    public void onCallStopRec(String extra){
    }

    /**
     * Notifica, attraverso il CallEventListener, la comunicazione di VirtualButton1 avvenuta allo state.
     */
    @Override
    public void onCallVirtualButton1(){

    }

    /**
     * Notifica, attraverso il CallEventListener, la comunicazione di VirtualButton2 avvenuta allo state.
     */
    @Override
    public void onCallVirtualButton2(){

    }

    /**
     * Notifica, attraverso il CallEventListener, la comunicazione di pausa comunicazione avvenuta allo state:
     * Ci si limita ad annotare l'evento.
     */
    @Override
    public void onCallPause(){
        Log.i("CallActivity","call paused");
    }

    /**
     * Notifica, attraverso il CallEventListener, la comunicazione di resume comunicazione avvenuta allo state:
     * Ci si limita ad annotare l'evento.
     */
    @Override
    public void onCallResume(){
        Log.i("CallActivity","call resumed");
    }

    /**
     * Notifica, attraverso il CallEventListener, la comunicazione di end comunicazione avvenuta allo state.
     * L'activity viene chiusa dopo 3 secondi.
     */
    @Override
    public void onCallEnd(){

        // The Handler uses the main looper, so finish runs on the UI thread whatever thread
        // delivered onCallEnd. The 3000 ms delay keeps the end-of-call screen visible. A non-null
        // finishHandler also tells release() that the call is over.
        finishHandler = new Handler(getMainLooper());
        finishHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);

        // An explicit disconnect is issued here only for calls whose intent enabled video.
        if(callInfo != null && callInfo.videoEnabled) {
            CallService.getInstance(getApplicationContext()).disconnect();
        }
    }

    /** Mostra la schermata di fine chiamata con la relativa motivazione */
    @Override
    public void onCallRelease(CallReleaseReason reason){
        // CallReleaseRunnable changes views, so it must run on the UI thread.
        runOnUiThread(new CallReleaseRunnable(this, reason));
    }

    /** Aggiorna i pulsanti in base allo stato di risposta della chiamata. */
    @Override
    public void onCallToggleAnswer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // micMuted is reset to match answering, so every answer or hang-up also resets the
                // mic icon. Answered gives ic_mic_white.
                answering = !answering;
                micMuted = answering;
                updateMicButton(CallActivity.this);

                // Answered: the answer button becomes a red end-call button, the mic button is
                // shown and close is hidden. Not answered reverses all three.
                if(answering) {
                    answerButton.setImageDrawable(getResources().getDrawable(DrawableIds.ic_call_end_white,getTheme()));
                    answerButton.setBackgroundTintList(getResources().getColorStateList(ColorRes.red_floating));
                    micButton.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.GONE);
                } else  {
                    answerButton.setImageDrawable(getResources().getDrawable(DrawableIds.ic_call_white,getTheme()));
                    answerButton.setBackgroundTintList(getResources().getColorStateList(ColorRes.green_floating));
                    micButton.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Only the local flag and the icon change here. The flag flips on every event, so it stays in
     * step only if no toggle is missed.
     */
    @Override
    public void onCallToggleMic() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                micMuted = !micMuted;
                updateMicButton(CallActivity.this);
            }
        });
    }

    /**
     * Attua operazioni specifice relative al cambiamento dell'icona per il pulsante del microfono
     * a seconda dello stato corrente del microfono
     */
    public static void updateMicButton(final CallActivity activity) {
        // micMuted true shows ic_mic_white and false shows ic_mic_off_white. The tint is green in
        // both cases.
        if(activity.micMuted) {
            activity.micButton.setImageDrawable(activity.getResources().getDrawable(DrawableIds.ic_mic_white,activity.getTheme()));
        } else {
            activity.micButton.setImageDrawable(activity.getResources().getDrawable(DrawableIds.ic_mic_off_white,activity.getTheme()));
        }
        activity.micButton.setBackgroundTintList(activity.getColorStateList(ColorRes.green_floating));
    }


    /**
     * Each request code resumes the action that asked for the permission: REQUEST_RECORD answers,
     * REQUEST_WRITE_STORAGE starts or stops recording.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode,final String[] permissions,final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_RECORD:
                // Answering needs the microphone; a denied request leaves the call ringing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.answerCall();
                }
                break;
            case REQUEST_WRITE_STORAGE:
                presenter.startRecording();
                break;
        }

    }


    /**
     * Answering needs RECORD_AUDIO. If it is not granted yet, the answer continues in
     * onRequestPermissionsResult under REQUEST_RECORD.
     */
    public void toogleAnswerCall(View button) {
        if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD);
        } else {
            presenter.answerCall();
        }
    }

    /**
     * Recording needs WRITE_EXTERNAL_STORAGE. If it is not granted yet, the action continues in
     * onRequestPermissionsResult under REQUEST_WRITE_STORAGE.
     */
    public void toogleRecButton(View button) {
        if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
        } else {
            presenter.startRecording();
        }
    }


    public void toogleMute(View button) {
        presenter.toggleMicrophoneMute();
    }


    public void openDoor(View button) {
        presenter.openDoors();
    }


    public void onCameraButtonPressed(View v) {
    }


    public void onStealVideoButtonPressed(View v) {
        presenter.requestVideo();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Call media is stopped whenever the activity leaves the foreground and restarted in
        // onResume.
        presenter.stopCall();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startCall();
        // The surface is attached again on every resume, after startCall.
        presenter.attachSurface(videoSurfaceView);

    }


    /**
     * If onCallEnd has already run, the activity closes at once instead of waiting for the timer.
     * Otherwise the call is ended and the normal release screen is shown, and the activity stays
     * open.
     */
    public void release(View button){
        // a chiamata terminata chiude subito l'activity senza attendere l'handler
        if (finishHandler != null) {
            finishHandler.removeCallbacksAndMessages(null);
            finishHandler = null;
            finish();
        } else {
            // send RELEASE
            presenter.endCall();
            // exit feedback in call tuning phase
            onCallRelease(CallReleaseReason.CALL_RELEASE_NORMAL);
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("CallActivity", "onNewIntent");
        // setIntent makes getIntent return the new intent. handleCallIntent then resets the screen
        // and registers the listener again.
        setIntent(intent);
        handleCallIntent(getIntent());
    }
}
