/*
 * A stand-in replacement of the app's backend, which cannot be had here.
 * It serves over HTTPS the hosts the app builds its URLs on: the mobile API (mobile-api.store.example/v3/),
 * the platform-js API (platform-js-prd.store.example/), the outage file (d19ii0lsnjjhlx.cloudfront.net/{env}/outage.json)
 * and the media upload/file URLs it hands out. The app's JVM maps those names to this machine
 * (-Djdk.net.hosts.file=stubs/server/hosts) and trusts the certificate from stubs/server/make-cert.sh.
 * JSON keys are the app models' @SerializedName values; errors are the app's {errorCode, message, code}.
 * State is in memory, seeded from stubs/server/data.json; keys starting with "_" stay server-side.
 * Every answer is computed from the request and that state. Routes: Endpoints.java.
 * Run: java -cp <classpath with gson> stubserver.StubServer <keystore.p12> [port=443] [data.json]
 * (keystore password: -Dstub.storepass, default "stubpass").
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;
import javax.net.ssl.*;

public final class StubServer {
  static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
  static final SecureRandom RND = new SecureRandom();
  static final String MOBILE = "https://mobile-api.store.example/v3/", FILES = MOBILE + "media/files/";
  static JsonObject D;

  /** An issued code, token or PIN: owner, expiry (epoch ms), value. */
  record T(String uid, long exp, String x) {}

  static final Map<String, T> CODES = new HashMap<>(), ACCESS = new HashMap<>(), REFRESH = new HashMap<>(), VERIFY = new HashMap<>(), PINS = new HashMap<>();
  static final Map<String, JsonObject> TEMP = new HashMap<>();
  static final Map<String, byte[]> BLOBS = new HashMap<>();

  public static void main(String[] a) throws Exception {
    Path data = Paths.get(a.length > 2 ? a[2] : "stubs/server/data.json");
    D = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
    BLOBS.put("cm-clip", Files.readAllBytes(data.resolveSibling("cm-clip.mp4"))); // the seeded comment's video: 2 s, 72x128, H.264
    Endpoints.register();
    char[] pw = System.getProperty("stub.storepass", "stubpass").toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(a[0])) { ks.load(in, pw); }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, pw);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    int port = a.length > 1 ? Integer.parseInt(a[1]) : 443;
    HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
    s.setHttpsConfigurator(new HttpsConfigurator(ssl));
    s.createContext("/", StubServer::handle);
    s.setExecutor(Executors.newFixedThreadPool(8));
    s.start();
    System.out.println("stub backend listening on port " + port);
  }

  // ---- requests and routing ----

  static final class R {
    String m, path, type = "application/json";
    Map<String, String> p = new HashMap<>(), q;
    JsonObject b = new JsonObject(), me;
    byte[] raw;
    Headers h;

    String p(String k) { return p.get(k); }
    /** A body (JSON or form) value, else a query value. */
    String s(String k) { return b.has(k) && !b.get(k).isJsonNull() ? str(b, k) : q.get(k); }
    Double d(String k) { try { return Double.valueOf(s(k)); } catch (Exception e) { return null; } }
    int i(String k, int dflt) { Double v = d(k); return v == null ? dflt : v.intValue(); }
    boolean is(String k) { return "true".equals(s(k)); }
    List<String> list(String k) { return strs(b.get(k)); }
    JsonObject o(String k) { return b.has(k) && b.get(k).isJsonObject() ? b.getAsJsonObject(k) : new JsonObject(); }
    String uid() { return str(me, "userId"); }
  }

  static final class Fail extends RuntimeException {
    final int status, code;
    Fail(int status, int code, String msg) { super(msg); this.status = status; this.code = code; }
  }

  static Fail fail(int status, int code, String msg) { return new Fail(status, code, msg); }

  interface H { Object run(R r) throws Exception; }

  static final int PUB = 0, OPT = 1, AUTH = 2; // token ignored / guest allowed / sign-in needed
  static final List<Object[]> ROUTES = new ArrayList<>();

  static void on(int auth, String spec, H h) { ROUTES.add(new Object[]{auth, spec.split(" ")[0], spec.split(" ")[1].split("/"), h}); }

  static void handle(HttpExchange x) throws IOException {
    R r = new R();
    int st = 200;
    byte[] out;
    try {
      r.m = x.getRequestMethod();
      r.h = x.getRequestHeaders();
      r.path = x.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
      r.q = form(x.getRequestURI().getRawQuery());
      r.raw = x.getRequestBody().readAllBytes();
      String ct = String.valueOf(r.h.getFirst("Content-Type")), body = new String(r.raw, StandardCharsets.UTF_8);
      if (ct.contains("json") && body.startsWith("{")) r.b = JsonParser.parseString(body).getAsJsonObject();
      else if (ct.contains("form-urlencoded")) form(body).forEach(r.b::addProperty);
      Object res;
      synchronized (StubServer.class) { res = dispatch(r); }
      out = res instanceof byte[] bs ? bs : G.toJson(res).getBytes(StandardCharsets.UTF_8);
    } catch (Exception e) {
      Fail f = e instanceof Fail ff ? ff : fail(400, 1000, String.valueOf(e));
      if (f != e) e.printStackTrace();
      st = f.status;
      out = G.toJson(obj("errorCode", f.code, "message", f.getMessage(), "code", st)).getBytes(StandardCharsets.UTF_8);
    }
    System.out.println(r.m + " /" + r.path + " -> " + st);
    x.getResponseHeaders().set("Content-Type", r.type);
    x.sendResponseHeaders(st, out.length == 0 ? -1 : out.length);
    x.getResponseBody().write(out);
    x.close();
  }

  static Object dispatch(R r) throws Exception {
    String[] seg = r.path.split("/");
    boolean found = false;
    for (Object[] rt : ROUTES) {
      String[] s = (String[]) rt[2];
      boolean ok = s.length == seg.length;
      for (int i = 0; ok && i < s.length; i++)
        if (s[i].startsWith("{")) r.p.put(s[i].substring(1, s[i].length() - 1), URLDecoder.decode(seg[i], StandardCharsets.UTF_8));
        else ok = s[i].equals(seg[i]);
      found |= ok;
      if (!ok || !rt[1].equals(r.m)) { r.p.clear(); continue; }
      if ((int) rt[0] != PUB) r.me = bearer(r);
      if ((int) rt[0] == AUTH && r.me == null) throw fail(401, 2006, "Sign in required");
      return ((H) rt[3]).run(r);
    }
    throw fail(found ? 405 : 404, 1000, "No route");
  }

  static Map<String, String> form(String s) {
    Map<String, String> m = new LinkedHashMap<>();
    for (String kv : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
      String[] p = kv.split("=", 2);
      m.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
    }
    return m;
  }

  // ---- codes and tokens ----

  static long now() { return System.currentTimeMillis(); }

  static String iso(long t) { return Instant.ofEpochMilli(t).toString(); }

  static String iso() { return iso(now()); }

  static String uuid() { return UUID.randomUUID().toString(); }

  static String rid(String prefix) { return prefix + new java.math.BigInteger(128, RND).toString(16); }

  /** The signed-in user, null for a guest; a bad or expired token is a 401. */
  static JsonObject bearer(R r) {
    String a = r.h.getFirst("Authorization");
    if (a == null || a.isBlank()) return null;
    T t = ACCESS.get(a.replaceFirst("(?i)^bearer\\s+", "").trim());
    JsonObject u = t == null || t.exp() < now() ? null : user(t.uid());
    if (u == null || u.has("_deactivated")) throw fail(401, 2006, "Invalid or expired access token");
    return u;
  }

  static JsonObject authCode(JsonObject u) {
    String c = rid("ac");
    CODES.put(c, new T(str(u, "userId"), now() + 600_000, null));
    return ok("results", obj("authorizationCode", c));
  }

  static JsonObject token(String uid) {
    String at = rid("at"), rt = rid("rt");
    int secs = cfg("tokenSeconds", 3600).intValue();
    ACCESS.put(at, new T(uid, now() + secs * 1000L, null));
    REFRESH.put(rt, new T(uid, Long.MAX_VALUE, null));
    return obj("access_token", at, "token_type", "Bearer", "expires_in", secs, "refresh_token", rt, "userId", uid);
  }

  static void revoke(String uid) { for (Map<String, T> m : List.of(ACCESS, REFRESH, CODES)) m.values().removeIf(t -> uid.equals(t.uid())); }

  // ---- JSON and state ----

  static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

  /** Sets the pairs on o, skipping null values. */
  static JsonObject put(JsonObject o, Object... kv) {
    for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : G.toJsonTree(kv[i + 1]));
    return o;
  }

  static JsonObject ok(Object... kv) { return put(obj(kv), "success", true); }

  static JsonArray ja(Collection<?> items) { return G.toJsonTree(items).getAsJsonArray(); }

  static String str(JsonObject o, String k) {
    JsonElement e = o == null ? null : o.get(k);
    return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static double num(JsonObject o, String k) { return o == null || !o.has(k) ? 0 : o.get(k).getAsDouble(); }

  static boolean is(JsonObject o, String k) { return "true".equals(str(o, k)); }

  static List<String> strs(JsonElement e) { return e == null || !e.isJsonArray() ? new ArrayList<>() : e.getAsJsonArray().asList().stream().map(JsonElement::getAsString).collect(Collectors.toList()); }

  static JsonArray arr(JsonObject o, String k) { if (!o.has(k)) o.add(k, new JsonArray()); return o.getAsJsonArray(k); }

  static JsonObject sub(JsonObject o, String k) { if (!o.has(k)) o.add(k, new JsonObject()); return o.getAsJsonObject(k); }

  static boolean has(JsonObject o, String k, String v) { return strs(o.get(k)).contains(v); }

  static void toggle(JsonObject o, String k, String v, boolean on) {
    arr(o, k).remove(new JsonPrimitive(v));
    if (on) arr(o, k).add(v);
  }

  static JsonObject pub(JsonObject o) {
    JsonObject c = new JsonObject();
    o.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> c.add(e.getKey(), e.getValue().deepCopy()));
    return c;
  }

  static Number cfg(String k, Number d) { JsonObject c = D.getAsJsonObject("config"); return c.has(k) ? c.get(k).getAsNumber() : d; }

  static String cfg(String k) { return str(D.getAsJsonObject("config"), k); }

  static JsonArray col(String name) { return arr(D, name); }

  static Stream<JsonObject> all(String name) { return col(name).asList().stream().map(JsonElement::getAsJsonObject); }

  static long count(String col, Predicate<JsonObject> p) { return all(col).filter(p).count(); }

  static JsonObject find(String name, String key, String v) { return v == null ? null : all(name).filter(o -> v.equalsIgnoreCase(str(o, key))).findFirst().orElse(null); }

  static JsonObject need(String name, String key, String v) {
    JsonObject o = find(name, key, v);
    if (o == null) throw fail(404, 1000, "Unknown " + key);
    return o;
  }

  static JsonObject user(String id) { return find("users", "userId", id); }

  /** Not deactivated, and no block between the user and the viewer either way. */
  static boolean visible(JsonObject u, JsonObject me) {
    return u != null && !u.has("_deactivated") && (me == null || !(has(me, "_blocks", str(u, "userId")) || has(u, "_blocks", str(me, "userId"))));
  }

  static List<JsonObject> newest(Stream<JsonObject> s, String key) {
    return s.sorted(Comparator.comparing((JsonObject o) -> String.valueOf(str(o, key))).reversed()).collect(Collectors.toList());
  }

  /** One page (cursor = offset, limit); writes results.pagination {cursor, hits} and results.cursor. */
  static <X> List<X> page(List<X> l, R r, JsonObject res) {
    int from = Math.min(l.size(), Math.max(0, r.i("cursor", 0))), to = Math.min(l.size(), from + Math.max(1, r.i("limit", 20)));
    String next = to < l.size() ? "" + to : null;
    put(res, "pagination", obj("cursor", next, "hits", l.size()), "cursor", next);
    return l.subList(from, to);
  }

  /** A response envelope: entities (each id once, in order), results and top-level members. */
  static final class Env {
    final Map<String, Map<String, JsonObject>> ent = new LinkedHashMap<>();
    final JsonObject res = new JsonObject(), top = new JsonObject(), me;

    Env(JsonObject me, String... kinds) { this.me = me; for (String k : kinds) of(k); }

    Map<String, JsonObject> of(String kind) { return ent.computeIfAbsent(kind, k -> new LinkedHashMap<>()); }

    Env add(String kind, String id, JsonObject o) { of(kind).putIfAbsent(id, o); return this; }

    Env user(String id) { JsonObject u = StubServer.user(id); return u == null || of("users").containsKey(id) ? this : add("users", id, userView(u, me)); }

    Env merchant(String id) { JsonObject m = find("merchants", "merchantId", id); return m == null ? this : add("merchants", id, merchantView(m, me)); }

    /** A product with its offers (cheapest first) and their merchants. */
    Env product(String id) {
      JsonObject p = find("products", "productId", id);
      if (p == null || of("products").containsKey(id)) return this;
      List<JsonArray> os = offers(p);
      add("products", id, obj("productId", id, "merchantName", str(find("merchants", "merchantId", os.get(0).get(1).getAsString()), "name"),
          "orderedOfferIds", os.stream().map(f -> f.get(0)).collect(Collectors.toList()), "isHistorical", false));
      for (JsonArray f : os) {
        String mid = f.get(1).getAsString(), img = "product-" + id.substring(32);
        double amount = f.get(3).getAsDouble();
        add("offers", f.get(0).getAsString(), obj("offerId", f.get(0), "productId", id, "merchantId", mid, "merchantName", str(find("merchants", "merchantId", mid), "name"),
            "title", f.get(2), "description", str(p, "_brand") + " " + str(p, "_category"), "imageUrls", List.of(FILES + img), "images", List.of(img(img)),
            "price", obj("amount", amount, "currency", "GBP", "earnUpToAmount", round(amount * rate(mid))))).merchant(mid);
      }
      return this;
    }

    JsonObject json() {
      JsonObject e = new JsonObject(), o = ok("entities", e, "results", res);
      ent.forEach((k, v) -> e.add(k, ja(v.values())));
      top.entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
      return o;
    }
  }

  // ---- views ----

  static JsonObject img(String name) { return obj("imageId", name, "sizes", List.of(obj("imageUrl", FILES + name, "name", "original", "size", List.of(400, 400)))); }

  static String fullName(JsonObject u) { return Stream.of(str(u, "firstName"), str(u, "lastName")).filter(Objects::nonNull).collect(Collectors.joining(" ")); }

  static JsonObject userView(JsonObject u, JsonObject me) {
    JsonObject o = pub(u);
    String id = str(u, "userId");
    long rec = count("posts", p -> id.equals(str(p, "userId")) && "recommendation".equals(str(p, "postType"))), q = count("posts", p -> id.equals(str(p, "userId"))) - rec,
        pubW = count("wishlists", w -> id.equals(str(w, "userId")) && "public".equals(str(w, "visibility")));
    put(o, "name", fullName(u), "postCount", rec + q, "recommendationCount", rec, "questionCount", q, "postCounts", obj("postCount", rec + q, "questionCount", q, "recommendationCount", rec),
        "profileImage", u.has("_image") ? u.get("_image") : img("avatar-" + id), "currentUserFollows", me == null ? null : has(me, "_follows", id), "isBlocked", me == null ? null : has(me, "_blocks", id),
        "connectionCounts", obj("followers", count("users", x -> has(x, "_follows", id)), "followees", strs(u.get("_follows")).size()),
        "wishlistCounts", obj("publicWishlists", pubW, "privateWishlists", u == me ? count("wishlists", w -> id.equals(str(w, "userId"))) - pubW : 0),
        "socialMediaAccounts", sub(u, "_social").keySet().stream().map(n -> obj("network", n, "linked", true)).collect(Collectors.toList()),
        "affinityCategories", all("affinityCategories").map(c -> put(put(c.deepCopy(), "imageUrl", FILES + str(c, "imageUrl")), "selected", has(u, "_categories", str(c, "affinityCategoryId")))).collect(Collectors.toList()));
    double shares = u == me ? balance(id)[0] : 0, price = price(), prev = prevPrice(); // the balance change as the dashboard has it
    if (u == me) put(o, "weshares", shares, "balanceChange", obj("currentTotal", round(shares * price), "previousTotal", round(shares * prev), "change", round(shares * (price - prev)),
        "changePercent", round((price - prev) / prev * 100)), "joinReferralUrl", cfg("web") + "display/join?ref=" + str(u, "username"), "influenceRewardRate", cfg("influenceRewardRate", 0.02),
        "referralGroup", obj("rewardRate", String.valueOf(cfg("referralRewardRate", 0.05)))); // the app reads the rate as text
    else for (String k : List.of("email", "dob", "allowMarketingEmails")) o.remove(k);
    return o;
  }

  static double price() { return cfg("wesharePrice", 1).doubleValue(); }

  /** The share price before the latest one in the price history (the dashboard's balance change is against it). */
  static double prevPrice() {
    JsonArray h = D.getAsJsonObject("config").getAsJsonArray("priceHistory");
    return h.get(Math.max(0, h.size() - 2)).getAsJsonArray().get(1).getAsDouble();
  }

  static double round(double v) { return Math.round(v * 100) / 100.0; }

  static double rate(String merchantId) { return num(find("merchants", "merchantId", merchantId), "purchaseRewardRate"); }

  /** Shares a sale earns its buyer (a gift: its whole value) or, influenced = true, its influencer. */
  static double shares(JsonObject p, boolean influenced) {
    double v = num(p, "saleValue");
    return round((influenced ? v * cfg("influenceRewardRate", 0.02).doubleValue() : "gift".equals(str(p, "type")) ? v : v * rate(str(p, "merchantId"))) / price());
  }

  /** In shares: [available, purchases, influenced, referrals]: approved sales and referrals, less withdrawals. */
  static double[] balance(String uid) {
    double[] b = new double[4];
    all("purchases").filter(p -> "approved".equals(str(p, "status"))).forEach(p -> {
      if (uid.equals(str(p, "userId"))) b[1] += shares(p, false);
      if (uid.equals(str(p, "influencerId"))) b[2] += shares(p, true);
    });
    b[3] = count("users", u -> uid.equals(str(u, "_referredBy"))) * cfg("referralShares", 4).doubleValue();
    b[0] = b[1] + b[2] + b[3] - all("withdrawals").filter(w -> uid.equals(str(w, "userId"))).mapToDouble(w -> num(w, "withdrawnAmountShares")).sum();
    return Arrays.stream(b).map(StubServer::round).toArray();
  }

  static JsonObject merchantView(JsonObject m, JsonObject me) {
    String id = str(m, "merchantId"), logo = FILES + "logo-" + id;
    JsonObject size = obj("width", 200, "height", 200, "imageUri", logo);
    return put(pub(m), "merchantName", str(m, "name"), "isFavorite", me != null && has(me, "_favorites", id), "available", true, "inSearch", true, "isVisible", true,
        "hasOffers", all("products").anyMatch(p -> p.get("_offers").toString().contains(id)), "merchantImageSrc", logo, "merchantImageSmall", logo,
        "coverImageWide", logo + "-cover", "coverImageSmall", logo + "-cover", "logoImage", obj("sizes", obj("src", size, "merchantSmall", size, "merchantLarge", size)));
  }

  /** A product's offers [offerId, merchantId, title, price], cheapest first. */
  static List<JsonArray> offers(JsonObject p) {
    return p.getAsJsonArray("_offers").asList().stream().map(JsonElement::getAsJsonArray).sorted(Comparator.comparingDouble(f -> f.get(3).getAsDouble())).collect(Collectors.toList());
  }

  static double minPrice(JsonObject p) { return offers(p).get(0).get(3).getAsDouble(); }

  static String title(JsonObject p) { return offers(p).get(0).get(2).getAsString(); }

  static final Pattern TOKENS = Pattern.compile("#(\\w+)|@(\\w+)|(https?://\\S+)");

  /** A caption or comment as parts: text, hashtags, mentions ("@name" with the user's id), links. Hashtags and mentions carry no text: the app reads a part with text as plain text (an unknown user's mention stays text). */
  static JsonArray body(String text) {
    JsonArray a = new JsonArray();
    Matcher m = TOKENS.matcher(text = String.valueOf(text));
    int at = 0;
    for (; m.find(); at = m.end()) {
      if (m.start() > at) a.add(obj("text", text.substring(at, m.start())));
      String userId = str(find("users", "username", m.group(2)), "userId");
      a.add(obj("text", m.group(1) != null || userId != null ? null : m.group(), "hashtag", m.group(1), "url", m.group(3), "username", userId == null ? null : m.group(), "userId", userId));
    }
    if (at < text.length()) a.add(obj("text", text.substring(at)));
    return a;
  }

  static List<String> likers(JsonObject o) { return arr(o, "_likes").asList().stream().map(l -> str((JsonObject) l, "userId")).collect(Collectors.toList()); }

  static void like(JsonObject o, String uid, boolean on) {
    arr(o, "_likes").asList().removeIf(l -> uid.equals(str((JsonObject) l, "userId")));
    if (on) arr(o, "_likes").add(obj("userId", uid, "likedAt", iso()));
  }

  /** A post, comment or wishlist with its like count, the viewer's like and its comment count (the likes list only from the likes endpoints). */
  static JsonObject social(JsonObject o, JsonObject me, String idKey, String childKey) {
    String id = str(o, idKey);
    return put(pub(o), "likeCount", likers(o).size(), "currentUserLikes", me != null && likers(o).contains(str(me, "userId")),
        "commentCount", count("comments", c -> id.equals(str(c, childKey))));
  }

  /** The likes of others than the viewer: the like summary names up to three of them. */
  static List<JsonElement> otherLikes(JsonObject p, JsonObject me) {
    return arr(p, "_likes").asList().stream().filter(l -> me == null || !str(me, "userId").equals(str((JsonObject) l, "userId"))).collect(Collectors.toList());
  }

  static JsonObject postView(JsonObject p, JsonObject me) {
    List<JsonElement> likes = otherLikes(p, me);
    return put(social(p, me, "postId", "postId"), "captionBody", body(str(p, "captionString")), "media", p.has("media") ? null : new JsonArray(),
        "likeSummary", obj("otherLikersCount", Math.max(0, likes.size() - 3), "likerUsers", likes.stream().limit(3).collect(Collectors.toList())));
  }

  static JsonObject commentView(JsonObject c, JsonObject me) {
    JsonObject parent = c.has("postId") ? find("posts", "postId", str(c, "postId")) : find("wishlists", "wishlistId", str(c, "wishlistId"));
    return put(social(c, me, "commentId", "parentCommentId"), "commentBody", body(str(c, "commentString")),
        "canBeDeleted", me != null && (str(me, "userId").equals(str(c, "userId")) || str(me, "userId").equals(str(parent, "userId"))));
  }

  static JsonObject wishlistView(JsonObject w, JsonObject me) {
    return put(social(w, me, "wishlistId", "wishlistId"), "itemCount", count("wishlistItems", i -> str(w, "wishlistId").equals(str(i, "wishlistId"))));
  }
}
