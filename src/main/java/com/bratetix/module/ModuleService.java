/*
 * Runs as an Android service that forwards engine events to a bound client and keeps a foreground
 * notification showing whether an incoming call is pending. Each @Subscribe handler wraps its
 * event in a Message. The Message's what code names the event kind, and the Message goes out
 * through replyMessenger; it is dropped while no messenger is set. An incoming primary call is
 * stored in currentCall, starts ringing on Android Q and newer, and prepares pendingIntent for the
 * call screen. deliverPendingCall, endCall and releaseCall clear that state and rebuild the
 * notification through updateNotification, while connect and disconnect work runs as tasks on the
 * shared static executor.
 */
package com.bratetix.module;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.widget.w_2;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import codes.ActionCodes;

import app.auth.AuthInfo;

import app.call2.CallParams;

import com.bratetix.module.notification.NotificationActionReceiver;
import com.bratetix.module.ui.call.CallActivity;


import connectivity.ConnectivityReceiver;

import app.calbevex.VipDatabase;

import app.call.CallDirection;

import app.notice.ActuatorReleaseNotice;
import callevent.MediaRequestCommand;
import callevent.CallDivertedCommand;
import app.notice.CallEndedEvent;
import app.notice.CallStateChangedEvent;
import callevent.CallCommand;
import app.notice.OpenDoorReleaseNotice;
import app.notice.VirtualInputSetEvent;

import java.util.HashMap;

import notifications.NotificationHelper;

import org.greenrobot.eventbus.Subscribe;

import ringer.RingerMonitor;

import rtsp.call.RtspEventMessage;

import app.module.ConnectTask;
import app.module.DisconnectTask;
import app.module.DrawableIds;
import app.module.ServiceBinder;
import app.module.StringRes;

import app.message.SystemInfoMessage;

import app.vip.VipSystemManager;

import core.EngineContext;

public class ModuleService extends Service {
	/**
	 * Computed once at class load; it gates ringing and the ringer stop on every call path.
	 */
	public static boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	/**
	 * Static, so every instance queues its ConnectTask and DisconnectTask work on the same
	 * executorService.
	 */
	public static final EngineContext executor = new EngineContext(4);
	public IBinder binder = new ServiceBinder(this);

	/**
	 * Target of sendMessage; while it is null, every forwarded event is silently discarded.
	 */
	public Messenger replyMessenger = null;
	/**
	 * Non-null only from an incoming primary call start until that call is ended, released or
	 * delivered. updateNotification uses it to pick the call or service layout, and the stop and
	 * UI command handlers compare their callId against it.
	 */
	public CallStateChangedEvent currentCall = null;
	/**
	 * Activity intent for the pending incoming call, carrying its CallParams extra.
	 * deliverPendingCall launches it and then clears it.
	 */
	public Intent pendingIntent = null;
	public String networkInterface;
	public NotificationHelper notifier;

	public VipDatabase settings;
	public VipSystemManager listener;
	public RingerMonitor ringerMonitor;
	public w_2 wrapper;
	public ConnectivityReceiver connectivityReceiver;
	public static boolean ringerHandled = false;

	/**
	 * On Android Q and newer, chooses between launching CallActivity for an incoming call and
	 * reusing callIntent.
	 */
	public static boolean callActivityEnabled = false;
	/** Set when a call push started the module. */
	public static boolean startedByCallPush = false;
	/**
	 * When true, the next incoming call only shows the call notification instead of launching the
	 * call screen, and the flag is reset after that use. Its value is also passed as the third
	 * CallParams argument.
	 */
	public boolean pendingCallFirst;
	public String vipAddress;

	public String activationCode = null;
	public String profileId = null;
	public AuthInfo connectionData = null;
	public String subAddress;
	public HashMap<String, String> extras;
	/**
	 * Fallback activity intent when callActivityEnabled is false; if it is null, no call extras
	 * are attached and nothing is launched.
	 */
	public Intent callIntent;


