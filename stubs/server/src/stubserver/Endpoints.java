/*
 * Routes of the stand-in backend (see StubServer) for the app's Retrofit services: CommonV3Api, AuthApi, CommentApis,
 * PostEditorApis, SettingsApi, WithdrawalApi, RetailerApis, HomeFeedSlidesAPI (mobile host), PlatformJsApi
 * (platform-js host), OutageApi and the AmazonApi uploads.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.*;

/**
 * Each route is registered through on(access, "METHOD path", handler) from register(). Handlers
 * registered with AUTH use r.me and r.uid() without a null check, while OPT handlers allow r.me to
 * be null. A handler reads the request through R, reads and changes the JSON collections of the
 * shared data, and returns a JSON body or raw bytes, or throws what fail builds from an HTTP
 * status and an app error code.
 */
final class Endpoints {
  /**
   * Registration fields in the order in which validate and register check them; register skips
   * gender only when it is absent, so gender is the one optional field.
   */
  static final List<String> FIELDS = List.of("firstName", "lastName", "email", "username", "password", "dob", "gender");
  /**
   * Per user, the times in epoch milliseconds of recent address lookups; a user's old entries are
   * pruned only when that user looks up again.
   */
  static final Map<String, List<Long>> LOOKUPS = new HashMap<>();

  static void register() { accounts(); social(); shop(); money(); platform(); }

  /**
   * Gives null for null, empty or blank input, so callers use it both as a required-field test and
   * as a lowercase search term; "  Ab " gives "ab".
   */
  static String low(String s) { return s == null || s.isBlank() ? null : s.trim().toLowerCase(); }

  /**
   * A null term matches everything, so an absent search term lists all; the term must already be
   * lowercase, as low makes it.
   */
  static boolean like(String hay, String term) { return term == null || String.valueOf(hay).toLowerCase().contains(term); }

  static <X> List<X> to(Stream<X> s) { return s.collect(Collectors.toList()); }

  static List<String> ids(Stream<JsonObject> s, String key) { return to(s.map(o -> str(o, key))); }

  static JsonObject me(R r) { return new Env(r.me).user(r.uid()).json(); }

  /**
   * Throws 403 unless the object's userId is the caller's, and returns the object so a call can be
   * chained, as in col(...).remove(own(...)).
   */
  static JsonObject own(JsonObject o, R r) {
    if (!r.uid().equals(str(o, "userId"))) throw fail(403, 1000, "Not yours");
    return o;
  }

  static JsonObject terms() { return D.getAsJsonObject("terms"); }

  // ---------------------------------------------------------------- accounts and users

  static LocalDate date(String v) {
    // Parses only the first ten characters, so a time part as in "1990-05-01T00:00" is ignored. A
    // shorter or null string throws inside the try and is caught, giving null like any date that
    // fits none of the three patterns.
    for (String f : List.of("yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy")) try { return LocalDate.parse(v.substring(0, 10), DateTimeFormatter.ofPattern(f)); } catch (Exception e) { }
    return null;
  }

  /**
   * Whole years from the date to today; a date in the future gives zero or less.
   */
  static int age(LocalDate d) { return Period.between(d, LocalDate.now()).getYears(); }

  /** A registration field as the app reads its check: {valid (well-formed, a taken one too), available (free to use), errorCode}. */
  static JsonObject check(String f, String v, JsonObject me) {
    // A null value is checked as an empty string, and surrounding spaces are ignored.
    String s = v == null ? "" : v.trim();
    // Only username and email are looked up among existing users, since only those two must be
    // unique.
    JsonObject other = f.matches("username|email") ? find("users", f, s) : null;
    LocalDate d = date(s);
    // The caller's own record, compared by identity, does not count as taken, so saving one's own
    // email or username again passes.
    boolean taken = other != null && other != me, first = f.equals("firstName");
    // Each field gives 0 when it is acceptable or one error code. For example, the username "Ab"
    // fails the lowercase pattern with 1101 before the taken test is reached, and the password
    // "abcdefg1" (8 characters, a letter and a digit) gives 0.
    int err = switch (f) {
      case "firstName", "lastName" -> s.isEmpty() ? (first ? 1108 : 1109) : s.matches("[\\p{L} '.-]{1,50}") ? 0 : first ? 1111 : 1112;
      case "username" -> s.isEmpty() ? 1107 : !s.matches("[a-z0-9._]{3,30}") ? 1101 : taken ? 1118 : 0;
      case "email" -> s.isEmpty() ? 1103 : !s.matches("[^@\\s]+@[^@\\s]+\\.\\w+") ? 1100 : taken ? 1117 : 0;
      case "password" -> s.isEmpty() ? 1105 : s.length() < 8 || !s.matches(".*[A-Za-z].*") || !s.matches(".*\\d.*") ? 1106 : 0;
      // A date of birth must parse and give an age from 18 to 120 inclusive.
      case "dob" -> s.isEmpty() ? 1110 : d == null || age(d) < 18 || age(d) > 120 ? 1114 : 0;
      // Only gender reaches this branch among the names in FIELDS; any other field name would be
      // checked as a gender too.
      default -> s.matches("male|female|non-binary|prefer-not-to-say") ? 0 : 1113;
    };
    // A value that is well-formed but held by someone else gives valid true, available false and
    // its code; a taken email, for example, gives valid true, available false and errorCode 1117.
    return obj("valid", err == 0 || taken, "available", err == 0, "errorCode", err == 0 ? null : err);
  }

  /**
   * Throws 409 when the value is well-formed but taken, otherwise 400, carrying check's error
   * code. It returns the value in the form to store: dob as yyyy-MM-dd ("01/05/1990" becomes
   * "1990-05-01"), email trimmed and lowercased, and every other field as sent.
   */
  static String require(String f, String v, JsonObject me) {
    JsonObject c = check(f, v, me);
    if (!is(c, "available")) throw fail(is(c, "valid") ? 409 : 400, c.get("errorCode").getAsInt(), "Invalid " + f);
    return f.equals("dob") ? date(v).toString() : f.equals("email") ? v.trim().toLowerCase() : v;
  }

  /** Password sign-in (email or username), or a social temp token; both together link the social account. */
  static JsonObject login(R r) {
    // An email, when sent, wins over a username as the sign-in key.
    String key = r.s("email") != null ? r.s("email") : r.s("username"), pw = r.s("password");
    JsonObject temp = TEMP.get(String.valueOf(r.s("oauthTempToken"))), u;
    // A social token that was sent but is not held fails at once, before any password check.
    if (r.s("oauthTempToken") != null && temp == null) throw fail(401, 1119, "Invalid social token");
    // With only a token, the user already linked to that network code signs in; if there is none,
    // u stays null and fails below with 1120.
    if (key == null && temp != null) u = linked(str(temp, "network"), str(temp, "code"));
    else {
      if (key == null || pw == null || pw.isEmpty()) throw fail(400, key == null ? 1104 : 1105, "Credentials required");
      u = find("users", r.s("email") != null ? "email" : "username", key.trim());
      if (u == null || !pw.equals(str(u, "_password"))) throw fail(401, 2006, "Wrong credentials");
      // A password together with a token links the social account to this user only after the
      // password check has passed.
      if (temp != null) link(u, str(temp, "network"), str(temp, "code"));
    }
    // A deactivated account is refused even with the right password.
    if (u == null || u.has("_deactivated")) throw fail(401, u == null ? 1120 : 1102, "No account for this login");
    if (is(u, "isSuspended")) throw fail(403, 2013, "Account suspended");
    return u;
  }

  /**
   * Finds the user whose _social object maps this network name to exactly this code, or null when
   * no user has it.
   */
  static JsonObject linked(String net, String code) { return all("users").filter(x -> code.equals(str(sub(x, "_social"), net))).findFirst().orElse(null); }

  static void link(JsonObject u, String net, String code) {
    // Linking a code already held by another user fails with 409; linking it again to the same
    // user just overwrites the entry.
    if (linked(net, code) != null && linked(net, code) != u) throw fail(409, 2010, "Connected to another user");
    sub(u, "_social").addProperty(net, code);
  }

  static JsonObject newUser(String email, String username) {
    // A new user starts out having accepted the current terms version, which the token route
    // compares later.
    JsonObject u = obj("userId", uuid(), "username", username, "email", email, "createdAt", iso(), "_tsncs", str(terms(), "version"));
    col("users").add(u);
    return u;
  }

  static JsonObject usersPage(R r, List<String> ids) {
    Env e = new Env(r.me, "users");
    // Users that visible rejects are dropped before paging, so a page is filled only with users
    // the caller may see.
    page(to(ids.stream().filter(id -> visible(user(id), r.me))), r, e.res).forEach(e::user);
    return e.json();
  }

