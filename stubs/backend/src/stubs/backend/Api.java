// Stand-in for the app's backend (local runs and tests): one handler per endpoint the app calls,
// reading and changing the in-memory Store; answers are built from that state.
package stubs.backend;

import static stubs.backend.Store.arr;
import static stubs.backend.Store.b;
import static stubs.backend.Store.d;
import static stubs.backend.Store.i;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import stubs.backend.BackendServer.Fail;
import stubs.backend.BackendServer.Reply;
import stubs.backend.BackendServer.Req;

final class Api {
    record Route(String name, String method, Function<Req, Object> fn) {}

    final Map<String, Route> routes = new HashMap<>();
    private final Store st;

    Api(Store st) {
        this.st = st;
        // identity
        on("POST", "GetMobileLoginConfig", r -> obj("apiEndpoints", new JsonArray(), "loginConfig", obj("tenant", "tenant.example",
            "clientId", "00000000-0000-0000-0000-000000000000", "signInPolicy", "B2C_1_NexusSignin",
            "redirectUri", "msauth://com.alratec.vigilance.android/PLACEHOLDER_SIGNATURE_HASH",
            "b2cScopes", "https://b2c-tenant.example/YOUR_CLIENT_ID/User.Read", "authority", "https://login.microsoftonline.com/tenant.example")));
        on("POST", "LogLoginDetails", this::logLogin);
        on("POST", "LogoutMobileApp", this::logout);
        on("POST", "GetDisclaimerById", this::disclaimer);
        on("POST", "AcceptAgentDisclaimer", this::acceptDisclaimer);
        // vendor
        on("POST", "GetAlratecAgentInfoByLoginId", r -> agentInfo(r, false));
        on("POST", "GetVendorAgentInfoByLoginId", r -> agentInfo(r, true));
        on("GET", "GetStatesByCountryId", this::states);
        on("POST", "GetTwilioChatTokenForMobile", r -> twilioToken("standin-chat", r.s("identity"), r.s("usrCode")));
        on("POST", "GetTwilioVideoToken", r -> twilioToken("standin-video", r.userName + " (" + r.sub + ")",
            s(asgByCode(r.s("param")), "usrCode")));
        on("POST", "JoinTwilioConversation", this::joinConversation);
        on("POST", "SendPushNotificationsToAllUsersInUsrAssignmentDetails", this::push);
        // tmr3
        on("POST", "SaveAndGetMobileConfigDetails", this::mobileConfig);
        on("POST", "SaveAssetMobileAppUserSosData", this::sosData);
        on("POST", "GetAlertList", this::alerts);
        on("GET", "GetAlertByID", this::alertDetail);
        // usr: lookups and schedules
        on("POST", "GetLookupsInfo", r -> st.db.get("lookups"));
        on("POST", "GetCountriesList", r -> arr(st.memberList(st.db.getAsJsonObject("lookups"), "country").stream()
            .map(c -> Store.pick(c, "countryId", "countryName")).toList()));
        on("POST", "GetUsrScheduleTaskRequest", this::schedules);
        on("POST", "ViewUsrAssignmentDetail", this::assignmentDetail);
        on("POST", "GetUsrAssignmentNotifications", this::notifications);
        on("POST", "UpdateUsrAcceptAssignmentDetail", this::answerRequest);
        on("POST", "GetUsrAgentList", this::agentList);
        on("POST", "GetUsrAttachmentByCode", r -> arr(ids(asgByCode(r.s("Param")), "documentIds").stream()
            .map(id -> obj("id", id, "text", blob(id).name())).toList()));
        on("POST", "DownloadUsrAttachmentByID", this::download);
        on("POST", "DownloadIncidentDocumentByID", this::download);
        on("POST", "DownloadAgentExpenseDocument", this::download);
        on("POST", "DownloadAgentSOP", r -> st.fileData(blob(i(st.db.getAsJsonObject("sop"), "fileId")), true));
        on("POST", "SignAgentSOP", this::signSop);
        // usr: time entries and notes
        on("POST", "GetAgentTimeEntryDetails", this::timeEntries);
        on("POST", "GetAgentDraftTimeInfo", this::draftTime);
        on("POST", "GetRoundingDetailsByLatLong", r -> obj("roundTo", Math.max(1, i(st.db.getAsJsonObject("settings"), "roundTo"))));
        on("POST", "SaveUsrAgentClockInTime", this::clockIn);
        on("POST", "SaveUsrAgentClockOutTime", this::clockOut);
        on("POST", "GetUsrAgentTimeEntryDetailsById", r -> timeEntry(r.i("id")));
        on("DELETE", "DeleteAgentTimeEntry", this::deleteTimeEntry);
        on("POST", "GetAllAgentTimeEntryNotes", this::notes);
        on("POST", "SaveAgentTimeEntryNote", r -> saveNote(r, null));
        on("PUT", "UpdateAgentTimeEntryNote", r -> saveNote(r, note(r.i("UsrAgentTimeEntryNoteId"))));
        on("DELETE", "DeleteAgentTimeEntryNotes", this::deleteNote);
        on("POST", "GetAgentDraftTimeExpenses", this::draftExpenses);
        on("POST", "SubmitAgentTimeAndExpenses", this::submit);
        // usr: incidents
        on("POST", "GetUsrAssignmentIncidentDetail", r -> arr(st.list("incidents").stream()
            .filter(x -> i(x, "usrAssignmentDetailId") == r.i("Id"))
            .sorted(Comparator.comparing((JsonObject x) -> s(x, "createDate")).reversed()).map(this::incidentView).toList()));
        on("POST", "GetUsrIncidentDetailsByID", r -> incidentView(incident(r.i("Id"))));
        on("POST", "GetUsrIncidentDetailHistory", this::incidentHistory);
        on("POST", "CreateUsrIncidentDetails", r -> saveIncident(r, null));
        on("PUT", "UpdateUsrIncidentDetails", r -> saveIncident(r, incident(r.i("usrIncidentDetailId"))));
        on("DELETE", "DeleteIncidentBlobDocument", this::deleteAttachment);
        on("DELETE", "DeleteAgentExpenseDocument", this::deleteAttachment);
        // usr: expenses
        on("POST", "GetAllAgentBillingExpensess", this::expenses);
        on("POST", "GetAgentBillingExpensesById", r -> expenseView(expense(r.i("id"))));
        on("POST", "CreateAgentBillingExpenses", r -> saveExpense(r, null));
        on("PUT", "UpdateAgentBillingExpenses", r -> saveExpense(r, expense(r.i("usrAgentExpensesId"))));
        on("DELETE", "DeleteUsrAgentBillingExpenses", this::deleteExpense);
        on("POST", "GetMileageRateForExpense", this::mileage);
    }

    String records(String key) {
        synchronized (st) {
            return arr(st.list(key)).toString();
        }
    }

    private void on(String method, String name, Function<Req, Object> fn) {
        routes.put(name.toLowerCase(Locale.ROOT), new Route(name, method, fn));
    }