	/**
	 * Synchronized like handleCallStopEvent, so a start and a stop for the same call cannot
	 * interleave their changes to currentCall.
	 */
	@Subscribe
	public synchronized void handleCallStartEvent(final CallStateChangedEvent event) {
		// A secondary call is only forwarded with its own code; it changes no state and never
		// produces STATE_CALL_START.
		if (event.secondary) {
			sendMessage(event, STATE_CALL_SECONDARY);
		} else {
			// Outgoing calls skip ringing and intent preparation and are only forwarded below.
			if (event.direction == CallDirection.IN) {
				currentCall = event;
				if (isAndroidQ) {
					RingerMonitor monitor = ringerMonitor;
					// Checking and setting ringing under the monitor's lock makes a repeated start
					// event ring only once.
					synchronized (monitor) {
						if (!monitor.ringing) {
							monitor.ringing = true;
							monitor.startRinging();
						}
					}
				}
				// Same test as isAndroidQ, so on older versions an incoming call is recorded and
				// forwarded, but no activity or call notification is prepared here.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
					if (callActivityEnabled) {
						pendingIntent = new Intent(getApplicationContext(), CallActivity.class);
						pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					} else {
						pendingIntent = callIntent;
					}

					// pendingIntent is null when callActivityEnabled is false and callIntent was
					// never set.
					if (null != pendingIntent) {
						pendingIntent.putExtra("com.bratetix.module.api.callInformation",
								new CallParams(event.callerName, event.direction, pendingCallFirst, false));
					}

					// Example: with pendingCallFirst true, the first incoming call stores the
					// caller name and posts the call notification with its full-screen intent, but
					// launches nothing. A later call with callActivityEnabled set starts the
					// activity at once through deliverPendingCall.
					if (pendingCallFirst) {
						pendingCallFirst = false;
						NotificationHelper.callerName = event.callerName;
						updateNotification();
					} else if (callActivityEnabled) {
						deliverPendingCall(true);
					}
				}
			}
			// Sent for every non-secondary call, in either direction, after the local state has
			// been updated.
			sendMessage(event, STATE_CALL_START);
		}

	}

	/**
	 * Launches the prepared call screen and returns the service to its idle notification. The
	 * boolean only decides whether ringing stops first, and only on Android Q and newer.
	 */
	public void deliverPendingCall(boolean updateNotification) {
		if (updateNotification && isAndroidQ) {
			ringerMonitor.stopRinging();
		}
		// Clearing the notifier's pending intent marks the call as consumed, so a later
		// releaseCall updates the notification instead of stopping the service.
		if (notifier.getPendingIntent() != null) {
			notifier.clearPendingIntent();
		}
		if (pendingIntent != null) {
			startActivity(pendingIntent);
		}

		// Cleared even when nothing was launched, so the final updateNotification builds the
		// service layout because currentCall is now null.
		pendingIntent = null;
		currentCall = null;
		Log.i("ModuleService", "notifyPendingCall the intent has been delivered,  update the notification");
		updateNotification();
	}

	@Subscribe
	public synchronized void handleCallStopEvent(final CallEndedEvent event) {
		// Stop events for another call id, or arriving while no call is tracked, are ignored.
		if (currentCall != null && currentCall.callId == event.callId) {
			endCall();
		}
	}

	/**
	 * Clears call state without touching the ringer (endCall adds the ringer stop). If the
	 * notifier still holds a pending intent, the whole service stops instead of showing the idle
	 * notification.
	 */
	public final void releaseCall() {
		currentCall = null;
		pendingIntent = null;

		if (notifier.getPendingIntent() != null) {
			Log.i("ModuleService", "pending intent is still there, nobody consume it! stop service");
			notifier.clearPendingIntent();
			stopSelf();
		} else {
			Log.i("ModuleService", "pending intent was consumed, just update the notification");
			updateNotification();
		}

	}

	/**
	 * Used by every path that ends a call: stops ringing on Android Q and newer, then releases the
	 * call state.
	 */
	public final void endCall() {
		if (isAndroidQ) {
			ringerMonitor.stopRinging();
		}

		releaseCall();
	}

	@Subscribe
	public void handleLibraryStatusCheck(final SystemInfoMessage msg) {
		sendMessage(msg, STATE_STATUS_CHECK);
	}

	@Subscribe
	public void handleOpenDoorEvent(OpenDoorReleaseNotice notice) {
		sendMessage(notice, STATE_OPEN_DOOR_RELEASE);
	}

	@Subscribe
	public void handleRtspFsmEvent(RtspEventMessage msg) {
		sendMessage(msg, STATE_RTSP_CALL_STATUS);
	}

	@Subscribe
	public void handleSetVirtualInputEvent(VirtualInputSetEvent ev) {
		sendMessage(ev, STATE_VIRTUAL_INPUT);
	}

	/**
	 * Message.obtain takes a pooled message, with obj carrying the event and what its code. A
	 * RemoteException is printed and dropped, so a dead client loses events without affecting the
	 * service.
	 */
	public final void sendMessage(Object obj, int state) {
		final Message msg = Message.obtain();
		msg.obj = obj;
		msg.what = state;
		if (null != replyMessenger) {
			try {
				replyMessenger.send(msg);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	@Subscribe
	public void handleVipActuatorEvent(final ActuatorReleaseNotice event) {
		sendMessage(event, STATE_VIP_ACTUATOR_RELEASE);
	}

	/**
	 * Posts the foreground notification, using the call variant while currentCall is set and the
	 * service variant otherwise. On Android O and newer, the channel for the chosen variant is
	 * created on every refresh.
	 */
	public final void updateNotification() {
		boolean isCall = currentCall != null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = null;
			if (isCall) {
				channel = new NotificationChannel("com.bratetix.module.call",
						"Acme Incoming call", NotificationManager.IMPORTANCE_HIGH);
			} else {
				channel = new NotificationChannel("com.bratetix.module",
						"Acme", NotificationManager.IMPORTANCE_LOW);
			}

			NotificationManager notificationManager =
					(NotificationManager) notifier.context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (null != notificationManager)
				notificationManager.createNotificationChannel(channel);
		}

		// Separate ids keep the call and service notifications distinct; the chosen one is passed
		// to startForeground at the end.
		int notificationId = isCall ? 1992 : 1338;
		Intent launchIntent = pendingIntent;
		Notification notification;
		// Holds notifier's lock while its context is read and its callIntent is written.
		synchronized (notifier) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(notifier.context, "com.bratetix.module");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// The call layout with answer and hang-up actions needs Android Q or newer, a
				// tracked call and a launch intent. Without all three, even a call shows the
				// service layout.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isCall && launchIntent != null) {
					// Answer action reopens the call screen with the call marked as answered.
					Intent answerIntent = new Intent(launchIntent);
					// Copies the stored CallParams with the last argument set to true, so the
					// answer action opens the call screen as answered while the full-screen intent
					// keeps the original extras.
					CallParams params = (CallParams) answerIntent.getExtras()
							.get("com.bratetix.module.api.callInformation");
					if (params != null) {
						answerIntent.putExtra("com.bratetix.module.api.callInformation",
								new CallParams(params.identifier, params.peerInfo, params.videoEnabled, true));
					}
					// Request codes 555, 666 and 444 keep the three pending intents apart, so
					// FLAG_UPDATE_CURRENT on a later rebuild refreshes only the matching one.
					PendingIntent answerPendingIntent = PendingIntent.getActivity(
							notifier.context.getApplicationContext(), 555, answerIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					// Hang-up goes to NotificationActionReceiver as a broadcast with a fixed
					// action string instead of opening an activity.
					Intent hangupIntent = new Intent(notifier.context.getApplicationContext(),
							NotificationActionReceiver.class);
					hangupIntent.setAction("com.bratetix.module.notification.hangup");
					PendingIntent hangupPendingIntent = PendingIntent.getBroadcast(
							notifier.context.getApplicationContext(), 666, hangupIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					NotificationCompat.Builder callBuilder = new NotificationCompat.Builder(
							notifier.context.getApplicationContext(), "com.bratetix.module.call");
					// Records on notifier the intent that the full-screen notification fires.
					notifier.callIntent = launchIntent;
					PendingIntent fullScreenIntent = PendingIntent.getActivity(
							notifier.context.getApplicationContext(), 444, launchIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

					int answerIcon = DrawableIds.ic_call_green;
					String answerTitle = notifier.context.getString(StringRes.call_notification_action_answer);
					// A resource id of 0 yields an action without an icon.
					IconCompat answerIconCompat = answerIcon == 0 ? null
							: IconCompat.createWithResource(null, "", answerIcon);
					Bundle answerExtras = new Bundle();
					CharSequence answerLabel = answerTitle;
					NotificationCompat.Action answerAction = new NotificationCompat.Action.Builder(answerIconCompat, answerLabel,
							answerPendingIntent).addExtras(answerExtras).build();

					int hangupIcon = DrawableIds.ic_call_end_red;
					String hangupTitle = notifier.context.getString(StringRes.call_notification_action_end_call);
					IconCompat hangupIconCompat = hangupIcon == 0 ? null
							: IconCompat.createWithResource(null, "", hangupIcon);
					Bundle hangupExtras = new Bundle();
					CharSequence hangupLabel = hangupTitle;
					NotificationCompat.Action hangupAction = new NotificationCompat.Action.Builder(hangupIconCompat, hangupLabel,
							hangupPendingIntent).addExtras(hangupExtras).build();

					// Ongoing, public, high priority and in the call category, with a full-screen
					// intent so the system can raise the call screen directly.
					callBuilder.setOngoing(true);
					callBuilder.setSmallIcon(android.R.drawable.ic_menu_call);
					callBuilder.setColorized(true);
					callBuilder.setColor(notifier.context.getColor(NotificationHelper.callColorRes));
					callBuilder.addAction(answerAction);
					callBuilder.addAction(hangupAction);
					callBuilder.setContentTitle(notifier.context.getString(NotificationHelper.callTitleRes));
					// Text comes from the static caller name, which is set here only on the
					// pendingCallFirst path and otherwise keeps whatever value it last held.
					callBuilder.setContentText(NotificationHelper.callerName);
					callBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
					callBuilder.setFullScreenIntent(fullScreenIntent, true);
					callBuilder.setPriority(Notification.PRIORITY_HIGH);
					callBuilder.setCategory("call");
					notification = callBuilder.build();
				} else {
					// Service layout on Android N and newer; the pre-N branch below is identical
					// except that it sets no priority.
					builder.setOngoing(true);
					builder.setSmallIcon(android.R.drawable.stat_notify_sync);
					builder.setContentTitle(notifier.context.getString(NotificationHelper.serviceTitleRes));
					builder.setContentText(notifier.context.getString(NotificationHelper.serviceTextRes));
					builder.setPriority(Notification.PRIORITY_MAX);
					builder.setCategory("service");
					notification = builder.build();
				}
			} else {
				builder.setOngoing(true);
				builder.setSmallIcon(android.R.drawable.stat_notify_sync);
				builder.setContentTitle(notifier.context.getString(NotificationHelper.serviceTitleRes));
				builder.setContentText(notifier.context.getString(NotificationHelper.serviceTextRes));
				builder.setCategory("service");
				notification = builder.build();
			}
		}
		// Called on every refresh, so each change of call state reposts the foreground
		// notification under the id chosen above.
		startForeground(notificationId, notification);
	}


	/** Drops the engine connection; stopService also ends this service. */
	public void disconnect(boolean stopService) {
		// execute only queues the task, so stopSelf can run before the disconnect itself has
		// happened.
		executor.executorService.execute(new DisconnectTask(this));
		if (stopService) {
			stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Every bind receives the same ServiceBinder, which was created with this instance.
		return binder;
	}

	@Override
	public void onCreate() {
		// Creates the helpers and registers the ringer-mode and connectivity receivers; onDestroy
		// undoes both registrations, so the two methods must stay paired.
		super.onCreate();
		notifier = new NotificationHelper(this);
		ringerMonitor = new RingerMonitor(this);
		ringerMonitor.listener = null;
		connectivityReceiver = new ConnectivityReceiver(this);
		ringerMonitor.context.registerReceiver(ringerMonitor.ringerModeReceiver,
				new IntentFilter("android.media.RINGER_MODE_CHANGED"));
		// The registered flag prevents a second registration and lets onDestroy unregister only
		// what was actually registered.
		if (!connectivityReceiver.registered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			connectivityReceiver.context.registerReceiver(connectivityReceiver, filter);
			connectivityReceiver.registered = true;
		}

		// Settings come from a shared instance obtained through the application context, not the
		// service context.
		settings = VipDatabase.getInstance(getApplicationContext());
	}

	@Override
	public void onDestroy() {
		// Receivers are unregistered before a final DisconnectTask is queued, and that task still
		// receives this destroyed instance.
		super.onDestroy();
		ringerMonitor.context.unregisterReceiver(ringerMonitor.ringerModeReceiver);
		if (connectivityReceiver.registered) {
			connectivityReceiver.context.unregisterReceiver(connectivityReceiver);
			connectivityReceiver.registered = false;
		}
		executor.executorService.execute(new DisconnectTask(this));
	}

	/**
	 * what codes for forwarded Messages, which the client must decode with the same numbers. They
	 * are not in numeric order (6 and 7 are declared after 9).
	 */
	private static final int STATE_VIP_SYSTEM_AVAILABLE = 1;
	private static final int STATE_LOG_UI_EVENT = 2;
	private static final int STATE_CALL_START = 3;
	private static final int STATE_CALL_STOP = 4;
	private static final int STATE_AUDIO_READY = 5;
	private static final int STATE_STATUS_CHECK = 8;
	private static final int STATE_CALL_SECONDARY = 9;
	private static final int STATE_VIP_ACTUATOR_RELEASE = 6;
	private static final int STATE_OPEN_DOOR_RELEASE = 7;
	private static final int STATE_RTSP_CALL_STATUS = 11;
	private static final int STATE_VIRTUAL_INPUT = 10;

	@Subscribe
	public void handleVipSystemStatus(final VipSystemManager.ConnectionState state) {
		sendMessage(state, STATE_VIP_SYSTEM_AVAILABLE);
	}

	@Subscribe
	public void handleCallDivertedEvent(final CallDivertedCommand event) {
		// A diverted call is ended locally, ringer included, before the client receives it as
		// STATE_CALL_STOP.
		endCall();
		sendMessage(event, STATE_CALL_STOP);
	}

	@Subscribe
	public void handleAudioReadyEvent(final MediaRequestCommand event) {
		sendMessage(event, STATE_AUDIO_READY);
	}

	/**
	 * Not synchronized, unlike the call start and stop handlers, even though it can change
	 * currentCall through endCall or releaseCall.
	 */
	@Subscribe
	public void handleLogUiEvent(final CallCommand event) {

		// A command for the tracked call clears the notifier's pending intent, so a following
		// releaseCall reposts the notification instead of stopping the service.
		if (currentCall != null && currentCall.callId == event.callId) {
			notifier.clearPendingIntent();
		}


		// Ordinals 7 through 16 end the call and stop ringing, ordinal 1 releases it without
		// touching the ringer, and all others are only forwarded. These branches run even when the
		// command's callId differs from the tracked call; for example, ordinal 9 on an unrelated
		// call still clears currentCall.
		switch (ActionCodes.ordinal(event.action)) {
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				endCall();
				break;
			case 1:
				releaseCall();
				break;
			default:
				break;
		}

		sendMessage(event, STATE_LOG_UI_EVENT);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("ModuleService", "Received intent");
		updateNotification();

		executor.executorService.execute(new DisconnectTask(this));
		executor.executorService.execute(new ConnectTask(this, intent));

		return Service.START_NOT_STICKY;
	}
}