  static void accounts() {
    on(PUB, "POST v3/oauth/token", r -> {
      if (!"android".equals(r.s("client_id")) || !"secret".equals(r.s("client_secret"))) throw fail(401, 1005, "Invalid client");
      // A refresh_token grant is redeemed from REFRESH, any other grant type from the
      // authorization codes.
      Map<String, T> store = "refresh_token".equals(r.s("grant_type")) ? REFRESH : CODES;
      String key = String.valueOf(r.s(store == REFRESH ? "refresh_token" : "code")), v = str(terms(), "version");
      // The grant is removed before it is checked, so each code or refresh token can be redeemed
      // at most once.
      T t = store.remove(key);
      if (t == null || t.exp() < now()) throw fail(401, 1119, "Invalid or expired grant");
      JsonObject u = user(t.uid());
      if (!v.equals(str(u, "_tsncs"))) { // the app sends the version of the terms it accepted as redirect_uri
        // When the terms have changed and the app has not sent the current version, the grant is
        // put back before failing with 451, so the same code works once the user accepts.
        if (!v.equals(r.s("redirect_uri"))) { store.put(key, t); throw fail(451, 1115, "Accept the current terms"); }
        u.addProperty("_tsncs", v);
      }
      return token(t.uid());
    });
    on(PUB, "POST v3/auth/login", r -> authCode(login(r)));
    on(AUTH, "POST v3/auth/verify", r -> {
      String t = rid("vt");
      // login must return the very object of the session user (compared by identity), so another
      // account's credentials fail; the token then lasts 900000 ms, 15 minutes, for the withdrawal
      // request.
      if (login(r) != r.me) throw fail(401, 2006, "Not your credentials");
      VERIFY.put(t, new T(r.uid(), now() + 900_000, null));
      return ok("results", obj("verificationToken", t));
    });
    on(PUB, "POST v3/social/exchange", r -> { // a token "<network>:[<given name>:<family name>:]<email>" stands for a network account with that email and names
      String code = String.valueOf(r.s("code")), temp = rid("ot");
      String[] n = code.split(":", -1);
      JsonObject u = linked(r.s("network"), code);
      // An email comes from the linked user if there is one, otherwise from the code when it
      // contains '@'.
      String email = u != null ? str(u, "email") : code.contains("@") ? code.substring(code.lastIndexOf(':') + 1) : null;
      // A temporary token is kept even when no user is linked, so login or register can later use
      // it to link the account.
      TEMP.put(temp, obj("network", r.s("network"), "code", code));
      return ok("results", obj("entities", obj("userId", str(u, "userId")), "socialLogin", obj("isEmailExists", find("users", "email", email) != null, "oauthTempToken", temp,
          "oauthNetworkUser", obj("email", email, "firstName", n.length == 4 ? n[1] : null, "lastName", n.length == 4 ? n[2] : null))));
    });
    on(AUTH, "POST v3/social/connect", r -> { link(r.me, r.s("network"), String.valueOf(r.s("code"))); return me(r); });
    on(AUTH, "POST v3/social/disconnect", r -> { sub(r.me, "_social").remove(String.valueOf(r.s("network"))); return me(r); });
    on(OPT, "POST v3/auth/validate", r -> {
      JsonObject v = new JsonObject();
      // Only the fields present in the request are checked; with no signed-in user, r.me is null
      // and any holder of a username or email counts as taken.
      FIELDS.stream().filter(f -> r.s(f) != null).forEach(f -> v.add(f, check(f, r.s(f), r.me)));
      return ok("results", obj("validation", v));
    });
    on(PUB, "GET v3/auth/username-suggestions", r -> {
      // From "Ann" and "Lee" the base is "ann.lee"; the candidates are "ann.lee", "annlee",
      // "ann_lee", then "annlee1" to "annlee98", and the first five that check finds available are
      // returned.
      String n = (r.s("firstName") + "." + r.s("lastName")).toLowerCase().replaceAll("[^a-z.]", "");
      return ok("entities", obj("usernameSuggestions", to(Stream.concat(Stream.of(n, n.replace(".", ""), n.replace(".", "_")), IntStream.range(1, 99).mapToObj(i -> n.replace(".", "") + i))
          .filter(x -> is(check("username", x, null), "available")).limit(5))));
    });
    on(PUB, "POST v3/auth/founder", r -> obj("founderExists", is(find("users", "username", r.s("username")), "_founder")));
    on(PUB, "GET v3/tsncs", r -> ok("results", obj("tsncs", terms())));
    on(PUB, "POST v3/auth/register", r -> {
      Map<String, String> v = new HashMap<>();
      // require throws at the first failing field in FIELDS order, so the error reports only that
      // field.
      FIELDS.stream().filter(f -> !f.equals("gender") || r.s(f) != null).forEach(f -> v.put(f, require(f, r.s(f), null)));
      // The inviting user is matched by username, lowercased first.
      JsonObject temp = TEMP.get(String.valueOf(r.s("oauthTempToken"))), f = find("users", "username", low(r.s("founderUsername")));
      if (!r.is("tsncsAgreed")) throw fail(400, 1116, "Agree to the terms");
      if (low(r.s("founderUsername")) != null && f == null) throw fail(400, 1102, "Unknown inviting user");
      // The password is kept under _password and the inviting user's id under _referredBy, both
      // with leading underscores like the other fields that are not meant for output.
      JsonObject u = put(newUser(v.get("email"), v.get("username")), "firstName", v.get("firstName"), "lastName", v.get("lastName"), "dob", v.get("dob"), "gender", v.get("gender"),
          "_password", v.get("password"), "allowMarketingEmails", r.is("marketingEmails"), "_referredBy", str(f, "userId"), "_categories", r.list("affinityCategoryIds"));
      if (temp != null) link(u, str(temp, "network"), str(temp, "code"));
      return authCode(u);
    });
    on(PUB, "POST v3/auth/light-registration-token", r -> { // finishes a light registration made on the web (data: lightRegistrations)
      JsonObject t = need("lightRegistrations", "token", r.s("token"));
      col("lightRegistrations").remove(t);
      // The light registration is removed before its email is checked, so it is used once whether
      // or not the check passes; the username is "user" followed by a number from 1000 to 9999.
      return authCode(put(newUser(require("email", str(t, "email"), null), "user" + (1000 + RND.nextInt(9000))), "lightRegistered", true));
    });
    on(AUTH, "POST v3/auth/full-registration", r -> {
      if (!r.is("user_agreement")) throw fail(400, 1116, "Accept the user agreement");
      // This route takes snake_case fields; require is passed r.me, so the caller's own username
      // and email do not count as taken.
      put(r.me, "firstName", require("firstName", r.s("first_name"), r.me), "lastName", require("lastName", r.s("last_name"), r.me), "gender", r.s("gender"),
          "username", require("username", r.s("username"), r.me), "dob", require("dob", r.s("date_of_birth"), r.me),
          "_password", require("password", r.s("password"), r.me), "allowMarketingEmails", r.is("allow_marketing_emails"), "lightRegistered", false);
      return me(r);
    });
    on(AUTH, "GET v3/users/me", Endpoints::me);
    for (String k : List.of("user-id/{id}", "username/{name}")) on(OPT, "GET v3/users/by-" + k, r -> {
      JsonObject u = r.p("id") != null ? user(r.p("id")) : find("users", "username", r.p("name"));
      if (!visible(u, r.me)) throw fail(404, 1102, "No such user");
      return new Env(r.me).user(str(u, "userId")).json();
    });
    for (String a : List.of("follow", "unfollow", "block", "unblock")) on(AUTH, "POST v3/users/by-user-id/{id}/" + a, r -> {
      JsonObject t = user(r.p("id"));
      if (t == null || t == r.me || (a.equals("follow") && !visible(t, r.me))) throw fail(400, 1000, "Not possible");
      // "follow" and "unfollow" both end with "follow" and change _follows, while block and
      // unblock change _blocks; the "un" prefix turns the entry off.
      toggle(r.me, a.endsWith("follow") ? "_follows" : "_blocks", r.p("id"), !a.startsWith("un"));
      if (a.equals("follow")) event(r, "followers/start", r.p("id"), obj("followerUserIds", List.of(r.uid())));
      // Blocking also drops any follow between the two users, in both directions.
      if (a.equals("block")) { toggle(r.me, "_follows", r.p("id"), false); toggle(t, "_follows", r.uid(), false); }
      return new Env(r.me).user(r.p("id")).json();
    });
    on(AUTH, "POST v3/users/me/blocked", r -> { // the people I block are hidden everywhere but here
      Env e = new Env(r.me, "users");
      // Blocked ids whose user no longer exists or is deactivated are left out.
      page(to(strs(r.me.get("_blocks")).stream().filter(id -> user(id) != null && !user(id).has("_deactivated"))), r, e.res).forEach(e::user);
      return e.json();
    });
    // A user's followers are the users whose _follows list holds that id.
    on(OPT, "POST v3/users/by-user-id/{id}/followers", r -> usersPage(r, ids(all("users").filter(u -> has(u, "_follows", r.p("id"))), "userId")));
    on(OPT, "POST v3/users/by-user-id/{id}/followees", r -> usersPage(r, strs(need("users", "userId", r.p("id")).get("_follows"))));
    on(AUTH, "POST v3/users/me/referrals", r -> { // each referral: the shares the balance counts for it, the referral rate and its approved sales, as its row reads them
      JsonObject o = usersPage(r, ids(all("users").filter(u -> r.uid().equals(str(u, "_referredBy"))), "userId"));
      // The share count and rate come from config, with 4 and 0.05 as defaults; grossSaleValue
      // sums the saleValue of the referred user's approved purchases only.
      o.getAsJsonObject("entities").getAsJsonArray("users").forEach(u -> put(u.getAsJsonObject(), "weshares", cfg("referralShares", 4),
          "registrationSource", obj("rewardRate", String.valueOf(cfg("referralRewardRate", 0.05))), "userLedger", obj("grossSaleValue", all("purchases")
              .filter(p -> "approved".equals(str(p, "status")) && str(u.getAsJsonObject(), "userId").equals(str(p, "userId"))).mapToDouble(p -> num(p, "saleValue")).sum())));
      return o;
    });
    on(OPT, "POST v3/users/search", r -> {
      String t = low(r.s("searchTerm"));
      // Suspended users are excluded, and the rest are sorted by follower count, most first,
      // through a negated count.
      JsonObject o = usersPage(r, ids(all("users").filter(u -> !is(u, "isSuspended") && like(str(u, "username") + " " + fullName(u), t))
          .sorted(Comparator.comparingLong(u -> -count("users", x -> has(x, "_follows", str(u, "userId"))))), "userId"));
      // The search result lists only the ids that survived paging and the visibility filter, in
      // page order.
      List<String> shown = ids(o.getAsJsonObject("entities").getAsJsonArray("users").asList().stream().map(JsonElement::getAsJsonObject), "userId");
      o.getAsJsonObject("results").add("search", ja(List.of(obj("resultType", "users", "valueType", "userIds", "values", shown,
          "hybrid", to(shown.stream().map(id -> obj("value", id, "url", cfg("web") + "display/user/" + id)))))));
      return o;
    });
    on(AUTH, "PUT v3/users/me/settings/password", r -> { r.me.addProperty("_password", require("password", r.s("newPassword"), r.me)); return ok(); });
    on(AUTH, "PUT v3/users/me/settings/email", r -> me(upd(r, "email", require("email", r.s("email"), r.me))));
    on(AUTH, "PUT v3/users/me/settings/names", r -> me(upd(r, "firstName", require("firstName", r.s("firstName"), r.me), "lastName", require("lastName", r.s("lastName"), r.me))));
    on(AUTH, "PUT v3/users/me/settings/bio", r -> {
      // A bio over 150 characters is refused with 400 before anything is stored.
      if (String.valueOf(r.s("bio")).length() > 150) throw fail(400, 2007, "Bio too long");
      return me(upd(r, "bio", r.s("bio")));
    });
    on(AUTH, "PUT v3/users/me/settings/affinity-categories", r -> {
      // Each category id is looked up first, so an unknown one stops the update before any change.
      r.list("affinityCategoryIds").forEach(c -> need("affinityCategories", "affinityCategoryId", c));
      return me(upd(r, "_categories", r.list("affinityCategoryIds")));
    });
    on(AUTH, "POST v3/users/me/settings/profile-image", r -> {
      JsonObject m = media(r, r.s("mediaRef"));
      // Only the caller's own media that has finished uploading as an image can become the profile
      // picture.
      if (!"complete".equals(str(m, "status")) || !"image".equals(str(m, "mediaType"))) throw fail(400, 1000, "Not an uploaded image");
      return me(upd(r, "_image", m.get("image")));
    });
    // Deactivation also revokes the user's tokens, and login refuses a deactivated account from
    // then on.
    on(AUTH, "POST v3/users/me/settings/deactivate", r -> { r.me.addProperty("_deactivated", true); revoke(r.uid()); return ok(); });
    // POST adds the push token and DELETE removes it, both through toggle on _pushTokens.
    for (String m : List.of("POST", "DELETE")) on(AUTH, m + " v3/users/me/push-tokens", r -> { toggle(r.me, "_pushTokens", r.s("token"), m.equals("POST")); return ok(); });
  }

