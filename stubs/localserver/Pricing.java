// Local stand-in for the app's remote APIs, for runs and tests on this machine:
// the charging-session simulation and tariff price computation behind charge prices (C4),
// the tariff list (C5) and the "my best charging card" results (C8).
package localserver;

import static localserver.Json.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.*;
import localserver.Catalog.Rule;
import localserver.Catalog.Station;
import localserver.Catalog.Tariff;

final class Pricing {
    private final Catalog c;

    Pricing(Catalog c) {
        this.c = c;
    }

    /** DC plugs, in API ids or GoingElectric labels: ccs/CCS, chademo/CHAdeMO, tesla_*, "Tesla Supercharger". */
    static boolean isDc(String plug) {
        String p = plug.toLowerCase(Locale.ROOT);
        return p.equals("ccs") || p.equals("chademo") || p.startsWith("tesla");
    }

    /**
     * Charges from SoC start to goal (percent) or until maxMinutes; returns {kWh, minutes}.
     * AC power = min(plug, vehicle AC limit); DC power = min(plug, vehicle DC limit, curve(SoC)).
     */
    static double[] simulate(JsonObject v, boolean dc, double plugPower, double start, double goal, double maxMinutes) {
        double cap = num(v, "usable_battery_size", 50), ac = num(v, "ac_max_power", plugPower), dcMax = num(v, "dc_max_power", plugPower);
        JsonArray curve = arrAt(v, "curve");
        double kwh = 0, min = 0;
        for (double soc = start; soc < goal - 1e-9 && min < maxMinutes; ) {
            double step = Math.min(0.5, goal - soc);
            double p = dc ? Math.min(Math.min(plugPower, dcMax > 0 ? dcMax : plugPower), curve(curve, soc + step / 2)) : Math.min(plugPower, ac > 0 ? ac : plugPower);
            double de = cap * step / 100, dt = de / Math.max(p, 0.5) * 60;
            if (min + dt > maxMinutes) {
                de *= (maxMinutes - min) / dt;
                dt = maxMinutes - min;
            }
            kwh += de;
            min += dt;
            soc += step;
        }
        return new double[] {kwh, min};
    }

    private static double curve(JsonArray curve, double soc) {
        if (curve == null || curve.isEmpty()) return Double.MAX_VALUE;
        double prevS = -1, prevP = 0;
        for (JsonElement e : curve) {
            double s = e.getAsJsonArray().get(0).getAsDouble(), p = e.getAsJsonArray().get(1).getAsDouble();
            if (soc <= s) return prevS < 0 ? p : prevP + (p - prevP) * (soc - prevS) / (s - prevS);
            prevS = s;
            prevP = p;
        }
        return prevP;
    }

    /** {session fee, energy part, time part (per minute + blocking fee)} in the tariff currency. */
    static double[] cost(Rule r, double kwh, double minutes) {
        return new double[] {r.sessionFee, r.perKwh * kwh, r.perMinute * minutes + r.blockingPerMinute * Math.max(0, minutes - r.blockingStart)};
    }

    static JsonObject distribution(double[] parts) {
        double total = parts[0] + parts[1] + parts[2];
        if (total <= 0) return obj("kwh", 0.0);
        return obj("kwh", round(parts[1] / total, 3), "session", parts[0] > 0 ? round(parts[0] / total, 3) : null,
                "minute", parts[2] > 0 ? round(parts[2] / total, 3) : null);
    }

    /** Factor converting an amount in currency {@code from} into {@code to} (rates are per 1 EUR). */
    double rate(String from, String to) {
        return c.currencies.getOrDefault(to, 1.0) / c.currencies.getOrDefault(from, 1.0);
    }