    /** Runs a handler under the store lock; plain results go into the success envelope. */
    Reply call(Route route, Req r) {
        synchronized (st) {
            Object res = route.fn().apply(r);
            if (res instanceof Reply rep) return new Reply(rep.status(), rep.body() == null ? null : rep.body().deepCopy());
            JsonElement data = Store.json(res);
            long count = data.isJsonArray() ? data.getAsJsonArray().size() : 0;
            return new Reply(200, BackendServer.envelope(false, "", data, count, "").deepCopy());
        }
    }

    static Fail bad(String message) { return new Fail(400, message); }

    /** The first object under key that p accepts; a 400 answer with the missing message otherwise. */
    JsonObject one(String key, Predicate<JsonObject> p, String missing) {
        JsonObject o = st.find(key, p);
        if (o == null) throw bad(missing);
        return o;
    }

    /** The login the body names, else the token's subject. */
    static String login(Req r) { return r.s("LoginId").isBlank() ? r.sub : r.s("LoginId"); }

    // ================= people =================
    JsonObject agentByLogin(String login) {
        return login.isBlank() ? null : st.find("agents", a -> s(a, "loginId").equalsIgnoreCase(login.trim()));
    }

    JsonObject agentById(int id) {
        return id <= 0 ? null : st.find("agents", a -> i(a, "alratecAgentId") == id || i(a, "vendorAgentId") == id);
    }

    static int agentId(JsonObject a) { return i(a, "alratecAgentId") > 0 ? i(a, "alratecAgentId") : i(a, "vendorAgentId"); }

    static boolean isVendor(JsonObject a) { return !s(a, "userMode").equals("PNKAGNT"); }

    /** The agent named by the first login key that matches, else the token's subject. */
    JsonObject caller(Req r, String... loginKeys) {
        for (String k : loginKeys) {
            JsonObject a = agentByLogin(r.s(k));
            if (a != null) return a;
        }
        JsonObject a = agentByLogin(r.sub);
        if (a == null) throw bad("No agent account is registered for " + r.sub);
        return a;
    }

    JsonObject agentFromId(Req r, String key) {
        JsonObject a = agentById(r.i(key));
        return a != null ? a : caller(r);
    }

    private Object logLogin(Req r) {
        JsonObject a = caller(r, "loginId");
        a.addProperty("lastAccessed", Store.now());
        st.add("logins", obj("loginId", s(a, "loginId"), "deviceType", r.s("deviceType"),
            "deviceIdentifier", r.s("deviceIdentifier"), "date", Store.now()));
        JsonObject d = Store.pick(a, "loginId", "firstName", "lastName", "name", "role", "roleCode", "countryName",
            "countryId", "manager", "userTypeCode", "userId", "vendorAgentId", "userMode", "module");
        d.addProperty("userName", s(a, "name"));
        d.addProperty("accessToken", "");
        d.addProperty("startingIp", "");
        d.addProperty("endingIp", "");
        d.addProperty("isAlreadyLogedIn", false);
        d.addProperty("userStatusId", 1);
        d.addProperty("isInValidIPRange", false);
        d.addProperty("isAllSuppliersSelected", false);
        d.add("lAppUserRole", new JsonArray());
        d.getAsJsonArray("lAppUserRole").add(obj("appUserRoleId", i(a, "userId"), "appRoleId", 1, "roleName", s(a, "role"),
            "roleCd", s(a, "roleCode"), "createDate", s(a, "createDate"), "createLoginId", "system", "module", s(a, "module")));
        d.add("tUserSupplier", new JsonArray());
        JsonArray out = new JsonArray();
        out.add(d);
        return out;
    }

    private Object agentInfo(Req r, boolean vendor) {
        JsonObject a = caller(r);
        if (vendor != isVendor(a)) throw bad(s(a, "loginId") + (vendor ? " is not a vendor agent" : " is not an internal agent"));
        return vendor ? obj("vendorId", i(a, "vendorId"), "vendorAgentId", i(a, "vendorAgentId"), "name", s(a, "name"), "imageData", null)
            : obj("alratecId", i(a, "alratecId"), "alratecAgentId", i(a, "alratecAgentId"), "name", s(a, "name"), "imageData", null);
    }

    private Object mobileConfig(Req r) {
        JsonObject a = caller(r, "loginId");
        JsonObject p = profile(a);
        // Signed in on another device: one whose identifier is kept until that device logs out.
        boolean elsewhere = r.has("deviceIdentifier") && !s(p, "deviceIdentifier").isBlank()
            && !s(p, "deviceIdentifier").equals(r.s("deviceIdentifier"));
        if (r.has("deviceIdentifier") && !elsewhere) p.addProperty("deviceIdentifier", r.s("deviceIdentifier"));
        if (r.has("operatingSystem")) p.addProperty("operatingSystem", r.s("operatingSystem"));
        JsonObject out = Store.pick(a, "loginId", "role", "name", "userId", "firstName", "lastName");
        out.add("imageUrl", null);
        out.addProperty("activateInSeconds", p.has("activateInSeconds") ? i(p, "activateInSeconds") : 6);
        out.addProperty("isActiveSOS", b(p, "isActiveSOS"));
        out.add("sosRaisedDate", b(p, "isActiveSOS") ? p.get("sosRaisedDate") : null);
        out.addProperty("alreadyLogedIn", elsewhere);
        out.addProperty("disclaimerId", i(p, "disclaimerId"));
        JsonObject mv = st.db.getAsJsonObject("masterValues");
        for (String[] k : new String[][] {{"categoryList", "category"}, {"severityList", "severity"},
                {"certainityList", "certainity"}, {"urgencyList", "urgency"}}) {
            JsonArray list = new JsonArray();
            for (JsonObject m : st.memberList(mv, k[1]))
                list.add(obj("masterValueId", i(m, "masterValueId"), "description", s(m, "description"), "refCode", s(m, "refCode"), "selected", false));
            out.add(k[0], list);
        }
        return out;
    }

    static JsonObject profile(JsonObject a) {
        if (!a.has("profile")) a.add("profile", new JsonObject());
        return a.getAsJsonObject("profile");
    }

    private Object logout(Req r) {
        JsonObject a = caller(r, "loginId");
        profile(a).addProperty("deviceIdentifier", "");
        a.addProperty("lastLogout", Store.now());
        return obj("isSuccess", true);
    }

    private Object disclaimer(Req r) {
        return one("disclaimers", x -> i(x, "disclaimerId") == r.i("Id"), "No disclaimer " + r.i("Id"));
    }

    private Object acceptDisclaimer(Req r) {
        JsonObject a = caller(r, "loginId");
        int id = r.i("disclaimerId");
        JsonObject p = profile(a);
        if (i(p, "disclaimerId") == id) p.addProperty("disclaimerId", 0);
        if (!p.has("acceptedDisclaimers")) p.add("acceptedDisclaimers", new JsonArray());
        int rec = st.newId();
        p.getAsJsonArray("acceptedDisclaimers").add(obj("id", rec, "disclaimerId", id, "date", Store.now(),
            "deviceIdentifier", r.s("deviceIdentifier")));
        return obj("id", rec);
    }

