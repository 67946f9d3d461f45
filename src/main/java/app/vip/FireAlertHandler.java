/*
 * Registers on the given bus in its constructor and keeps the bus so DisconnectTask can unregister
 * it; its fire alert handler has an empty body.
 */
package app.vip;

import androidx.appcompat.widget.w_2;

import app.vip.event.FireAlertEvent;
import app.calbevex.VipDatabase;

import org.greenrobot.eventbus.Subscribe;

public class FireAlertHandler {

    public FireAlertHandler(int systemId, int unitId, VipDatabase db, w_2 bus) {
        this.bus = bus;
        bus.register(this);
    }

    public w_2 bus;

    @Subscribe
    public void handleFireAlert(FireAlertEvent event) {
    }
}
