/*
 * Records open-door status reports: each OpenDoorStatusEvent is logged, and the status name from
 * ActionCodes is written to the external unit with the event's address. The handler registers
 * itself on the bus when constructed.
 */
package app.vip;

import android.content.ContentValues;
import android.util.Log;

import androidx.appcompat.widget.w_2;

import codes.ActionCodes;
import app.opendoor.OpenDoorStatusEvent;
import app.calbevex.VipDatabase;

import org.greenrobot.eventbus.Subscribe;

public class OpenDoorStatusHandler {

    public OpenDoorStatusHandler(int systemId, int unitId, VipDatabase db, w_2 bus) {
        this.database = db;
        this.bus = bus;
        bus.register(this);
    }

    public final VipDatabase database;
    public w_2 bus;

    @Subscribe
    public void handleOpenDoorEvent(OpenDoorStatusEvent event) {

        Log.i("OpenDoorStatusManager", "received opendoor status from: "
                + event.address + ", status: "
                + ActionCodes.statusName(event.status)
                + ", update database...");

        database.updateExternalUnitStatus(event.address, ActionCodes.statusName(event.status));
    }
}
