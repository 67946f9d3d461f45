// Stand-in for the app's REST backend (which can't be had): smart devices, rooms (groups), routines, scenes.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;
import javax.imageio.ImageIO;
import stubs.backend.Router.Fail;
import stubs.backend.Router.Reply;
import stubs.backend.Router.Req;

/**
 * The paths of the app's api.SmartDeviceApi. Devices keep their state ("data"), so a change is read back;
 * every change moves the unit's realtime feed on.
 */
public final class SmartDeviceRoutes implements Routes {
    private static final String U = "api/condos/{condoId}/condo-units/{condoUnitId}";
    private static final String B = U + "/bookings/{bookingId}/smart-devices/{deviceId}";
    private static final String D = U + "/smart-devices";
    private static final String G = U + "/smart-device-groups";
    private static final String S = U + "/smart-scenes";
    private static final List<String> DAYS = List.of("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY");
    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        for (String one : new String[] {B, D + "/{deviceId}"}) {
            r.add("GET", one, req -> Reply.entity(renderDevice(device(req))));
            r.add("PUT", one, this::update);
            r.add("GET", one + "/refresh", req -> Reply.entity(renderDevice(device(req))));
            r.add("GET", one + "/stop", this::stop);
        }
        r.add("GET", D, req -> Reply.entities(devices(unit(req), null)));
        r.add("PUT", D + "/update-order", req -> order(req, "smartDevices", "devices"));
        r.add("POST", D + "/confirm-pairing", this::confirmPairing);
        r.add("GET", G, req -> Reply.entities(sorted(s.all("groups", g -> inUnit(g, unit(req))), this::renderGroup)));
        r.add("POST", G, req -> Reply.entity(renderGroup(saveGroup(req, new JsonObject()))));
        r.add("PUT", G + "/{deviceGroupId}", req -> Reply.entity(renderGroup(saveGroup(req, group(req)))));
        r.add("DELETE", G + "/{deviceGroupId}", this::deleteGroup);
        r.add("POST", G + "/{deviceGroupId}/save-devices", this::saveDevices);
        r.add("PUT", G + "/update-order", req -> order(req, "smartDeviceGroups", "groups"));
        r.add("GET", D + "/{deviceId}/schedule-config-groups", req -> Reply.entities(schedules(device(req))));
        r.add("POST", D + "/{deviceId}/schedule-config-groups", req -> saveSchedule(req, null));
        r.add("PUT", D + "/{deviceId}/schedule-config-groups/{routineId}", req -> saveSchedule(req, req.id("routineId")));
        r.add("GET", S, req -> Reply.entities(s.all("scenes", c -> inUnit(c, unit(req)))));
        r.add("POST", S, req -> saveScene(req, new JsonObject()));
        r.add("PUT", S + "/{sceneId}", req -> saveScene(req, scene(req)));
        r.add("DELETE", S + "/{sceneId}", req -> {
            JsonObject scene = scene(req);
            s.list("scenes").remove(scene);
            s.touch(req.id("condoUnitId"));
            return Reply.entity(scene);
        });
        r.add("POST", S + "/{sceneId}/run", this::runScene);
        r.add("GET", "api/condos/{condoId}/system-configurations/name/{name}", req -> LoginRoutes.config(s, req));
        r.add("GET", "logos/{file}", this::logo);
    }

    private JsonObject unit(Req req) {
        JsonObject unit = s.find("units", req.id("condoUnitId"));
        if (unit.get("condoId").getAsLong() != req.id("condoId")) throw new Fail(404, "No such unit in this condo.");
        return unit;
    }

    private static boolean inUnit(JsonObject o, JsonObject unit) {
        return o.get("unitId").getAsLong() == unit.get("id").getAsLong();
    }

    private JsonObject device(Req req) {
        JsonObject unit = unit(req);
        JsonObject device = s.find("devices", req.id("deviceId"));
        if (!inUnit(device, unit)) throw new Fail(404, "No such device in this unit.");
        return device;
    }

    private JsonObject group(Req req) {
        JsonObject group = s.find("groups", req.id("deviceGroupId"));
        if (!inUnit(group, unit(req))) throw new Fail(404, "No such room in this unit.");
        return group;
    }

    private JsonObject scene(Req req) {
        JsonObject scene = s.find("scenes", req.id("sceneId"));
        if (!inUnit(scene, unit(req))) throw new Fail(404, "No such scene in this unit.");
        return scene;
    }

    private JsonObject defaultGroup(long unitId) {
        return s.first("groups", g -> g.get("unitId").getAsLong() == unitId && g.get("isDefaultGroup").getAsBoolean(), "No default room");
    }

    private static JsonArray sorted(JsonArray list, UnaryOperator<JsonObject> render) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparingLong(o -> o.has("sortOrder") ? o.get("sortOrder").getAsLong() : 0));
        JsonArray out = new JsonArray();
        for (JsonObject o : items) out.add(render.apply(o));
        return out;
    }

    private JsonArray devices(JsonObject unit, Long groupId) {
        return sorted(s.all("devices", d -> inUnit(d, unit) && (groupId == null || d.get("groupId").getAsLong() == groupId)), this::renderDevice);
    }

    /** A device as the app reads it: "data" as a JSON string, its room, its routine counts. */
    private JsonObject renderDevice(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.addProperty("data", d.getAsJsonObject("data").toString());
        o.add("dataObj", d.getAsJsonObject("data").deepCopy());
        JsonObject group = s.find("groups", d.get("groupId").getAsLong());
        JsonObject room = new JsonObject();
        for (String f : new String[] {"id", "name", "isDefaultGroup"}) room.add(f, group.get(f));
        room.add("smartDevices", new JsonArray());
        o.add("smartDeviceGroup", room);
        JsonArray schedules = schedules(d);
        long active = 0;
        for (JsonElement e : schedules) if (e.getAsJsonObject().get("enabled").getAsBoolean()) active++;
        o.addProperty("routinesCount", schedules.size());
        o.addProperty("activeRoutinesCount", active);
        if (!o.has("deviceEvents")) o.add("deviceEvents", new JsonArray());
        return o;
    }

    private JsonObject renderGroup(JsonObject group) {
        JsonObject o = group.deepCopy();
        o.add("smartDevices", devices(s.find("units", group.get("unitId").getAsLong()), group.get("id").getAsLong()));
        return o;
    }

    /** Body {"id", "data": "{\"status\":\"on\"}"}: the given keys of the device's state change. */
    private Reply update(Req req) {
        JsonObject device = device(req);
        JsonElement data = req.body.get("data");
        if (data == null || data.isJsonNull()) throw new Fail(422, "data is required.");
        JsonObject changes = data.isJsonPrimitive() ? JsonParser.parseString(data.getAsString()).getAsJsonObject() : data.getAsJsonObject();
        changes.entrySet().forEach(e -> device.getAsJsonObject("data").add(e.getKey(), e.getValue()));
        changed(device, changes.toString().replaceAll("[{}\"]", "").replace(",", ", ").replace(":", ": "));
        return Reply.entity(renderDevice(device));
    }

    private Reply stop(Req req) {
        JsonObject device = device(req);
        changed(device, "stopped");
        return Reply.entity(renderDevice(device));
    }

    /** Notes the change in the device's history and moves the unit's feed on. */
    private void changed(JsonObject device, String description) {
        long now = System.currentTimeMillis();
        device.addProperty("updatedDate", now);
        JsonObject event = new JsonObject();
        event.addProperty("id", s.nextId());
        event.addProperty("eventDate", now);
        event.addProperty("descriptionText", description);
        event.add("smartThingsId", device.get("deviceId"));
        event.addProperty("type", 0);
        if (!device.has("deviceEvents")) device.add("deviceEvents", new JsonArray());
        JsonArray events = new JsonArray();
        events.add(event);
        events.addAll(device.getAsJsonArray("deviceEvents"));
        device.add("deviceEvents", events);
        s.touch(device.get("unitId").getAsLong());
    }

    /** Body {"<key>": [{"id", "sortOrder"}]}. */
    private Reply order(Req req, String key, String list) {
        long unitId = unit(req).get("id").getAsLong();
        for (JsonElement e : req.body.getAsJsonArray(key)) {
            JsonObject item = s.find(list, e.getAsJsonObject().get("id").getAsLong());
            if (item.get("unitId").getAsLong() == unitId) item.add("sortOrder", e.getAsJsonObject().get("sortOrder"));
        }
        s.touch(unitId);
        return Reply.message("Order saved.");
    }

    /** A device set up over Bluetooth joins the unit (once), in its default room. */
    private Reply confirmPairing(Req req) {
        JsonObject unit = unit(req);
        String deviceId = req.text("deviceId");
        if (deviceId.isEmpty()) throw new Fail(422, "deviceId is required.");
        if (s.first("devices", d -> inUnit(d, unit) && d.get("deviceId").getAsString().equals(deviceId), null) == null) {
            JsonObject device = new JsonObject();
            device.addProperty("id", s.nextId());
            device.add("unitId", unit.get("id"));
            device.add("groupId", defaultGroup(unit.get("id").getAsLong()).get("id"));
            device.addProperty("vendor", "BLE");
            device.addProperty("deviceId", deviceId);
            device.addProperty("name", deviceId);
            device.addProperty("deviceType", "AIRCON");
            device.addProperty("supportsRoutines", true);
            device.addProperty("supportsScene", true);
            JsonObject data = JsonParser.parseString("{\"status\":\"off\",\"temperature\":24,\"mode\":\"cool\",\"fspeed\":\"auto\"}").getAsJsonObject();
            data.addProperty("id", deviceId);
            data.addProperty("name", deviceId);
            data.addProperty("deviceType", "AIRCON");
            device.add("data", data);
            s.list("devices").add(device);
            s.touch(unit.get("id").getAsLong());
        }
        return Reply.message("Device " + deviceId + " paired.");
    }

    private JsonObject saveGroup(Req req, JsonObject group) {
        JsonObject unit = unit(req);
        String name = req.text("name").trim();
        if (name.isEmpty()) throw new Fail(422, "Room name is required.");
        if (s.first("groups", g -> inUnit(g, unit) && g != group && g.get("name").getAsString().equalsIgnoreCase(name), null) != null)
            throw new Fail(422, "A room named " + name + " already exists.");
        if (!group.has("id")) {
            group.addProperty("id", s.nextId());
            group.add("unitId", unit.get("id"));
            group.addProperty("isDefaultGroup", false);
            group.addProperty("sortOrder", s.all("groups", g -> inUnit(g, unit)).size());
            s.list("groups").add(group);
        }
        group.addProperty("name", name);
        s.touch(unit.get("id").getAsLong());
        return group;
    }

    private Reply deleteGroup(Req req) {
        JsonObject group = group(req);
        if (group.get("isDefaultGroup").getAsBoolean()) throw new Fail(422, "The default room can't be deleted.");
        JsonObject fallback = defaultGroup(group.get("unitId").getAsLong());
        for (JsonElement d : s.all("devices", d -> d.get("groupId").equals(group.get("id")))) d.getAsJsonObject().add("groupId", fallback.get("id"));
        s.list("groups").remove(group);
        s.touch(group.get("unitId").getAsLong());
        return Reply.entity(group);
    }

    /** Body {"deviceIds": [..]}: these devices are the room's; the ones taken out go back to the default room. */
    private Reply saveDevices(Req req) {
        JsonObject group = group(req);
        JsonObject fallback = defaultGroup(group.get("unitId").getAsLong());
        JsonArray ids = req.body.has("deviceIds") ? req.body.getAsJsonArray("deviceIds") : new JsonArray();
        for (JsonElement d : s.all("devices", d -> inUnit(d, s.find("units", group.get("unitId").getAsLong())))) {
            JsonObject device = d.getAsJsonObject();
            boolean picked = false;
            for (JsonElement id : ids) picked |= id.getAsLong() == device.get("id").getAsLong();
            if (picked) device.add("groupId", group.get("id"));
            else if (device.get("groupId").equals(group.get("id"))) device.add("groupId", fallback.get("id"));
        }
        s.touch(group.get("unitId").getAsLong());
        return Reply.entity(renderGroup(group));
    }

    private JsonArray schedules(JsonObject device) {
        JsonArray list = s.all("schedules", c -> c.get("deviceId").equals(device.get("id")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparingInt(o -> DAYS.indexOf(o.get("dayOfWeek").getAsString())));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** One day of a device's routines: {"dayOfWeek", "enabled", "smartDeviceScheduleConfigs": [..]}. */
    private Reply saveSchedule(Req req, Long routineId) {
        JsonObject device = device(req);
        JsonObject schedule;
        if (routineId == null) {
            String day = req.text("dayOfWeek").toUpperCase();
            if (!DAYS.contains(day)) throw new Fail(422, "Unknown day " + req.text("dayOfWeek") + ".");
            if (s.first("schedules", c -> c.get("deviceId").equals(device.get("id")) && c.get("dayOfWeek").getAsString().equals(day), null) != null)
                throw new Fail(422, "This device already has a routine on " + day + ".");
            schedule = new JsonObject();
            schedule.addProperty("id", s.nextId());
            schedule.add("deviceId", device.get("id"));
            schedule.addProperty("dayOfWeek", day);
            schedule.addProperty("enabled", true);
            schedule.add("smartDeviceScheduleConfigs", new JsonArray());
            s.list("schedules").add(schedule);
        } else {
            schedule = s.find("schedules", routineId);
            if (!schedule.get("deviceId").equals(device.get("id"))) throw new Fail(404, "No such routine for this device.");
        }
        for (String f : new String[] {"enabled", "smartDeviceScheduleConfigs"})
            if (req.body.has(f)) schedule.add(f, req.body.get(f));
        s.touch(device.get("unitId").getAsLong());
        return Reply.entity(schedule);
    }

    /** Body {"name", "logoUrl", "smartSceneData": {"actions": [{"deviceId", "command", ..}]}}. */
    private Reply saveScene(Req req, JsonObject scene) {
        JsonObject unit = unit(req);
        if (req.text("name").trim().isEmpty()) throw new Fail(422, "Scene name is required.");
        if (!scene.has("id")) {
            scene.addProperty("id", s.nextId());
            scene.add("unitId", unit.get("id"));
            scene.addProperty("vendor", "");
            s.list("scenes").add(scene);
        }
        scene.addProperty("name", req.text("name").trim());
        scene.addProperty("logoUrl", req.text("logoUrl"));
        JsonObject data = req.body.has("smartSceneData") ? req.body.getAsJsonObject("smartSceneData").deepCopy() : new JsonObject();
        if (!data.has("actions")) data.add("actions", new JsonArray());
        for (JsonElement a : data.getAsJsonArray("actions")) {
            JsonObject action = a.getAsJsonObject();
            JsonObject device = sceneDevice(unit, action);
            if (device == null) throw new Fail(422, "Unknown device " + action.get("deviceId") + " in the scene.");
            action.add("vendor", device.get("vendor"));
            action.add("deviceName", device.get("name"));
            action.add("deviceType", device.get("deviceType"));
        }
        data.addProperty("sceneId", "scene-" + scene.get("id").getAsLong());
        scene.add("smartSceneData", data);
        s.touch(unit.get("id").getAsLong());
        return Reply.entity(scene);
    }

    /** An action's deviceId is the device's id (as text), or its vendor id. */
    private JsonObject sceneDevice(JsonObject unit, JsonObject action) {
        String id = action.has("deviceId") ? action.get("deviceId").getAsString() : "";
        return s.first("devices", d -> inUnit(d, unit)
                && (d.get("id").getAsString().equals(id) || d.get("deviceId").getAsString().equals(id)), null);
    }

    /** Each action's command becomes its device's status (a lock's on/off is locked/unlocked). */
    private Reply runScene(Req req) {
        JsonObject scene = scene(req);
        JsonObject unit = unit(req);
        for (JsonElement a : scene.getAsJsonObject("smartSceneData").getAsJsonArray("actions")) {
            JsonObject device = sceneDevice(unit, a.getAsJsonObject());
            if (device == null) continue;
            String command = a.getAsJsonObject().get("command").getAsString().toLowerCase();
            if ("LOCK".equals(device.get("deviceType").getAsString()))
                command = Map.of("on", "locked", "off", "unlocked").getOrDefault(command, command);
            device.getAsJsonObject("data").addProperty("status", command);
            changed(device, "status: " + command + " (scene " + scene.get("name").getAsString() + ")");
        }
        return Reply.entity(scene);
    }

    /** The scene logos the logo options name: one solid colour each, chosen by the file name. */
    private Reply logo(Req req) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((req.params.get("file").hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int i = 0; i < 48 * 48; i++) image.setRGB(i % 48, i / 48, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Reply.bytes(out.toByteArray(), "image/png");
    }
}
