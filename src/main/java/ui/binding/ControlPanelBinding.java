/*
 * Holds typed references to the views of one inflated layout, so callers need no lookups of their
 * own. inflate builds the view tree and hands its root to bind. bind finds each required child by
 * id in a fixed sequence and, only when all are present, passes them positionally to the
 * constructor, which stores them in final fields. A missing child stops binding with a
 * NullPointerException that names its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Binding of layout fragment_control_details, the device details screen: one section per kind of
 * control (on/off, blinds, brightness, colour, temperature, aircon mode and fan speed, battery), shown
 * by device type. Fields are in the order of the layout's ids, as generated bindings keep them.
 */
public final class ControlPanelBinding {
    /**
     * The inflated top view; bind casts rootView to ConstraintLayout, so a layout with another
     * root type fails there with ClassCastException.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final LinearLayout blindsLayout;

    /**
     * An ImageButton, as are btnOnOff, btnOpen and the two temperature arrows; btnColor is the
     * only plain Button.
     */
    @NonNull public final ImageButton btnClose;

    @NonNull public final Button btnColor;

    /**
     * btnCool, btnDry and btnFan are separate ToggleButtons, and this class does not link their
     * checked states, so keeping one mode selected is up to the caller.
     */
    @NonNull public final ToggleButton btnCool;

    @NonNull public final ToggleButton btnDry;

    @NonNull public final ToggleButton btnFan;

    /**
     * The four speed toggles are looked up and stored independently, with no grouping between them
     * here.
     */
    @NonNull public final ToggleButton btnFanSpeed1;

    @NonNull public final ToggleButton btnFanSpeed2;

    @NonNull public final ToggleButton btnFanSpeed3;

    @NonNull public final ToggleButton btnFanSpeed4;

    /**
     * Typed as a TextView despite its name, so only TextView methods are available without a cast.
     */
    @NonNull public final TextView btnHistory;

    @NonNull public final ImageButton btnOnOff;

    @NonNull public final ImageButton btnOpen;

    @NonNull public final ImageButton btnTempDown;

    @NonNull public final ImageButton btnTempUp;

    @NonNull public final LinearLayout colorPickerLayout;

    @NonNull public final ImageView imgBigFan;

    @NonNull public final ImageView imgBrightnessFull;

    @NonNull public final ImageView imgBrightnessZero;

    @NonNull public final ImageView imgSmallFan;

    /**
     * Section containers are LinearLayouts except layoutTemperature and offlineLayout, which are
     * ConstraintLayouts; layout parameters set on their children must match the container type.
     */
    @NonNull public final LinearLayout layoutBattery;

    @NonNull public final LinearLayout layoutBrightness;

    @NonNull public final LinearLayout layoutMode;

    @NonNull public final ConstraintLayout layoutTemperature;

    @NonNull public final TextView message;

    @NonNull public final ConstraintLayout offlineLayout;

    @NonNull public final LinearLayout onOffLayout;

    /**
     * Only the SeekBar reference is held; this class sets neither its range, its progress nor a
     * listener.
     */
    @NonNull public final SeekBar sbBrightness;

    @NonNull public final TextView tvBatteryLevel;

    @NonNull public final TextView tvBlindsStatus;

    /**
     * An EditText rather than a plain TextView, so the colour code shown here can also be edited
     * by the user.
     */
    @NonNull public final EditText tvColorCode;

    @NonNull public final TextView tvDesc;

    @NonNull public final TextView tvDeviceName;

    @NonNull public final TextView tvStatus;

    @NonNull public final TextView tvTemperature;

    @NonNull public final TextView tvTitle;

    /**
     * Last field; it pairs with the final constructor parameter and the final lookup in bind.
     */
    @NonNull public final TextView tvUpdated;

