/*
 * Registers on the given bus in its constructor and keeps the bus so DisconnectTask can unregister
 * it; its handler for SetVirtInputEvent has an empty body.
 */
package app.vip;

import androidx.appcompat.widget.w_2;

import app.vip.event.SetVirtInputEvent;
import app.calbevex.VipDatabase;

import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ConstantConditions")
public class VirtualInputHandler {

    public w_2 bus;

    public VirtualInputHandler(int systemId, int unitId, VipDatabase db, w_2 bus) {
        this.bus = bus;
        bus.register(this);
    }

    @Subscribe
    public void handleSetVirtInp(SetVirtInputEvent event) {
    }
}
