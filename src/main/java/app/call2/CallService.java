/*
 * Client-side hub that starts and binds ModuleService and routes messages from it to listeners. A
 * Messenger wrapping incomingHandler goes to the service in the start intent, and incoming
 * messages are dispatched by their what code through the callbacks map (1 for connection, 2 for
 * call events), or queued while not yet bound. connect and disconnect run ConnectTask and
 * DisconnectTask on the shared executor. Those tasks and startAndBind block on lock until
 * onServiceConnected sets bound and notifies. Fields such as bound, presenter, the listeners and
 * the queues are public and shared by these tasks and the callbacks.
 */
package app.call2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bratetix.module.ModuleService;
import com.bratetix.vipcomelit.VipComelitEngine;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.callback.CallEventCallback;
import app.callback.ConnectionCallback;
import app.callback.MessageCallback;
import core.EngineContext;
import app.config.ConnectionConfig;
import app.connection.ConnectionPayload;
import app.data.DataProvider;
import app.database.DatabaseLoader;
import app.module.ServiceBinder;
import presenter.CallPresenter;

public class CallService {

  public static CallService instance = null;

  /**
   * Shared pool; connect and disconnect submit their tasks to its executorService.
   */
  public static final EngineContext executor = new EngineContext(4);

  public Context context;

  public Intent serviceIntent;

  public ServiceBinder presenter;

  public boolean bound;

  /**
   * Monitor that start-and-bind callers wait on and that onServiceConnected notifies.
   */
  public final Object lock = new Object();

  public Messenger messenger;

  /**
   * Holds messages that arrived before binding. It is filled on the main looper and cleared by
   * DisconnectTask on an executor thread.
   */
  public ConcurrentLinkedQueue<Message> pendingMessages = new ConcurrentLinkedQueue<>();

  /**
   * When set, both start paths forward it to the service as externalPendingCallIntent.
   */
  public Intent externalCallIntent;

  /**
   * Maps message what codes to handlers. It is filled by setConnectionListener and
   * setCallEventListener and cleared by DisconnectTask.
   */
  public HashMap<Integer, MessageCallback> callbacks;

  public ConnectionListener connectionListener;

  public IncomingCallListener incomingCallListener;

  public CallEventListener callEventListener;

  /** Told of each call start (message 3) when the app shows calls on its own screen. */
  public comelit.CallStartReceiver callStartReceiver;

  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      presenter = (ServiceBinder) service;
      bound = true;

