/*
 * One toggle listener serves three kinds of list row, and the constructor used sets a kind code: 0
 * for a device row, 1 for a schedule row, 2 for a group row. The item and owner fields hold
 * different types for each kind, and onCheckedChanged casts them back by kind. Each branch acts
 * only while the button is pressed, so a checked state set in code does not fire the row
 * callbacks.
 */
package app.schedule;

import android.widget.CompoundButton;

import automation.SmartDevice;
import automation.SmartDeviceGroup;
import automation.SmartDeviceSchedule;

import app.scene.ui.RoutineDeviceAdapter;

import app.scene.ui.SmartDeviceGroupAdapter;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Always 0, 1 or 2, fixed by whichever constructor ran; onCheckedChanged switches on it.
     */
    public final int kind;
    /**
     * Holds the data item for kinds 0 and 1 but the view holder for kind 2, so item and owner swap
     * roles in that kind.
     */
    public final Object item;
    public final Object owner;
    public final int position;

    public CheckedChangeListener(SmartDeviceSchedule smartDeviceSchedule, RoutineDeviceAdapter.RoutineDeviceHolder routineDeviceHolder, int position) {
        this.kind = 1;
        this.item = smartDeviceSchedule;
        this.owner = routineDeviceHolder;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0:
                SmartDevice device = (SmartDevice) this.item;
                RoomDeviceListAdapter.RoomDeviceHolder holder = (RoomDeviceListAdapter.RoomDeviceHolder) this.owner;
                int devicePosition = this.position;
                // isPressed is true only while the user is touching the button, so a change made
                // with setChecked in code is ignored.
                if (buttonView.isPressed()) {
                    // The device's checked flag is updated before the callback runs, so the
                    // receiver already sees the new value.
                    device.setChecked(isChecked);
                    holder.getCallback().onItemClick(holder.getBinding().getRoot(), device, devicePosition);
                    return;
                }
                return;
            case 1:
                SmartDeviceSchedule itemData = (SmartDeviceSchedule) this.item;
                RoutineDeviceAdapter.RoutineDeviceHolder routineHolder = (RoutineDeviceAdapter.RoutineDeviceHolder) this.owner;
                int schedulePosition = this.position;
                if (buttonView.isPressed()) {
                    // A schedule with zero configs is sent to onItemClick as if the row were
                    // tapped, and its new checked state is not passed on. With one or more configs
                    // the toggle goes to onCheckedChanged with isChecked.
                    if (itemData.getSmartDeviceScheduleConfigs().size() == 0) {
                        routineHolder.getCallback().onItemClick(routineHolder.getBinding().getRoot(), itemData, schedulePosition);
                        return;
                    } else {
                        routineHolder.getCallback().onCheckedChanged(buttonView, itemData, isChecked);
                        return;
                    }
                }
                return;
            default:
                // Only kind 2 reaches the default branch, because it is the only other value any
                // constructor sets.
                SmartDeviceGroupAdapter.GroupViewHolder groupHolder = (SmartDeviceGroupAdapter.GroupViewHolder) this.item;
                SmartDeviceGroup group = (SmartDeviceGroup) this.owner;
                int groupPosition = this.position;
                if (buttonView.isPressed()) {
                    groupHolder.getCallback().onRoomSelected(buttonView, group, groupPosition);
                    return;
                }
                return;
        }
    }

    public CheckedChangeListener(SmartDeviceGroupAdapter.GroupViewHolder groupHolder, SmartDeviceGroup smartDeviceGroup, int position) {
        this.kind = 2;
        this.item = groupHolder;
        this.owner = smartDeviceGroup;
        this.position = position;
    }

    public CheckedChangeListener(SmartDevice smartDevice, RoomDeviceListAdapter.RoomDeviceHolder holder, int position) {
        this.kind = 0;
        this.item = smartDevice;
        this.owner = holder;
        this.position = position;
    }
}
