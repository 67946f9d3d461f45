/*
 * Builds a binding for a device list item by inflating its layout and finding six child views by
 * id. Callers keep the icon, the toggle and two texts. The two constructors take different
 * argument orders and record variant 0 or 1. inflate always goes through the variant 1
 * constructor, and getRoot returns the same root either way.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.resources2.R;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SmartDeviceItemBinding {
    // Which constructor built this binding.
    public final int variant;
    public final LinearLayout root;
    public final ImageView icon;
    public final ToggleButton toggle;
    public final TextView name;
    public final TextView status;

    /**
     * Variant 0 order puts the image first, then the toggle, with the two texts last. The extra
     * LinearLayout, the detail layout and the line arguments are not stored.
     */
    public SmartDeviceItemBinding(LinearLayout root, ImageView controlImage, LinearLayout layout,
            ToggleButton controlSwitch, LinearLayout detailLayout, View line, TextView nameText, TextView statusText) {
        variant = 0;
        this.root = root;
        this.icon = controlImage;
        this.toggle = controlSwitch;
        this.name = nameText;
        this.status = statusText;
    }

    public static SmartDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_smart_device, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        // The cast requires the item layout's root to be a LinearLayout. Otherwise a
        // ClassCastException is thrown before any lookup runs.
        LinearLayout layout = (LinearLayout) view;
        // Lookups run in order: detail, name, status, switch, image, line. Each is nested inside
        // the previous null check. id always holds the last id tried, so the thrown message names
        // the view that was missing.
        int id = ResourceIds.control_detail;
        LinearLayout detailLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (detailLayout != null) {
            id = ResourceIds.control_name;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = ResourceIds.control_status;
                TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                if (statusText != null) {
                    id = ResourceIds.control_switch;
                    ToggleButton controlSwitch = (ToggleButton) ViewBindings.findChildViewById(view, id);
                    if (controlSwitch != null) {
                        id = ResourceIds.img_control;
                        ImageView controlImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (controlImage != null) {
                            id = ResourceIds.line;
                            View line = ViewBindings.findChildViewById(view, id);
                            if (line != null) {
                                // The argument types here (three LinearLayouts, two TextViews, a
                                // ToggleButton, an ImageView, a View) match only the second
                                // constructor, so inflated items are variant 1. The item root is
                                // passed in both of the first two positions.
                                return new SmartDeviceItemBinding(layout, layout, detailLayout, nameText, statusText,
                                        controlSwitch, controlImage, line);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LinearLayout getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    /**
     * Variant 1 order follows the lookup order in inflate. Only root, the two texts, the toggle
     * and the image are stored.
     */
    public SmartDeviceItemBinding(LinearLayout root, LinearLayout layout, LinearLayout detailLayout, TextView nameText,
            TextView statusText, ToggleButton controlSwitch, ImageView controlImage, View line) {
        variant = 1;
        this.root = root;
        this.name = nameText;
        this.status = statusText;
        this.toggle = controlSwitch;
        this.icon = controlImage;
    }
}
