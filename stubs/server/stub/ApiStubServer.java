// Stands in for the app's API server (G.baseUrl) for tests and the start run.
// Every answer is computed from the request and the in-memory state loaded from /stub/drivers.json.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class ApiStubServer {

    private static final DateTimeFormatter IN_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static ApiStubServer instance;

    /** An error answer: HTTP status plus an RS_Error body {code, message}. */
    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Function<JsonObject, JsonObject>> handlers = new HashMap<>();

    private JsonObject drivers;   // hp -> driver
    private JsonObject routes;    // rt_seq -> {U: [...], D: [...]}
    private final Map<String, JsonObject> drives = new HashMap<>();
    private final Map<String, JsonObject> positions = new HashMap<>();
    private final Map<String, JsonObject> agreements = new HashMap<>();
    private final Map<String, Deque<JsonObject>> tags = new HashMap<>();
    private final Map<String, List<JsonObject>> log = new LinkedHashMap<>();

    public static synchronized ApiStubServer start() {
        if (instance == null) {
            try {
                instance = new ApiStubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private ApiStubServer() throws IOException {
        reset();
        handlers.put("Provision_01", this::provision);
        handlers.put("agreement", this::agreement);
        handlers.put("DriveStart_01", this::driveStart);
        handlers.put("DriveEnd_01", this::driveEnd);
        handlers.put("BusySave_01", this::busySave);
        handlers.put("UpDownSave_01", this::upDownSave);
        handlers.put("StationManualSave_01", this::stationManualSave);
        handlers.put("RouteLocSave_01", this::routeLocSave);
        handlers.put("MoveLocSave_01", this::moveLocSave);
        handlers.put("BoardingSearch_01", this::boardingSearch);
        handlers.put("TagSave_01", this::tagSave);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "api-stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void reset() {
        InputStream in = ApiStubServer.class.getResourceAsStream("/stub/drivers.json");
        if (in == null) {
            throw new IllegalStateException("/stub/drivers.json not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            drivers = data.getAsJsonObject("drivers");
            routes = data.getAsJsonObject("routes");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        drives.clear();
        positions.clear();
        agreements.clear();
        tags.clear();
        log.clear();
    }

    public synchronized List<JsonObject> requests(String endpoint) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject body : log.getOrDefault(endpoint, List.of())) {
            copies.add(body.deepCopy());
        }
        return copies;
    }

    public synchronized JsonObject drive(String wkSabun) {
        JsonObject drive = drives.get(wkSabun);
        if (drive == null) {
            return null;
        }
        JsonObject out = drive.deepCopy();
        JsonObject pos = positions.getOrDefault(wkSabun, new JsonObject());
        for (String key : new String[] {"lat", "lon", "loc_extra"}) {
            out.addProperty(key, pos.has(key) ? pos.get(key).getAsString() : "");
        }
        return out;
    }

    public synchronized boolean agreed(String wkSabun) {
        return agreements.containsKey(wkSabun);
    }

    public synchronized void recordTag(String shuttleTid, String wkHp, String message) {
        JsonObject tag = new JsonObject();
        tag.addProperty("wk_hp", wkHp);
        tag.addProperty("message", message);
        tag.addProperty("in_date", LocalDateTime.now().format(IN_DATE));
        tags.computeIfAbsent(shuttleTid, k -> new ArrayDeque<>()).addLast(tag);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            String endpoint = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            out = dispatch(ex.getRequestMethod(), endpoint, raw);
        } catch (ApiError e) {
            status = e.status;
            out = error(String.valueOf(e.status), e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = error("500", "서버 오류: " + e);
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private synchronized JsonObject dispatch(String method, String endpoint, String raw) {
        JsonObject body = parse(raw);
        JsonObject logged = body != null ? body.deepCopy() : new JsonObject();
        if (body == null) {
            logged.addProperty("_malformed", raw);
        }
        log.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(logged);

        Function<JsonObject, JsonObject> handler = handlers.get(endpoint);
        if (handler == null) {
            throw new ApiError(404, "존재하지 않는 API입니다: " + endpoint);
        }
        if (!"POST".equals(method)) {
            throw new ApiError(405, "POST만 지원합니다.");
        }
        if (body == null) {
            throw new ApiError(400, "요청 형식이 올바르지 않습니다.");
        }
        return handler.apply(body);
    }

    private static JsonObject parse(String raw) {
        try {
            JsonElement el = new JsonParser().parse(raw);
            return el.isJsonObject() ? el.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JsonObject error(String code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        return err;
    }

    private static JsonObject ok(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", "0000");
        out.addProperty("msg", msg);
        return out;
    }

    private static String str(JsonObject body, String key) {
        JsonElement el = body.get(key);
        if (el == null || !el.isJsonPrimitive()) {
            throw new ApiError(400, "필수 항목이 없습니다: " + key);
        }
        return el.getAsString();
    }

    private static double num(JsonObject body, String key) {
        try {
            return Double.parseDouble(str(body, key).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "숫자가 아닙니다: " + key);
        }
    }

    // ---- state helpers ----

    private JsonObject driver(JsonObject body) {
        String wk = str(body, "wk_sabun");
        for (String hp : drivers.keySet()) {
            JsonObject d = drivers.getAsJsonObject(hp);
            if (wk.equals(d.get("wk_sabun").getAsString())) {
                return d;
            }
        }
        throw new ApiError(404, "등록되지 않은 사번입니다.");
    }

    private JsonObject activeDrive(JsonObject body) {
        driver(body);
        JsonObject drive = drives.get(str(body, "wk_sabun"));
        if (drive == null || !drive.get("driving").getAsBoolean()) {
            throw new ApiError(409, "운행 중이 아닙니다.");
        }
        return drive;
    }

    /** Stations of the drive's route in its direction ("D" = down, anything else = up). */
    private JsonArray stations(JsonObject drive) {
        JsonObject d = driver(drive);
        String dir = "D".equals(drive.get("updown_type").getAsString()) ? "D" : "U";
        return routes.getAsJsonObject(d.get("rt_seq").getAsString()).getAsJsonArray(dir);
    }

    private void moveTo(JsonObject drive, int index) {
        JsonArray list = stations(drive);
        int i = Math.max(0, Math.min(list.size() - 1, index));
        drive.addProperty("station", i);
        drive.addProperty("station_nm", name(list, i));
    }

    private JsonObject around(JsonObject drive) {
        JsonArray list = stations(drive);
        int i = drive.get("station").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("bef_nm", i > 0 ? name(list, i - 1) : "");
        out.addProperty("now_nm", name(list, i));
        out.addProperty("aft_nm", i + 1 < list.size() ? name(list, i + 1) : "");
        out.addProperty("bef_call_cnt", "0");
        out.addProperty("now_call_cnt", "0");
        out.addProperty("aft_call_cnt", "0");
        return out;
    }

    private static String name(JsonArray list, int i) {
        return list.get(i).getAsJsonObject().get("name").getAsString();
    }

    private void savePosition(JsonObject body) {
        num(body, "lat");
        num(body, "lon");
        JsonObject pos = new JsonObject();
        pos.addProperty("lat", str(body, "lat"));
        pos.addProperty("lon", str(body, "lon"));
        pos.addProperty("loc_extra", body.has("loc_extra") ? str(body, "loc_extra") : "");
        positions.put(str(body, "wk_sabun"), pos);
    }

    // ---- endpoints ----

    private JsonObject provision(JsonObject body) {
        JsonObject d = drivers.getAsJsonObject(str(body, "hp"));
        if (d == null) {
            throw new ApiError(404, "등록되지 않은 전화번호입니다.");
        }
        JsonObject out = d.deepCopy();
        out.addProperty("access_token", UUID.randomUUID().toString());
        return out;
    }

    private JsonObject agreement(JsonObject body) {
        JsonObject d = driver(body);
        agreements.put(str(body, "wk_sabun"), body.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("msg", d.get("wk_name").getAsString() + "님의 약관 동의가 저장되었습니다.");
        return out;
    }

    private JsonObject driveStart(JsonObject body) {
        JsonObject d = driver(body);
        JsonObject drive = new JsonObject();
        drive.addProperty("wk_sabun", str(body, "wk_sabun"));
        drive.addProperty("driving", true);
        drive.addProperty("busy_type", str(body, "busy_type"));
        drive.addProperty("updown_type", str(body, "updown_type"));
        drive.addProperty("end_type", "");
        moveTo(drive, 0);
        drives.put(str(body, "wk_sabun"), drive);
        return ok(d.get("wk_name").getAsString() + "님 운행을 시작합니다.");
    }

    private JsonObject driveEnd(JsonObject body) {
        JsonObject drive = activeDrive(body);
        drive.addProperty("driving", false);
        drive.addProperty("end_type", str(body, "end_type"));
        return ok("운행을 종료했습니다.");
    }

    private JsonObject busySave(JsonObject body) {
        JsonObject drive = activeDrive(body);
        drive.addProperty("busy_type", str(body, "busy_type"));
        return ok("점유 상태를 저장했습니다: " + str(body, "busy_type"));
    }

    private JsonObject upDownSave(JsonObject body) {
        JsonObject drive = activeDrive(body);
        String dir = str(body, "updown_type");
        if (!dir.equals(drive.get("updown_type").getAsString())) {
            drive.addProperty("updown_type", dir);
            moveTo(drive, 0);
        }
        return ok("방향을 저장했습니다: " + dir);
    }

    private JsonObject stationManualSave(JsonObject body) {
        JsonObject drive = activeDrive(body);
        String type = str(body, "type");
        int step = "0".equals(type) ? -1 : "1".equals(type) ? 1 : 0;
        if (step == 0) {
            throw new ApiError(400, "type은 0(이전) 또는 1(다음)이어야 합니다.");
        }
        moveTo(drive, drive.get("station").getAsInt() + step);
        return around(drive);
    }

    private JsonObject routeLocSave(JsonObject body) {
        JsonObject drive = activeDrive(body);
        double lat = num(body, "lat");
        double lon = num(body, "lon");
        savePosition(body);
        JsonArray list = stations(drive);
        int best = 0;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < list.size(); i++) {
            JsonObject s = list.get(i).getAsJsonObject();
            double dLat = s.get("lat").getAsDouble() - lat;
            double dLon = s.get("lon").getAsDouble() - lon;
            double dist = dLat * dLat + dLon * dLon;
            if (dist < bestDist) {
                bestDist = dist;
                best = i;
            }
        }
        moveTo(drive, best);
        return around(drive);
    }

    private JsonObject moveLocSave(JsonObject body) {
        driver(body);
        savePosition(body);
        return ok("위치를 저장했습니다.");
    }

    private JsonObject boardingSearch(JsonObject body) {
        driver(body);
        Deque<JsonObject> queue = tags.get(str(body, "shuttle_tid"));
        JsonObject tag = queue == null ? null : queue.pollFirst();
        JsonObject out = ok(tag == null ? "탑승 정보가 없습니다." : "탑승 정보가 있습니다.");
        if (tag != null) {
            out.add("tagInfo", tag);
        }
        return out;
    }

    private JsonObject tagSave(JsonObject body) {
        recordTag(str(body, "shuttle_tid"), str(body, "wk_hp"), str(body, "message"));
        return ok("태그를 저장했습니다.");
    }
}
