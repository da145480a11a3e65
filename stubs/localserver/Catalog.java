// Local stand-in for the app's remote APIs, for runs and tests on this machine:
// the read-only data set (stations, operators, tariffs, vehicles, places, ads) loaded from the
// data directory, the station/vehicle/place queries over it, and the JSON shapes the app reads.
package localserver;

import static localserver.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.*;

final class Catalog {
    record Plug(String plug, double power, int count, Integer available) {}

    /** One station; src "cp" = API side, "ge" = GoingElectric side, "both" = served by both. */
    static final class Station {
        String id, name, country, street, postcode, city, op, network, cost;
        Integer geId;
        boolean cp, ge, verified;
        double lat, lng;
        Boolean freeParking, freeCharging;
        JsonObject hours;
        JsonElement fault;
        List<String> photos;
        final List<Plug> plugs = new ArrayList<>();

        double maxPower() {
            return plugs.stream().mapToDouble(Plug::power).max().orElse(0);
        }

        /** The GoingElectric copy of a "both" station sits ~9 m north: close enough for the app's merge. */
        double geLat() {
            return cp ? Json.round(lat + 0.00008, 6) : lat;
        }
    }

    static final class Rule {
        Set<String> cpo; // null = any operator
        String acdc; // null = both
        double minPower, maxPower, perKwh, perMinute, sessionFee, blockingPerMinute;
        int blockingStart, from = -1, to = -1;

        boolean matches(String opId, boolean dc, double power, Integer minute) {
            if (cpo != null && (opId == null || !cpo.contains(opId))) return false;
            if (acdc != null && acdc.equals("dc") != dc) return false;
            if (power < minPower || power >= maxPower) return false;
            if (minute == null || from < 0) return true;
            return from <= to ? minute >= from && minute < to : minute >= from || minute < to;
        }
    }

    static final class Tariff {
        JsonObject o;
        String id, emp, name, provider, cardId, currency;
        boolean customerOnly, direct, flat;
        double monthlyFee, minSales;
        Set<String> countries;
        final List<Rule> rules = new ArrayList<>();

        /** The price rule for one charge point, or null when this tariff cannot be used there. */
        Rule rule(String opId, String country, boolean dc, double power, Integer minute) {
            if (!countries.contains(country)) return null;
            for (Rule r : rules) if (r.matches(opId, dc, power, minute)) return r;
            return null;
        }

        boolean prices(Station s) {
            for (Plug p : s.plugs) if (rule(s.op, s.country, Pricing.isDc(p.plug), p.power, null) != null) return true;
            return false;
        }
    }

    final Map<String, String> operators = new LinkedHashMap<>(); // id -> name
    final List<Station> stations = new ArrayList<>();
    final List<Tariff> tariffs = new ArrayList<>();
    final Map<String, Double> currencies = new HashMap<>();
    final Map<String, String> manufacturers = new LinkedHashMap<>(); // id -> name
    final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    final List<JsonObject> places = new ArrayList<>();
    final List<JsonObject> ads = new ArrayList<>();
    final List<String> disabledGeCountries;
    final JsonObject bestTariffs;
    final JsonArray accounts;