    /**
     * Arguments are positional and many share a type, so every caller must keep this order; the
     * guideline is accepted but not stored.
     */
    public ControlPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout blindsLayout,
            @NonNull ImageButton btnClose,
            @NonNull Button btnColor,
            @NonNull ToggleButton btnCool,
            @NonNull ToggleButton btnDry,
            @NonNull ToggleButton btnFan,
            @NonNull ToggleButton btnFanSpeed1,
            @NonNull ToggleButton btnFanSpeed2,
            @NonNull ToggleButton btnFanSpeed3,
            @NonNull ToggleButton btnFanSpeed4,
            @NonNull TextView btnHistory,
            @NonNull ImageButton btnOnOff,
            @NonNull ImageButton btnOpen,
            @NonNull ImageButton btnTempDown,
            @NonNull ImageButton btnTempUp,
            @NonNull LinearLayout colorPickerLayout,
            @NonNull Guideline guideline,
            @NonNull ImageView imgBigFan,
            @NonNull ImageView imgBrightnessFull,
            @NonNull ImageView imgBrightnessZero,
            @NonNull ImageView imgSmallFan,
            @NonNull LinearLayout layoutBattery,
            @NonNull LinearLayout layoutBrightness,
            @NonNull LinearLayout layoutMode,
            @NonNull ConstraintLayout layoutTemperature,
            @NonNull TextView message,
            @NonNull ConstraintLayout offlineLayout,
            @NonNull LinearLayout onOffLayout,
            @NonNull SeekBar sbBrightness,
            @NonNull TextView tvBatteryLevel,
            @NonNull TextView tvBlindsStatus,
            @NonNull EditText tvColorCode,
            @NonNull TextView tvDesc,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvStatus,
            @NonNull TextView tvTemperature,
            @NonNull TextView tvTitle,
            @NonNull TextView tvUpdated) {
        // Each assignment copies the parameter of the same name. A new view needs a field, a
        // parameter in the same position, an assignment here and a matching lookup and argument in
        // bind.
        this.root = root;
        this.blindsLayout = blindsLayout;
        this.btnClose = btnClose;
        this.btnColor = btnColor;
        this.btnCool = btnCool;
        this.btnDry = btnDry;
        this.btnFan = btnFan;
        this.btnFanSpeed1 = btnFanSpeed1;
        this.btnFanSpeed2 = btnFanSpeed2;
        this.btnFanSpeed3 = btnFanSpeed3;
        this.btnFanSpeed4 = btnFanSpeed4;
        this.btnHistory = btnHistory;
        this.btnOnOff = btnOnOff;
        this.btnOpen = btnOpen;
        this.btnTempDown = btnTempDown;
        this.btnTempUp = btnTempUp;
        this.colorPickerLayout = colorPickerLayout;
        this.imgBigFan = imgBigFan;
        this.imgBrightnessFull = imgBrightnessFull;
        this.imgBrightnessZero = imgBrightnessZero;
        this.imgSmallFan = imgSmallFan;
        this.layoutBattery = layoutBattery;
        this.layoutBrightness = layoutBrightness;
        this.layoutMode = layoutMode;
        this.layoutTemperature = layoutTemperature;
        this.message = message;
        this.offlineLayout = offlineLayout;
        this.onOffLayout = onOffLayout;
        this.sbBrightness = sbBrightness;
        this.tvBatteryLevel = tvBatteryLevel;
        this.tvBlindsStatus = tvBlindsStatus;
        this.tvColorCode = tvColorCode;
        this.tvDesc = tvDesc;
        this.tvDeviceName = tvDeviceName;
        this.tvStatus = tvStatus;
        this.tvTemperature = tvTemperature;
        this.tvTitle = tvTitle;
        this.tvUpdated = tvUpdated;
    }

    /**
     * Inflates the layout and returns its binding. If attachToParent is true, parent must not be
     * null, because addView is called on it.
     */
    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, not parent, which bind needs;
        // parent is still passed so the root's layout parameters from XML are resolved against it.
        View root = inflater.inflate(R.layout.fragment_control_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same lookups and failure rules apply as when bind is called on an existing view.
        return bind(root);
    }

    /**
     * Every view is required, so one missing id means no binding is returned at all.
     */
    @NonNull
    public static ControlPanelBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block, so after a break it still holds the id of the
        // lookup that failed, which the exception message then names.
        int id;
        // Each null result breaks out of this block, skipping the constructor call and falling
        // through to the throw; only the path on which every view was found returns.
        missingId: {
            // Lookups run in field order, so when several views are missing, the message names the
            // first one in this sequence.
            id = R.id.blinds_layout;
            // The result type is inferred from the variable, so a view of another class under this
            // id fails with ClassCastException here rather than giving null.
            LinearLayout blindsLayout = ViewBindings.findChildViewById(rootView, id);
            if (blindsLayout == null) {
                break missingId;
            }
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_color;
            Button btnColor = ViewBindings.findChildViewById(rootView, id);
            if (btnColor == null) {
                break missingId;
            }
            id = R.id.btn_cool;
            ToggleButton btnCool = ViewBindings.findChildViewById(rootView, id);
            if (btnCool == null) {
                break missingId;
            }
            id = R.id.btn_dry;
            ToggleButton btnDry = ViewBindings.findChildViewById(rootView, id);
            if (btnDry == null) {
                break missingId;
            }
            id = R.id.btn_fan;
            ToggleButton btnFan = ViewBindings.findChildViewById(rootView, id);
            if (btnFan == null) {
                break missingId;
            }
            id = R.id.btn_fan_speed_1;
            ToggleButton btnFanSpeed1 = ViewBindings.findChildViewById(rootView, id);
            if (btnFanSpeed1 == null) {
                break missingId;
            }
            id = R.id.btn_fan_speed_2;
            ToggleButton btnFanSpeed2 = ViewBindings.findChildViewById(rootView, id);
            if (btnFanSpeed2 == null) {
                break missingId;
            }
            id = R.id.btn_fan_speed_3;
            ToggleButton btnFanSpeed3 = ViewBindings.findChildViewById(rootView, id);
            if (btnFanSpeed3 == null) {
                break missingId;
            }
            id = R.id.btn_fan_speed_4;
            ToggleButton btnFanSpeed4 = ViewBindings.findChildViewById(rootView, id);
            if (btnFanSpeed4 == null) {
                break missingId;
            }
            id = R.id.btn_history;
            TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }
            id = R.id.btn_on_off;
            ImageButton btnOnOff = ViewBindings.findChildViewById(rootView, id);
            if (btnOnOff == null) {
                break missingId;
            }
            id = R.id.btn_open;
            ImageButton btnOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnOpen == null) {
                break missingId;
            }
            id = R.id.btn_temp_down;
            ImageButton btnTempDown = ViewBindings.findChildViewById(rootView, id);
            if (btnTempDown == null) {
                break missingId;
            }
            id = R.id.btn_temp_up;
            ImageButton btnTempUp = ViewBindings.findChildViewById(rootView, id);
            if (btnTempUp == null) {
                break missingId;
            }
            id = R.id.color_picker_layout;
            LinearLayout colorPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerLayout == null) {
                break missingId;
            }
            // The guideline must be present for binding to succeed, even though the constructor
            // does not keep it.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.img_big_fan;
            ImageView imgBigFan = ViewBindings.findChildViewById(rootView, id);
            if (imgBigFan == null) {
                break missingId;
            }
            id = R.id.img_brightness_full;
            ImageView imgBrightnessFull = ViewBindings.findChildViewById(rootView, id);
            if (imgBrightnessFull == null) {
                break missingId;
            }
            id = R.id.img_brightness_zero;
            ImageView imgBrightnessZero = ViewBindings.findChildViewById(rootView, id);
            if (imgBrightnessZero == null) {
                break missingId;
            }
            id = R.id.img_small_fan;
            ImageView imgSmallFan = ViewBindings.findChildViewById(rootView, id);
            if (imgSmallFan == null) {
                break missingId;
            }
            id = R.id.layout_battery;
            LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
            if (layoutBattery == null) {
                break missingId;
            }
            id = R.id.layout_brightness;
            LinearLayout layoutBrightness = ViewBindings.findChildViewById(rootView, id);
            if (layoutBrightness == null) {
                break missingId;
            }
            id = R.id.layout_mode;
            LinearLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutMode == null) {
                break missingId;
            }
            id = R.id.layout_temperature;
            ConstraintLayout layoutTemperature = ViewBindings.findChildViewById(rootView, id);
            if (layoutTemperature == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.offline_layout;
            ConstraintLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }
            id = R.id.on_off_layout;
            LinearLayout onOffLayout = ViewBindings.findChildViewById(rootView, id);
            if (onOffLayout == null) {
                break missingId;
            }
            id = R.id.sb_brightness;
            SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
            if (sbBrightness == null) {
                break missingId;
            }
            id = R.id.tv_battery_level;
            TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryLevel == null) {
                break missingId;
            }
            id = R.id.tv_blinds_status;
            TextView tvBlindsStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvBlindsStatus == null) {
                break missingId;
            }
            id = R.id.tv_color_code;
            EditText tvColorCode = ViewBindings.findChildViewById(rootView, id);
            if (tvColorCode == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_temperature;
            TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperature == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_updated;
            TextView tvUpdated = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdated == null) {
                break missingId;
            }
            // The root is cast only after every child was found; the arguments follow the
            // constructor's positional order, guideline included.
            return new ControlPanelBinding((ConstraintLayout) rootView, blindsLayout, btnClose, btnColor, btnCool, btnDry, btnFan, btnFanSpeed1, btnFanSpeed2, btnFanSpeed3, btnFanSpeed4, btnHistory, btnOnOff, btnOpen, btnTempDown, btnTempUp, colorPickerLayout, guideline, imgBigFan, imgBrightnessFull, imgBrightnessZero, imgSmallFan, layoutBattery, layoutBrightness, layoutMode, layoutTemperature, message, offlineLayout, onOffLayout, sbBrightness, tvBatteryLevel, tvBlindsStatus, tvColorCode, tvDesc, tvDeviceName, tvStatus, tvTemperature, tvTitle, tvUpdated);
        }
        // getResourceName turns the numeric id into its resource name for the message; callers
        // that want to handle a layout mismatch must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