      // Replays messages queued before binding. messenger wraps incomingHandler, so each one is
      // re-dispatched on the main looper, now with bound true, and its callback runs.
      while (pendingMessages.size() > 0) {
        Message msg = pendingMessages.poll();
        try {
          messenger.send(msg);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }

     // Wakes the thread waiting in ConnectTask.run or startAndBind after bindService; notify wakes
     // only one waiter.
     synchronized (lock) {
       lock.notify();
     }
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
      // Clears the binding and starts an asynchronous disconnect, which also stops the service and
      // drops every listener.
      presenter = null;
      bound = false;
      disconnect();
    }
  };

  public Handler incomingHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      int msgType = msg.what;
      // Messages whose what code has no registered callback are dropped.
      if (callbacks.containsKey(msgType)) {
        // Until binding completes, the message is copied and queued, because the looper recycles
        // msg once handleMessage returns.
        if (bound)
          callbacks.get(msgType).handle(msg.obj);
        else pendingMessages.offer(Message.obtain(msg));
      }
    }
  };

  /**
   * getInstance passes the application context, since the single instance is kept in a static
   * field. Any exception while loading the two databases or the preferences is only printed, and
   * the engine's application id then keeps whatever value it already had.
   */
  public CallService(Context context) {
    this.context = context;
    presenter = null;
    bound = false;
    messenger = new Messenger(incomingHandler);
    this.callbacks = new HashMap<>();

    String FIXED_UUID = VipComelitEngine.APPLICATION_UUID;
    try {
      // Load both databases through one shared data provider
      DataProvider dataProvider = new DataProvider();
      DatabaseLoader jsonDbLoader = new DatabaseLoader();
      jsonDbLoader.dataProvider = dataProvider;
      jsonDbLoader.fetch(context, "comelitpost");
      DatabaseLoader calbeVexLoader = new DatabaseLoader();
      calbeVexLoader.dataProvider = dataProvider;
      calbeVexLoader.fetch(context, "vipcomelit");
      // Reuse the stored application id, or generate and store a new one
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

      // Reuses the id stored under one preferences key so it stays the same across runs. The first
      // run generates a random UUID and stores it asynchronously with apply.
      FIXED_UUID = prefs.getString("VIP_COMELIT_APPLICATION_UUID", null);
      if (FIXED_UUID != null) {
        VipComelitEngine.APPLICATION_UUID = FIXED_UUID;
        Log.i("VipComelitEngine", "found app id:" + VipComelitEngine.APPLICATION_UUID);
      } else {
        FIXED_UUID = UUID.randomUUID().toString();
        VipComelitEngine.APPLICATION_UUID = FIXED_UUID;
        prefs.edit().putString("VIP_COMELIT_APPLICATION_UUID", VipComelitEngine.APPLICATION_UUID).apply();
        Log.i("VipComelitEngine", "generated app id:" + VipComelitEngine.APPLICATION_UUID);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lazy singleton. It is synchronized so that concurrent first calls create only one instance,
   * and later calls ignore their context argument.
   */
  public static synchronized CallService getInstance(Context context) {
    if (instance == null)
      instance = new CallService(context.getApplicationContext());
    return instance;
  }

  /**
   * Maps the call manager's executeAction result to a state code: 0 gives 1, -1 gives 2, any other
   * negative (e.g. -5) gives 3, and positive values fall through to 2. Being unbound, or having no
   * system or call manager, also gives 2.
   */
  public int queryCallState(String callIdentifier) {

    if (bound) {

      // The state of the call is held by the call manager of the system manager
      if (presenter.service.listener == null || presenter.service.listener.callManager == null) {
        return 2;
      }

      final int tunnelState = presenter.service.listener.callManager.executeAction(callIdentifier);

      if (tunnelState == -1)
        return 2;
      if (tunnelState < 0)
        return 3;

      if (tunnelState == 0)
        return 1;
    }
    return 2;
  }

  /**
   * Returns 1 at once. ConnectTask then stores the settings, starts and binds the service on an
   * executor thread, and registers params.listener for message type 1.
   */
  public int connect(ConnectParams params) {

    Log.i("CGModule", "start connect");
    executor.executorService.execute(new ConnectTask(this, params));
    return 1;
  }

  /**
   * Also returns 1 immediately. DisconnectTask unbinds, stops the service, clears listeners and
   * queued messages, then calls onDisconnected on the listener that was set.
   */
  public int disconnect() {

    Log.i("CGModule", "start disconnect");
    executor.executorService.execute(new DisconnectTask(this));
    return 1;
  }

  /**
   * Walks from presenter through service and listener to callManager, and returns null with a log
   * line at the first null link it checks.
   */
  public CallPresenter getCurrentCall() {
    if (presenter == null) {
      Log.e("CGModule", "cannot get current presenter, service not bound");
      return null;
    }
    if (presenter.service.listener == null) {
      Log.e("ModuleService", "system manager is null");
      return null;
    }
    if (presenter.service.listener.callManager == null) {
      Log.e("ModuleService", "call manager is null");
      return null;
    }
    return presenter.service.listener.callManager.currentCall;
  }

  public void setCallEventListener(CallEventListener l) {

    Log.i("CGModule", "setCallEventCallback " + l);
    this.callEventListener = l;
    // message type 2 carries call events
    this.callbacks.remove(2);
    // Replaces any earlier entry, so only the most recently set listener receives call events.
    this.callbacks.put(2, new CallEventCallback(callEventListener));
  }

  public void setConnectionListener(ConnectionListener l) {

    Log.i("CGModule", "setConnectionCallback " + l);
    this.connectionListener = l;
    // message type 1 carries connection events
    this.callbacks.remove(1);
    this.callbacks.put(1, new ConnectionCallback(connectionListener));
  }

  /**
   * Starts ModuleService with the connection data and profile id from connData, marked frompush,
   * and then blocks until the service is bound. It does nothing when connData has no entries. It
   * must not run on the main thread, because onServiceConnected, which ends the wait, is delivered
   * there.
   */
  public static void startAndBind(CallService service, ConnectionConfig connData, boolean withUI, ConnectionListener l, boolean enableSwDecode) {
    if (connData.getEntries().size() > 0) {
      ConnectionPayload data = new ConnectionPayload(connData.getEntries());

      service.serviceIntent = new Intent(service.context, ModuleService.class);
      service.serviceIntent.putExtra("conndata", data.connData);
      service.serviceIntent.putExtra("profileID", data.profileId);
      service.serviceIntent.putExtra("messenger", service.messenger);
      service.serviceIntent.putExtra("frompush", true);
      service.serviceIntent.putExtra("withUI", withUI);//with or without UI
      service.serviceIntent.putExtra("enableSwDecode", enableSwDecode);// Flag to enable/disable software decode
      if (service.externalCallIntent != null)
        service.serviceIntent.putExtra("externalPendingCallIntent", service.externalCallIntent);

      service.setConnectionListener(l);

      // From Android O onward, a service started while the app may be in the background has to be
      // started as a foreground service.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        service.context.startForegroundService(service.serviceIntent);
      else
        service.context.startService(service.serviceIntent);

      // Binding with flags 0 does not create the service, which was started just above. When the
      // service is already bound the wait is skipped, so a repeated launch returns at once.
      synchronized (service.lock) {
        if (!service.bound) {
          service.context.bindService(service.serviceIntent, service.serviceConnection, 0);
          try {
            service.lock.wait(); // wait for connection complete to return
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