  /**
   * Sets the fields on the signed-in user and returns the request, so me(...) can wrap the call.
   */
  static R upd(R r, Object... kv) { put(r.me, kv); return r; }

  // ---------------------------------------------------------------- feed, posts, comments, wishlists, sharing

  static JsonObject post(String id) { return need("posts", "postId", id); }

  static Env addPost(Env e, JsonObject p) {
    // Besides the post view and its author, up to three users from otherLikes and every tagged
    // product go into the entities.
    e.add("posts", str(p, "postId"), postView(p, e.me)).user(str(p, "userId"));
    otherLikes(p, e.me).stream().limit(3).forEach(l -> e.user(str((JsonObject) l, "userId")));
    strs(p.get("productIds")).forEach(e::product);
    return e;
  }

  static JsonObject posts(R r, Stream<JsonObject> s) {
    Env e = new Env(r.me, "posts");
    page(newest(s, "createdAt"), r, e.res).forEach(p -> addPost(e, p));
    return e.json();
  }

  static Env addComment(Env e, JsonObject c) { return e.add("comments", str(c, "commentId"), commentView(c, e.me)).user(str(c, "userId")).product(str(c, "productId")); }

  /**
   * Any type other than post or wishlist, null included, is treated as a comment id.
   */
  static JsonObject target(String type, String id, JsonObject me) {
    return switch (String.valueOf(type)) {
      case "post" -> post(id);
      case "wishlist" -> wishlist(id, me);
      default -> need("comments", "commentId", id);
    };
  }

  static JsonObject wishlist(String id, JsonObject me) {
    JsonObject w = need("wishlists", "wishlistId", id);
    // For anyone but the owner, a wishlist that is not public fails with the same 404 status as
    // one that is missing.
    if (!"public".equals(str(w, "visibility")) && (me == null || !str(me, "userId").equals(str(w, "userId")))) throw fail(404, 1000, "Private wishlist");
    return w;
  }

  static String addItem(JsonObject w, String productId) {
    // The product may be given by its id or by an external id; the stored item always holds the
    // internal productId.
    String pid = str(product(productId, null), "productId"), wid = str(w, "wishlistId");
    JsonObject i = all("wishlistItems").filter(x -> wid.equals(str(x, "wishlistId")) && pid.equals(str(x, "productId"))).findFirst().orElse(null);
    // An existing item for the same product is reused, so adding a product twice gives the same
    // wishlistItemId.
    if (i == null) col("wishlistItems").add(i = obj("wishlistItemId", uuid(), "wishlistId", wid, "productId", pid, "isPurchased", false));
    return str(i, "wishlistItemId");
  }

  static String visibility(String v) {
    // null passes through unchanged; any other value must be exactly "public" or "private".
    if (v != null && !v.matches("public|private")) throw fail(400, 2007, "Bad visibility");
    return v;
  }

  /** Records an activity entry: the signed-in user did something that concerns user "to" (null: their followers). */
  static void event(R r, String type, String to, JsonObject data) {
    // Nothing is recorded when the caller is also the target, so liking one's own post makes no
    // entry. A null target is still recorded, since uid never equals null.
    if (!r.uid().equals(to)) col("events").add(obj("entryId", uuid(), "entryType", type, "entryAt", iso(), "entryUserId", r.uid(), "feedUserId", to, "data", data));
  }