    private Object sosData(Req r) {
        JsonObject a = caller(r, "loginId");
        JsonObject p = profile(a);
        String now = Store.now();
        if (r.d("latitude") != 0 && r.d("longitude") != 0)
            a.add("lastLocation", obj("latitude", r.d("latitude"), "longitude", r.d("longitude"), "date", now,
                "battery", r.s("battery"), "brand", r.s("brand"), "model", r.s("model")));
        String change = null;
        if (r.b("isdeactivate")) {
            if (b(p, "isActiveSOS")) change = "deactivated";
            p.addProperty("isActiveSOS", false);
        } else if (r.b("issosalert")) {
            if (!b(p, "isActiveSOS")) {
                change = "raised";
                p.addProperty("sosRaisedDate", now);
            }
            p.addProperty("isActiveSOS", true);
        }
        int id = st.newId();
        if (change != null)
            st.add("sosEvents", obj("id", id, "loginId", s(a, "loginId"), "event", change, "date", now,
                "reason", r.s("deactivatingreason"), "description", r.s("description"),
                "latitude", r.d("latitude"), "longitude", r.d("longitude")));
        return obj("id", id);
    }

    // ================= lookups, alerts =================
    private Object states(Req r) {
        int country;
        try {
            country = Integer.parseInt(r.param);
        } catch (NumberFormatException e) {
            throw bad("Country id must be a number");
        }
        List<JsonObject> list = st.list("states").stream().filter(x -> i(x, "countryId") == country).toList();
        if (list.isEmpty()) throw bad("No states are known for country " + country);
        return arr(list);
    }

    JsonObject master(String kind, String refCode) {
        for (JsonObject m : st.memberList(st.db.getAsJsonObject("masterValues"), kind))
            if (s(m, "refCode").equalsIgnoreCase(refCode)) return Store.pick(m, "masterValueId", "description", "refCode");
        return obj("masterValueId", 0, "description", refCode, "refCode", refCode);
    }

    String countryName(int id) {
        for (JsonObject c : st.memberList(st.db.getAsJsonObject("lookups"), "country"))
            if (i(c, "countryId") == id) return s(c, "countryName");
        return "";
    }

    private static String place(JsonObject loc) {
        if (!s(loc, "locationDescription").isBlank()) return s(loc, "locationDescription");
        return String.join(", ", List.of(s(loc, "city"), s(loc, "state")).stream().filter(x -> !x.isBlank()).toList());
    }

