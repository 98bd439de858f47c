// Stand-in: part of the small working replacement of the app's HTTP backend (stubs/, see README).
package com.caldevik.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in that replaces the app's HTTP backend: every v12/*.php path that api.ApiService posts to,
 * served on localhost with the JDK's HTTP server. It reads the JSON that the app's request classes
 * write and answers {error_code, system_message, content}. State lives in memory, starting from
 * /backend/seed.json on each start; uploaded pictures and the placeholder files under
 * /backend/media/ are served at http://localhost:PORT/media/NAME.
 *
 * <p>Error codes: 1 bad request, 2 wrong mail or password, 3 mail not confirmed, 4 mail already in
 * use, 5 unknown mail, 6 old password does not match, 7 account already has a password, 8 token
 * expired, 9 invalid session, 10 not found, 11 social account linked to another user, 19 wrong
 * promo code.
 */
public class StubBackend {
    public static final int DEFAULT_PORT = 8089;
    public static final int ERR_BAD_REQUEST = 1;
    public static final int ERR_WRONG_LOGIN = 2;
    public static final int ERR_NOT_CONFIRMED = 3;
    public static final int ERR_MAIL_IN_USE = 4;
    public static final int ERR_UNKNOWN_MAIL = 5;
    public static final int ERR_WRONG_OLD_PASSWORD = 6;
    public static final int ERR_HAS_PASSWORD = 7;
    public static final int ERR_TOKEN_EXPIRED = 8;
    public static final int ERR_INVALID_SESSION = 9;
    public static final int ERR_NOT_FOUND = 10;
    public static final int ERR_SOCIAL_IN_USE = 11;
    public static final int ERR_WRONG_CODE = 19;
    static final int PAGE_SIZE = 10;

    /** How long a token works before calls answer 8; read at each call, so a test may shorten it. */
    public volatile long tokenLifetimeMillis = 24L * 60 * 60 * 1000;
    /** Messages received by send_user_feedback. */
    public final List<Feedback> feedback = new ArrayList<>();
    /** Mails that send_change_pass was asked to send a new password to. */
    public final List<String> passwordResetMails = new ArrayList<>();
    /** Uploaded pictures by file name, served under /media/. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    private final HttpServer server;
    private final ExecutorService executor;
    private final String mediaUrl;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, JsonObject> trainings = new LinkedHashMap<>();
    private final List<JsonObject> lists = new ArrayList<>();
    private final Map<Integer, JsonObject> listsById = new HashMap<>();
    private final Map<Integer, JsonObject> programs = new LinkedHashMap<>();
    /** program_wod_id to {program id, training id}. */
    private final Map<Integer, int[]> programWods = new HashMap<>();
    private final List<JsonObject> courses = new ArrayList<>();
    private final Set<Integer> chapterIds = new HashSet<>();
    private final Map<String, String> promoCodes = new HashMap<>();
    private int nextAccountId = 1;
    private int uploadCounter;

    /** One message of send_user_feedback. */
    public static class Feedback {
        public int accountId;
        public String lang;
        public String message;
    }

    private static class Session {
        int accountId;
        long issuedAt;
        boolean revoked;
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mediaUrl = "http://localhost:" + server.getAddress().getPort() + "/media";
        loadSeed();
        server.createContext("/v12/", this::handleApi);
        server.createContext("/media/", this::handleMedia);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a backend with fresh state from the seed; port 0 picks a free port (see getPort). */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Stub backend listening on http://localhost:" + port + "/ (seed user ana@example.com / Secret123)");
    }

    // ---------------------------------------------------------------------------------------------
    // State for tests

