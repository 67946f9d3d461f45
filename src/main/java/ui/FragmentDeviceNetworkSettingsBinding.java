/*
 * Holds typed references to the views of fragment_device_network_settings. inflate builds the tree
 * and then looks up six children by id in a nested chain. The first one missing throws with its
 * resource name, and only when all six are found is the binding built around the NestedScrollView
 * root. There is no separate bind method, so a tree inflated elsewhere cannot be wrapped.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout fragment_device_network_settings: the Wi-Fi name and password inputs, each
 * wrapped in its own input layout.
 */
public final class FragmentDeviceNetworkSettingsBinding {
    public final NestedScrollView root;
    public final TextInputEditText etPassword;
    public final TextInputEditText etWifiName;
    public final TextInputLayout passwordLayout;
    public final Button tempBtnDisconnect;
    public final TextView tvDesc;
    public final TextInputLayout wifiNameLayout;

    /**
     * The arguments are interleaved: both inputs come first, then firstInputLayout, and
     * secondInputLayout comes last, after button and text.
     */
    private FragmentDeviceNetworkSettingsBinding(NestedScrollView root, TextInputEditText firstInput, TextInputEditText secondInput,
            TextInputLayout firstInputLayout, Button button, TextView text, TextInputLayout secondInputLayout) {
        this.root = root;
        // firstInput is stored as the password field and secondInput as the Wi-Fi name, the order
        // in which inflate passes them.
        this.etPassword = firstInput;
        this.etWifiName = secondInput;
        // firstInputLayout becomes passwordLayout, while wifiNameLayout comes from the last
        // argument.
        this.passwordLayout = firstInputLayout;
        this.tempBtnDisconnect = button;
        this.tvDesc = text;
        this.wifiNameLayout = secondInputLayout;
    }

    public static FragmentDeviceNetworkSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so root is always the layout's own
        // NestedScrollView and not the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_device_network_settings, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so on any failure it still holds the id that was
        // not found, and the message at the end names that view. For example, if tv_desc is
        // absent, the chain stops there, wifi_name_layout is never looked up, and the message
        // names tv_desc.
        int id = R.id.et_password;
        TextInputEditText etPassword = ViewBindings.findChildViewById(root, id);
        if (etPassword != null) {
            id = R.id.et_wifi_name;
            TextInputEditText etWifiName = ViewBindings.findChildViewById(root, id);
            if (etWifiName != null) {
                id = R.id.password_layout;
                TextInputLayout passwordLayout = ViewBindings.findChildViewById(root, id);
                if (passwordLayout != null) {
                    id = R.id.temp_btn_disconnect;
                    Button tempBtnDisconnect = ViewBindings.findChildViewById(root, id);
                    if (tempBtnDisconnect != null) {
                        id = R.id.tv_desc;
                        TextView tvDesc = ViewBindings.findChildViewById(root, id);
                        if (tvDesc != null) {
                            id = R.id.wifi_name_layout;
                            TextInputLayout wifiNameLayout = ViewBindings.findChildViewById(root, id);
                            if (wifiNameLayout != null) {
                                // The cast relies on the layout's root being a NestedScrollView.
                                return new FragmentDeviceNetworkSettingsBinding((NestedScrollView) root, etPassword,
                                        etWifiName, passwordLayout, tempBtnDisconnect, tvDesc, wifiNameLayout);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