  static void social() {
    on(AUTH, "POST v3/newsfeed", r -> {
      Env e = new Env(r.me, "posts");
      // The feed holds the caller's own posts and those of the users the caller follows, newest
      // first, and each post gives an entry with the id "feed-" plus its postId.
      List<JsonObject> entries = to(page(newest(all("posts").filter(p -> r.uid().equals(str(p, "userId")) || has(r.me, "_follows", str(p, "userId"))), "createdAt"), r, e.res)
          .stream().peek(p -> addPost(e, p)).map(p -> obj("entryId", "feed-" + str(p, "postId"), "feedUserId", r.uid(), "entryType", "posts/post-created",
              "entryAt", str(p, "createdAt"), "entryUserId", str(p, "userId"), "data", obj("postId", str(p, "postId"), "userId", str(p, "userId"), "productIds", p.get("productIds")))));
      e.top.add("currentUser", obj("userId", r.uid(), "wesharePrice", price(), "newsfeedEntries", entries));
      return e.json();
    });
    on(AUTH, "POST v3/activity-feed", r -> { // "me": what others did to the user; "following": what the users they follow did
      // Any type other than "following" counts as the caller's own activity.
      boolean mine = !"following".equals(r.s("type"));
      Env e = new Env(r.me, "users");
      // In the "following" view, entries aimed at the caller are left out, because the caller's
      // own view already shows them.
      List<JsonObject> l = page(newest(all("events").filter(x -> mine ? r.uid().equals(str(x, "feedUserId")) : has(r.me, "_follows", str(x, "entryUserId")) && !r.uid().equals(str(x, "feedUserId"))), "entryAt"), r, e.res);
      for (JsonObject x : l) {
        // A post or comment that has since been deleted is found as null and is skipped, while the
        // entry still shows its users.
        JsonObject d = x.getAsJsonObject("data"), p = find("posts", "postId", str(d, "postId")), c = find("comments", "commentId", str(d, "commentId"));
        e.user(str(x, "entryUserId")).user(str(x, "feedUserId"));
        if (p != null) addPost(e, p);
        if (c != null) addComment(e, c);
      }
      e.top.add("currentUser", obj("userId", r.uid(), "newsfeedEntries", l));
      return e.json();
    });
    on(OPT, "GET v3/posts/by-post-id/{id}", r -> addPost(new Env(r.me), post(r.p("id"))).json());
    on(OPT, "POST v3/posts/by-user-id/{id}", r -> posts(r, all("posts").filter(p -> r.p("id").equals(str(p, "userId")) && (r.s("type") == null || r.s("type").equals(str(p, "postType"))))));
    on(AUTH, "DELETE v3/posts/by-post-id/{id}", r -> {
      col("posts").remove(own(post(r.p("id")), r));
      // Replies copy the postId of their parent in save, so removing by postId removes the whole
      // thread.
      col("comments").asList().removeIf(c -> r.p("id").equals(str((JsonObject) c, "postId")));
      return ok();
    });
    // A post matches when a TOKENS match in its caption (group 1) equals the requested tag,
    // without '#' and ignoring case.
    on(OPT, "POST v3/search/hashtags", r -> posts(r, all("posts").filter(p -> TOKENS.matcher(String.valueOf(str(p, "captionString"))).results()
        .anyMatch(m -> String.valueOf(r.s("hashTag")).replace("#", "").equalsIgnoreCase(m.group(1))))));
    on(OPT, "POST v3/search/suggestions", r -> { // per facet: user ids, hashtags or strings (merchants: names, with hybrid details)
      // A leading '#' or '@' is dropped from the prefix, so "#sum" and "sum" suggest the same
      // values.
      String pre = low(String.valueOf(r.s("prefix")).replaceFirst("^[#@]", ""));
      Env e = new Env(r.me, "users");
      // Without facets, all six default facets are searched.
      e.res.add("search", ja(to((r.list("facets").isEmpty() ? List.of("users", "hashtags", "merchants", "brands", "categories", "searchTerms") : r.list("facets")).stream().map(f -> {
        List<String> v = to(switch (f) {
          case "users" -> all("users").filter(u -> like(str(u, "username"), pre)).map(u -> str(u, "userId"));
          case "merchants" -> all("merchants").filter(m -> like(str(m, "name"), pre)).map(m -> str(m, "merchantId"));
          case "hashtags" -> all("posts").flatMap(p -> TOKENS.matcher(String.valueOf(str(p, "captionString"))).results()).map(m -> m.group(1)).filter(h -> h != null && like(h, pre)).distinct();
          case "brands", "categories" -> all("products").map(p -> str(p, f.equals("brands") ? "_brand" : "_category")).filter(x -> like(x, pre)).distinct();
          // searchTerms, and any facet not named above, suggest product titles.
          default -> all("products").map(StubServer::title).filter(x -> like(x, pre)).distinct();
        });
        // Only users and merchants are added to the entities; the other facets return plain
        // strings.
        v.forEach(f.equals("users") ? e::user : f.equals("merchants") ? e::merchant : x -> { });
        return obj("resultType", f.equals("productSearchCompletions") ? "products" : f, "values", f.equals("merchants") ? to(v.stream().map(id -> str(e.of("merchants").get(id), "name"))) : v,
            "valueType", f.equals("users") ? "userIds" : f.equals("hashtags") ? "hashtags" : "strings",
            "hybrid", f.equals("merchants") ? to(v.stream().map(id -> put(e.of("merchants").get(id).deepCopy(), "value", str(e.of("merchants").get(id), "name"), "url", cfg("web") + "display/merchants/" + id))) : null);
      }))));
      return e.json();
    });
    for (String k : List.of("post", "comment", "wishlist")) {
      for (String a : List.of("like", "unlike")) on(AUTH, "POST v3/" + k + "s/by-" + k + "-id/{id}/" + a, r -> {
        JsonObject o = target(k, r.p("id"), r.me);
        // The event is recorded only when the like is new, so repeated likes make one activity
        // entry.
        if (a.equals("like") && !likers(o).contains(r.uid())) event(r, k + "s/like", str(o, "userId"), obj(k + "Id", r.p("id"), "postId", str(o, "postId"), "likingUserIds", List.of(r.uid())));
        StubServer.like(o, r.uid(), a.equals("like"));
        Env e = new Env(r.me);
        return (k.equals("post") ? addPost(e, o) : k.equals("comment") ? addComment(e, o) : e.add("wishlists", r.p("id"), wishlistView(o, r.me))).json();
      });
      on(OPT, "POST v3/" + k + "s/likes", r -> {
        JsonObject o = target(k, r.s(k + "Id"), r.me);
        Env e = new Env(r.me, "users");
        // The likes are paged; for a wishlist only the liking users are returned, not the likes
        // list.
        List<JsonElement> likes = page(arr(o, "_likes").asList(), r, e.res);
        likes.forEach(l -> e.user(str((JsonObject) l, "userId")));
        return (k.equals("wishlist") ? e : e.add(k + "s", r.s(k + "Id"), obj(k + "Id", r.s(k + "Id"), "likes", likes))).json();
      });
    }
    on(OPT, "GET v3/comments/by-comment-id/{id}", r -> {
      JsonObject c = need("comments", "commentId", r.p("id")), root = c;
      while (root.has("parentCommentId")) root = need("comments", "commentId", str(root, "parentCommentId"));
      return addComment(new Env(r.me).add("rootComments", str(root, "commentId"), commentView(root, r.me)), c).json();
    });
    on(OPT, "POST v3/comments/by-type-id", r -> { // a post's or wishlist's top comments, or a comment's replies
      // For a comment the replies are found through parentCommentId; for a post or wishlist
      // through its own id field, with replies excluded below.
      String type = r.s("type"), id = str(target(type, r.s("id"), r.me), type + "Id"), key = type.equals("comment") ? "parentCommentId" : type + "Id";
      Env e = new Env(r.me, "comments");
      // Comments are listed oldest first by commentedAt before paging.
      page(to(all("comments").filter(c -> id.equals(str(c, key)) && (type.equals("comment") || !c.has("parentCommentId"))).sorted(Comparator.comparing(c -> str(c, "commentedAt")))),
          r, e.res).forEach(c -> addComment(e, c));
      return e.json();
    });
    // One handler serves both create and edit: an id is present in the path only on the PUT route,
    // and an edit keeps the comment's target.
    H save = r -> {
      String type = r.s("type"), text = r.s("commentText"), pid = r.s("productId"), ref = r.s("mediaRef");
      // A comment needs text, a product or media; blank text alone is refused.
      if (low(text) == null && pid == null && ref == null) throw fail(400, 2007, "Empty comment");
      JsonObject c = r.p("id") != null ? put(own(need("comments", "commentId", r.p("id")), r), "lastEditedAt", iso()) : obj("commentId", uuid(), "userId", r.uid(), "commentedAt", iso());
      if (r.p("id") == null) {
        JsonObject t = target(type, r.s("id"), r.me);
        // postId and wishlistId are copied from the target, so a reply carries the postId of the
        // comment it answers.
        col("comments").add(put(c, "postId", str(t, "postId"), "wishlistId", str(t, "wishlistId"), "parentCommentId", type.equals("comment") ? r.s("id") : null));
        event(r, "comments/" + type, str(t, "userId"), obj("postId", str(t, "postId"), "commentId", str(c, "commentId"), "commentingUserIds", List.of(r.uid())));
      }
      // The product is resolved to its internal id, and the media must be one of the caller's own
      // uploads.
      put(c, "commentString", text, "productId", pid == null ? null : str(product(pid, null), "productId"), "media", ref == null ? null : List.of(content(media(r, ref), null)));
      return addComment(new Env(r.me), c).json();
    };
    on(AUTH, "POST v3/comments", save);
    on(AUTH, "PUT v3/comments/by-comment-id/{id}", save);
    on(AUTH, "DELETE v3/comments/by-comment-id/{id}", r -> {
      JsonObject c = need("comments", "commentId", r.p("id"));
      if (!is(commentView(c, r.me), "canBeDeleted")) throw fail(403, 1000, "Not allowed");
      // Removes the comment and the comments whose parentCommentId is its id.
      col("comments").asList().removeIf(x -> x == c || r.p("id").equals(str((JsonObject) x, "parentCommentId")));
      return ok();
    });
    on(AUTH, "POST v3/wishlists", r -> {
      String title = String.valueOf(low(r.s("title")));
      // The title is compared ignoring case with the titles of the caller's own wishlists only, so
      // two users may use the same title.
      if (title.equals("null") || all("wishlists").anyMatch(w -> r.uid().equals(str(w, "userId")) && title.equalsIgnoreCase(str(w, "title")))) throw fail(409, 1007, "Title missing or used");
      JsonObject w = obj("wishlistId", uuid(), "userId", r.uid(), "title", r.s("title").trim(), "visibility", visibility(r.s("visibility")), "createdAt", iso());
      col("wishlists").add(w);
      Env e = new Env(r.me).add("wishlists", str(w, "wishlistId"), wishlistView(w, r.me));
      // A first product can be added in the same call; its item id is returned, or null when no
      // product was given.
      e.res.add("entities", obj("wishlistItemId", r.s("productId") == null ? null : addItem(w, r.s("productId"))));
      return e.json();
    });
    on(OPT, "POST v3/wishlists/by-user-id/{id}", r -> { // the app passes a user id or a username
      JsonObject u = user(r.p("id")) != null ? user(r.p("id")) : find("users", "username", r.p("id"));
      if (!visible(u, r.me)) throw fail(404, 1102, "No such user");
      Env e = new Env(r.me, "wishlists", "products", "wishlistItems");
      // Other users see only public wishlists, while the owner sees all of them; each wishlist
      // brings its items and their products.
      page(newest(all("wishlists").filter(w -> str(u, "userId").equals(str(w, "userId")) && ("public".equals(str(w, "visibility")) || u == r.me)), "createdAt"), r, e.res).forEach(w -> {
        e.add("wishlists", str(w, "wishlistId"), wishlistView(w, r.me));
        all("wishlistItems").filter(i -> str(w, "wishlistId").equals(str(i, "wishlistId"))).forEach(i -> e.add("wishlistItems", str(i, "wishlistItemId"), i).product(str(i, "productId")));
      });
      return e.json();
    });
    on(AUTH, "POST v3/wishlists/by-wishlist-id/{id}/items", r -> {
      Env e = new Env(r.me);
      e.res.add("entities", obj("wishlistItemId", addItem(own(wishlist(r.p("id"), r.me), r), r.s("productId"))));
      return e.json();
    });
    on(AUTH, "DELETE v3/wishlists/by-wishlist-id/{id}/items/{item}", r -> {
      own(wishlist(r.p("id"), r.me), r);
      // Fails with 404 when no item has this id.
      if (!col("wishlistItems").asList().removeIf(i -> r.p("item").equals(str((JsonObject) i, "wishlistItemId")))) throw fail(404, 1000, "No such item");
      return ok();
    });
    on(OPT, "POST v3/wishlists/by-wishlist-id/{id}/items/query", r -> {
      Env e = new Env(r.me, "products", "wishlistItems");
      // A private wishlist gives 404 to anyone but its owner, as wishlist() decides.
      page(to(all("wishlistItems").filter(i -> str(wishlist(r.p("id"), r.me), "wishlistId").equals(str(i, "wishlistId")))), r, e.res)
          .forEach(i -> e.add("wishlistItems", str(i, "wishlistItemId"), i).product(str(i, "productId")));
      return e.json();
    });
    on(AUTH, "PUT v3/wishlists/by-wishlist-id/{id}", r -> {
      // A blank or missing title is stored as null; visibility is checked as on creation.
      JsonObject w = put(own(wishlist(r.p("id"), r.me), r), "title", low(r.s("title")) == null ? null : r.s("title").trim(), "visibility", visibility(r.s("visibility")));
      return new Env(r.me).add("wishlists", r.p("id"), wishlistView(w, r.me)).json();
    });
    on(AUTH, "DELETE v3/wishlists/by-wishlist-id/{id}", r -> {
      col("wishlists").remove(own(wishlist(r.p("id"), r.me), r));
      // Deleting a wishlist also removes its items.
      col("wishlistItems").asList().removeIf(i -> r.p("id").equals(str((JsonObject) i, "wishlistId")));
      return ok();
    });
    on(OPT, "POST v3/share", r -> { // a short link ('+' marks it) that short-urls/normalize turns back into the app's link
      // The code is the first 8 characters of a fresh rid, and the link is the configured short
      // host plus that code.
      String id = r.s("resourceId"), code = rid("").substring(0, 8), link = cfg("shortHost") + code;
      // Each kind of resource is looked up first, so an unknown id fails before a link is stored;
      // any unlisted resourceType is treated as a merchant.
      String path = switch (String.valueOf(r.s("resourceType"))) {
        case "user_profile" -> "user/" + str(need("users", "userId", id), "userId");
        case "product" -> "product/" + str(product(id, null), "productId");
        case "wishlist" -> "user/" + str(wishlist(id, r.me), "userId") + "/wishlist/" + id;
        case "post" -> "post/" + str(post(id), "postId");
        case "merchant_group" -> "merchant-groups/by-id/" + str(need("merchantGroups", "merchantGroupId", id), "merchantGroupId");
        default -> "merchants/" + str(need("merchants", "merchantId", id), "merchantId");
      };
      col("shortLinks").add(obj("code", code, "url", "weshop://display/" + path));
      return ok("url", link, "results", obj("shortLink", link, "url", link));
    });
    on(OPT, "GET v3/short-urls/normalize", r -> {
      String u = String.valueOf(r.s("url")).replaceAll("[?#].*|/+$", "");
      return ok("results", obj("url", str(need("shortLinks", "code", u.substring(u.lastIndexOf('+') + 1)), "url")));
    });
    on(AUTH, "POST v3/flags", r -> {
      // At least one of the post, comment or user named must exist; the whole request body is then
      // stored with who flagged it and when.
      if (find("posts", "postId", r.s("postId")) == null && find("comments", "commentId", r.s("commentId")) == null && user(r.s("userId")) == null) throw fail(404, 1000, "Nothing to flag");
      col("flags").add(put(r.b.deepCopy(), "flaggedBy", r.uid(), "flaggedAt", iso()));
      return ok();
    });
  }

