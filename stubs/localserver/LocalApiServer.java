// Local stand-in for the app's remote APIs, for runs and tests on this machine (no internet host
// is reachable here). One HTTP server on one local origin serves the paths of all four hosts the
// app calls: the API host, the auth host, GoingElectric and LocationIQ. The paths do not collide,
// so every base URL of the app can point to the same origin (an optional first path segment
// "api/", "auth/", "goingelectric/" or "locationiq/" is ignored, for per-host prefixes).
//
// Start:  java -cp <classes>:<gson.jar> localserver.LocalApiServer [port]
//         port: argument, else -Dlocalserver.port, else 8089. Data: -Dlocalserver.data, else
//         stubs/localserver/data (relative to the working directory). Bind address:
//         -Dlocalserver.bind (default 127.0.0.1).
// Tests:  LocalApiServer s = LocalApiServer.start(0, dataDir); s.baseUrl(); s.confirm(email);
//         s.feedback(); s.setClock(clock); s.stop();
// Seeded, confirmed demo account (data/accounts.json): demo@example.com / password123
//         (user id 00000000-0000-4000-8000-000000000001, unpaid: no product).
//
// Endpoints (query names are URL-decoded, so filter%5Bx%5D == filter[x]; every filter[x] is also
// accepted as bare x). Errors: {"errors":[{"status","code","title","message"}]}.
//   A1/A2 POST   v1/authenticate            data.type email_authentication | refresh_token_authentication
//                -> data.attributes.{access_token, refresh_token} (+ camelCase copies). JWT HS256,
//                   claims sub/username/email/iat/exp (1 h). Refresh tokens rotate (single use).
//                   Errors (message): Unauthorized | email_unconfirmed | bad_request.
//   A3     POST   v1/users                   creates an UNCONFIRMED account (201). 422 + readable message.
//   A4     POST   v1/resend_confirm_email    204 always.          A5 POST v1/trigger_reset_password 204 always.
//   A6     DELETE v1/users/{userId}          Bearer; 204.
//   B1/B2  GET|PUT v1/users/{userId}/settings  Bearer. Settings id == user id. PUT needs version ==
//                   stored + 1 (else 409 VERSION_CONFLICT), data.id == settings id (else 409
//                   ID_CONFLICT); codes FORBIDDEN / NOT_FOUND / BAD_REQUEST as the app maps them.
//   B3     POST   v1/user_feedback           missing_station | missing_price | wrong_price | missing_vehicle; 201.
//   B4     GET    v1/advertisements          filter[country], exclusive_ad_provider.
//          GET    images/{file}              the ads' banner images (data/images), image/png.
//   C-endpoints (the app's ChargePriceService must use exactly these):
//   C1     GET    v1/charging_stations       filter[ne_lat], filter[sw_lat], filter[ne_lng], filter[sw_lng],
//                   filter[zoom] (ignored), filter[emp_ids] (comma list), filter[min_power], filter[free_charging]
//   C2     GET    v1/charging_stations       filter[latitude], filter[longitude], filter[radius] (metres),
//                   filter[min_power], filter[free_charging], page[size] (max results; default 25)
//                   (radius mode is chosen when filter[latitude]/filter[radius] is present)
//   C3     GET    v1/charging_stations/{id}  data = one object, included = operator, no meta; 404 if unknown
//   C4     POST   v1/charge_prices           body {"data":{"type":"charge_price_request",...}}; no included
//   C5     GET    v1/tariffs                 filter[provider_customer_only], filter[direct_payment]
//                   (false = no filter, true = only tariffs with that flag); no included/meta
//   C6     GET    v1/vehicle_brands
//   C7     GET    v1/vehicles                filter[manufacturer_id], filter[id] (comma list), page[number]
//                   (1-based, 5 per page; absent = all); meta.overall_count = all matches
//   C8     GET    v1/my_best_tariffs/{id}    any id; "pending" for the first 2 polls of an id, then "completed"
//   D1     POST   chargepoints               form: key, ge_id | ne_lat,ne_lng,sw_lat,sw_lng | lat,lng,radius (km);
//                   min_power, chargecards, freecharging, open_now (opening hours in the clock's zone)
//   D2     GET    chargepoints/photo         key, id: a photo id of a GoingElectric station -> a placeholder image
//   E1/E2  GET    v1/autocomplete.php, v1/search.php   key, q, accept-language, limit
//   debug  GET    dev/feedback (stored feedback), dev/confirm?email=|token= (confirm an account)
package localserver;