    Catalog(Path dir) throws IOException {
        JsonObject st = read(dir, "stations.json"), ta = read(dir, "tariffs.json"), ve = read(dir, "vehicles.json");
        for (JsonElement e : arrAt(st, "operators")) operators.put(str(e, "id"), str(e, "name"));
        for (JsonElement e : arrAt(st, "stations")) stations.add(station(e.getAsJsonObject()));
        disabledGeCountries = strings(st, "disabled_going_electric_countries");
        for (Map.Entry<String, JsonElement> c : objAt(ta, "currencies").entrySet()) currencies.put(c.getKey(), c.getValue().getAsDouble());
        for (JsonElement e : arrAt(ta, "tariffs")) tariffs.add(tariff(e.getAsJsonObject()));
        bestTariffs = objAt(ta, "best_tariffs");
        for (JsonElement e : arrAt(ve, "manufacturers")) manufacturers.put(str(e, "id"), str(e, "name"));
        for (JsonElement e : arrAt(ve, "vehicles")) vehicles.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : arrAt(read(dir, "places.json"), "places")) places.add(e.getAsJsonObject());
        for (JsonElement e : arrAt(read(dir, "ads.json"), "ads")) ads.add(e.getAsJsonObject());
        accounts = arrAt(read(dir, "accounts.json"), "accounts");
    }

    private static JsonObject read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private Station station(JsonObject o) {
        Station s = new Station();
        String src = str(o, "src");
        s.cp = !"ge".equals(src);
        s.ge = !"cp".equals(src);
        s.id = str(o, "id");
        s.geId = o.has("ge_id") ? o.get("ge_id").getAsInt() : null;
        s.name = str(o, "name");
        s.lat = num(o, "lat");
        s.lng = num(o, "lng");
        s.country = str(o, "country");
        s.street = str(o, "street");
        s.postcode = str(o, "postcode");
        s.city = str(o, "city");
        s.op = str(o, "op");
        JsonElement net = at(o, "network"); // a string, or false for "no operator"
        s.network = net != null && net.getAsJsonPrimitive().isString() ? net.getAsString() : s.op == null ? null : operators.get(s.op);
        if (s.op == null) s.op = operatorId(s.network);
        s.freeParking = at(o, "free_parking") == null ? null : bool(o, "free_parking");
        s.freeCharging = at(o, "free_charging") == null ? null : bool(o, "free_charging");
        s.hours = objAt(o, "hours");
        s.fault = at(o, "fault");
        s.photos = strings(o, "photos");
        s.verified = bool(o, "verified");
        s.cost = str(o, "cost");
        for (JsonElement p : arrAt(o, "cps")) {
            JsonArray a = p.getAsJsonArray();
            s.plugs.add(new Plug(a.get(0).getAsString(), a.get(1).getAsDouble(), a.get(2).getAsInt(), a.size() > 3 ? a.get(3).getAsInt() : null));
        }
        return s;
    }

    private static Tariff tariff(JsonObject o) {
        Tariff t = new Tariff();
        t.o = o;
        t.id = str(o, "id");
        t.emp = str(o, "emp_id");
        t.name = str(o, "name");
        t.provider = str(o, "provider");
        t.cardId = str(o, "charge_card_id");
        t.currency = Optional.ofNullable(str(o, "currency")).orElse("EUR");
        t.customerOnly = bool(o, "provider_customer_only");
        t.direct = bool(o, "direct_payment");
        t.flat = bool(o, "flat_rate");
        t.monthlyFee = num(o, "monthly_fee", 0);
        t.minSales = num(o, "monthly_min_sales", 0);
        t.countries = new HashSet<>(strings(o, "countries"));
        for (JsonElement e : arrAt(o, "rules")) {
            Rule r = new Rule();
            r.cpo = at(e, "cpo") == null ? null : new HashSet<>(strings(e, "cpo"));
            r.acdc = str(e, "acdc");
            r.minPower = num(e, "min_power", 0);
            r.maxPower = num(e, "max_power", Double.MAX_VALUE);
            r.perKwh = num(e, "per_kwh", 0);
            r.perMinute = num(e, "per_minute", 0);
            r.sessionFee = num(e, "session_fee", 0);
            r.blockingPerMinute = num(e, "blocking_fee_per_minute", 0);
            r.blockingStart = (int) num(e, "blocking_fee_start", 0);
            JsonArray w = arrAt(e, "time");
            if (w != null && w.size() == 2) {
                r.from = w.get(0).getAsInt();
                r.to = w.get(1).getAsInt();
            }
            t.rules.add(r);
        }
        return t;
    }

    /** Operator id for a station's "network": an operator id, or an operator name (any case). */
    String operatorId(String network) {
        if (network == null || network.isEmpty()) return null;
        if (operators.containsKey(network)) return network;
        for (Map.Entry<String, String> e : operators.entrySet()) if (e.getValue().equalsIgnoreCase(network)) return e.getKey();
        return null;
    }

    Tariff tariff(String id) {
        return tariffs.stream().filter(t -> t.id.equals(id)).findFirst().orElse(null);
    }

    // ---- station selection ----------------------------------------------------------------

    static double distanceM(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }

    static boolean inBox(double lat, double lng, double neLat, double swLat, double neLng, double swLng) {
        if (lat < swLat || lat > neLat) return false;
        return swLng <= neLng ? lng >= swLng && lng <= neLng : lng >= swLng || lng <= neLng; // antimeridian
    }

    /** Stations of one side (API or GoingElectric) passing the power and free-charging filters. */
    List<Station> select(boolean geSide, Double minPower, boolean freeOnly) {
        List<Station> out = new ArrayList<>();
        for (Station s : stations) {
            if (geSide ? !s.ge : !s.cp) continue;
            if (minPower != null && s.maxPower() < minPower) continue;
            if (freeOnly && !Boolean.TRUE.equals(s.freeCharging)) continue;
            out.add(s);
        }
        return out;
    }

    /** GoingElectric opening hours: "24/7", or per-day "HH:MM-HH:MM[,HH:MM-HH:MM]"; no data = open. */
    static boolean openAt(Station s, ZonedDateTime t) {
        if (s.hours == null || bool(s.hours, "24/7") || objAt(s.hours, "days") == null) return true;
        String spec = str(s.hours, "days", t.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH).toLowerCase(Locale.ROOT));
        if (spec == null) return false;
        int m = t.getHour() * 60 + t.getMinute();
        for (String range : spec.split(",")) {
            String[] p = range.trim().split("-");
            if (p.length != 2 || !p[0].contains(":")) continue;
            int from = minutes(p[0]), to = minutes(p[1]);
            if (from <= to ? m >= from && m < to : m >= from || m < to) return true;
        }
        return false;
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    // ---- JSON shapes -----------------------------------------------------------------------

    JsonObject cpStation(Station s) {
        List<JsonObject> cps = new ArrayList<>();
        for (Plug p : s.plugs) cps.add(obj("plug", p.plug, "power", p.power, "count", p.count, "available_count", p.available));
        String address = s.street + ", " + s.postcode + " " + s.city;
        return obj("id", s.id, "type", "charging_station",
                "attributes", obj("name", s.name, "latitude", s.lat, "longitude", s.lng, "country", s.country, "address", address,
                        "free_parking", s.freeParking, "free_charging", s.freeCharging, "charge_points", cps),
                "relationships", obj("operator", obj("data", obj("id", s.op, "type", "company"))));
    }

    /** "included" operators for a list of API-side stations. */
    JsonArray operatorsOf(Collection<Station> list) {
        Set<String> ids = new LinkedHashSet<>();
        for (Station s : list) ids.add(s.op);
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) out.add(obj("id", id, "type", "company", "attributes", obj("name", operators.get(id))));
        return arr(out);
    }

    static String geLabel(String plug) {
        return switch (plug) {
            case "ccs" -> "CCS";
            case "type2" -> "Typ2";
            case "type1" -> "Typ1";
            case "chademo" -> "CHAdeMO";
            case "schuko" -> "Schuko";
            case "tesla_suc" -> "Tesla Supercharger";
            default -> plug;
        };
    }

    JsonObject geStation(Station s) {
        List<JsonObject> cps = new ArrayList<>();
        for (Plug p : s.plugs) cps.add(obj("type", geLabel(p.plug), "power", p.power, "count", p.count));
        List<JsonObject> photos = new ArrayList<>();
        for (String p : s.photos) photos.add(obj("id", p));
        JsonObject hours = s.hours == null ? null : obj("24/7", bool(s.hours, "24/7"), "description", false, "days", objAt(s.hours, "days"));
        boolean free = Boolean.TRUE.equals(s.freeCharging);
        return obj("ge_id", s.geId, "name", s.name, "network", s.network == null ? (Object) false : s.network,
                "address", obj("street", s.street, "postcode", s.postcode, "city", s.city, "country", s.country),
                "coordinates", obj("lat", s.geLat(), "lng", s.lng, "latitude", s.geLat(), "longitude", s.lng),
                "chargepoints", cps,
                "fault_report", s.fault == null ? (Object) false : s.fault,
                "url", "//www.goingelectric.de/stromtankstellen/" + s.country + "/" + s.geId + "/",
                "verified", s.verified,
                "cost", obj("freecharging", free, "freeparking", Boolean.TRUE.equals(s.freeParking), "description_short", false,
                        "description_long", s.cost != null ? s.cost : free ? "kostenlos" : ""),
                "openinghours", hours, "photos", photos);
    }

    JsonObject vehicle(JsonObject v) {
        List<JsonObject> curve = new ArrayList<>();
        JsonArray c = arrAt(v, "curve");
        if (c != null) for (JsonElement p : c) curve.add(obj("percentage", p.getAsJsonArray().get(0), "power", p.getAsJsonArray().get(1)));
        return obj("id", str(v, "id"), "type", "car",
                "attributes", obj("ev_type", Optional.ofNullable(str(v, "ev_type")).orElse("bev"), "model", str(v, "model"), "variant", str(v, "variant"),
                        "release_year", at(v, "release_year"), "usable_battery_size", at(v, "usable_battery_size"),
                        "ac_phases", at(v, "ac_phases"), "ac_ports", strings(v, "ac_ports"), "ac_max_power", at(v, "ac_max_power"),
                        "dc_ports", strings(v, "dc_ports"), "dc_max_power", at(v, "dc_max_power"),
                        "dc_charging_curve", c == null ? null : curve, "dc_default_charging_curve", c == null,
                        "energy_consumption", obj("average_consumption", at(v, "consumption"))),
                "relationships", obj("manufacturer", obj("data", obj("id", str(v, "manufacturer_id"), "type", "manufacturer"))));
    }

    JsonObject manufacturer(String id) {
        return obj("id", id, "type", "manufacturer", "attributes", obj("name", manufacturers.get(id)));
    }

    // ---- places (LocationIQ stand-in) --------------------------------------------------------

    /** Lower case, no accents, ß/œ/æ spelled out, punctuation to spaces. */
    static String norm(String s) {
        if (s == null) return "";
        s = s.toLowerCase(Locale.ROOT).replace("ß", "ss").replace("œ", "oe").replace("æ", "ae");
        s = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return s.replaceAll("[^\\p{Alnum}]+", " ").trim();
    }

    /** prefix=true (autocomplete): every token is a substring of the place's text; false (search): a whole word. */
    List<JsonObject> searchPlaces(String q, boolean prefix, String lang, int limit) {
        String[] tokens = norm(q).split(" ");
        if (tokens[0].isEmpty()) return List.of();
        List<Object[]> hits = new ArrayList<>();
        for (JsonObject p : places) {
            StringBuilder text = new StringBuilder(str(p, "name"));
            JsonObject names = objAt(p, "names");
            if (names != null) names.entrySet().forEach(e -> text.append(' ').append(e.getValue().getAsString()));
            for (String k : List.of("road", "city", "postcode", "country")) text.append(' ').append(Objects.toString(str(p, k), ""));
            String hay = " " + norm(text.toString()) + " ", name = " " + norm(str(p, "name")) + " ";
            double score = num(p, "importance", 0);
            boolean all = true;
            for (String t : tokens) {
                if (prefix ? !hay.contains(t) : !hay.contains(" " + t + " ")) { all = false; break; }
                score += name.contains(" " + t) ? 2 : hay.contains(" " + t) ? 1 : 0;
            }
            if (all) hits.add(new Object[] {score, p});
        }
        hits.sort((a, b) -> Double.compare((double) b[0], (double) a[0]));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] h : hits.subList(0, Math.min(limit, hits.size()))) out.add(place((JsonObject) h[1], lang));
        return out;
    }

    private static JsonObject place(JsonObject p, String lang) {
        String l = lang == null ? "" : lang.toLowerCase(Locale.ROOT);
        if (l.length() > 2) l = l.substring(0, 2);
        String name = Optional.ofNullable(str(p, "names", l)).orElse(str(p, "name"));
        String road = str(p, "road"), city = str(p, "city"), postcode = str(p, "postcode"), country = str(p, "country");
        List<String> addr = new ArrayList<>();
        if (road != null) addr.add(road);
        if (!Objects.equals(city, str(p, "name"))) addr.add((postcode == null ? "" : postcode + " ") + city);
        else if (postcode != null) addr.add(postcode);
        addr.add(country);
        String address = String.join(", ", addr), display = name + ", " + address;
        String lat = str(p, "lat"), lon = str(p, "lon");
        JsonObject names = obj("name", str(p, "name"));
        JsonObject local = objAt(p, "names");
        if (local != null) local.entrySet().forEach(e -> names.add("name:" + e.getKey(), e.getValue()));
        return obj("place_id", str(p, "id"), "osm_id", str(p, "id"), "osm_type", "node", "licence", "local test data",
                "lat", lat, "lon", lon, "boundingbox", List.of(lat, lat, lon, lon),
                "display_name", display, "display_place", name, "display_address", address,
                "class", str(p, "class"), "type", str(p, "type"), "importance", at(p, "importance"),
                "address", obj("name", name, "road", road, "city", city, "postcode", postcode, "country", country, "country_code", str(p, "country_code")),
                "namedetails", names,
                "placeId", str(p, "id"), "displayName", display, "displayPlace", name, "displayAddress", address);
    }
}