  // ---------------------------------------------------------------- products, merchants, buying, media, posting

  static JsonObject product(String id, String source) {
    // Matches the internal productId, or an external id whose _source equals the source, where a
    // null source accepts any.
    return all("products").filter(x -> String.valueOf(id).equals(str(x, "productId")) || (String.valueOf(id).equals(str(x, "_externalId")) && (source == null || source.equals(str(x, "_source")))))
        .findFirst().orElseThrow(() -> fail(404, 1000, "No such product"));
  }

  static JsonObject productSearch(R r, boolean ebay) {
    // The sort value is the "price" entry of the request's sort object.
    String t = low(r.s("searchTerm")), sort = str(r.o("sort"), "price");
    List<String> brands = r.list("brands"), cats = r.list("categories"), mids = r.list("merchantIds");
    Double min = r.d("minPrice"), max = r.d("maxPrice");
    // With the flag true, only products that have a _source; with false, those without one, plus
    // those with one unless hideEbay is set.
    List<JsonObject> base = to(all("products").filter(p -> (ebay == p.has("_source") || !(ebay || r.is("hideEbay"))) && like(title(p) + " " + str(p, "_brand") + " " + str(p, "_category"), t)));
    // Any sort value orders by lowest price, and "desc" reverses that; without a sort, products
    // are ordered by title.
    Comparator<JsonObject> by = sort != null ? Comparator.comparingDouble(StubServer::minPrice) : Comparator.comparing(StubServer::title);
    Env e = new Env(r.me, "products");
    // Brand, category, merchant (element 1 of an offer) and the price range on minPrice narrow the
    // results; an empty list or a null bound means no limit.
    List<JsonObject> page = page(to(base.stream().filter(p -> (brands.isEmpty() || brands.contains(str(p, "_brand"))) && (cats.isEmpty() || cats.contains(str(p, "_category")))
        && (mids.isEmpty() || offers(p).stream().anyMatch(f -> mids.contains(f.get(1).getAsString()))) && (min == null || minPrice(p) >= min) && (max == null || minPrice(p) <= max))
        .sorted("desc".equals(sort) ? by.reversed() : by)), r, e.res);
    page.forEach(p -> e.product(str(p, "productId")));
    // For a signed-in caller, their own wishlist items for the listed products are included so the
    // results can show them as saved.
    if (r.me != null) all("wishlistItems").filter(i -> e.of("products").containsKey(str(i, "productId")) && r.uid().equals(str(find("wishlists", "wishlistId", str(i, "wishlistId")), "userId")))
        .forEach(i -> e.add("wishlistItems", str(i, "wishlistItemId"), i));
    // Each result points to its first offer (element 0 is the offer id); the merchants list is
    // built from all matches before the filters.
    put(e.res, "search", List.of(obj("resultType", "products", "valueType", "productSearchResults", "values", to(page.stream().map(p -> obj("productId", str(p, "productId"), "offerId", offers(p).get(0).get(0)))))),
        "merchants", to(base.stream().flatMap(p -> offers(p).stream()).map(f -> f.get(1)).distinct().map(id -> obj("merchantId", id))));
    // The brand and category facets count the matches before filtering for each value, ordered by
    // label through a TreeMap.
    for (String f : List.of("brand", "category")) e.res.add(f.equals("brand") ? "brands" : "categories", ja(to(base.stream()
        .collect(Collectors.groupingBy(p -> str(p, "_" + f), TreeMap::new, Collectors.counting())).entrySet().stream().map(h -> obj("label", h.getKey(), "hits", h.getValue())))));
    return e.json();
  }

  /** Merchants in entities.merchants and top-level merchants; a search shows one page and results.search. */
  static JsonObject merchants(R r, List<String> ids, boolean search) {
    Env e = new Env(r.me, "merchants");
    List<String> shown = search ? page(ids, r, e.res) : ids;
    shown.forEach(e::merchant);
    if (search) e.res.add("search", ja(List.of(obj("resultType", "merchants", "valueType", "merchantIds", "values", shown))));
    e.top.add("merchants", ja(e.of("merchants").values()));
    return e.json();
  }

  static JsonObject click(R r, String merchantId, String productId) { // the affiliate click-out, recorded for claims
    // The click id is "c-" plus 10 characters; the URL is built from the merchant name with
    // non-word characters removed, lowercased, plus the product path when there is one.
    String id = "c-" + rid("").substring(0, 10), url = "https://" + str(need("merchants", "merchantId", merchantId), "name").replaceAll("\\W", "").toLowerCase()
        + ".shop.example/" + (productId == null ? "" : "p/" + productId) + "?clickref=" + id;
    col("clicks").add(obj("clickId", id, "userId", r.uid(), "merchantId", merchantId, "productId", productId, "postId", r.s("postId"), "clickedAt", iso()));
    return ok("url", url, "results", obj("url", url));
  }

  /**
   * Works on a copy, so the stored record keeps the bare file name and only the response gets the
   * FILES prefix.
   */
  static JsonObject withImage(JsonObject o, String key) { return put(o.deepCopy(), key, FILES + str(o, key)); }

  static JsonObject media(R r, String ref) { return own(need("media", "mediaRef", ref), r); }