    private static List<JsonObject> tags(Tariff t, boolean urlNeverNull) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = arrAt(t.o, "tags");
        if (a != null) for (JsonElement e : a) {
            String url = str(e, "url");
            out.add(obj("kind", str(e, "kind"), "text", str(e, "text"), "url", url == null && urlNeverNull ? "" : url));
        }
        return out;
    }

    // ---- C4: POST v1/charge_prices ---------------------------------------------------------

    JsonObject chargePrices(JsonObject body, int nowMinute) {
        JsonObject data = objAt(body, "data"), attrs = objAt(data, "attributes"), opts = objAt(attrs, "options"), st = objAt(attrs, "station");
        JsonArray cps = arrAt(st, "charge_points");
        if (opts == null || cps == null || str(st, "country") == null) throw LocalApiServer.error(400, "BAD_REQUEST", "bad_request");
        String vid = str(data, "relationships", "vehicle", "data", "id");
        JsonObject v = vid == null ? null : c.vehicles.get(vid);
        if (v == null) throw LocalApiServer.error(422, "UNKNOWN_VEHICLE", "Unknown vehicle: " + vid);

        JsonArray range = arrAt(opts, "battery_range");
        double start = range != null && range.size() == 2 ? range.get(0).getAsDouble() : 20;
        double goal = range != null && range.size() == 2 ? range.get(1).getAsDouble() : 80;
        Double energy = num(opts, "energy"), duration = num(opts, "duration");
        String currency = Optional.ofNullable(str(opts, "currency")).orElse("EUR").toUpperCase(Locale.ROOT);
        if (!c.currencies.containsKey(currency)) currency = "EUR";
        Double st0 = num(opts, "start_time"), maxFees = num(opts, "max_monthly_fees");
        int startTime = st0 == null ? nowMinute : st0.intValue();
        boolean customer = bool(opts, "provider_customer_tariffs"), showUnavailable = bool(opts, "show_price_unavailable");
        Set<String> always = new HashSet<>();
        JsonArray forced = arrAt(data, "relationships", "tariffs", "data");
        if (forced != null) for (JsonElement e : forced) if (str(e, "id") != null) always.add(str(e, "id"));
        String country = str(st, "country"), opId = c.operatorId(str(st, "network"));
        double cap = num(v, "usable_battery_size", 50);

        // One simulated session per requested charge point; plug and power are echoed verbatim.
        int n = cps.size();
        JsonElement[] plugs = new JsonElement[n], powers = new JsonElement[n];
        double[][] sessions = new double[n][];
        List<JsonObject> meta = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            plugs[i] = at(cps.get(i), "plug");
            powers[i] = at(cps.get(i), "power");
            if (plugs[i] == null || num(cps.get(i), "power") == null) throw LocalApiServer.error(400, "BAD_REQUEST", "bad_request");
            double g = goal, limit = Double.MAX_VALUE;
            if (energy != null) g = Math.min(100, start + energy / cap * 100);
            else if (duration != null) { g = 100; limit = duration; }
            sessions[i] = simulate(v, isDc(plugs[i].getAsString()), powers[i].getAsDouble(), start, g, limit);
            meta.add(obj("plug", plugs[i], "power", powers[i], "energy", round(sessions[i][0], 2), "duration", round(sessions[i][1], 1)));
        }

        List<JsonObject> results = new ArrayList<>();
        for (Tariff t : c.tariffs) {
            boolean keep = always.contains(t.id);
            if (!keep && (!t.countries.contains(country) || t.customerOnly && !customer || maxFees != null && t.monthlyFee > maxFees + 1e-9)) continue;
            double fx = rate(t.currency, currency);
            List<JsonObject> prices = new ArrayList<>();
            boolean any = false;
            for (int i = 0; i < n; i++) {
                Rule r = t.rule(opId, country, isDc(plugs[i].getAsString()), powers[i].getAsDouble(), startTime);
                if (r == null) {
                    if (showUnavailable || keep) prices.add(obj("plug", plugs[i], "power", powers[i], "price_distribution", obj("kwh", 0.0),
                            "no_price_reason", t.countries.contains(country) ? "This tariff is not accepted at this charge point" : "This tariff is not available in this country"));
                    continue;
                }
                double[] parts = cost(r, sessions[i][0], sessions[i][1]);
                prices.add(obj("plug", plugs[i], "power", powers[i], "price", round((parts[0] + parts[1] + parts[2]) * fx, 2),
                        "price_distribution", distribution(parts), "blocking_fee_start", r.blockingPerMinute > 0 ? r.blockingStart : null));
                any = true;
            }
            if (!any && !showUnavailable && !keep) continue;
            results.add(obj("id", "price-" + t.id, "type", "charge_price",
                    "attributes", obj("provider", t.provider, "tariff_name", t.name, "url", str(t.o, "url"), "currency", currency,
                            "start_time", startTime, "monthly_min_sales", round(t.minSales * fx, 2), "total_monthly_fee", round(t.monthlyFee * fx, 2),
                            "flat_rate", t.flat, "direct_payment", t.direct, "provider_customer_tariff", t.customerOnly,
                            "branding", objAt(t.o, "branding"), "tags", tags(t, false), "charge_point_prices", prices),
                    "relationships", obj("tariff", obj("data", obj("id", t.id, "type", "tariff")))));
        }
        return obj("data", results, "meta", obj("charge_points", meta)); // no "included" (Void slot)
    }

    // ---- C5: GET v1/tariffs ----------------------------------------------------------------

    JsonObject tariffs(boolean customerOnly, boolean directPayment) {
        List<JsonObject> out = new ArrayList<>();
        for (Tariff t : c.tariffs) {
            if (customerOnly && !t.customerOnly || directPayment && !t.direct) continue;
            out.add(obj("id", t.id, "type", "tariff",
                    "attributes", obj("name", t.name, "provider", t.provider, "charge_card_id", t.cardId,
                            "provider_customer_only", t.customerOnly, "direct_payment", t.direct),
                    "relationships", obj("emp", obj("data", obj("id", t.emp, "type", "company")))));
        }
        return obj("data", out); // no "included"/"meta" (Void slots)
    }

    // ---- C8: GET v1/my_best_tariffs/{id} -----------------------------------------------------

    /**
     * Attributes (without status) of a "my best charging card" result for the inputs in
     * tariffs.json best_tariffs: per use case, every tariff usable at some station in the area,
     * with monthly cost = monthly fee + charge count x average session price there (EUR).
     */
    JsonObject bestTariffs() {
        JsonObject in = c.bestTariffs, v = c.vehicles.get(str(in, "vehicle_id"));
        int minute = (int) num(in, "start_time", 1080);
        double socStart = num(in, "battery_start", 20), cap = num(v, "usable_battery_size", 50);
        Set<String> dcPorts = new HashSet<>(strings(v, "dc_ports"));
        Map<String, double[]> totals = new LinkedHashMap<>(); // tariff id -> {cost, coverage sum, session, kwh, time}
        Map<String, List<String>> covered = new HashMap<>();
        Map<String, List<JsonObject>> supportedAll = new HashMap<>();
        List<JsonObject> useCases = new ArrayList<>();
        JsonArray ucs = arrAt(in, "use_cases");
        for (JsonElement uc : ucs) {
            double lat = num(uc, "lat", 0), lng = num(uc, "lng", 0), radius = num(uc, "radius_m", 5000), e = num(uc, "energy", 30);
            int count = (int) num(uc, "charge_count", 4);
            String name = str(uc, "name");
            List<Station> area = new ArrayList<>();
            for (Station s : c.stations) if (Catalog.distanceM(lat, lng, s.lat, s.lng) <= radius) area.add(s);
            List<JsonObject> elements = new ArrayList<>();
            for (Tariff t : c.tariffs) {
                if (t.customerOnly) continue;
                double[] parts = new double[3];
                double sum = 0;
                boolean blocking = false;
                List<JsonObject> supported = new ArrayList<>();
                for (Station s : area) {
                    for (Catalog.Plug p : s.plugs.stream().sorted((a, b) -> Double.compare(b.power(), a.power())).toList()) {
                        boolean dc = isDc(p.plug());
                        if (dc && !dcPorts.contains(p.plug())) continue;
                        Rule r = t.rule(s.op, s.country, dc, p.power(), minute);
                        if (r == null) continue;
                        double[] sess = simulate(v, dc, p.power(), socStart, Math.min(100, socStart + e / cap * 100), Double.MAX_VALUE);
                        double[] pc = cost(r, sess[0], sess[1]);
                        double fx = rate(t.currency, "EUR");
                        for (int i = 0; i < 3; i++) parts[i] += pc[i] * fx;
                        sum += (pc[0] + pc[1] + pc[2]) * fx;
                        blocking |= r.blockingPerMinute > 0;
                        supported.add(obj("id", s.cp ? s.id : "ge-" + s.geId, "type", "charging_station"));
                        break;
                    }
                }
                if (supported.isEmpty()) continue;
                double coverage = (double) supported.size() / area.size(), monthly = t.monthlyFee * rate(t.currency, "EUR") + count * sum / supported.size();
                elements.add(tariffElement(t, monthly, coverage, supported, parts, blocking, null));
                double[] tot = totals.computeIfAbsent(t.id, k -> new double[5]);
                tot[0] += count * sum / supported.size();
                tot[1] += coverage;
                for (int i = 0; i < 3; i++) tot[2 + i] += parts[i];
                if (coverage >= 0.5) covered.computeIfAbsent(t.id, k -> new ArrayList<>()).add(name);
                supportedAll.computeIfAbsent(t.id, k -> new ArrayList<>()).addAll(supported);
            }
            List<JsonObject> stationRefs = new ArrayList<>();
            for (Station s : area) stationRefs.add(obj("id", s.cp ? s.id : "ge-" + s.geId, "type", "charging_station"));
            useCases.add(obj("name", name, "is_public_charging", bool(uc, "is_public_charging"),
                    "area", obj("type", "circle", "center", obj("latitude", lat, "longitude", lng), "radius_m", (long) radius),
                    "charging_stations", stationRefs, "charge_count", count, "total_charged_energy", round(count * e, 1), "tariffs", elements));
        }
        List<String> ranked = new ArrayList<>(totals.keySet());
        Comparator<String> byCovered = Comparator.comparingInt(id -> -covered.getOrDefault(id, List.of()).size());
        ranked.sort(byCovered.thenComparingDouble(id -> totals.get(id)[0] + fee(c.tariff(id))));
        List<JsonObject> recs = new ArrayList<>();
        for (String id : ranked.subList(0, Math.min(3, ranked.size()))) {
            double[] tot = totals.get(id);
            Tariff t = c.tariff(id);
            boolean blocking = t.rules.stream().anyMatch(r -> r.blockingPerMinute > 0);
            recs.add(tariffElement(t, fee(t) + tot[0], tot[1] / ucs.size(), supportedAll.get(id), new double[] {tot[2], tot[3], tot[4]},
                    blocking, covered.getOrDefault(id, List.of())));
        }
        return obj("use_cases", useCases, "recommendations", recs);
    }

    private double fee(Tariff t) {
        return t.monthlyFee * rate(t.currency, "EUR");
    }

    private JsonObject tariffElement(Tariff t, double monthly, double coverage, List<JsonObject> supported, double[] parts, boolean blocking, List<String> coveredUseCases) {
        JsonObject d = distribution(new double[] {parts[0], parts[1], parts[2]});
        return obj("tariff", obj("id", t.id, "type", "tariff", "name", t.name, "monthly_min_sales", t.minSales, "total_monthly_fee", t.monthlyFee,
                        "is_flat_rate", t.flat, "is_direct_payment", t.direct, "provider_customer_only", t.customerOnly,
                        "branding", objAt(t.o, "branding"), "tags", tags(t, true), "emp", obj("name", t.provider, "url", str(t.o, "emp_url"))),
                "total_monthly_cost", round(monthly, 2), "coverage", round(coverage, 3), "supported_charging_stations", supported,
                "price_distribution", d, "charges_blocking_fee", blocking, "covered_use_cases", coveredUseCases);
    }
}
