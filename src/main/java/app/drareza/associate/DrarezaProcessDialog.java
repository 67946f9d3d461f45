/*
 * Shows a transparent full-screen dialog that renews the device session with the server, then
 * reports the outcome through a DrarezaSessionRefreshCallback and dismisses itself. onAttach
 * resolves the callback, onCreate builds a progress dialog, and onCreateView schedules
 * renewDeviceSession about 100 ms later on the main handler. A renewal that returns a non-empty
 * session id is stored in drarezaInfo and passed to a background task through checkWebProcess.
 * Other outcomes, while the fragment is still started, map to a ValidationStatus and close the
 * dialog. requestAssociationCheck follows the same pattern for the association-check endpoint, and
 * both requests read the shared CondoSessionInfo from EngineContext.
 */
package app.drareza.associate;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalletia.drareza.model.DrarezaDto;
import com.jalletia.drareza.model.DrarezaInfo;

import errors.ErrorMapper;

import retrofit2.Response;

import app.association.ValidationStatus;
import app.association.ViewIds;
import app.association.LayoutResources;
import app.association.StringResources;
import app.association.StyleResources;

import api.ErrorDetail;
import api.ApiService;
import api.ServiceFactory;

import engine.CondoSessionInfo;
import engine.EngineContext;

import util.AppExecutors;

import retrofit2.Call;
import retrofit2.Callback;

public class DrarezaProcessDialog extends DialogFragment {
    public static final String TAG = DrarezaProcessDialog.class.getName();
    /**
     * Set from the renewal response entity. Whenever checkWebProcess runs, it holds a non-empty
     * session id.
     */
    public DrarezaInfo drarezaInfo = null;
    public DrarezaSessionRefreshCallback callback = null;
    /**
     * Created in onCreate and closed together with this fragment in dismiss(); it is null before
     * onCreate has run.
     */
    public ProgressDialog progressDialog = null;
    public int attemptCount = 0;

    /**
     * newAddedSession is null in every call made here. errDetail is set for ERROR results and is
     * null for all other statuses.
     */
    public interface DrarezaSessionRefreshCallback {
        void onResult(ValidationStatus status, DrarezaInfo newAddedSession, ErrorDetail errDetail);
    }

    public DrarezaProcessDialog() {
    }