  static byte[] caption(R r, JsonObject p) { // a seeded question's caption image: its text, centred and wrapped, over a clear ground, as the app draws it when it publishes
    java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(400, 400, java.awt.image.BufferedImage.TYPE_INT_ARGB);
    java.awt.Graphics2D g = im.createGraphics();
    g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 36));
    // The text is white when the post has no background or no fontColor.
    g.setColor(java.awt.Color.decode(Optional.ofNullable(str(p.getAsJsonObject("questionBackground"), "fontColor")).orElse("#ffffff")));
    java.awt.FontMetrics fm = g.getFontMetrics();
    List<String> ls = new ArrayList<>();
    // Greedy wrap: a word joins the last line while the line stays within 360 px (20 px margins on
    // a 400 px image), otherwise it starts a new line; one word wider than that gets a line of its
    // own.
    for (String w : str(p, "questionString").split(" ")) if (!ls.isEmpty() && fm.stringWidth(ls.get(ls.size() - 1) + " " + w) <= 360) ls.set(ls.size() - 1, ls.get(ls.size() - 1) + " " + w); else ls.add(w);
    // Each line is centred across the width and the block is centred on y = 200: two lines of
    // height h span 200 - h to 200 + h, and each baseline sits an ascent below the top of its
    // line.
    for (int i = 0; i < ls.size(); i++) g.drawString(ls.get(i), (400 - fm.stringWidth(ls.get(i))) / 2, 200 - ls.size() * fm.getHeight() / 2 + i * fm.getHeight() + fm.getAscent());
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    try { javax.imageio.ImageIO.write(im, "png", png); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    // Sets the response's content type, since the handler returns raw bytes instead of JSON.
    r.type = "image/png";
    return png.toByteArray();
  }

  static JsonObject content(JsonObject m, JsonElement tags) {
    return obj("mediaId", str(m, "mediaRef"), "mediaRef", str(m, "mediaRef"), "mediaType", str(m, "mediaType"), "image", m.get("image"), "video", m.get("video"), "productTags", tags);
  }

  static JsonObject savePost(R r, String type) {
    // A new post gets its id, type and time; an edit must be the caller's own and is marked
    // isEdited.
    JsonObject p = r.p("id") == null ? obj("postId", uuid(), "userId", r.uid(), "postType", type, "createdAt", iso()) : put(own(post(r.p("id")), r), "updatedAt", iso(), "isEdited", true);
    // Each tagged product must exist, otherwise the save fails before anything changes.
    r.list("productIds").forEach(id -> product(id, null));
    // Each media entry must be one of the caller's own uploads, and it keeps the tags sent with
    // it.
    List<JsonObject> media = to(arr(r.b, "media").asList().stream().map(x -> content(media(r, str((JsonObject) x, "mediaRef")), ((JsonObject) x).get("tags"))));
    // The route's type must match the post's, so a question cannot be edited through the
    // recommendation route. A recommendation needs media, and a question needs a non-blank
    // questionString.
    if (!type.equals(str(p, "postType")) || (type.equals("recommendation") ? media.isEmpty() : low(r.s("questionString")) == null)) throw fail(400, 2007, "Incomplete " + type);
    // The upload route is what sets the image, so media whose bytes have not arrived yet is
    // refused.
    if (media.stream().anyMatch(m -> !m.has("image"))) throw fail(400, 1000, "Media not uploaded");
    put(p, "captionString", r.s("captionString"), "productIds", r.list("productIds"), "media", media);
    JsonObject bg = r.o("questionBackground");
    // The background image is used only when backgroundMediaRef is present; the caption image must
    // be one of the caller's uploads.
    if (type.equals("question")) put(p, "questionString", r.s("questionString"), "questionBackground", put(bg, "backgroundMedia", bg.has("backgroundMediaRef")
        ? obj("mediaId", str(bg, "backgroundMediaRef"), "mediaRef", str(bg, "backgroundMediaRef"), "image", img(str(bg, "backgroundMediaRef"))) : null),
        "captionImage", r.s("captionImageMediaRef") == null ? null : media(r, r.s("captionImageMediaRef")).get("image"));
    // Only a new post is added and announced; an event with a null target is meant for the
    // author's followers.
    if (r.p("id") == null) col("posts").add(p);
    if (r.p("id") == null) event(r, "posts/post-created", null, obj("postId", str(p, "postId"), "userId", r.uid()));
    return addPost(new Env(r.me), p).json();
  }

  static void shop() {
    on(OPT, "POST v3/products/search", r -> productSearch(r, false));
    on(OPT, "POST v3/products/search/ebay", r -> productSearch(r, true));
    on(OPT, "GET v3/products/by-product-id/{id}", r -> new Env(r.me).product(str(product(r.p("id"), null), "productId")).json());
    on(OPT, "GET v3/products/by-product-id/{id}/source/{source}", r -> new Env(r.me).product(str(product(r.p("id"), r.p("source")), "productId")).json());
    on(OPT, "POST v3/products/external", r -> {
      JsonObject p = product(r.s("externalId"), r.s("source"));
      return ok("results", obj("productId", str(p, "productId"), "externalId", str(p, "_externalId")));
    });
    on(OPT, "POST v3/merchants/search", r -> merchants(r, ids(all("merchants").filter(m -> like(str(m, "name"), low(r.s("searchTerm")))), "merchantId"), true));
    on(OPT, "POST v3/buy/offer", r -> {
      JsonObject p = product(r.s("productId"), null);
      // Without an offerId the first offer is used; the click goes to that offer's merchant
      // (element 1).
      return click(r, offers(p).stream().filter(x -> r.s("offerId") == null || x.get(0).getAsString().equals(r.s("offerId"))).findFirst()
          .orElseThrow(() -> fail(404, 1000, "No offer")).get(1).getAsString(), str(p, "productId"));
    });
    on(OPT, "POST v3/buy/merchant", r -> click(r, r.s("merchantId"), null));
    on(OPT, "GET v3/discover", r -> { // popular: most sales; top: best reward rates
      Env e = new Env(r.me);
      List<String> ids = ids(all("merchants"), "merchantId");
      ids.forEach(e::merchant);
      all("slides").forEach(s -> e.add("slides", str(s, "headlineTitle"), withImage(s, "backgroundImage")));
      all("merchantGroups").forEach(g -> e.add("merchantGroups", str(g, "merchantGroupId"), g));
      // Popular means the four merchants with the most purchases, and top means the five with the
      // highest rate, both sorted through negated values.
      ids.stream().sorted(Comparator.comparingLong(id -> -count("purchases", p -> id.equals(str(p, "merchantId"))))).limit(4).forEach(id -> e.add("popularMerchants", id, e.of("merchants").get(id)));
      ids.stream().sorted(Comparator.comparingDouble(id -> -rate(id))).limit(5).forEach(id -> e.add("topMerchants", id, e.of("merchants").get(id)));
      JsonObject o = e.json();
      o.getAsJsonObject("entities").addProperty("bannerMessage", cfg("bannerMessage"));
      return o;
    });
    on(PUB, "GET v3/affinity-categories", r -> ok("entities", obj("affinityCategories", to(all("affinityCategories").map(c -> withImage(c, "imageUrl"))))));
    on(OPT, "GET v3/home-feed-slides", r -> obj("entities", obj("contentCarousel", to(all("contentCarousel").map(s -> withImage(s, "backgroundImage"))))));
    on(OPT, "GET merchants/direct", r -> merchants(r, ids(all("merchants"), "merchantId"), false));
    on(OPT, "GET v3/merchants/{id}", r -> {
      JsonObject o = merchants(r, List.of(str(need("merchants", "merchantId", r.p("id")), "merchantId")), false);
      // A single merchant is also exposed as entities.merchant, taken from the first element of
      // the top-level array.
      return put(o, "entities", put(o.getAsJsonObject("entities"), "merchant", o.getAsJsonArray("merchants").get(0)));
    });
    on(OPT, "GET v3/merchant-groups", r -> { // by id or title (the app passes a group name as id), or by slug
      JsonObject g = all("merchantGroups").filter(x -> str(x, "merchantGroupId").equals(r.s("id")) || str(x, "title").equalsIgnoreCase(String.valueOf(r.s("id")))
          || str(x, "slug").equals(r.s("slug"))).findFirst().orElseThrow(() -> fail(404, 1000, "No such group")), o = merchants(r, strs(g.get("merchantIds")), false);
      return put(o, "entities", put(o.getAsJsonObject("entities"), "merchantGroups", List.of(g), "merchantGroup", put(g.deepCopy(), "cover", FILES + "group-" + str(g, "slug"))));
    });
    // Each action gets two routes: a bulk route that takes merchantIds and a single route that
    // takes the id in the path.
    for (String a : List.of("favorite", "unfavorite")) for (String p : List.of("v3/merchants/" + a + "-bulk", "v3/merchants/{id}/" + a)) on(AUTH, "POST " + p, r -> {
      List<String> ids = r.p("id") != null ? List.of(r.p("id")) : r.list("merchantIds");
      ids.forEach(id -> toggle(r.me, "_favorites", str(need("merchants", "merchantId", id), "merchantId"), a.equals("favorite")));
      // Above the limit (10 by default), every id of this request is removed from the favourites
      // again before failing with 400.
      if (strs(r.me.get("_favorites")).size() > cfg("maxFavorites", 10).intValue()) {
        ids.forEach(id -> toggle(r.me, "_favorites", id, false));
        throw fail(400, 2014, "Too many favourites");
      }
      return merchants(r, ids, false);
    });
    on(AUTH, "POST v3/media", r -> {
      String type = String.valueOf(r.s("type")), ref = uuid();
      if (!type.matches("image|video")) throw fail(400, 1000, "Bad media type");
      // The upload URL points at this server's upload route and expires in an hour.
      JsonObject m = obj("mediaRef", ref, "mediaType", type, "status", "initial", "upload", obj("url", MOBILE + "media/upload/" + ref, "expires", iso(now() + 3_600_000)), "userId", r.uid());
      col("media").add(m);
      return ok("entities", obj("media", List.of(m)));
    });
    on(PUB, "PUT v3/media/upload/{ref}", r -> { // the upload URL handed out above: AmazonApi PUTs the bytes here
      JsonObject m = need("media", "mediaRef", r.p("ref"));
      // The bytes can be uploaded only once, while the status is still "initial", and must not be
      // empty.
      if (!"initial".equals(str(m, "status")) || r.raw.length == 0) throw fail(409, 1007, "Upload refused");
      BLOBS.put(r.p("ref"), r.raw);
      // An image is complete as soon as it is uploaded; a video becomes "uploaded" and must be
      // transcoded before it can be used.
      put(m, "_mime", r.h.getFirst("Content-Type"), "status", "image".equals(str(m, "mediaType")) ? "complete" : "uploaded", "image", img(r.p("ref")));
      return new byte[0];
    });
    on(AUTH, "POST v3/media/transcode-video", r -> {
      JsonObject m = media(r, r.s("mediaRef"));
      if (!"uploaded".equals(str(m, "status"))) throw fail(400, 1000, "No uploaded video");
      put(m, "status", "transcoding", "_polls", 0);
      return ok();
    });
    on(OPT, "GET v3/media/by-media-ref/{ref}", r -> { // a transcoding video is complete at the second poll
      JsonObject m = need("media", "mediaRef", r.p("ref"));
      // Each poll of a transcoding video adds 1 to _polls, and at 2 it becomes complete with an
      // mp4 served from FILES.
      if ("transcoding".equals(str(m, "status")) && num(put(m, "_polls", num(m, "_polls") + 1), "_polls") >= 2)
        put(m, "status", "complete", "video", obj("videoType", "mp4", "videoUrl", FILES + r.p("ref"), "size", List.of(720, 1280)));
      return ok("entities", obj("media", List.of(pub(m))));
    });
    on(PUB, "GET v3/media/files/{name}", r -> {
      // A name ending in "-caption" that matches a post id gets that post's caption image drawn on
      // demand.
      JsonObject q = r.p("name").endsWith("-caption") ? find("posts", "postId", r.p("name").replace("-caption", "")) : null;
      if (q != null) return caption(r, q);
      if (strs(D.getAsJsonObject("questionBackgrounds").get("images")).contains(r.p("name")) || find("affinityCategories", "imageUrl", r.p("name")) != null
          || find("contentCarousel", "backgroundImage", r.p("name")) != null || find("slides", "backgroundImage", r.p("name")) != null
          || all("products").anyMatch(p -> r.p("name").equals("product-" + str(p, "productId").substring(32)))
          || r.p("name").startsWith("logo-") && find("merchants", "merchantId", r.p("name").substring(5).replaceFirst("-cover$", "")) != null
          || r.p("name").startsWith("group-") && find("merchantGroups", "slug", r.p("name").substring(6)) != null || find("faqCards", "imageUrl", r.p("name")) != null
          || r.p("name").startsWith("avatar-") && user(r.p("name").substring(7)) != null
          || !BLOBS.containsKey(r.p("name")) && "image".equals(str(find("media", "mediaRef", r.p("name")), "mediaType"))) { // stock backgrounds, interest pictures, feed and Discover slides' pictures, products' pictures, retailers' logos and covers, groups' covers, the FAQ card's picture, users' avatars, and seeded photos (no uploaded bytes): a plain image of the size img() states
        java.awt.image.BufferedImage bg = new java.awt.image.BufferedImage(400, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = bg.createGraphics(); // one solid colour a name, so a drawn photo shows and photos differ
        // The top eight bits of the scrambled hash of the name pick the hue, with fixed saturation
        // and brightness, so a given name always gets the same colour.
        g.setColor(java.awt.Color.getHSBColor((r.p("name").hashCode() * 0x9E3779B1 >>> 24) / 255f, 0.35f, 0.85f));
        g.fillRect(0, 0, 400, 400);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try { javax.imageio.ImageIO.write(bg, "png", png); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        r.type = "image/png";
        return png.toByteArray();
      }
      // Any other name serves the uploaded bytes with the MIME type recorded at upload.
      r.type = String.valueOf(str(find("media", "mediaRef", r.p("name")), "_mime"));
      return Optional.ofNullable(BLOBS.get(r.p("name"))).orElseThrow(() -> fail(404, 1000, "No such file"));
    });
    on(OPT, "GET v3/posts/question-backgrounds", r -> {
      JsonObject q = D.getAsJsonObject("questionBackgrounds");
      return ok("results", obj("stockBackgroundMedia", to(strs(q.get("images")).stream().map(StubServer::img)), "fonts", q.get("fonts"), "fontColors", q.get("fontColors")));
    });
    for (String p : List.of("POST v3/posts", "PUT v3/posts/by-post-id/{id}")) on(AUTH, p, r -> savePost(r, "recommendation"));
    for (String p : List.of("POST v3/posts/question", "PUT v3/posts/question/{id}")) on(AUTH, p, r -> savePost(r, "question"));
  }

  // ---------------------------------------------------------------- purchases, dashboard, withdrawal

  static JsonObject calc(JsonObject me, double gbp) {
    // Shares are rounded up to the hundredth: at a price of 3, £10 gives 10/3*100 = 333.33,
    // rounded up to 334, so 3.34 shares; adjustedAmount is round(3.34 * 3), from 10.02, and the
    // difference is round(0.02).
    double price = price(), shares = Math.ceil(gbp / price * 100) / 100, adjusted = round(shares * price);
    // The minimum (10 by default) is checked on the amount requested, not on the adjusted amount.
    if (gbp < cfg("withdrawalMinimum", 10).doubleValue()) throw fail(400, 2007, "Below the minimum");
    // Element 0 of balance is the available share count; the cap is its value at the current price
    // times the relative maximum, 1 by default.
    if (gbp > balance(str(me, "userId"))[0] * price * cfg("withdrawalRelativeMaximum", 1).doubleValue()) throw fail(400, 1123, "Insufficient balance");
    return obj("withdrawalFee", cfg("withdrawalFee", 0), "shareAmount", shares, "adjustedAmount", adjusted, "roundingDifference", round(adjusted - gbp));
  }

  static void pin(String key, String uid) {
    // Six digits with leading zeros, valid for 600000 ms (10 minutes), under a key that names the
    // purpose: "w:" for withdrawal, "f:" for a forgotten password.
    String pin = String.format("%06d", RND.nextInt(1_000_000));
    PINS.put(key, new T(uid, now() + 600_000, pin));
    System.out.println("PIN " + key + ": " + pin); // it would be sent by email or SMS
  }

  /** Checks a PIN and marks it validated (value + "!"); the final steps need it validated. */
  static T checkPin(String key, String pin, boolean validated) {
    T t = PINS.get(key);
    // A trailing "!" is stripped before comparing, so a PIN that is already validated still
    // matches when checked again.
    if (t == null || t.exp() < now() || !t.x().replace("!", "").equals(pin) || (validated && !t.x().endsWith("!"))) throw fail(400, 1002, "Wrong, expired or unvalidated PIN");
    // Marking it validated keeps the original expiry and does not extend it.
    PINS.put(key, new T(t.uid(), t.exp(), pin + "!"));
    return t;
  }

  static void money() {
    for (String k : List.of("userId", "influencerId")) on(AUTH, "POST v3/purchases" + (k.equals("userId") ? "" : "/influenced"), r -> {
      Env e = new Env(r.me, "purchases");
      // Gifts are hidden when hideGifts is set. The caller's own list also hides declined sales
      // unless includeApprovedDeclines is set, while the influenced list shows every status.
      page(newest(all("purchases").filter(p -> r.uid().equals(str(p, k)) && !(r.is("hideGifts") && "gift".equals(str(p, "type")))
          && (k.equals("influencerId") || r.is("includeApprovedDeclines") || !"declined".equals(str(p, "status")))), "saleAt"), r, e.res)
          .forEach(p -> e.add("purchases", str(p, "saleId"), put(pub(p), "weshares", shares(p, !k.equals("userId")), "displayStatus", // the app knows spotted, available_in, retailer_review, available, denied
              Map.of("approved", "available", "declined", "denied").getOrDefault(str(p, "status"), "spotted")))
              .merchant(str(p, "merchantId")).product(str(p, "productId")));
      return put(e.json(), "currentUser", obj("wesharePrice", price())); // the app values the listed shares at this price
    });
    on(AUTH, "GET v3/withdrawals", r -> {
      Env e = new Env(r.me, "withdrawals");
      // Each withdrawal gets a fresh uuid as its key, so keys differ from call to call.
      page(newest(all("withdrawals").filter(w -> r.uid().equals(str(w, "userId"))), "withdrawalRequestedDate"), r, e.res).forEach(w -> e.add("withdrawals", uuid(), pub(w)));
      return e.json();
    });
    on(AUTH, "GET v3/dashboard", r -> {
      // As used here, balance gives total, purchase, influenced and referral shares at indexes 0
      // to 3, each valued at the current price.
      double[] b = balance(r.uid());
      double price = price(), jisa = all("jisaRequests").filter(j -> r.uid().equals(str(j, "userId"))).mapToDouble(j -> num(j, "value")).sum();
      List<JsonArray> hist = to(D.getAsJsonObject("config").getAsJsonArray("priceHistory").asList().stream().map(JsonElement::getAsJsonArray));
      double prev = prevPrice();
      // With 100 shares, a price of 1.10 and a previous price of 1.00, the total is 110, the
      // change 10 and the percentage 10.
      return ok("entities", obj("weshareCurrent", obj("totalBalance", round(b[0] * price), "balanceChange", round(b[0] * (price - prev)), "balanceChangePercentage", round((price - prev) / prev * 100),
              "purchasesBalance", round(b[1] * price), "influencedBalance", round(b[2] * price), "referralsBalance", round(b[3] * price), "wesharePrice", obj("id", "now", "price", price)),
          "wesharesAvailable", obj("availableAmount", round(b[0] * price), "availableAmountShares", b[0]),
          "withdrawalLimits", obj("relativeMaximum", round(b[0] * price * cfg("withdrawalRelativeMaximum", 1).doubleValue()), "minimum", cfg("withdrawalMinimum", 10)), // in GBP, as the app compares them with amounts
          "portfolio", to(hist.stream().map(h -> obj("date", h.get(0), "totalValue", round(b[0] * h.get(1).getAsDouble())))),
          "weshares", to(hist.stream().map(h -> obj("id", h.get(0), "price", h.get(1)))), "coinsSummary", obj("total", b[0]),
          "jisaRequests", obj("weshareValue", jisa, "weshares", round(jisa / price)), "dashboardFaqCards", to(all("faqCards").map(c -> withImage(c, "imageUrl")))));
    });
    on(AUTH, "GET v3/withdrawal/calculate", r -> ok("entities", calc(r.me, r.i("gbpAmount", 0))));
    on(AUTH, "POST v3/withdrawal/pin-request", r -> { pin("w:" + r.uid(), r.uid()); return ok(); });
    on(AUTH, "POST v3/withdrawal/pin-validate", r -> { checkPin("w:" + r.uid(), r.s("pinCode"), false); return ok(); });
    on(AUTH, "POST v3/withdrawal/request", r -> { // needs a fresh sign-in check (auth/verify) and the validated PIN
      // The verification token is removed before it is checked, so it works for one request only.
      T v = VERIFY.remove(String.valueOf(r.s("verificationToken")));
      JsonObject d = r.o("userData");
      double price = price(), shares = Optional.ofNullable(r.d("shareAmount")).orElse(0.0);
      if (v == null || v.exp() < now() || !r.uid().equals(v.uid())) throw fail(401, 2006, "Verify your sign-in first");
      checkPin("w:" + r.uid(), r.s("pinCode"), true);
      // Every personal field must be non-blank, and the bank details need an IBAN or both an
      // account number and a sort code.
      if (Stream.of("firstName", "lastName", "dateOfBirth", "address", "postcode", "payeeFullName").anyMatch(k -> low(str(d, k)) == null)
          || (str(d, "iban") == null && (str(d, "accountNumber") == null || str(d, "sortCode") == null))) throw fail(400, 2007, "Personal and bank details are required");
      // The share price the app sends must equal the current price exactly, so a price change in
      // between fails with 409.
      if (!Objects.equals(r.d("sharePrice"), price)) throw fail(409, 1007, "The share price has changed");
      // calc checks the minimum and the balance again on the GBP value of the shares.
      calc(r.me, round(shares * price));
      // The PIN is removed once the request succeeds, so the next withdrawal needs a new PIN.
      PINS.remove("w:" + r.uid());
      col("withdrawals").add(obj("userId", r.uid(), "withdrawnAmount", round(shares * price), "withdrawnAmountShares", shares, "withdrawalSharePrice", price,
          "withdrawalStatus", "pending", "withdrawalRequestedDate", iso(), "_payee", d));
      return ok();
    });
    on(AUTH, "GET v3/address/lookup", r -> { // at most 5 lookups a minute, then 429
      List<Long> times = LOOKUPS.computeIfAbsent(r.uid(), k -> new ArrayList<>());
      // Drops lookups older than 60 seconds, so the limit applies to a sliding minute: the sixth
      // lookup within one minute fails.
      times.removeIf(t -> t < now() - 60_000);
      if (times.size() >= 5) throw fail(429, 1003, "Too many lookups");
      times.add(now());
      // The postcode is uppercased and its spaces removed, as "ab1 2cd" becomes "AB12CD"; an
      // unknown postcode gives an empty list.
      return ok("addresses", Optional.ofNullable(D.getAsJsonObject("addresses").get(String.valueOf(r.s("postcode")).toUpperCase().replace(" ", ""))).orElse(new JsonArray()));
    });
  }

  // ---------------------------------------------------------------- platform-js and outage

  /** Claimable for a type: clicks with no tracked sale ("missing"), the user's sales, or their declined sales. */
  static List<JsonObject> claimable(R r, String type, String merchantId) {
    if (!String.valueOf(type).matches("missing|incorrect_amount|declined")) throw fail(400, 1000, "Unknown claim type");
    // "missing" means the caller's clicks that no purchase refers to, "incorrect_amount" their
    // purchases that are not declined, and "declined" their declined purchases.
    return to((type.equals("missing") ? all("clicks").filter(c -> all("purchases").noneMatch(p -> str(c, "clickId").equals(str(p, "clickId"))))
        : all("purchases").filter(p -> type.equals("declined") == "declined".equals(str(p, "status"))))
        .filter(x -> r.uid().equals(str(x, "userId")) && (merchantId == null || merchantId.equals(str(x, "merchantId")))));
  }

  static JsonObject settings(R r, String kind) {
    // Only the caller's own settings can be read or written, and the returned object is the user's
    // live _push or _email entry.
    if (!r.uid().equals(r.p("id"))) throw fail(403, 1000, "Only your own settings");
    return sub(r.me, "_" + kind);
  }

  static void platform() {
    on(PUB, "POST users/password-forgot/request", r -> {
      // The email is lowercased before the lookup, and the PIN key is "f:" plus the stored email.
      JsonObject u = need("users", "email", low(r.s("emailAddress")));
      pin("f:" + str(u, "email"), str(u, "userId"));
      return ok();
    });
    on(PUB, "POST users/password-forgot/pin-validate", r -> { checkPin("f:" + low(r.s("emailAddress")), r.s("pinCode"), false); return ok(); });
    on(PUB, "POST users/password-forgot/change-confirm", r -> {
      String key = "f:" + low(r.s("emailAddress"));
      // Needs the PIN validated first; the PIN is removed afterwards and all of the user's tokens
      // are revoked.
      JsonObject u = user(checkPin(key, r.s("pinCode"), true).uid());
      u.addProperty("_password", require("password", r.s("newPassword"), u));
      PINS.remove(key);
      revoke(str(u, "userId"));
      return ok();
    });
    // A merchant shows recentActivity when the caller clicked through to it within 2_592_000_000
    // ms (30 days), compared as ISO time strings.
    on(AUTH, "GET claims/merchants-by-claim-type/{type}", r -> obj("resources", to(claimable(r, r.p("type"), null).stream().map(x -> str(x, "merchantId")).distinct()
        .map(id -> obj("merchantId", id, "merchantName", str(need("merchants", "merchantId", id), "name"), "merchantLogo", FILES + "logo-" + id,
            "recentActivity", all("clicks").anyMatch(c -> id.equals(str(c, "merchantId")) && r.uid().equals(str(c, "userId")) && str(c, "clickedAt").compareTo(iso(now() - 2_592_000_000L)) > 0))))));
    on(AUTH, "GET claims/clicks-and-purchases-by-claim-type/{type}/{merchant}", r -> {
      boolean missing = r.p("type").equals("missing");
      List<JsonObject> l = to(claimable(r, r.p("type"), r.p("merchant")).stream().map(x -> put(pub(x), "merchantName", str(need("merchants", "merchantId", r.p("merchant")), "name"),
          "weshares", missing ? null : shares(x, false), "wesharePrice", missing ? null : price(), // the app's claim transaction: snake-case display status
          "display_status", missing ? null : Map.of("approved", "available", "declined", "denied").getOrDefault(str(x, "status"), "spotted"))));
      // Claims of the "missing" type list clicks and carry no share values; the other types list
      // purchases as transactions.
      return obj("resources", obj("clicks", missing ? l : List.of(), "transactions", missing ? List.of() : l));
    });
    on(AUTH, "GET claims/duplicate", r -> {
      // A duplicate has the same type and matches the request on at least one of saleId,
      // merchantSaleId or clickId; if there is none, an empty object is returned.
      Optional<JsonObject> c = all("claims").filter(x -> r.uid().equals(str(x, "_userId")) && Objects.equals(r.s("type"), str(x, "type")) && Stream.of("saleId", "merchantSaleId", "clickId")
          .anyMatch(k -> r.s(k) != null && r.s(k).equals(str(x, "_" + k)))).findFirst();
      return c.map(x -> obj("resource", obj("claimId", str(x, "claim_id"), "type", str(x, "type"), "merchantSaleId", str(x, "merchant_sale_id"),
          "grossPurchaseValue", str(x, "_gross"), "createdAt", str(x, "_createdAt")))).orElse(new JsonObject());
    });
    on(AUTH, "POST claims/images/upload", r -> { // multipart: the bytes of the "image" part
      // ISO-8859-1 maps each byte to one char and back, so the image bytes survive the trip
      // through a String.
      String body = new String(r.raw, java.nio.charset.StandardCharsets.ISO_8859_1), id = uuid();
      // The part's bytes start after the blank line that ends its headers and stop at the next
      // boundary line.
      int at = body.indexOf("name=\"image\""), start = body.indexOf("\r\n\r\n", at) + 4, end = body.indexOf("\r\n--", start);
      if (at < 0 || end < start) throw fail(400, 1000, "No image part");
      BLOBS.put(id, body.substring(start, end).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
      col("media").add(obj("mediaRef", id, "mediaType", "image", "status", "complete", "userId", r.uid(), "_mime", "image/jpeg"));
      return obj("resource", obj("claimImageId", id, "imageUrl", FILES + id, "thumbnailUrl", FILES + id));
    });
    on(AUTH, "POST claims", r -> {
      boolean missing = "missing".equals(r.s("type"));
      String ref = r.s(missing ? "click_id" : "sale_id"), id = uuid();
      // A "missing" claim names a click through click_id, and any other type names a sale through
      // sale_id; either must be among the caller's claimable items.
      JsonObject x = claimable(r, r.s("type"), null).stream().filter(o -> str(o, missing ? "clickId" : "saleId").equals(ref)).findFirst().orElseThrow(() -> fail(400, 1000, "Nothing to claim"));
      // Each image id must be one of the caller's own uploads.
      r.list("claim_image_ids").forEach(i -> media(r, i));
      JsonObject c = obj("claim_id", id, "click_id", r.s("click_id"), "merchant_id", str(x, "merchantId"), "merchant_sale_id", r.s("merchant_sale_id"), "status", "pending", "type", r.s("type"),
          "notes", to(r.list("notes").stream().map(n -> obj("note_id", uuid(), "claim_id", id, "note", n))),
          "images", to(r.list("claim_image_ids").stream().map(i -> obj("claimImageId", i, "imageUrl", FILES + i, "thumbnailUrl", FILES + i))),
          "_userId", r.uid(), "_saleId", r.s("sale_id"), "_clickId", r.s("click_id"), "_merchantSaleId", r.s("merchant_sale_id"), "_gross", r.s("gross_purchase_value"), "_createdAt", iso());
      col("claims").add(c);
      return obj("resource", pub(c));
    });
    for (String kind : List.of("push", "email")) {
      on(AUTH, "GET users/{id}/" + kind + "-notification-settings", r -> {
        JsonObject mine = settings(r, kind), o = obj("settings", col("notificationSettings").deepCopy());
        // Every setting of the template is enabled unless the user's stored value for its type
        // reads "false", so types never set count as enabled.
        o.getAsJsonArray("settings").forEach(g -> arr((JsonObject) g, "settings").forEach(s -> put((JsonObject) s, "enabled", !"false".equals(str(mine, str((JsonObject) s, "type"))))));
        return o;
      });
      on(AUTH, "POST users/{id}/" + kind + "-notification-settings", r -> {
        JsonObject mine = settings(r, kind);
        // Each posted entry overwrites the user's stored value for that key, and keys that are not
        // sent keep their values.
        r.o("settings").entrySet().forEach(e -> mine.add(e.getKey(), e.getValue()));
        return ok();
      });
    }
    on(AUTH, "POST jisa-requests", r -> {
      LocalDate dob = date(String.valueOf(r.s("date_of_birth")));
      // The child needs a forename, a surname and a birth date that parses, is not in the future
      // and gives an age under 18.
      if (low(r.s("forename")) == null || low(r.s("surname")) == null || dob == null || age(dob) >= 18 || dob.isAfter(LocalDate.now())) throw fail(400, 2007, "A child's names and birth date are required");
      col("jisaRequests").add(obj("userId", r.uid(), "created_at", iso(), "forename", r.s("forename").trim(), "status", "pending", "value", 0.0, "_surname", r.s("surname"), "_dob", dob.toString()));
      return ok();
    });
    on(AUTH, "GET jisa-requests", r -> {
      JsonObject res = new JsonObject();
      List<JsonObject> l = page(newest(all("jisaRequests").filter(j -> r.uid().equals(str(j, "userId"))), "created_at"), r, res);
      return ok("jisaRequests", to(l.stream().map(StubServer::pub)), "pagination", res.get("pagination"));
    });
    on(PUB, "GET {env}/outage.json", r -> {
      // Only the environments prd, int and uat have an outage file.
      if (!r.p("env").matches("prd|int|uat")) throw fail(404, 1000, "No outage file");
      return D.get("outage");
    });
    on(PUB, "PUT {env}/outage.json", r -> { D.add("outage", r.b); return ok(); }); // the operator publishes the file
  }
}
