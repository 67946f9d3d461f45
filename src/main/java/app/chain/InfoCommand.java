/*
 * Chain step that fetches server info over the INFO channel and stores the unit's model and
 * firmware version as a system record. After subscribing, it sends a ServerInfoRequest at once if
 * the channel is already open, or after a successful ChannelOpenResult. On a 200 reply it checks
 * the selected row of global_system to decide whether to update the active system or insert a new
 * record, then calls proceed. Other codes, or a failed open, post CHAIN_ERROR and unsubscribe.
 */
package app.chain;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import androidx.appcompat.widget.w_2;

import app.channel.ChannelListener;

import viper.command.ChannelManager;

import command.ChannelOpenResult;

import app.system.UserRecord;

import org.greenrobot.eventbus.Subscribe;

import app.request.ServerInfoRequest;

import app.response.InfoResponse;

import app.calbevex.VipDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InfoCommand extends ChainCommand {
    public InfoCommand(int reqId, VipDatabase db, ChannelManager mgr, w_2 bus) {
        super(reqId, db, mgr, bus);
    }

    @Override
    public void execute() {
        bus.register(this);
        if (channel.openChannel(requestId, ChannelListener.INFO) == 0) {
            // channel already opened, proceed with the request
            ServerInfoRequest r =
                    new ServerInfoRequest(requestId, ChannelListener.INFO);
            channel.sendCommand(r);
        }
    }

    @Subscribe
    public void handleInfoResponse(InfoResponse info) {
        if (info.code == 200) {
            // Check if a system is currently selected
            boolean systemSelected;
            boolean existingSystem = false;
            // The raw query runs under the database lock and only while the database is open; a
            // closed database counts as no system selected.
            synchronized (database) {
                if (database.isClosed()) {
                    systemSelected = false;
                } else {
                    String query = String.format("SELECT %s FROM %s WHERE %s=1", "id", "global_system", "selected");
                    Cursor cursor = database.db.rawQuery(query, null);
                    if (cursor != null) {
                        // moveToFirst is true only when at least one row has selected=1.
                        systemSelected = cursor.moveToFirst();
                        cursor.close();
                    } else {
                        systemSelected = false;
                    }
                }
            }

            // Store system info
            UserRecord system;
            if (systemSelected) {
                system = database.loadActiveSystem();
                // A selected row with no loadable system still gets a new record, named VIP_ plus
                // the current date in yyyy-MM-dd form, using the default locale and time zone.
                if (system == null) {
                    // need to create a new entry for remote system
                    system = new UserRecord();
                    String tmp = "VIP_";
                    tmp += new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    system.name = tmp;
                } else {
                    existingSystem = true;
                }
            } else {
                // No system selected: replace the global system entries with a new selected one
                String tmp = "GLOBAL_SYS_";
                tmp += new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                // Deletes every global_system row and then inserts one selected row, so the new
                // row replaces all earlier ones. If the database is closed, this step is skipped,
                // but a new record is still inserted below.
                synchronized (database) {
                    if (!database.isClosed()) {
                        database.db.delete("global_system", null, null);
                        ContentValues values = new ContentValues();
                        values.put("name", tmp);
                        values.put("selected", 1);
                        database.db.insert("global_system", null, values);
                    }
                }

                system = new UserRecord();
                tmp = "VIP_";
                tmp += new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                system.name = tmp;
            }
            // Model and version come from the reply on both paths and overwrite any stored values
            // when the record is updated.
            system.model = info.model;
            system.fwVersion = info.version;

            // Only a record loaded from the database is updated; records built in this method are
            // inserted.
            if (existingSystem) {
                database.updateSystem(system);
            } else {
                database.insertSystem(system);
                Log.d("", "");
            }

            proceed();
        } else {
            bus.post(ChainStatus.CHAIN_ERROR);
            bus.unregister(this);
        }
    }

    @Subscribe
    public void handleViperOpenChannelResponse(ChannelOpenResult result) {
        if (result.channel == ChannelListener.INFO) {
            if (result.status == 1) {
                ServerInfoRequest r =
                        new ServerInfoRequest(requestId, ChannelListener.INFO);
                channel.sendCommand(r);
            } else {
                bus.post(ChainStatus.CHAIN_ERROR);
                bus.unregister(this);
            }
        }
    }
}