    /**
     * onAttach may replace this callback with a parent or target fragment that implements the
     * interface.
     */
    public DrarezaProcessDialog(DrarezaSessionRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        // The progress dialog is a separate window, so it needs its own dismiss or it would
        // outlive this fragment.
        super.dismiss();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precedence rules: a target fragment overrides a parent fragment, and both override a
        // callback passed to the constructor. The activity is used only when no callback has been
        // found yet.
        if (getParentFragment() != null && getParentFragment() instanceof DrarezaSessionRefreshCallback) {
            callback = (DrarezaSessionRefreshCallback) getParentFragment();
        }
        if (getTargetFragment() != null && getTargetFragment() instanceof DrarezaSessionRefreshCallback) {
            callback = (DrarezaSessionRefreshCallback) getTargetFragment();
        }
        if (callback == null && getActivity() != null && getActivity() instanceof DrarezaSessionRefreshCallback) {
            callback = (DrarezaSessionRefreshCallback) getActivity();
        }
        // Failing on attach lets the network callbacks call callback later without null checks.
        if (callback == null) {
            throw new RuntimeException(context + " must implement DrarezaSessionRefreshCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.AppTheme_Dialog_NoTitle_Transparent_FullScreen);

        progressDialog = new ProgressDialog(getContext(), StyleResources.Theme_MyDialog);
        progressDialog.setMessage(getString(StringResources.loading_api));
        // Not cancelable, so the user can't close the spinner while a request is in flight.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.dialog_drareza_process, container, false);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        // Hides the dialog's own content and leaves only the transparent window.
        view.findViewById(ViewIds.drareza_layout).setVisibility(View.GONE);

        // The request is deferred by 100 ms so it starts after onCreateView has returned the view,
        // not while the view is still being built.
        AppExecutors.getInstance().mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                renewDeviceSession();
            }
        }, 100);
        return view;
    }

    /**
     * Asks whether this device is associated. A 2xx gives SUCCESS, 400 gives NOT_ASSOCIATED and
     * 406 gives NOT_AUTHENTICATE. Any other status gives ERROR with the mapped details.
     */
    public final void requestAssociationCheck() {
        ApiService service = ServiceFactory.create(ApiService.class);
        CondoSessionInfo info = (CondoSessionInfo) EngineContext.getInstance().condoSessionInfo;

        String urlSuffix = null;
        // info and info.type must be non-null. COMMERCIAL puts unitId in the tenant slot, and any
        // type other than CONDO or COMMERCIAL uses the condo/unit/resident form. For example,
        // CONDO with unitId 5 and userId 9 gives
        // /condo-units/5/residents/9/trusted-device-requests/associate-check.
        if (info.type.equals("CONDO")) {
            urlSuffix = "/condo-units/{unitId}/residents/{residentId}/trusted-device-requests/associate-check".replace("{unitId}", String.valueOf(info.unitId)).replace("{residentId}", String.valueOf(info.userId));
        } else if (info.type.equals("COMMERCIAL")) {
            urlSuffix = "/condos/{condoId}/condo-tenants/{tenantId}/tenant-users/{tenantUserId}/trusted-device-requests/associate-check".replace("{condoId}", String.valueOf(info.condoId)).replace("{tenantId}", String.valueOf(info.unitId)).replace("{tenantUserId}", String.valueOf(info.userId));
        } else {
            urlSuffix = "/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests/associate-check".replace("{condoId}", String.valueOf(info.condoId)).replace("{unitId}", String.valueOf(info.unitId)).replace("{residentId}", String.valueOf(info.userId));
        }

        Call<JsonObject> call = service.checkAssociation(info.baseUrl + urlSuffix);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Results that arrive after the activity is gone or the fragment has stopped are
                // dropped: the callback is not called and the dialog is not dismissed.
                if (getActivity() != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    progressDialog.dismiss();
                    ErrorDetail errorDetail = ErrorMapper.fromThrowable(t);
                    callback.onResult(ValidationStatus.ERROR, null, errorDetail);
                    dismiss();
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (getActivity() != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        if (response.isSuccessful()) {
                            //sdk associated with mobile app.
                            callback.onResult(ValidationStatus.SUCCESS, null, null);
                        } else {
                            ErrorDetail errorDetail = ErrorMapper.fromResponse(response);
                            if (errorDetail.statusCode == 400) {
                                //not associated
                                callback.onResult(ValidationStatus.NOT_ASSOCIATED, null, null);
                            } else if (errorDetail.statusCode == 406) {
                                //not login!
                                callback.onResult(ValidationStatus.NOT_AUTHENTICATE, null, null);
                            } else {
                                callback.onResult(ValidationStatus.ERROR, null, errorDetail);
                            }
                        }
                    } catch (Exception e) {
                        callback.onResult(ValidationStatus.ERROR, null, ErrorMapper.fromThrowable(e));
                    }
                    // Every handled response closes the dialog, including the exception path.
                    dismiss();
                }
            }
        });
    }

    public final void renewDeviceSession() {
        JsonObject jsonObject = new JsonObject();
        EngineContext engineContext = EngineContext.getInstance();
        ApiService service = ServiceFactory.create(ApiService.class);
        CondoSessionInfo info = (CondoSessionInfo) engineContext.condoSessionInfo;
        // The user id fills the authentication id slot, so userId 9 gives
        // /authentications/9/device/renew.
        String urlSuffix = "/authentications/{authenticationId}/device/renew".replace("{authenticationId}", String.valueOf(info.userId));

        // The request body is an empty JSON object.
        Call<DrarezaDto> call = service.renewDevice(info.baseUrl + urlSuffix, jsonObject);
        call.enqueue(new Callback<DrarezaDto>() {
            @Override
            public void onFailure(Call<DrarezaDto> call, Throwable t) {
                if (getActivity() != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    ErrorDetail errorDetail = ErrorMapper.fromThrowable(t);
                    callback.onResult(ValidationStatus.ERROR, null, errorDetail);
                    dismiss();
                }
            }

            @Override
            public void onResponse(Call<DrarezaDto> call, Response<DrarezaDto> response) {
                if (getActivity() != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            drarezaInfo = response.body().getEntity();

                            // A 2xx response with no entity, or with a null or empty session id,
                            // is reported as ERROR with the entity serialised into the message.
                            // The return skips checkWebProcess.
                            if (drarezaInfo == null || drarezaInfo.getDrarezaSessionId() == null || drarezaInfo.getDrarezaSessionId().isEmpty()) {
                                ErrorDetail errorDetail = new ErrorDetail();
                                errorDetail.message = "Server response empty!" + new Gson().toJson(drarezaInfo);
                                callback.onResult(ValidationStatus.ERROR, null, errorDetail);
                                dismiss();
                                return;
                            }

                            // Unlike every other branch of this callback, this one leaves the
                            // dialog open.
                            checkWebProcess();

                        } else {
                            ErrorDetail errorDetail = ErrorMapper.fromResponse(response);
                            // Status 462 means renewal isn't needed and is reported as
                            // NOT_REQUIRED with no error details.
                            if (errorDetail.statusCode == 462) {
                                //not needed.
                                callback.onResult(ValidationStatus.NOT_REQUIRED, null, null);
                            } else {
                                callback.onResult(ValidationStatus.ERROR, null, errorDetail);
                            }
                            dismiss();
                        }
                    } catch (Exception e) {
                        callback.onResult(ValidationStatus.ERROR, null, ErrorMapper.fromThrowable(e));
                        dismiss();
                    }
                }
            }
        });
    }

    private void checkWebProcess() {
        // continues on the background executor; the task reports through this dialog
        AppExecutors.getInstance().backgroundExecutor.execute(new LifecycleActionRunnable(this, 0));
    }
}