    private Object alerts(Req r) {
        JsonObject f = r.o("filterRequest");
        String kw = s(f, "keywords").trim().toLowerCase(Locale.ROOT);
        // "Last" or "Next" (the show-alerts label) with a number of days: updated in the last n days,
        // or from now to n days ahead.
        LocalDateTime from = null, to = null;
        String n = s(f, "days").replaceAll("\\D", "");
        if (!n.isEmpty() && !s(f, "duration").isBlank()) {
            long k = Long.parseLong(n.length() > 6 ? n.substring(0, 6) : n);
            LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
            boolean next = s(f, "duration").equalsIgnoreCase("next");
            from = next ? now : now.minusDays(k);
            to = next ? now.plusDays(k) : null;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject al : st.list("alerts")) {
            List<JsonObject> locs = st.memberList(al, "locations");
            String text = (s(al, "title") + " " + s(al, "description") + " " + locs.stream().map(Api::place).toList()).toLowerCase(Locale.ROOT);
            if (!kw.isEmpty() && !text.contains(kw)) continue;
            if (!codeMatch(f, "categoryRefCodes", "category", s(al, "category"))
                || !codeMatch(f, "severityRefCodes", "severity", s(al, "severity"))
                || !codeMatch(f, "urgencyRefCodes", "urgency", s(al, "urgency"))
                || !codeMatch(f, "certainityRefCodes", "certainity", s(al, "certainty"))) continue;
            List<String> countries = Store.strs(f, "countryIds");
            if (!countries.isEmpty() && locs.stream().noneMatch(l -> countries.contains(String.valueOf(i(l, "countryId"))))) continue;
            if (!Store.inRange(s(al, "updateDate"), s(f, "startDate"), s(f, "endDate"))) continue;
            LocalDateTime at = Store.ts(s(al, "updateDate"));
            if (from != null && (at.isBefore(from) || to != null && at.isAfter(to))) continue;
            rows.add(al);
        }
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "updateDate")).reversed());
        int page = Math.max(1, r.i("pageNo"));
        int size = r.i("itemsPerRequest") > 0 ? r.i("itemsPerRequest") : 10;
        List<JsonObject> items = page(rows, obj("pageIndex", page, "pageSize", size)).stream().map(al -> {
            JsonObject loc = st.memberList(al, "locations").stream().findFirst().orElse(new JsonObject());
            return obj("vigilanceAlertsId", i(al, "vigilanceAlertsId"), "alertsId", i(al, "alertsId"), "alertName", s(al, "title"),
                "title", s(al, "title"), "createDate", s(al, "createDate"), "updateDate", s(al, "updateDate"),
                "language", s(master("language", s(al, "language")), "description"), "location", place(loc),
                "category", s(al, "category").toUpperCase(Locale.ROOT), "certainty", s(master("certainity", s(al, "certainty")), "description"),
                "severity", s(al, "severity").toUpperCase(Locale.ROOT), "urgency", s(master("urgency", s(al, "urgency")), "description"),
                "channel", al.has("channel") ? s(master("channel", s(al, "channel")), "description") : null);
        }).toList();
        return new Reply(200, BackendServer.envelope(false, "", arr(items), rows.size(), ""));
    }

    private boolean codeMatch(JsonObject filter, String key, String kind, String code) {
        List<String> wanted = Store.strs(filter, key);
        if (wanted.isEmpty()) return true;
        JsonObject m = master(kind, code);
        return wanted.stream().anyMatch(w -> w.equalsIgnoreCase(code) || w.equals(String.valueOf(i(m, "masterValueId"))));
    }

    private Object alertDetail(Req r) {
        JsonObject al = one("alerts", x -> String.valueOf(i(x, "alertsId")).equals(r.param)
            || String.valueOf(i(x, "vigilanceAlertsId")).equals(r.param), "No alert " + r.param);
        JsonObject out = Store.pick(al, "alertsId", "vigilanceAlertsId", "title", "updateDate", "createDate", "description", "source", "signature", "isSafeture", "isVigilance");
        out.add("category", master("category", s(al, "category")));
        out.add("certainity", master("certainity", s(al, "certainty")));
        out.add("severity", master("severity", s(al, "severity")));
        out.add("urgency", master("urgency", s(al, "urgency")));
        out.add("language", master("language", s(al, "language")));
        out.add("channel", al.has("channel") ? master("channel", s(al, "channel")) : null);
        out.add("type", new JsonArray());
        JsonArray locs = new JsonArray(), countries = new JsonArray();
        for (JsonObject l : st.memberList(al, "locations")) {
            JsonObject c = obj("countryId", i(l, "countryId"), "countryName", countryName(i(l, "countryId")));
            JsonObject v = l.deepCopy();
            v.addProperty("alertsId", i(al, "alertsId"));
            v.addProperty("isDeleted", false);
            for (String k : new String[] {"createDate", "updateDate"}) v.addProperty(k, s(al, k));
            v.addProperty("createLoginId", "system");
            v.addProperty("updateLoginId", "system");
            v.add("data", c);
            locs.add(v);
            if (!countries.contains(c)) countries.add(c);
        }
        out.add("countries", countries);
        out.add("tVigilanceAlertsLocation", locs);
        return out;
    }

    // ================= assignments (USRs), schedules, service requests =================
    JsonObject asg(int id) {
        return one("assignments", x -> i(x, "usrAssignmentDetailId") == id, "No assignment " + id);
    }

    JsonObject asgByCode(String code) {
        return one("assignments", x -> s(x, "usrCode").equalsIgnoreCase(code.trim()), "No assignment " + code);
    }

    JsonObject asgFrom(Req r) { return r.i("usrAssignmentDetailId") > 0 ? asg(r.i("usrAssignmentDetailId")) : asgByCode(r.s("usrCode")); }

    static JsonObject entry(JsonObject asg, JsonObject agent) {
        if (agent == null) return null;
        for (JsonElement e : asg.getAsJsonArray("agents"))
            if (i(e.getAsJsonObject(), "agentId") == agentId(agent)) return e.getAsJsonObject();
        return null;
    }

    static String requestStatus(JsonObject e) { return e == null ? "" : e.has("requestStatus") ? s(e, "requestStatus") : "Accepted"; }

    static String[] status(JsonObject asg) {
        String now = Store.now();
        if (s(asg, "endDate").compareTo(now) < 0) return new String[] {"Completed", "COMPLETED"};
        if (s(asg, "startDate").compareTo(now) > 0) return new String[] {"New", "NEW"};
        return new String[] {"In Progress", "INPROGRESS"};
    }

    JsonObject openEntry(int agentId, String usrCode) {
        return st.find("timeEntries", t -> i(t, "agentId") == agentId && s(t, "usrCode").equalsIgnoreCase(usrCode) && s(t, "clockOutTime").isBlank());
    }

    /** One object that serves the schedule row, location details and service-request detail. */
    JsonObject asgView(JsonObject asg, JsonObject agent) {
        JsonObject v = asg.deepCopy();
        for (String k : new String[] {"agents", "team", "documentIds", "mileageRate", "sopRequired"}) v.remove(k);
        JsonObject e = entry(asg, agent);
        String[] st = status(asg);
        String rs = requestStatus(e);
        v.addProperty("id", i(asg, "usrAssignmentDetailId"));
        v.addProperty("status", st[0]);
        v.addProperty("statusCode", st[1]);
        for (String[] k : new String[][] {{"serviceStartDate", "startDate"}, {"serviceEndDate", "endDate"},
                {"serviceTypeName", "serviceType"}, {"name", "subjectName"}})
            if (!v.has(k[0])) v.add(k[0], asg.get(k[1]));
        v.addProperty("dates", s(asg, "startDate").replace('T', ' ') + " - " + s(asg, "endDate").replace('T', ' '));
        v.addProperty("noOfAgent", asg.getAsJsonArray("agents").size() + asg.getAsJsonArray("team").size());
        v.addProperty("isVendor", agent != null && isVendor(agent));
        v.addProperty("alratecAgentId", agent == null ? 0 : i(agent, "alratecAgentId"));
        v.addProperty("vendorAgentId", agent == null ? 0 : i(agent, "vendorAgentId"));
        v.add("usrAgentAssignmentDetailId", e == null ? null : e.get("usrAgentAssignmentDetailId"));
        v.addProperty("isSop", b(asg, "sopRequired") && !(e != null && b(e, "sopSigned")));
        v.addProperty("isAgentClockedInUsr", agent != null && openEntry(agentId(agent), s(asg, "usrCode")) != null);
        v.addProperty("isNew", rs.equals("New"));
        v.addProperty("isAccepted", rs.equals("Accepted"));
        v.addProperty("requestStatus", rs.equals("Accepted"));
        v.addProperty("isError", false);
        v.addProperty("errorMessage", "");
        v.add("createDate", e != null && e.has("requestDate") ? e.get("requestDate") : asg.get("createDate"));
        return v;
    }

    private Object schedules(Req r) {
        JsonObject agent = agentFromId(r, "id");
        String from = r.s("fromDate"), to = r.s("ToDate"), q = r.s("searchString").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> mine = st.list("assignments").stream().filter(x -> requestStatus(entry(x, agent)).equals("Accepted")).toList();
        String fromDay = Store.normDate(from), toDay = Store.normDate(to);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : mine) {
            if (toDay != null && s(x, "startDate").substring(0, 10).compareTo(toDay.substring(0, 10)) > 0) continue;
            if (fromDay != null && s(x, "endDate").substring(0, 10).compareTo(fromDay.substring(0, 10)) < 0) continue;
            String text = (s(x, "usrCode") + " " + s(x, "client") + " " + s(x, "serviceType") + " " + s(x, "location")).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && !text.contains(q)) continue;
            rows.add(asgView(x, agent));
        }
        sort(rows, r.o("sort"), "usrCode", true);
        boolean notify = requests(agent).stream().anyMatch(x -> requestStatus(entry(x, agent)).equals("New"));
        boolean active = mine.stream().anyMatch(x -> status(x)[1].equals("INPROGRESS"));
        return obj("dataList", arr(page(rows, r.o("pagination"))), "errorMessage", "", "totalCount", rows.size(),
            "isNotify", notify, "isActiveUsr", active);
    }

    /** Assignments sent to this agent as a service request. */
    List<JsonObject> requests(JsonObject agent) {
        return st.list("assignments").stream().filter(x -> entry(x, agent) != null && entry(x, agent).has("requestDate")).toList();
    }

    private Object assignmentDetail(Req r) {
        JsonObject asg = asg(r.i("usrAssignmentDetailId"));
        JsonObject agent = agentByLogin(r.s("loginId"));
        if (agent == null) agent = agentById(r.i("alratecAgentId"));
        if (agent == null) agent = caller(r);
        return asgView(asg, agent);
    }

    private Object notifications(Req r) {
        int id = r.i("agentId");
        List<JsonObject> agents = r.b("isAlratecAgent")
            ? st.list("agents").stream().filter(a -> i(a, "alratecAgentId") == id).toList()
            : st.list("agents").stream().filter(a -> isVendor(a) && i(a, "vendorId") == id).toList();
        if (agents.isEmpty()) agents = List.of(caller(r));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject agent : agents)
            for (JsonObject x : requests(agent)) {
                JsonObject e = entry(x, agent);
                String rs = requestStatus(e);
                out.add(obj("usrAssignmentDetailId", i(x, "usrAssignmentDetailId"), "serviceType", s(x, "serviceType"),
                    "services", String.join(", ", Store.strs(x, "services")), "assignmentStartDate", s(x, "startDate"),
                    "assignmentEndDate", s(x, "endDate"), "requestDate", s(e, "requestDate"), "serviceTypeId", i(x, "serviceTypeId"),
                    "statusId", rs.equals("New") ? 1 : rs.equals("Accepted") ? 2 : 3, "status", rs,
                    "statusCode", rs.toUpperCase(Locale.ROOT), "isNew", rs.equals("New"), "isAccepted", rs.equals("Accepted"),
                    "usrCode", s(x, "usrCode"), "agentLoginId", s(agent, "loginId")));
            }
        out.sort(Comparator.comparing((JsonObject x) -> s(x, "requestDate")).reversed());
        return arr(out);
    }

    private Object answerRequest(Req r) {
        JsonObject asg = asg(r.i("usrAssignmentDetailId"));
        JsonObject e = entry(asg, caller(r, "loginId"));
        if (e == null || !e.has("requestDate")) throw bad("This service request was not sent to you");
        if (!requestStatus(e).equals("New")) throw bad("This service request was already " + requestStatus(e).toLowerCase(Locale.ROOT));
        e.addProperty("requestStatus", r.b("isAccept") ? "Accepted" : "Rejected");
        e.addProperty("responseDate", Store.now());
        return obj("id", i(asg, "usrAssignmentDetailId"), "count", 1);
    }

    private Object agentList(Req r) {
        JsonObject asg = asgByCode(r.s("param"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.memberList(asg, "agents")) {
            JsonObject a = agentById(i(e, "agentId"));
            if (a == null || !requestStatus(e).equals("Accepted")) continue;
            JsonObject loc = a.has("lastLocation") ? a.getAsJsonObject("lastLocation") : Store.o(a, "position");
            boolean in = openEntry(agentId(a), s(asg, "usrCode")) != null;
            out.add(obj("userId", s(a, "userId"), "latitude", loc.has("latitude") ? d(loc, "latitude") : null,
                "longitude", loc.has("longitude") ? d(loc, "longitude") : null, "firstName", s(a, "firstName"),
                "lastName", s(a, "lastName"), "emailId", s(a, "loginId"), "mobileNumber", s(a, "mobileNumber"),
                "agency", s(a, "agency"), "type", isVendor(a) ? "Vendor Agent" : "Agent", "speed", "0",
                "lastSceen", s(loc, "date"), "clockInStatus", in ? "Clocked In" : "Clocked Out"));
        }
        for (JsonObject m : st.memberList(asg, "team")) out.add(m.deepCopy());
        for (JsonObject o : out) {
            o.addProperty("usrClient", s(asg, "client"));
            o.addProperty("usrLink", "");
            o.addProperty("usrCode", s(asg, "usrCode"));
        }
        return arr(out);
    }

    private Object signSop(Req r) {
        JsonObject asg = asgByCode(r.s("Param"));
        JsonObject e = entry(asg, caller(r));
        if (e == null) throw bad("You are not assigned to " + s(asg, "usrCode"));
        e.addProperty("sopSigned", true);
        e.addProperty("sopSignedDate", Store.now());
        return st.fileData(blob(i(st.db.getAsJsonObject("sop"), "fileId")), false);
    }

    // ================= files =================
    Store.Blob blob(int id) {
        Store.Blob f = st.files.get(id);
        if (f == null) throw bad("No document " + id);
        return f;
    }

    static List<Integer> ids(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsInt());
        return out;
    }

    private Object download(Req r) {
        int id = r.i("id") != 0 ? r.i("id") : r.i("param");
        return st.fileData(blob(id), true);
    }

    private List<Integer> storeFiles(Req r) {
        List<Integer> out = new ArrayList<>();
        for (BackendServer.Part p : r.files) {
            String n = p.fileName().isBlank() ? "attachment" : p.fileName();
            String ext = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
            String type = switch (ext) {
                case "png", "gif", "bmp" -> "image/" + ext;
                case "jpg", "jpeg" -> "image/jpeg";
                case "pdf" -> "application/pdf";
                case "mp4" -> "video/mp4";
                case "mov" -> "video/quicktime";
                case "mp3" -> "audio/mpeg";
                case "wav" -> "audio/x-wav";
                case "txt" -> "text/plain";
                case "doc", "docx", "xls", "xlsx" -> "application/" + ext;
                default -> "application/octet-stream";
            };
            out.add(st.addFile(st.newId(), n, type, p.bytes()).id());
        }
        return out;
    }

    private Object deleteAttachment(Req r) {
        int id = r.i("Id");
        for (JsonObject inc : st.list("incidents"))
            if (ids(inc, "docIds").contains(id)) {
                inc.getAsJsonArray("docIds").remove(new JsonPrimitive(id));
                history(inc, "Removed attachment " + blob(id).name(), login(r));
                st.files.remove(id);
                return obj("count", 1, "id", id);
            }
        for (JsonObject x : st.list("expenses"))
            if (ids(x, "attachmentIds").contains(id)) {
                if (!s(x, "statusCode").equals("NEW")) throw bad("Attachments of a submitted expense cannot be removed");
                x.getAsJsonArray("attachmentIds").remove(new JsonPrimitive(id));
                st.files.remove(id);
                return obj("count", 1, "id", id);
            }
        throw bad("No attachment " + id);
    }

    // ================= time entries and notes =================
    JsonObject timeEntry(int id) {
        return one("timeEntries", x -> i(x, "usrAgentTimeEntryId") == id, "No time entry " + id);
    }

    static JsonObject entryData(List<JsonObject> all, List<JsonObject> shown) {
        double hours = all.stream().mapToDouble(t -> d(t, "duration")).sum();
        return obj("dataList", arr(shown), "totalCount", all.size(), "errorMessage", "",
            "otherMessage", String.format(Locale.ROOT, "%.2f", hours));
    }

    private Object timeEntries(Req r) {
        int aid = r.i("agentId") > 0 ? r.i("agentId") : agentId(caller(r));
        String code = r.s("usrCode");
        List<JsonObject> rows = new ArrayList<>(st.list("timeEntries").stream()
            .filter(t -> i(t, "agentId") == aid && (code.isBlank() || s(t, "usrCode").equalsIgnoreCase(code))
                && Store.inRange(s(t, "clockInTime"), r.s("from"), r.s("to"))).toList());
        sort(rows, r.o("sort"), "clockInTime", true);
        return entryData(rows, page(rows, r.o("pagination")));
    }

    private List<JsonObject> drafts(String key, Req r, Predicate<JsonObject> p) {
        int aid = agentId(agentFromId(r, "agentId"));
        int asgId = r.i("usrAssignmentDetailId");
        List<JsonObject> rows = new ArrayList<>(st.list(key).stream()
            .filter(x -> i(x, "agentId") == aid && i(x, "usrAssignmentDetailId") == asgId && p.test(x)).toList());
        sort(rows, new JsonObject(), key.equals("timeEntries") ? "clockInTime" : "expensesDate", true);
        return rows;
    }

    private Object draftTime(Req r) {
        List<JsonObject> rows = drafts("timeEntries", r, t -> s(t, "statusCode").equals("DRAFT"));
        return entryData(rows, rows);
    }

    private Object draftExpenses(Req r) {
        double hours = drafts("timeEntries", r, t -> s(t, "statusCode").equals("DRAFT") && !s(t, "clockOutTime").isBlank())
            .stream().mapToDouble(t -> d(t, "duration")).sum();
        List<JsonObject> exp = drafts("expenses", r, x -> s(x, "statusCode").equals("NEW")).stream().map(this::expenseView).toList();
        return obj("expenses", arr(exp), "totalHours", Store.round2(hours));
    }

    private Object submit(Req r) {
        List<JsonObject> times = drafts("timeEntries", r, t -> s(t, "statusCode").equals("DRAFT") && !s(t, "clockOutTime").isBlank());
        List<JsonObject> exp = drafts("expenses", r, x -> s(x, "statusCode").equals("NEW"));
        if (times.isEmpty() && exp.isEmpty()) throw bad("There is no draft time or expense to submit");
        times.forEach(t -> t.addProperty("statusCode", "PENDING"));
        exp.forEach(x -> {
            x.addProperty("statusCode", "SUBMITTED");
            x.addProperty("status", "Submitted");
        });
        return obj("count", times.size() + exp.size(), "id", r.i("usrAssignmentDetailId"));
    }

    private Object clockIn(Req r) {
        JsonObject agent = agentFromId(r, "agentId");
        JsonObject asg = asgFrom(r);
        JsonObject e = entry(asg, agent);
        if (e == null || !requestStatus(e).equals("Accepted")) throw bad("You are not assigned to " + s(asg, "usrCode"));
        JsonObject open = openEntry(agentId(agent), s(asg, "usrCode"));
        if (open != null) throw bad("Already clocked in on " + s(asg, "usrCode") + " since " + s(open, "clockInTime"));
        String in = Store.normDate(r.s("clockInTime"));
        if (in == null) throw bad("clockInTime is missing or unreadable");
        int id = st.newId();
        st.add("timeEntries", obj("usrAgentTimeEntryId", id, "agentId", agentId(agent), "usrCode", s(asg, "usrCode"),
            "usrAssignmentDetailId", i(asg, "usrAssignmentDetailId"), "usrAgentAssignmentDetailId", i(e, "usrAgentAssignmentDetailId"),
            "clockInTime", in, "clockInLatitude", r.d("clockInLatitude"), "clockInLongitude", r.d("clockInLongitude"),
            "clockOutTime", null, "clockOutLatitude", 0.0, "clockOutLongitude", 0.0, "duration", 0.0, "notes", "",
            "statusCode", "DRAFT", "timeZoneId", r.i("timeZoneId"), "actualClockInTime", r.s("actualClockInTime"),
            "sourceApp", r.s("sourceApp")));
        return obj("count", 1, "id", id);
    }

    private Object clockOut(Req r) {
        JsonObject t = timeEntry(r.i("usrAgentTimeEntryId"));
        if (!s(t, "clockOutTime").isBlank()) throw bad("This entry was already clocked out at " + s(t, "clockOutTime"));
        String out = Store.normDate(r.s("clockOutTime"));
        if (out == null) throw bad("clockOutTime is missing or unreadable");
        if (out.compareTo(s(t, "clockInTime")) < 0) throw bad("Clock-out time is before the clock-in time");
        long minutes = Duration.between(Store.ts(s(t, "clockInTime")), Store.ts(out)).toMinutes();
        t.addProperty("clockOutTime", out);
        t.addProperty("clockOutLatitude", r.d("clockOutLatitude"));
        t.addProperty("clockOutLongitude", r.d("clockOutLongitude"));
        t.addProperty("duration", Store.round2(minutes / 60.0));
        t.addProperty("actualClockOutTime", r.s("actualClockOutTime"));
        if (!r.s("notes").isBlank()) t.addProperty("notes", r.s("notes"));
        return obj("count", 1, "id", i(t, "usrAgentTimeEntryId"));
    }

    private Object deleteTimeEntry(Req r) {
        JsonObject t = timeEntry(r.i("id"));
        if (!s(t, "statusCode").equals("DRAFT")) throw bad("A submitted time entry cannot be deleted");
        st.remove("timeEntries", t);
        st.list("notes").stream().filter(n -> i(n, "usrAgentTimeEntryId") == i(t, "usrAgentTimeEntryId")).forEach(n -> st.remove("notes", n));
        return obj("count", 1, "id", i(t, "usrAgentTimeEntryId"));
    }

    JsonObject note(int id) {
        return one("notes", x -> i(x, "usrAgentTimeEntryNotesId") == id, "No note " + id);
    }

    private Object notes(Req r) {
        int entry = r.i("id");
        List<JsonObject> rows = new ArrayList<>(st.list("notes").stream().filter(n -> i(n, "usrAgentTimeEntryId") == entry).toList());
        sort(rows, new JsonObject(), "noteDate", true);
        return obj("dataList", arr(rows), "totalCount", rows.size(), "errorMessage", "", "otherMessage", "");
    }

    private Object saveNote(Req r, JsonObject n) {
        JsonObject t = timeEntry(r.i("UsrAgentTimeEntryId") > 0 || n == null ? r.i("UsrAgentTimeEntryId") : i(n, "usrAgentTimeEntryId"));
        if (r.s("Notes").isBlank()) throw bad("A note cannot be empty");
        String date = Store.normDate(r.s("NoteDate"));
        if (n == null) {
            int id = st.newId();
            n = obj("usrAgentTimeEntryNotesId", id, "usrAgentTimeEntryNoteId", id, "createLoginId", r.sub, "updateLoginId", r.sub);
            st.add("notes", n);
        }
        n.addProperty("usrAgentTimeEntryId", i(t, "usrAgentTimeEntryId"));
        n.addProperty("notes", r.s("Notes"));
        n.addProperty("noteDate", date != null ? date : Store.now());
        n.addProperty("updateLoginId", r.sub);
        return n;
    }

    private Object deleteNote(Req r) {
        JsonObject n = note(r.i("id"));
        st.remove("notes", n);
        return obj("id", i(n, "usrAgentTimeEntryNotesId"), "count", 1);
    }

    // ================= incidents =================
    private static final String[] INCIDENT_FIELDS = {"categoryCode", "incidentDate", "timeZoneId", "address1", "address2",
        "city", "stateId", "countryId", "zipCode", "latitude", "longitude", "mapLocation", "site", "narrative",
        "description", "reportingBy"};

    JsonObject incident(int id) {
        return one("incidents", o -> i(o, "usrIncidentDetailId") == id, "No incident report " + id);
    }

    JsonObject incidentView(JsonObject inc) {
        JsonObject v = inc.deepCopy();
        v.remove("docIds");
        JsonArray docs = new JsonArray();
        for (int id : ids(inc, "docIds")) {
            JsonObject f = st.fileData(blob(id), false);
            docs.add(obj("documentName", s(f, "fileName"), "documnetPath", s(f, "blobPath"),
                "fileSizeInBytes", Long.parseLong(s(f, "fileSizeInBytes")), "fileSizeInKiloBytes", s(f, "fileSizeInKiloBytes"),
                "fileSizeInMegaBytes", s(f, "fileSizeInMegaBytes"), "units", "KB",
                "usrIncidentDetailId", i(inc, "usrIncidentDetailId"), "usrIncidentDocumentBlobId", id));
        }
        v.add("documents", docs);
        v.add("attachments", docs.deepCopy());
        return v;
    }

    void history(JsonObject inc, String text, String login) {
        st.add("incidentHistory", obj("usrIncidentHistoryId", st.newId(), "usrIncidentDetailId", i(inc, "usrIncidentDetailId"),
            "description", text, "createDate", Store.now(), "createLoginId", login));
    }

    private Object incidentHistory(Req r) {
        int id = incident(r.i("Id")).get("usrIncidentDetailId").getAsInt();
        String q = r.s("search").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>(st.list("incidentHistory").stream()
            .filter(h -> i(h, "usrIncidentDetailId") == id && Store.inRange(s(h, "createDate"), r.s("fromDate"), r.s("toDate"))
                && (q.isEmpty() || (s(h, "description") + " " + s(h, "createLoginId")).toLowerCase(Locale.ROOT).contains(q))).toList());
        sort(rows, new JsonObject(), "createDate", true);
        return arr(rows);
    }

    private Object saveIncident(Req r, JsonObject inc) {
        String login = login(r);
        boolean create = inc == null;
        if (create) {
            JsonObject asg = asgFrom(r);
            if (r.s("categoryCode").isBlank()) throw bad("Select a category");
            int id = st.newId();
            inc = obj("usrIncidentDetailId", id, "usrAssignmentDetailId", i(asg, "usrAssignmentDetailId"), "usrCode", s(asg, "usrCode"),
                "reportCode", "IR-" + id, "status", "Submitted", "statusId", 1, "createDate", Store.now(), "createLoginId", login,
                "docIds", new JsonArray());
            for (String k : INCIDENT_FIELDS) inc.add(k, null);
        }
        JsonObject target = inc;
        inc = inc.deepCopy(); // changes apply to the stored report only once everything validated
        List<String> changed = new ArrayList<>();
        for (String k : INCIDENT_FIELDS) {
            JsonElement v = r.get(k);
            if (v == null) continue;
            if (k.equals("incidentDate")) {
                String n = Store.normDate(v.getAsString());
                if (n == null) throw bad("incidentDate is unreadable: " + v.getAsString());
                v = new JsonPrimitive(n);
            }
            if (!v.equals(inc.get(k))) changed.add(k);
            inc.add(k, v);
        }
        if (s(inc, "incidentDate").isBlank()) throw bad("Select a date");
        List<Integer> added = storeFiles(r);
        added.forEach(inc.getAsJsonArray("docIds")::add);
        inc.addProperty("updateDate", Store.now());
        inc.addProperty("updateLoginId", login);
        for (Map.Entry<String, JsonElement> m : inc.entrySet()) target.add(m.getKey(), m.getValue());
        inc = target;
        if (create) {
            st.add("incidents", inc);
            history(inc, "Report created" + (added.isEmpty() ? "" : " with " + added.size() + " attachment(s)"), login);
        } else {
            String text = changed.isEmpty() ? "Saved without field changes" : "Changed " + String.join(", ", changed);
            if (!added.isEmpty()) text += "; added " + added.stream().map(id -> blob(id).name()).toList();
            history(inc, text, login);
        }
        return obj("count", 1, "id", i(inc, "usrIncidentDetailId"));
    }

    // ================= expenses =================
    JsonObject expense(int id) {
        return one("expenses", o -> i(o, "usrAgentExpensesId") == id, "No expense " + id);
    }

    JsonObject category(String code) {
        for (JsonObject c : st.memberList(st.db.getAsJsonObject("lookups"), "expenseCategory"))
            if (s(c, "billingExpensesCode").equalsIgnoreCase(code)) return c;
        throw bad("Unknown expense category " + code);
    }

    JsonObject expenseView(JsonObject x) {
        JsonObject v = x.deepCopy();
        v.remove("attachmentIds");
        v.addProperty("billingExpense", s(category(s(x, "billingExpensesCode")), "billingExpensesType"));
        String symbol = "";
        for (JsonObject c : st.memberList(st.db.getAsJsonObject("lookups"), "currency"))
            if (s(c, "currencyCode").equalsIgnoreCase(s(x, "currencyCode"))) symbol = s(c, "symbol");
        v.addProperty("currencySymbol", symbol);
        JsonObject a = agentById(i(x, "agentId"));
        boolean vendor = a != null && isVendor(a);
        v.addProperty("alratecAgentId", a == null ? 0 : i(a, "alratecAgentId"));
        v.addProperty("alratecAgentName", a != null && !vendor ? s(a, "name") : "");
        v.addProperty("vendorAgentName", vendor ? s(a, "name") : "");
        v.addProperty("vendorName", vendor ? s(a, "agency") : "");
        v.addProperty("vendorId", vendor ? i(a, "vendorId") : 0);
        JsonArray att = new JsonArray();
        for (int id : ids(x, "attachmentIds")) {
            JsonObject f = st.fileData(blob(id), false);
            att.add(obj("fileName", s(f, "fileName"), "fileSizeInBytes", s(f, "fileSizeInBytes"),
                "fileSizeInKiloBytes", s(f, "fileSizeInKiloBytes"), "fileSizeInMegaBytes", s(f, "fileSizeInMegaBytes"),
                "units", "KB", "usrAgentExpensesAttachementId", id, "usrAgentExpensesId", i(x, "usrAgentExpensesId")));
        }
        v.add("attachments", att);
        return v;
    }

    private Object expenses(Req r) {
        int aid = r.i("agentId") > 0 ? r.i("agentId") : agentId(caller(r));
        String code = r.s("usrCode"), status = r.s("statusCode"), matter = r.s("matterNumber");
        List<JsonObject> rows = new ArrayList<>(st.list("expenses").stream()
            .filter(x -> i(x, "agentId") == aid && (code.isBlank() || s(x, "usrCode").equalsIgnoreCase(code))
                && (status.isBlank() || s(x, "statusCode").equalsIgnoreCase(status))
                && (matter.isBlank() || s(x, "matterNumber").equalsIgnoreCase(matter))
                && Store.inRange(s(x, "expensesDate"), r.s("from"), r.s("to")))
            .map(this::expenseView).toList());
        sort(rows, r.o("sort"), "expensesDate", true);
        return obj("dataList", arr(page(rows, r.o("pagination"))), "totalCount", rows.size(), "errorMessage", "");
    }

    private Object saveExpense(Req r, JsonObject x) {
        boolean create = x == null;
        if (create) {
            JsonObject agent = caller(r);
            JsonObject asg = asg(r.i("usrAssignmentDetailId"));
            JsonObject e = entry(asg, agent);
            if (e == null) throw bad("You are not assigned to " + s(asg, "usrCode"));
            int id = st.newId();
            x = obj("usrAgentExpensesId", id, "agentId", agentId(agent), "usrAssignmentDetailId", i(asg, "usrAssignmentDetailId"),
                "usrAgentAssignmentDetailId", i(e, "usrAgentAssignmentDetailId"), "usrCode", s(asg, "usrCode"),
                "matterNumber", s(asg, "usrCode"), "status", "New", "statusCode", "NEW", "createDate", Store.now(),
                "isBillable", false, "distance", 0.0, "unit", "", "mileageRate", null, "notes", "", "attachmentIds", new JsonArray());
            if (r.s("billingExpensesCode").isBlank() || r.s("expensesDate").isBlank()) throw bad("Category and date are required");
        } else if (!s(x, "statusCode").equals("NEW")) {
            throw bad("A submitted expense cannot be changed");
        }
        JsonObject target = x;
        x = x.deepCopy(); // changes apply to the stored expense only once everything validated
        if (r.has("billingExpensesCode")) x.addProperty("billingExpensesCode", s(category(r.s("billingExpensesCode")), "billingExpensesCode"));
        if (r.has("expensesDate")) {
            String dt = Store.normDate(r.s("expensesDate"));
            if (dt == null) throw bad("expensesDate is unreadable: " + r.s("expensesDate"));
            x.addProperty("expensesDate", dt);
        }
        if (r.has("amount")) x.addProperty("amount", Store.round2(r.d("amount")));
        for (String k : new String[] {"currencyCode", "notes", "unit"}) if (r.has(k)) x.addProperty(k, r.s(k));
        if (r.has("isBillable")) x.addProperty("isBillable", r.b("isBillable"));
        if (r.has("distance")) x.addProperty("distance", r.d("distance"));
        if (r.has("mileageRate")) x.addProperty("mileageRate", r.d("mileageRate"));
        JsonObject cat = category(s(x, "billingExpensesCode"));
        if (b(cat, "isAttachmentRequired") && r.files.isEmpty() && ids(x, "attachmentIds").isEmpty())
            throw bad("An attachment is required for " + s(cat, "billingExpensesType"));
        JsonArray att = x.getAsJsonArray("attachmentIds");
        storeFiles(r).forEach(att::add);
        x.addProperty("updateDate", Store.now());
        for (Map.Entry<String, JsonElement> m : x.entrySet()) target.add(m.getKey(), m.getValue());
        if (create) st.add("expenses", target);
        return obj("count", 1, "id", i(x, "usrAgentExpensesId"));
    }

    private Object deleteExpense(Req r) {
        JsonObject x = expense(r.i("id"));
        if (!s(x, "statusCode").equals("NEW")) throw bad("A submitted expense cannot be deleted");
        st.remove("expenses", x);
        ids(x, "attachmentIds").forEach(st.files::remove);
        return obj("count", 1, "id", i(x, "usrAgentExpensesId"));
    }

    private Object mileage(Req r) {
        JsonObject asg = asg(r.i("usrAssignmentDetailId"));
        return obj("mileage", asg.has("mileageRate") ? d(asg, "mileageRate") : d(st.db.getAsJsonObject("settings"), "mileageRate"));
    }

    // ================= chat, video, push =================
    private Object joinConversation(Req r) {
        String name = r.s("conversationResourceName").isBlank() ? r.s("conversationFriendlyName") : r.s("conversationResourceName");
        asgByCode(name);
        JsonObject conv = st.find("conversations", c -> s(c, "name").equalsIgnoreCase(name));
        if (conv == null) {
            conv = obj("twilioConversationId", st.newId(), "name", name, "participants", new JsonArray());
            st.add("conversations", conv);
        }
        String who = r.s("participantResourceName");
        for (JsonObject p : st.memberList(conv, "participants")) if (s(p, "participantResourceName").equals(who)) return p;
        JsonObject p = obj("twilioConversationParticipantId", st.newId(), "twilioConversationId", i(conv, "twilioConversationId"),
            "participantFriendlyName", r.s("participantFriendlyName"), "participantResourceName", who,
            "participantResourceSid", "MB" + UUID.randomUUID().toString().replace("-", ""), "joined", Store.now(), "left", null,
            "isDeleted", false, "createDate", Store.now(), "createLoginId", r.sub, "updateDate", null, "updateLoginId", null);
        conv.getAsJsonArray("participants").add(p);
        return p;
    }

    /** A Twilio-style token: kind, then the base64url payload naming the identity and the USR. */
    private static String twilioToken(String kind, String identity, String usrCode) {
        // Unlike a Twilio access token, which is a signed JWT, this is only the kind and the
        // payload, with no signature; Room's identityFromToken reads the identity from the segment
        // after the first dot.
        JsonObject payload = obj("grants", obj("identity", identity), "usrCode", usrCode, "jti", UUID.randomUUID().toString());
        return kind + "." + Base64.getUrlEncoder().withoutPadding()
            .encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
    }

    private Object push(Req r) {
        JsonObject asg = asgByCode(r.s("usrCode"));
        st.add("pushes", obj("id", st.newId(), "usrCode", s(asg, "usrCode"), "notificationMessage", r.s("notificationMessage"),
            "createDate", Store.now(), "createLoginId", r.sub));
        return obj("isSuccess", true);
    }

    // ================= paging and sorting =================
    static List<JsonObject> page(List<JsonObject> rows, JsonObject pg) {
        int idx = i(pg, "pageIndex"), size = i(pg, "pageSize");
        if (size <= 0) return rows;
        int from = (Math.max(idx, 1) - 1) * size;
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static void sort(List<JsonObject> rows, JsonObject sort, String defField, boolean defDesc) {
        String f = s(sort, "field").isBlank() ? defField : s(sort, "field");
        boolean desc = s(sort, "direction").isBlank() ? defDesc : s(sort, "direction").equalsIgnoreCase("DESC");
        Comparator<JsonObject> c = (a, b) -> {
            JsonElement x = Store.get(a, f), y = Store.get(b, f);
            if (x != null && y != null && x.isJsonPrimitive() && y.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber())
                return Double.compare(x.getAsDouble(), y.getAsDouble());
            return s(a, f).compareToIgnoreCase(s(b, f));
        };
        rows.sort(desc ? c.reversed() : c);
    }
}