    /** The account whose login mail, Google mail or Facebook mail is this one, or null. */
    public synchronized Account findUserByMail(String mail) {
        for (Account a : accounts.values()) {
            if (mail != null && (mail.equalsIgnoreCase(a.mail) || mail.equalsIgnoreCase(a.googleMail)
                    || mail.equalsIgnoreCase(a.facebookMail))) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account findUser(int accountId) {
        return accounts.get(accountId);
    }

    public synchronized Collection<Account> users() {
        return new ArrayList<>(accounts.values());
    }

    /** Opens a session for the account, as a login would, and returns its token. */
    public synchronized String createToken(int accountId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session s = new Session();
        s.accountId = accountId;
        s.issuedAt = System.currentTimeMillis();
        sessions.put(token, s);
        return token;
    }

    // ---------------------------------------------------------------------------------------------
    // Seed

    private void loadSeed() throws IOException {
        String text;
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend/seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{media}", mediaUrl);
        }
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("trainings")) {
            trainings.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("lists")) {
            lists.add(e.getAsJsonObject());
            indexList(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("programs")) {
            JsonObject p = e.getAsJsonObject();
            programs.put(p.get("id").getAsInt(), p);
            for (JsonElement w : p.getAsJsonArray("weeks")) {
                for (JsonElement d : w.getAsJsonObject().getAsJsonArray("days")) {
                    for (JsonElement wod : d.getAsJsonObject().getAsJsonArray("wods")) {
                        programWods.put(wod.getAsJsonObject().get("id").getAsInt(),
                                new int[]{p.get("id").getAsInt(), wod.getAsJsonObject().get("training").getAsInt()});
                    }
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            courses.add(e.getAsJsonObject());
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("chapters")) {
                chapterIds.add(c.getAsJsonObject().get("id").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("promo_codes")) {
            promoCodes.put(e.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT),
                    e.getAsJsonObject().get("reference").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account();
            a.id = u.get("account_id").getAsInt();
            a.name = str(u, "name");
            a.mail = str(u, "mail");
            a.password = str(u, "password");
            a.confirmed = u.get("confirmed").getAsBoolean();
            a.image = str(u, "image");
            a.age = str(u, "age");
            a.gender = str(u, "gender");
            a.weight = num(u, "weight");
            a.height = num(u, "height");
            a.wodPreference = num(u, "user_wod_preference");
            a.profileCompleted = num(u, "profile_completed");
            a.places = strings(u.get("places"));
            a.wodObjectives = strings(u.get("wod_objectives"));
            a.equipment = u.getAsJsonArray("equipment");
            accounts.put(a.id, a);
            nextAccountId = Math.max(nextAccountId, a.id + 1);
        }
    }

    private void indexList(JsonObject list) {
        listsById.put(list.get("id").getAsInt(), list);
        if (list.has("lists")) {
            for (JsonElement e : list.getAsJsonArray("lists")) {
                indexList(e.getAsJsonObject());
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void handleApi(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!"POST".equals(ex.getRequestMethod()) || !path.endsWith(".php")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String name = path.substring("/v12/".length(), path.length() - ".php".length());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer;
        synchronized (this) {
            try {
                JsonElement request = JsonParser.parseString(body);
                if (!request.isJsonObject()) {
                    throw new ApiError(ERR_BAD_REQUEST);
                }
                answer = dispatch(name, request.getAsJsonObject());
            } catch (ApiError e) {
                answer = new JsonObject();
                answer.addProperty("error_code", e.code);
                answer.addProperty("system_message", 0);
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                     | NumberFormatException | ClassCastException e) {
                answer = new JsonObject();
                answer.addProperty("error_code", ERR_BAD_REQUEST);
                answer.addProperty("system_message", 0);
            }
        }
        if (answer == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleMedia(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        byte[] data = null;
        if (name.matches("[A-Za-z0-9._-]+")) {
            synchronized (this) {
                data = uploads.get(name);
            }
            if (data == null) {
                try (InputStream in = StubBackend.class.getResourceAsStream("/backend/media/" + name)) {
                    data = in == null ? null : in.readAllBytes();
                }
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".gif") ? "image/gif" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data == null || data.length == 0 ? -1 : data.length);
        if (data != null && data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
        ex.close();
    }

    private JsonObject dispatch(String name, JsonObject b) {
        switch (name) {
            case "register": return register(b);
            case "login": return login(b);
            case "login_f": return socialLogin(b, false);
            case "login_g": return socialLogin(b, true);
            case "link_f": return link(b, false);
            case "link_g": return link(b, true);
            case "link_v": return addPassword(b);
            case "send_change_pass": return forgotPassword(b);
            case "resend_invitation_mail": return resendConfirmation(b);
            case "change_pass": return changePassword(b);
            case "delete_token": return logout(b);
            case "delete_user_account": return deleteAccount(b);
            case "access_user_info": return ok("user", userJson(auth(b)));
            case "refresh_token": return refreshToken(b);
            case "update_user_profile": return updateProfile(b);
            case "update_user_image": return updatePicture(b);
            case "update_user_pro": return updatePro(b);
            case "get_suscription_code": return promoCode(b);
            case "save_user_presset": return savePreset(b);
            case "delete_user_presset": return deletePreset(b);
            case "get_trainings": return getTrainings(b, true);
            case "get_trainings_count": return getTrainings(b, false);
            case "find_trainings": return findTrainings(b);
            case "get_lists": return getLists(b);
            case "get_list_trainings": return getListTrainings(b);
            case "update_user_favorite_training": return setFavorite(b, true);
            case "update_user_favorite_program": return setFavorite(b, false);
            case "update_user_result_training": return trainingResult(b, false);
            case "update_user_program_wod_result": return trainingResult(b, true);
            case "restart_program": return restartProgram(b);
            case "update_user_result_program": return programResult(b);
            case "get_programs": return getPrograms(b);
            case "get_courses": return getCourses(b);
            case "update_user_course_chapter": return completeChapter(b);
            case "send_user_feedback": return sendFeedback(b);
            default: return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts and sessions

    private JsonObject register(JsonObject b) {
        String mail = str(b, "mail");
        String password = str(b, "password");
        if (isEmpty(mail) || isEmpty(password)) {
            throw new ApiError(ERR_BAD_REQUEST);
        }
        if (findUserByMail(mail) != null) {
            throw new ApiError(ERR_MAIL_IN_USE);
        }
        Account a = newAccount(str(b, "name"));
        a.mail = mail;
        a.password = password;
        if (!isEmpty(str(b, "img"))) {
            a.image = storeImage(a, str(b, "img"));
        }
        return ok(null);
    }

    private JsonObject login(JsonObject b) {
        String mail = str(b, "mail");
        Account a = null;
        for (Account candidate : accounts.values()) {
            if (mail != null && mail.equalsIgnoreCase(candidate.mail)) {
                a = candidate;
            }
        }
        if (a == null || a.password == null || !a.password.equals(str(b, "password"))) {
            throw new ApiError(ERR_WRONG_LOGIN);
        }
        if (!a.confirmed) {
            throw new ApiError(ERR_NOT_CONFIRMED);
        }
        return loginAnswer(a);
    }

    private JsonObject socialLogin(JsonObject b, boolean google) {
        String socialId = str(b, google ? "googleId" : "facebookId");
        String mail = str(b, "mail");
        if (isEmpty(socialId)) {
            throw new ApiError(ERR_BAD_REQUEST);
        }
        Account a = null;
        for (Account candidate : accounts.values()) {
            if (socialId.equals(google ? candidate.googleId : candidate.facebookId)) {
                a = candidate;
            }
        }
        if (a == null && !isEmpty(mail)) {
            a = findUserByMail(mail);
            if (a != null && (google ? a.googleId : a.facebookId) != null) {
                throw new ApiError(ERR_SOCIAL_IN_USE);
            }
        }
        if (a == null) {
            String name = google ? null : str(b, "name");
            a = newAccount(!isEmpty(name) ? name : mail != null && mail.contains("@") ? mail.substring(0, mail.indexOf('@')) : "User");
        }
        setSocial(a, google, socialId, mail);
        a.confirmed = true;
        return loginAnswer(a);
    }

    private JsonObject link(JsonObject b, boolean google) {
        Account a = auth(b);
        String socialId = str(b, google ? "googleId" : "facebookId");
        if (isEmpty(socialId)) {
            throw new ApiError(ERR_BAD_REQUEST);
        }
        for (Account other : accounts.values()) {
            if (other != a && socialId.equals(google ? other.googleId : other.facebookId)) {
                throw new ApiError(ERR_SOCIAL_IN_USE);
            }
        }
        setSocial(a, google, socialId, str(b, "mail"));
        return ok(null);
    }

    private static void setSocial(Account a, boolean google, String socialId, String mail) {
        if (google) {
            a.googleId = socialId;
            a.googleMail = mail;
        } else {
            a.facebookId = socialId;
            a.facebookMail = mail;
        }
    }

    private JsonObject addPassword(JsonObject b) {
        Account a = auth(b);
        String mail = str(b, "mail");
        String password = str(b, "password");
        if (isEmpty(mail) || isEmpty(password)) {
            throw new ApiError(ERR_BAD_REQUEST);
        }
        if (a.password != null) {
            throw new ApiError(ERR_HAS_PASSWORD);
        }
        Account other = findUserByMail(mail);
        if (other != null && other != a) {
            throw new ApiError(ERR_MAIL_IN_USE);
        }
        a.mail = mail;
        a.password = password;
        a.confirmed = true;
        return ok(null);
    }

    private JsonObject forgotPassword(JsonObject b) {
        Account a = findByLoginMail(str(b, "mail"));
        passwordResetMails.add(a.mail);
        return ok(null);
    }

    /** Stands in for the link of the confirmation mail: the account's mail is confirmed. */
    private JsonObject resendConfirmation(JsonObject b) {
        findByLoginMail(str(b, "mail")).confirmed = true;
        return ok(null);
    }

    private Account findByLoginMail(String mail) {
        for (Account a : accounts.values()) {
            if (mail != null && mail.equalsIgnoreCase(a.mail)) {
                return a;
            }
        }
        throw new ApiError(ERR_UNKNOWN_MAIL);
    }

    private JsonObject changePassword(JsonObject b) {
        Account a = auth(b);
        if (a.password == null || !a.password.equals(str(b, "old_password"))) {
            throw new ApiError(ERR_WRONG_OLD_PASSWORD);
        }
        if (isEmpty(str(b, "password"))) {
            throw new ApiError(ERR_BAD_REQUEST);
        }
        a.password = str(b, "password");
        return ok(null);
    }

    private JsonObject logout(JsonObject b) {
        session(b).revoked = true;
        return ok(null);
    }

    private JsonObject deleteAccount(JsonObject b) {
        Account a = auth(b);
        accounts.remove(a.id);
        for (Session s : sessions.values()) {
            if (s.accountId == a.id) {
                s.revoked = true;
            }
        }
        return ok(null);
    }

    private JsonObject refreshToken(JsonObject b) {
        Session s = session(b);
        JsonObject content = new JsonObject();
        content.addProperty("token", createToken(s.accountId));
        return ok(content);
    }

    /** The caller's live session, expired or not; 9 if unknown, revoked or of another account. */
    private Session session(JsonObject b) {
        String token = str(b, "token");
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.revoked || s.accountId != num(b, "account_id") || !accounts.containsKey(s.accountId)) {
            throw new ApiError(ERR_INVALID_SESSION);
        }
        return s;
    }

    private Account auth(JsonObject b) {
        Session s = session(b);
        if (System.currentTimeMillis() - s.issuedAt > tokenLifetimeMillis) {
            throw new ApiError(ERR_TOKEN_EXPIRED);
        }
        return accounts.get(s.accountId);
    }

    private Account newAccount(String name) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.name = name;
        a.gender = "";
        a.age = "";
        accounts.put(a.id, a);
        return a;
    }

    private JsonObject loginAnswer(Account a) {
        JsonObject content = new JsonObject();
        content.add("user", userJson(a));
        content.addProperty("token", createToken(a.id));
        return ok(content);
    }

    // ---------------------------------------------------------------------------------------------
    // Profile, subscription, presets

    private JsonObject updateProfile(JsonObject b) {
        Account a = auth(b);
        if (has(b, "name")) a.name = str(b, "name");
        if (has(b, "gender")) a.gender = str(b, "gender");
        if (has(b, "age")) a.age = str(b, "age");
        if (has(b, "weight")) a.weight = num(b, "weight");
        if (has(b, "height")) a.height = num(b, "height");
        if (has(b, "places")) a.places = strings(b.get("places"));
        if (has(b, "wod_objectives")) a.wodObjectives = strings(b.get("wod_objectives"));
        if (has(b, "equipment")) a.equipment = b.getAsJsonArray("equipment").deepCopy();
        // Only the whole-profile request carries wod_preference; it completes the profile.
        if (has(b, "wod_preference")) {
            a.wodPreference = num(b, "wod_preference");
            a.profileCompleted = 1;
        }
        return ok("user", userJson(a));
    }

    private JsonObject updatePicture(JsonObject b) {
        Account a = auth(b);
        if (isEmpty(str(b, "img"))) {
            throw new ApiError(ERR_BAD_REQUEST);
        }
        a.image = storeImage(a, str(b, "img"));
        return ok("user", userJson(a));
    }

    private String storeImage(Account a, String base64) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new ApiError(ERR_BAD_REQUEST);
        }
        String name = "user_" + a.id + "_" + (++uploadCounter) + ".jpg";
        uploads.put(name, data);
        return mediaUrl + "/" + name;
    }

    private JsonObject updatePro(JsonObject b) {
        Account a = auth(b);
        a.transactionId = str(b, "transacction_id");
        a.transactionClient = str(b, "client");
        a.transactionDate = str(b, "transacction_date");
        a.productName = str(b, "product_name");
        LocalDate date;
        try {
            date = LocalDate.parse(a.transactionDate);
        } catch (RuntimeException e) {
            date = LocalDate.now();
        }
        boolean monthly = a.productName != null && a.productName.contains("mensual");
        a.transactionExp = (monthly ? date.plusMonths(1) : date.plusYears(1)).toString();
        a.isPro = true;
        return ok("user", userJson(a));
    }

    private JsonObject promoCode(JsonObject b) {
        auth(b);
        String code = str(b, "code");
        String reference = code == null ? null : promoCodes.get(code.trim().toUpperCase(Locale.ROOT));
        if (reference == null) {
            throw new ApiError(ERR_WRONG_CODE);
        }
        JsonObject content = new JsonObject();
        content.addProperty("reference", reference);
        return ok(content);
    }

    private JsonObject savePreset(JsonObject b) {
        Account a = auth(b);
        String name = str(b, "presset_name");
        if (isEmpty(name)) {
            throw new ApiError(ERR_BAD_REQUEST);
        }
        JsonObject content = new JsonObject();
        for (String key : new String[]{"equipment", "training_types", "difficulty_levels", "favorite", "no_done",
                "only_downloaded", "custom_duration_range"}) {
            if (has(b, key)) content.add(key, b.get(key).deepCopy());
        }
        a.presets.put(name, content);
        return ok(null);
    }

    private JsonObject deletePreset(JsonObject b) {
        Account a = auth(b);
        if (a.presets.remove(str(b, "presset_name")) == null) {
            throw new ApiError(ERR_NOT_FOUND);
        }
        return ok(null);
    }

    private JsonObject userJson(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("account_id", a.id);
        o.addProperty("profile_completed", a.profileCompleted);
        o.addProperty("mail", a.mail);
        o.addProperty("google_mail", a.googleMail);
        o.addProperty("facebook_mail", a.facebookMail);
        o.addProperty("name", a.name);
        o.addProperty("image", a.image);
        o.addProperty("age", a.age);
        o.addProperty("gender", a.gender);
        o.addProperty("weight", a.weight);
        o.addProperty("height", a.height);
        o.addProperty("user_wod_preference", a.wodPreference);
        o.addProperty("completed_courses", completedCourses(a));
        o.addProperty("workouts", a.getWorkouts());
        o.addProperty("total_time", formatTime(a.totalSeconds));
        o.addProperty("average_time", formatTime(a.getWorkouts() == 0 ? 0 : a.totalSeconds / a.getWorkouts()));
        o.add("places", toArray(a.places));
        o.add("wod_objectives", toArray(a.wodObjectives));
        o.add("equipment", a.equipment.deepCopy());
        o.addProperty("is_pro", a.isPro ? 1 : 0);
        o.addProperty("transacction_id", a.transactionId);
        o.addProperty("transacction_exp", a.transactionExp);
        o.addProperty("transacction_client", a.transactionClient);
        JsonArray presets = new JsonArray();
        for (Map.Entry<String, JsonObject> p : a.presets.entrySet()) {
            JsonObject preset = new JsonObject();
            preset.addProperty("presset_name", p.getKey());
            preset.add("presset_content", p.getValue().deepCopy());
            presets.add(preset);
        }
        o.add("user_pressets", presets);
        return o;
    }

    private static String formatTime(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    // ---------------------------------------------------------------------------------------------
    // Trainings and lists

    private JsonObject getTrainings(JsonObject b, boolean page) {
        Account a = auth(b);
        Set<String> equipment = stringSet(b.get("equipment"));
        Set<String> types = stringSet(b.get("training_types"));
        Set<String> levels = stringSet(b.get("difficulty_levels"));
        Set<Integer> downloaded = null;
        if (has(b, "downloaded_trainings")) {
            downloaded = new HashSet<>();
            for (JsonElement e : b.getAsJsonArray("downloaded_trainings")) downloaded.add(e.getAsInt());
        }
        JsonObject range = has(b, "custom_duration_range") ? b.getAsJsonObject("custom_duration_range") : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : trainings.values()) {
            int id = t.get("id").getAsInt();
            int seconds = t.get("duration").getAsInt() * 60;
            if (!equipment.isEmpty() && !equipment.containsAll(strings(t.get("equipment")))) continue;
            if (!types.isEmpty() && !types.contains(t.get("type").getAsString())) continue;
            if (!levels.isEmpty() && !levels.contains(t.get("difficulty").getAsString())) continue;
            if (num(b, "favorite") == 1 && !a.favoriteTrainings.contains(id)) continue;
            if (num(b, "no_done") == 1 && a.doneTrainings.contains(id)) continue;
            if (downloaded != null && !downloaded.contains(id)) continue;
            if (range != null && (seconds < range.get("min").getAsDouble() || seconds > range.get("max").getAsDouble())) continue;
            found.add(t);
        }
        JsonObject content = new JsonObject();
        content.addProperty("count", found.size());
        if (page) {
            sort(found, num(b, "sort_method"));
            content.add("duration_range", durationRange());
            content.add("trainings", trainingsPage(found, num(b, "pageno"), a));
        }
        return ok(content);
    }

    private JsonObject durationRange() {
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (JsonObject t : trainings.values()) {
            min = Math.min(min, t.get("duration").getAsInt());
            max = Math.max(max, t.get("duration").getAsInt());
        }
        JsonObject range = new JsonObject();
        range.addProperty("min", min * 60);
        range.addProperty("max", max * 60);
        return range;
    }

    private JsonObject findTrainings(JsonObject b) {
        Account a = auth(b);
        String keywords = str(b, "keywords");
        String[] words = keywords == null ? new String[0] : keywords.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : trainings.values()) {
            JsonObject explain = t.getAsJsonObject("explain");
            StringBuilder text = new StringBuilder(t.get("name").getAsString()).append(' ')
                    .append(t.get("type").getAsString()).append(' ').append(t.get("objective").getAsString()).append(' ')
                    .append(str(explain, "description"));
            for (JsonElement e : explain.getAsJsonArray("exercices")) {
                text.append(' ').append(str(e.getAsJsonObject(), "complete_title"));
            }
            String haystack = text.toString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= haystack.contains(w);
            }
            if (all) found.add(t);
        }
        sort(found, 1);
        JsonObject content = new JsonObject();
        content.add("trainings", trainingsPage(found, num(b, "pageno"), a));
        return ok(content);
    }

    private JsonObject getLists(JsonObject b) {
        auth(b);
        JsonArray page = new JsonArray();
        for (JsonObject list : pageOf(lists, num(b, "pageno"))) {
            page.add(listJson(list));
        }
        JsonObject content = new JsonObject();
        content.add("lists", page);
        return ok(content);
    }

    private JsonObject listJson(JsonObject list) {
        JsonObject copy = list.deepCopy();
        copy.remove("trainings");
        if (list.has("lists")) {
            JsonArray children = new JsonArray();
            for (JsonElement e : list.getAsJsonArray("lists")) children.add(listJson(e.getAsJsonObject()));
            copy.add("lists", children);
        }
        return copy;
    }

    private JsonObject getListTrainings(JsonObject b) {
        Account a = auth(b);
        JsonObject list = listsById.get(num(b, "list_id"));
        if (list == null || !list.has("trainings")) {
            throw new ApiError(ERR_NOT_FOUND);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray("trainings")) found.add(training(e.getAsInt()));
        sort(found, num(b, "sort_method"));
        JsonObject content = new JsonObject();
        content.add("trainings", trainingsPage(found, num(b, "pageno"), a));
        content.addProperty("count", found.size());
        return ok(content);
    }

    /** Codes of SortMethodBottomSheetDialog: recent, older, top rated, A-Z, Z-A, longer, shorter. */
    private void sort(List<JsonObject> list, int method) {
        Comparator<JsonObject> byId = Comparator.comparingInt(t -> t.get("id").getAsInt());
        Comparator<JsonObject> byName = Comparator.comparing(t -> t.get("name").getAsString().toLowerCase(Locale.ROOT));
        Comparator<JsonObject> byDuration = Comparator.comparingInt(t -> t.get("duration").getAsInt());
        Comparator<JsonObject> c;
        switch (method) {
            case 2: c = byId; break;
            case 3: c = Comparator.<JsonObject>comparingDouble(t -> stars(t)).reversed().thenComparing(byId.reversed()); break;
            case 4: c = byName; break;
            case 5: c = byName.reversed(); break;
            case 6: c = byDuration.reversed().thenComparing(byId.reversed()); break;
            case 7: c = byDuration.thenComparing(byId.reversed()); break;
            default: c = byId.reversed();
        }
        list.sort(c);
    }

    private JsonArray trainingsPage(List<JsonObject> found, int pageno, Account a) {
        JsonArray page = new JsonArray();
        for (JsonObject t : pageOf(found, pageno)) {
            page.add(trainingJson(t, a, 0, 0));
        }
        return page;
    }

    private static <T> List<T> pageOf(List<T> all, int pageno) {
        int from = (Math.max(pageno, 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private JsonObject training(int id) {
        JsonObject t = trainings.get(id);
        if (t == null) {
            throw new ApiError(ERR_NOT_FOUND);
        }
        return t;
    }

    /** The seed rating averaged with every user's stars for the training, one decimal. */
    private double stars(JsonObject t) {
        int id = t.get("id").getAsInt();
        double sum = t.get("stars").getAsDouble();
        int votes = 1;
        for (Account a : accounts.values()) {
            for (Account.Result r : a.results) {
                if (r.trainingId == id && r.stars > 0) {
                    sum += r.stars;
                    votes++;
                }
            }
        }
        return Math.round(sum / votes * 10) / 10.0;
    }

    /** A training as the user sees it: favourite, done, rating and the result fields with the last values. */
    private JsonObject trainingJson(JsonObject t, Account a, int programId, int programWodId) {
        int id = t.get("id").getAsInt();
        JsonObject o = t.deepCopy();
        o.remove("result_fields");
        o.addProperty("stars", stars(t));
        o.addProperty("favorite", a.favoriteTrainings.contains(id) ? 1 : 0);
        boolean done;
        if (programWodId != 0) {
            Account.ProgramState state = a.programs.get(programId);
            done = state != null && state.doneWods.contains(programWodId);
            o.addProperty("program_id", programId);
            o.addProperty("program_wod_id", programWodId);
        } else {
            done = a.doneTrainings.contains(id);
        }
        o.addProperty("done", done ? 1 : 0);
        Account.Result last = null;
        for (Account.Result r : a.results) {
            if (r.trainingId == id && r.programWodId == programWodId) last = r;
        }
        JsonArray values = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("result_fields")) {
            JsonObject field = e.getAsJsonObject().deepCopy();
            long quantity = 0;
            if (last != null && last.values != null) {
                for (JsonElement v : last.values) {
                    JsonObject value = v.getAsJsonObject();
                    if (has(value, "id") && value.get("id").getAsInt() == field.get("result_id").getAsInt()) {
                        quantity = value.get("quantity").getAsLong();
                    }
                }
            }
            field.addProperty("result_auto_name", "");
            field.addProperty("quantity", quantity);
            values.add(field);
        }
        JsonObject results = new JsonObject();
        results.addProperty("training_user_stars", last == null ? 0 : last.stars);
        results.add("result_values", values);
        o.add("results", results);
        return o;
    }

    private JsonObject setFavorite(JsonObject b, boolean training) {
        Account a = auth(b);
        int id = num(b, training ? "training_id" : "program_id");
        if (training ? !trainings.containsKey(id) : !programs.containsKey(id)) {
            throw new ApiError(ERR_NOT_FOUND);
        }
        Set<Integer> favorites = training ? a.favoriteTrainings : a.favoritePrograms;
        if (num(b, "favorite") == 1) {
            favorites.add(id);
        } else {
            favorites.remove(id);
        }
        return ok(null);
    }

    /**
     * Records a workout: the training (or program workout) is done, counts in the user's workouts
     * and time, and the third recorded workout asks once for a rating of the app.
     */
    private JsonObject trainingResult(JsonObject b, boolean inProgram) {
        Account a = auth(b);
        Account.Result r = new Account.Result();
        if (inProgram) {
            int[] wod = programWods.get(num(b, "wod_program_id"));
            if (wod == null) {
                throw new ApiError(ERR_NOT_FOUND);
            }
            r.programWodId = num(b, "wod_program_id");
            r.trainingId = wod[1];
            a.programs.computeIfAbsent(wod[0], k -> new Account.ProgramState()).doneWods.add(r.programWodId);
        } else {
            r.trainingId = training(num(b, "training_id")).get("id").getAsInt();
            a.doneTrainings.add(r.trainingId);
        }
        r.stars = num(b, "user_training_stars");
        r.values = has(b, "training_results") ? b.getAsJsonArray("training_results").deepCopy() : new JsonArray();
        r.seconds = trainings.get(r.trainingId).get("duration").getAsInt() * 60L;
        for (JsonElement v : r.values) {
            if ("total_time".equals(str(v.getAsJsonObject(), "auto"))) {
                r.seconds = v.getAsJsonObject().get("quantity").getAsLong();
            }
        }
        a.results.add(r);
        a.totalSeconds += r.seconds;
        JsonObject answer = ok(null);
        if (a.getWorkouts() >= 3 && !a.rateAsked) {
            a.rateAsked = true;
            answer.addProperty("system_message", 1);
        }
        return answer;
    }

    // ---------------------------------------------------------------------------------------------
    // Programs

    private JsonObject program(int id) {
        JsonObject p = programs.get(id);
        if (p == null) {
            throw new ApiError(ERR_NOT_FOUND);
        }
        return p;
    }

    private JsonObject restartProgram(JsonObject b) {
        Account a = auth(b);
        int id = program(num(b, "program_id")).get("id").getAsInt();
        a.programs.computeIfAbsent(id, k -> new Account.ProgramState()).doneWods.clear();
        return ok(null);
    }

    private JsonObject programResult(JsonObject b) {
        Account a = auth(b);
        int id = program(num(b, "program_id")).get("id").getAsInt();
        Account.ProgramState state = a.programs.computeIfAbsent(id, k -> new Account.ProgramState());
        state.stars = num(b, "user_program_stars");
        state.comment = str(b, "comment");
        return ok(null);
    }

    private JsonObject getPrograms(JsonObject b) {
        Account a = auth(b);
        JsonArray page = new JsonArray();
        for (JsonObject p : pageOf(new ArrayList<>(programs.values()), num(b, "pageno"))) {
            page.add(programJson(p, a));
        }
        JsonObject content = new JsonObject();
        content.add("programs", page);
        return ok(content);
    }

    private JsonObject programJson(JsonObject p, Account a) {
        int id = p.get("id").getAsInt();
        Account.ProgramState state = a.programs.get(id);
        int total = 0;
        int done = 0;
        JsonArray weeks = new JsonArray();
        for (JsonElement w : p.getAsJsonArray("weeks")) {
            JsonObject week = new JsonObject();
            week.add("week", w.getAsJsonObject().get("week"));
            week.add("description", w.getAsJsonObject().get("description"));
            JsonArray days = new JsonArray();
            for (JsonElement d : w.getAsJsonObject().getAsJsonArray("days")) {
                JsonObject day = new JsonObject();
                day.add("day", d.getAsJsonObject().get("day"));
                JsonArray dayTrainings = new JsonArray();
                int duration = 0;
                for (JsonElement wod : d.getAsJsonObject().getAsJsonArray("wods")) {
                    int wodId = wod.getAsJsonObject().get("id").getAsInt();
                    JsonObject t = training(wod.getAsJsonObject().get("training").getAsInt());
                    duration += t.get("duration").getAsInt();
                    total++;
                    if (state != null && state.doneWods.contains(wodId)) done++;
                    dayTrainings.add(trainingJson(t, a, id, wodId));
                }
                day.addProperty("duration", duration);
                day.add("trainings", dayTrainings);
                days.add(day);
            }
            week.add("days", days);
            weeks.add(week);
        }
        JsonObject o = p.deepCopy();
        o.remove("weeks");
        o.remove("result_page");
        o.addProperty("favorite", a.favoritePrograms.contains(id) ? 1 : 0);
        o.addProperty("done", total > 0 && done == total ? 1 : 0);
        if (state != null) {
            o.addProperty("progress", total == 0 ? 0 : done * 100 / total);
        }
        JsonObject content = new JsonObject();
        content.add("weeks", weeks);
        o.add("content", content);
        JsonObject userData = new JsonObject();
        userData.addProperty("name", a.name);
        userData.addProperty("image", a.image);
        JsonObject user = new JsonObject();
        user.add("user_data", userData);
        if (state != null && state.stars > 0) {
            JsonObject rate = new JsonObject();
            rate.addProperty("stars", state.stars);
            rate.addProperty("comment", state.comment);
            user.add("user_rate", rate);
        }
        JsonObject results = new JsonObject();
        results.add("result_page", p.get("result_page"));
        results.add("user", user);
        o.add("results", results);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Courses and feedback

    private JsonObject getCourses(JsonObject b) {
        Account a = auth(b);
        JsonArray list = new JsonArray();
        for (JsonObject c : courses) {
            JsonObject o = c.deepCopy();
            for (JsonElement ch : o.getAsJsonArray("chapters")) {
                JsonObject chapter = ch.getAsJsonObject();
                chapter.addProperty("completed", a.completedChapters.contains(chapter.get("id").getAsInt()) ? 1 : 0);
            }
            list.add(o);
        }
        JsonObject content = new JsonObject();
        content.add("courses", list);
        return ok(content);
    }

    private int completedCourses(Account a) {
        int count = 0;
        for (JsonObject c : courses) {
            boolean all = c.getAsJsonArray("chapters").size() > 0;
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                all &= a.completedChapters.contains(ch.getAsJsonObject().get("id").getAsInt());
            }
            if (all) count++;
        }
        return count;
    }

    private JsonObject completeChapter(JsonObject b) {
        Account a = auth(b);
        if (!chapterIds.contains(num(b, "chapter_id"))) {
            throw new ApiError(ERR_NOT_FOUND);
        }
        a.completedChapters.add(num(b, "chapter_id"));
        return ok(null);
    }

    private JsonObject sendFeedback(JsonObject b) {
        Account a = auth(b);
        Feedback f = new Feedback();
        f.accountId = a.id;
        f.lang = str(b, "lang");
        f.message = str(b, "message");
        feedback.add(f);
        return ok(null);
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    private static JsonObject ok(JsonObject content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", 0);
        answer.addProperty("system_message", 0);
        if (content != null) {
            answer.add("content", content);
        }
        return answer;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject content = new JsonObject();
        content.add(key, value);
        return ok(content);
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsInt() : 0;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The strings of a JSON array, nulls kept; an absent array gives an empty list. */
    private static List<String> strings(JsonElement array) {
        List<String> result = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) result.add(e.isJsonNull() ? null : e.getAsString());
        }
        return result;
    }

    private static Set<String> stringSet(JsonElement array) {
        Set<String> set = new HashSet<>(strings(array));
        set.remove(null);
        return set;
    }

    private static JsonArray toArray(List<String> values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(v);
        return array;
    }
}