import static localserver.Json.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import localserver.Catalog.Station;

public final class LocalApiServer {
    static final int VEHICLE_PAGE_SIZE = 5;
    private static final Set<String> HOST_PREFIXES = Set.of("api", "auth", "goingelectric", "locationiq");
    private static final Map<String, List<String>> FEEDBACK_FIELDS = Map.of(
            "missing_station", List.of("context", "email", "language", "notes", "location", "cpo"),
            "missing_price", List.of("context", "email", "language", "notes", "tariff", "cpo", "price", "poi_link"),
            "wrong_price", List.of("context", "email", "language", "notes", "tariff", "cpo", "displayed_price", "actual_price", "poi_link"),
            "missing_vehicle", List.of("context", "email", "language", "notes", "brand", "model"));

    private final HttpServer http;
    private final ExecutorService executor;
    private final boolean verbose;
    private final Catalog catalog;
    private final Pricing pricing;
    private final Accounts accounts;
    private final Path dataDir;
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> bestTariffPolls = new ConcurrentHashMap<>();
    private volatile Clock clock = Clock.system(ZoneId.of("Europe/Berlin"));

    private LocalApiServer(int port, Path dataDir, boolean verbose) throws IOException {
        this.verbose = verbose;
        this.dataDir = dataDir;
        catalog = new Catalog(dataDir);
        pricing = new Pricing(catalog);
        accounts = new Accounts(catalog.accounts, () -> clock.instant(), this::log);
        http = HttpServer.create(new InetSocketAddress(System.getProperty("localserver.bind", "127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
    }

    // ---- public API for runs and tests ---------------------------------------------------------

    /** Starts on {@code port} (0 = a free port) with the data files in {@code dataDir}. */
    public static LocalApiServer start(int port, Path dataDir) throws IOException {
        return new LocalApiServer(port, dataDir, false);
    }

    /** Starts with the data directory from -Dlocalserver.data (default stubs/localserver/data). */
    public static LocalApiServer start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    public static Path defaultDataDir() {
        return Path.of(System.getProperty("localserver.data", "stubs/localserver/data"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8089/" — usable as the base URL of all four Retrofit clients. */
    public String baseUrl() {
        String host = http.getAddress().getAddress().isAnyLocalAddress() ? "127.0.0.1" : http.getAddress().getAddress().getHostAddress();
        return "http://" + host + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Confirms a pending account (as its confirmation mail link would); false if no such account. */
    public boolean confirm(String email) {
        return accounts.confirm(email, null);
    }

    /** Feedback reports received so far: {id, type, attributes, accept_language, received_at}. */
    public List<JsonObject> feedback() {
        List<JsonObject> copy = new ArrayList<>();
        feedback.forEach(f -> copy.add(f.deepCopy()));
        return copy;
    }

    /** Clock for token times, "open now" and the default start time (its zone is the local time). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("localserver.port", 8089);
        LocalApiServer s = new LocalApiServer(port, defaultDataDir(), true);
        System.out.println("Local API stand-in listening on " + s.baseUrl() + " (data: " + defaultDataDir().toAbsolutePath() + ")");
        System.out.println("Demo account: demo@example.com / password123");
    }

    private void log(String line) {
        if (verbose) System.out.println(line);
    }

    // ---- HTTP plumbing ---------------------------------------------------------------------

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        ApiError(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    /** An error in the shape the app parses: only errors[0] is read (message for login, code for user calls). */
    static ApiError error(int status, String code, String message) {
        String title = switch (status) {
            case 400 -> "Bad Request";
            case 401 -> "Unauthorized";
            case 403 -> "Forbidden";
            case 404 -> "Not Found";
            case 405 -> "Method Not Allowed";
            case 409 -> "Conflict";
            case 422 -> "Unprocessable Entity";
            default -> "Error";
        };
        return new ApiError(status, obj("errors", List.of(obj("status", String.valueOf(status), "code", code, "title", title, "message", message))));
    }

    private record Resp(int status, JsonElement body) {}

    private static final class Req {
        final String method, path;
        final Map<String, String> params = new HashMap<>();
        final HttpExchange ex;
        final String body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            List<String> seg = new ArrayList<>(Arrays.asList(ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+")));
            if (seg.size() > 1 && HOST_PREFIXES.contains(seg.get(0))) seg.remove(0);
            path = String.join("/", seg);
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** First present of the given names; "x" also matches "filter[x]". */
        String q(String... names) {
            for (String n : names) {
                String v = params.containsKey("filter[" + n + "]") ? params.get("filter[" + n + "]") : params.get(n);
                if (v != null) return v;
            }
            return null;
        }

        Double num(String... names) {
            String v = q(names);
            if (v == null || v.isBlank()) return null;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw error(400, "BAD_REQUEST", "Not a number: " + names[0] + "=" + v);
            }
        }

        double need(String... names) {
            Double v = num(names);
            if (v == null) throw error(400, "BAD_REQUEST", "Missing parameter " + names[0]);
            return v;
        }

        boolean flag(String... names) {
            return "true".equalsIgnoreCase(q(names));
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // falls through to bad_request
            }
            throw error(400, "BAD_REQUEST", "bad_request");
        }

        /** The "data" payload of a {"data": ...} request body. */
        JsonObject data() {
            JsonObject d = objAt(json(), "data");
            if (d == null) throw error(400, "BAD_REQUEST", "bad_request");
            return d;
        }

        void method(String... allowed) {
            if (!Arrays.asList(allowed).contains(method)) throw error(405, "METHOD_NOT_ALLOWED", "Method not allowed");
        }

        /** API-host and auth-host calls carry an Api-Key header; any non-empty value is accepted. */
        void apiKey() {
            String k = header("Api-Key");
            if (k == null || k.isBlank()) throw error(401, "UNAUTHORIZED", "Unauthorized");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        String path = ex.getRequestURI().getPath();
        try {
            Req r = new Req(ex);
            path = r.path;
            if (path.startsWith("images/")) {
                image(ex, path.substring("images/".length()));
                return;
            }
            if (path.equals("chargepoints/photo")) {
                image(ex, photo(r));
                return;
            }
            resp = route(r);
        } catch (ApiError e) {
            resp = new Resp(e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = new Resp(500, error(500, "INTERNAL", String.valueOf(e)).body);
        }
        log(ex.getRequestMethod() + " /" + path + " -> " + resp.status);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (resp.body == null) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            byte[] bytes = GSON.toJson(resp.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(resp.status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static Resp ok(JsonElement body) {
        return new Resp(200, body);
    }

    private Resp route(Req r) {
        String[] s = r.path.split("/");
        switch (r.path) {
            case "v1/authenticate" -> { r.method("POST"); r.apiKey(); return ok(accounts.authenticate(r.data())); }
            case "v1/users" -> {
                r.method("POST");
                r.apiKey();
                Accounts.User u = accounts.create(objAt(r.data(), "attributes"));
                return new Resp(201, obj("data", obj("id", u.id, "type", "user", "attributes", obj("email", u.email, "username", u.username, "confirmed", false))));
            }
            case "v1/resend_confirm_email" -> { r.method("POST"); r.apiKey(); accounts.resendConfirmation(str(r.data(), "attributes", "email")); return new Resp(204, null); }
            case "v1/trigger_reset_password" -> { r.method("POST"); r.apiKey(); accounts.triggerReset(str(r.data(), "attributes", "email")); return new Resp(204, null); }
            case "v1/user_feedback" -> { r.method("POST"); r.apiKey(); return feedback(r); }
            case "v1/advertisements" -> { r.method("GET"); r.apiKey(); return ok(ads(r)); }
            case "v1/charging_stations" -> { r.method("GET"); return ok(stations(r)); }
            case "v1/charge_prices" -> { r.method("POST"); return ok(pricing.chargePrices(r.json(), now().getHour() * 60 + now().getMinute())); }
            case "v1/tariffs" -> { r.method("GET"); return ok(pricing.tariffs(r.flag("provider_customer_only"), r.flag("direct_payment"))); }
            case "v1/vehicle_brands" -> { r.method("GET"); return ok(brands()); }
            case "v1/vehicles" -> { r.method("GET"); return ok(vehicles(r)); }
            case "chargepoints" -> { r.method("POST", "GET"); return chargepoints(r); }
            case "v1/autocomplete.php", "v1/search.php" -> { r.method("GET"); return places(r, r.path.contains("autocomplete")); }
            case "dev/feedback" -> { r.method("GET"); return ok(obj("data", feedback())); }
            case "dev/confirm" -> {
                r.method("GET");
                if (!accounts.confirm(r.q("email"), r.q("token"))) throw error(404, "NOT_FOUND", "No such account");
                return ok(obj("confirmed", true));
            }
            default -> { /* parameterised paths below */ }
        }
        if (s.length == 3 && r.path.startsWith("v1/users/")) {
            r.method("DELETE");
            r.apiKey();
            accounts.delete(accounts.bearer(r.header("Authorization"), s[2]));
            return new Resp(204, null);
        }
        if (s.length == 4 && r.path.startsWith("v1/users/") && s[3].equals("settings")) {
            r.method("GET", "PUT");
            r.apiKey();
            Accounts.User u = accounts.bearer(r.header("Authorization"), s[2]);
            return ok(r.method.equals("GET") ? accounts.settings(u) : accounts.updateSettings(u, r.json(), catalog));
        }
        if (s.length == 3 && r.path.startsWith("v1/charging_stations/")) {
            r.method("GET");
            Station st = catalog.stations.stream().filter(x -> x.cp && x.id.equals(s[2])).findFirst()
                    .orElseThrow(() -> error(404, "NOT_FOUND", "Unknown charging station " + s[2]));
            return ok(obj("data", catalog.cpStation(st), "included", catalog.operatorsOf(List.of(st)))); // no meta
        }
        if (s.length == 3 && r.path.startsWith("v1/my_best_tariffs/")) {
            r.method("GET");
            int polls = bestTariffPolls.merge(s[2], 1, Integer::sum);
            JsonObject attrs = polls <= 2 ? obj("use_cases", List.of(), "recommendations", List.of()) : pricing.bestTariffs();
            attrs.addProperty("status", polls <= 2 ? "pending" : "completed");
            return ok(obj("data", obj("id", s[2], "type", "my_best_tariff", "attributes", attrs)));
        }
        throw error(404, "NOT_FOUND", "No route for " + r.method + " /" + r.path);
    }

    private ZonedDateTime now() {
        return ZonedDateTime.now(clock);
    }

    // ---- B3, B4 ------------------------------------------------------------------------------

    private Resp feedback(Req r) {
        JsonObject d = r.data(), attrs = objAt(d, "attributes");
        String type = str(d, "type");
        List<String> fields = FEEDBACK_FIELDS.get(type);
        if (fields == null) throw error(422, "INVALID", "Unknown feedback type " + type);
        for (String f : fields) if (attrs == null || !(at(attrs, f) != null && at(attrs, f).isJsonPrimitive())) throw error(422, "INVALID", "Missing attribute " + f);
        JsonObject stored = obj("id", UUID.randomUUID().toString(), "type", type, "attributes", attrs.deepCopy(),
                "accept_language", r.header("Accept-Language"), "received_at", clock.instant().toString());
        feedback.add(stored);
        log("feedback stored: " + GSON.toJson(stored));
        return new Resp(201, obj("data", obj("id", str(stored, "id"), "type", type)));
    }

    private void image(HttpExchange ex, String name) throws IOException {
        Path file = name.contains("/") || name.contains("..") ? null : dataDir.resolve("images").resolve(name);
        byte[] bytes = file != null && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        log(ex.getRequestMethod() + " /images/" + name + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private JsonObject ads(Req r) {
        String country = r.q("country");
        boolean exclusive = r.flag("exclusive_ad_provider");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : catalog.ads) {
            List<String> countries = strings(ad, "countries");
            if (bool(ad, "exclusive") != exclusive) continue;
            if (!countries.isEmpty() && countries.stream().noneMatch(c -> c.equalsIgnoreCase(country))) continue;
            String banner = str(ad, "banner_image_url");
            if (!banner.contains("://")) banner = "http://" + r.header("Host") + "/" + banner;
            out.add(obj("id", str(ad, "id"), "type", "advertisement", "attributes",
                    obj("cta_url", str(ad, "cta_url"), "banner_image_url", banner, "placement_location", str(ad, "placement"))));
        }
        return obj("data", out); // no included/meta (Void slots)
    }

    // ---- C1/C2, C6, C7 ---------------------------------------------------------------------------

    private JsonObject stations(Req r) {
        List<Station> list = catalog.select(false, r.num("min_power"), r.flag("free_charging"));
        Set<String> emps = split(r.q("emp_ids"));
        if (!emps.isEmpty()) list.removeIf(st -> catalog.tariffs.stream().noneMatch(t -> emps.contains(t.emp) && t.prices(st)));
        if (r.q("latitude", "radius") != null) {
            double lat = r.need("latitude"), lng = r.need("longitude"), radius = r.need("radius");
            Double size = r.num("page[size]", "amount");
            list = nearest(list, lat, lng, radius, false, size == null ? 25 : size.intValue());
        } else {
            double neLat = r.need("ne_lat"), swLat = r.need("sw_lat"), neLng = r.need("ne_lng"), swLng = r.need("sw_lng");
            list.removeIf(st -> !Catalog.inBox(st.lat, st.lng, neLat, swLat, neLng, swLng));
        }
        List<JsonObject> data = new ArrayList<>();
        list.forEach(st -> data.add(catalog.cpStation(st)));
        return obj("data", data, "included", catalog.operatorsOf(list), "meta", obj("disabled_going_electric_countries", catalog.disabledGeCountries));
    }

    private static List<Station> nearest(List<Station> list, double lat, double lng, double radiusM, boolean ge, int limit) {
        Map<Station, Double> d = new HashMap<>();
        for (Station st : list) d.put(st, Catalog.distanceM(lat, lng, ge ? st.geLat() : st.lat, st.lng));
        return list.stream().filter(st -> d.get(st) <= radiusM).sorted(Comparator.comparing(d::get)).limit(Math.max(0, limit)).toList();
    }

    private static Set<String> split(String csv) {
        Set<String> out = new LinkedHashSet<>();
        if (csv != null) for (String x : csv.split(",")) if (!x.isBlank()) out.add(x.trim());
        return out;
    }

    private JsonObject brands() {
        List<JsonObject> out = new ArrayList<>();
        catalog.manufacturers.keySet().stream().sorted(Comparator.comparing(catalog.manufacturers::get))
                .forEach(id -> out.add(catalog.manufacturer(id)));
        return obj("data", out);
    }

    private JsonObject vehicles(Req r) {
        String brand = r.q("manufacturer_id");
        Set<String> ids = split(r.q("id"));
        List<JsonObject> match = new ArrayList<>();
        if (!ids.isEmpty()) {
            for (String id : ids) if (catalog.vehicles.containsKey(id)) match.add(catalog.vehicles.get(id)); // requested order
        } else {
            match.addAll(catalog.vehicles.values());
        }
        if (brand != null && !brand.isBlank()) match.removeIf(v -> !brand.equals(str(v, "manufacturer_id")));
        int total = match.size();
        Double page = r.num("page[number]", "page");
        if (page != null) {
            int from = Math.min(total, Math.max(0, (page.intValue() - 1) * VEHICLE_PAGE_SIZE));
            match = match.subList(from, Math.min(total, from + VEHICLE_PAGE_SIZE));
        }
        Set<String> mfs = new LinkedHashSet<>();
        if (brand != null && catalog.manufacturers.containsKey(brand)) mfs.add(brand); // the brand first: the app reads included[0]
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject v : match) {
            data.add(catalog.vehicle(v));
            mfs.add(str(v, "manufacturer_id"));
        }
        List<JsonObject> included = new ArrayList<>();
        mfs.forEach(id -> included.add(catalog.manufacturer(id)));
        return obj("data", data, "included", included, "meta", obj("overall_count", total));
    }

    // ---- D1 GoingElectric, E1/E2 LocationIQ -------------------------------------------------------

    private Resp chargepoints(Req r) {
        String key = r.params.get("key");
        if (key == null || key.isBlank()) throw new ApiError(403, obj("status", "error", "message", "Invalid API key"));
        String geId = r.params.get("ge_id");
        if (geId != null) {
            Station st = catalog.stations.stream().filter(x -> x.ge && String.valueOf(x.geId).equals(geId.trim())).findFirst()
                    .orElseThrow(() -> new ApiError(404, obj("status", "not_found", "message", "Unknown ge_id " + geId, "chargelocations", List.of())));
            return ok(obj("status", "ok", "chargelocations", List.of(catalog.geStation(st))));
        }
        List<Station> list = catalog.select(true, r.num("min_power"), r.flag("freecharging"));
        if (r.flag("open_now")) list.removeIf(st -> !Catalog.openAt(st, now()));
        Set<String> cards = split(r.params.get("chargecards"));
        if (!cards.isEmpty()) list.removeIf(st -> catalog.tariffs.stream().noneMatch(t -> cards.contains(t.cardId) && t.prices(st)));
        if (r.params.containsKey("lat") || r.params.containsKey("radius")) {
            list = nearest(list, r.need("lat"), r.need("lng"), r.need("radius") * 1000, true, Integer.MAX_VALUE);
        } else {
            double neLat = r.need("ne_lat"), swLat = r.need("sw_lat"), neLng = r.need("ne_lng"), swLng = r.need("sw_lng");
            list.removeIf(st -> !Catalog.inBox(st.geLat(), st.lng, neLat, swLat, neLng, swLng));
        }
        List<JsonObject> out = new ArrayList<>();
        list.forEach(st -> out.add(catalog.geStation(st)));
        return ok(obj("status", "ok", "chargelocations", out));
    }

    /** D2: every photo of the GoingElectric stations is one placeholder image. */
    private String photo(Req r) {
        r.method("GET");
        String key = r.params.get("key"), id = r.params.get("id");
        if (key == null || key.isBlank()) throw new ApiError(403, obj("status", "error", "message", "Invalid API key"));
        if (catalog.stations.stream().noneMatch(st -> st.ge && st.photos.contains(id))) throw new ApiError(404, obj("status", "not_found", "message", "Unknown photo " + id));
        return "station-photo.png";
    }

    private Resp places(Req r, boolean autocomplete) {
        String key = r.params.get("key"), q = r.params.get("q");
        if (key == null || key.isBlank()) throw new ApiError(401, obj("error", "Invalid key"));
        if (q == null || q.isBlank()) throw new ApiError(400, obj("error", "Missing q"));
        Double limit = r.num("limit");
        return ok(arr(catalog.searchPlaces(q, autocomplete, r.params.get("accept-language"), limit == null ? 10 : limit.intValue())));
    }
}
