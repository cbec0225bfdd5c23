// Stand-in for the shop's server: the in-memory state behind the stand-in API (catalogue, users,
// teams, carts, orders, after-sales, income), seeded from shopserver/seed.json, and the helpers
// the handlers share (goods cards, buy descriptors, stock, pricing, paging, codes).
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final String[] TEXE_NAMES = {"", "一般贸易", "跨境保税", "海外直邮"};
    static final long DAY = 24L * 3600 * 1000;
    static final long PAY_WINDOW = 30L * 60 * 1000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            .withZone(ZoneId.systemDefault());

    final ShopServer server;
    final String host;
    final JSONObject seed;
    private final Random random = new Random();
    private final long started = System.currentTimeMillis();
    private int ids = 1000;

    final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    final Map<Integer, JSONObject> skus = new HashMap<>();
    final Map<Integer, JSONObject> brands = new LinkedHashMap<>();
    final Map<Integer, JSONObject> cates = new LinkedHashMap<>();
    final Map<Integer, JSONObject> cateTwos = new LinkedHashMap<>();
    final Map<Integer, JSONObject> coupons = new LinkedHashMap<>();
    final Map<Integer, JSONObject> promotions = new LinkedHashMap<>();
    final Map<Integer, JSONObject> goodsMaps = new HashMap<>();
    final Map<Integer, JSONObject> seckills = new LinkedHashMap<>();

    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Map<String, String>> smsCodes = new HashMap<>();
    /** failToken of a third-party login waiting for a phone → the third-party id ("wx:..." or "dy:..."). */
    final Map<String, String> pendingBinds = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<AfterSale> afterSales = new ArrayList<>();
    final List<JSONObject> feedback = new ArrayList<>();
    final List<JSONObject> applications = new ArrayList<>();

    static final class User {
        int id;
        String phone, nick = "", headImg = "", idCard = "", userName = "", userPositivePhoto = "", userContraryPhoto = "";
        String wxId = "", dyId = "", password = "";
        Team team;
        Staff staff;
        long joined;
        /** The teams whose codes the user came in by, in that order (team/user/list offers them). */
        final List<Team> teams = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<CartLine> cart = new ArrayList<>();
        final LinkedHashSet<Integer> collects = new LinkedHashSet<>();
        final LinkedList<Integer> footprints = new LinkedList<>();
        final List<UserCoupon> coupons = new ArrayList<>();
    }

    static final class Team {
        int id;
        String code, name, phone, introduce, leaderPhone;
        User leader;
        final List<Staff> staff = new ArrayList<>();
        final List<JSONObject> levels = new ArrayList<>();
        final Map<Integer, TeamGoods> goods = new LinkedHashMap<>();
        final List<Income> incomes = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    static final class Staff {
        int id, levelId;
        String name, phone, code;
        long created;
    }

    static final class TeamGoods {
        int goodsId, feeType, status, recommend;
        String feeValue;
    }

    static final class Address {
        int id, crossAddress, defaultFlag, shopMain;
        String consignee, consigneePhone, province, city, area, address;
    }

    static final class CartLine {
        int id, goodsId, skuId, buyNum;
        String province;
    }

    static final class UserCoupon {
        int id, couponId, status;
        long drawn;
    }

    static final class Order {
        int id, status, payType, brandPerson, orderType;
        String no, consignee, consigneePhone, province, city, area, address, remark, idCard, idCardName;
        User user;
        Team team;
        long created, paid, goodsPrice, freight, tax, cut, couponFee, pay;
        UserCoupon userCoupon;
        JSONArray proof = new JSONArray();
        boolean deleted;
        final List<OrderLine> lines = new ArrayList<>();
        final List<JSONObject> packages = new ArrayList<>();

        long remainingPayTime() {
            return status == 1 || status == 3 ? Math.max(0, created + PAY_WINDOW - System.currentTimeMillis()) : 0;
        }
    }

    static final class OrderLine {
        int id, goodsId, skuId, num;
        String childNo;
        long unit, total, tax;
        boolean seckill;
    }

    static final class AfterSale {
        String no;
        int type, status;
        User user;
        Order order;
        long created, changed, refunded;
        JSONObject logistics;
        final List<AfterSaleChild> children = new ArrayList<>();
    }

    static final class AfterSaleChild {
        String no, reason, userRemark;
        int num, returnMoneyType;
        OrderLine line;
        JSONArray pictures = new JSONArray();
        long money, tax;
    }

    static final class Income {
        int id, status;
        Team team;
        Staff staff;
        Order order;
        OrderLine line;
        long money, created;
    }

    static final class Withdrawal {
        int id, status;
        long money, created;
        Staff staff;
        String account, userName;
    }

    /** Quoted lines and money of a set of buy descriptors (order/prepare and order/add). */
    static final class Quote {
        final List<OrderLine> lines = new ArrayList<>();
        long goods, freight, tax, cut, coupon;
        UserCoupon userCoupon;
        JSONObject promotion;
        int brandPerson;
        String error;

        long total() {
            return goods + freight + tax;
        }

        long pay() {
            return Math.max(0, total() - cut - coupon);
        }
    }

    static JSONObject loadSeed() {
        String text = null;
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("shopserver/seed.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException ignored) {
            // falls back to the file below
        }
        if (text == null) {
            try {
                text = new String(Files.readAllBytes(Paths.get("stubs/shopserver/seed.json")), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException("shopserver/seed.json is neither on the class path nor at stubs/shopserver/", e);
            }
        }
        return JSON.parseObject(text, Feature.OrderedField);
    }

    Store(ShopServer server, String host, JSONObject seed) {
        this.server = server;
        this.host = host;
        this.seed = seed;
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            goods.put(g.getInteger("goodsId"), g);
            for (Object s : g.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) s;
                sku.put("goodsId", g.getInteger("goodsId"));
                skus.put(sku.getInteger("skuId"), sku);
            }
        }
        index(seed.getJSONArray("brands"), "id", brands);
        index(seed.getJSONArray("coupons"), "id", coupons);
        index(seed.getJSONArray("promotions"), "actvId", promotions);
        index(seed.getJSONArray("goodsMaps"), "id", goodsMaps);
        index(seed.getJSONArray("seckill"), "goodsId", seckills);
        for (Object o : seed.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            cates.put(c.getInteger("id"), c);
            for (Object t : c.getJSONArray("twos")) {
                JSONObject two = (JSONObject) t;
                two.put("cateId", c.getInteger("id"));
                cateTwos.put(two.getInteger("id"), two);
            }
        }
        for (Object o : seed.getJSONArray("teams")) {
            JSONObject j = (JSONObject) o;
            Team t = new Team();
            t.id = j.getIntValue("id");
            t.code = j.getString("teamCode");
            t.name = j.getString("teamName");
            t.phone = j.getString("teamPhone");
            t.introduce = j.getString("teamIntroduce");
            t.leaderPhone = j.getString("leader");
            for (Object l : j.getJSONArray("levels")) {
                t.levels.add((JSONObject) l);
            }
            for (Object s : j.getJSONArray("staff")) {
                JSONObject sj = (JSONObject) s;
                Staff st = new Staff();
                st.id = sj.getIntValue("staffId");
                st.name = sj.getString("name");
                st.phone = sj.getString("phone");
                st.code = sj.getString("staffCode");
                st.levelId = sj.getIntValue("level");
                st.created = started - 30 * DAY;
                t.staff.add(st);
            }
            for (Object g : j.getJSONArray("goods")) {
                JSONObject gj = (JSONObject) g;
                TeamGoods tg = new TeamGoods();
                tg.goodsId = gj.getIntValue("goodsId");
                tg.feeType = gj.getIntValue("feeType");
                tg.feeValue = gj.getString("feeValue");
                tg.status = gj.getIntValue("status");
                tg.recommend = gj.getIntValue("recommend");
                t.goods.put(tg.goodsId, tg);
            }
            teams.put(t.code, t);
        }
        for (Object o : seed.getJSONArray("users")) {
            JSONObject j = (JSONObject) o;
            User u = addUser(j.getString("phone"));
            u.nick = j.getString("nick") == null ? "" : j.getString("nick");
            u.joined = started - j.getIntValue("joinedDaysAgo") * DAY;
            // codes the user came in by before the one of their own team
            JSONArray earlier = j.getJSONArray("earlierCodes");
            for (int i = 0; earlier != null && i < earlier.size(); i++) {
                join(u, earlier.getString(i));
            }
            join(u, j.getString("teamCode"));
            if (u.team != null && u.phone.equals(u.team.leaderPhone)) {
                u.team.leader = u;
            }
        }
        for (Object o : seed.getJSONArray("addresses")) {
            JSONObject j = (JSONObject) o;
            Address a = new Address();
            a.id = nextId();
            a.consignee = j.getString("consignee");
            a.consigneePhone = j.getString("consigneePhone");
            a.province = j.getString("province");
            a.city = j.getString("city");
            a.area = j.getString("area");
            a.address = j.getString("address");
            a.crossAddress = j.getIntValue("crossAddress");
            a.defaultFlag = j.getIntValue("defaultFlag");
            userByPhone(j.getString("phone")).addresses.add(a);
        }
        for (Object o : seed.getJSONArray("orders")) {
            seedOrder((JSONObject) o);
        }
    }

    private static void index(JSONArray list, String key, Map<Integer, JSONObject> into) {
        for (Object o : list) {
            into.put(((JSONObject) o).getInteger(key), (JSONObject) o);
        }
    }

    private void seedOrder(JSONObject j) {
        User u = userByPhone(j.getString("phone"));
        Address a = u.addresses.get(0);
        JSONArray descs = new JSONArray();
        for (Object o : j.getJSONArray("lines")) {
            JSONObject l = (JSONObject) o;
            JSONObject sku = skus.get(l.getIntValue("skuId"));
            descs.add(descriptor(goods.get(sku.getIntValue("goodsId")), sku, l.getIntValue("num"), a.province));
        }
        Quote q = quote(null, descs, a.province, 0);
        Order order = newOrder(u, q, a.consignee, a.consigneePhone, a.province, a.city, a.area, a.address);
        order.created = started - j.getIntValue("daysAgo") * DAY;
        order.status = j.getIntValue("status");
        order.paid = order.created + 600_000;
        order.payType = 5;
        for (OrderLine l : order.lines) {
            addStock(skus.get(l.skuId), a.province, -l.num);
        }
        JSONObject pkg = j.getJSONObject("package");
        if (pkg != null) {
            JSONArray track = new JSONArray();
            for (Object t : pkg.getJSONArray("track")) {
                JSONArray step = (JSONArray) t;
                JSONObject s = new JSONObject(true);
                s.put("status", step.getString(0));
                s.put("time", time(System.currentTimeMillis() - step.getLongValue(1) * 3600_000L));
                track.add(s);
            }
            pkg.put("track", track);
            order.packages.add(pkg);
        }
        recordIncome(order);
        if (order.status == 80 || order.status == 100) {
            settleIncome(order);
        }
    }

    int nextId() {
        return ++ids;
    }

    static String time(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    /** Fen to a yuan string: 1250 → "12.5", 0 → "0" (the app hides rows whose value is exactly "0"). */
    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    /** Yuan text to fen; anything unparsable is -1. */
    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Seed image names become placeholder URLs served by this server; full URLs pass through. */
    String img(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.startsWith("http") ? name : host + "img/" + name + ".png";
    }

    /** Seed text may say {host} where this server's address belongs. */
    Object withHost(Object seedValue) {
        return JSON.parse(JSON.toJSONString(seedValue).replace("{host}", host), Feature.OrderedField);
    }

    // ---- users, tokens, teams, codes ----

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User addUser(String phone) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.joined = System.currentTimeMillis();
        users.add(u);
        return u;
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        server.log("token for " + u.phone + ": " + token);
        return token;
    }

    void dropTokens(User u) {
        tokens.values().removeIf(x -> x == u);
    }

    /** A team by its invite code or by one of its staff codes. */
    Team teamByCode(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        Team t = teams.get(code);
        if (t != null) {
            return t;
        }
        for (Team team : teams.values()) {
            if (staffByCode(team, code) != null) {
                return team;
            }
        }
        return null;
    }

    static Staff staffByCode(Team t, String code) {
        for (Staff s : t.staff) {
            if (s.code.equals(code)) {
                return s;
            }
        }
        return null;
    }

    static Staff staffById(Team t, int id) {
        for (Staff s : t.staff) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    boolean join(User u, String code) {
        Team t = teamByCode(code);
        if (t == null) {
            return false;
        }
        u.team = t;
        u.staff = staffByCode(t, code);
        if (!u.teams.contains(t)) {
            u.teams.add(t);
        }
        return true;
    }

    /** The staff record a user is, if the user is staff of their own team. */
    static Staff staffOf(User u) {
        if (u.team == null) {
            return null;
        }
        for (Staff s : u.team.staff) {
            if (s.phone.equals(u.phone)) {
                return s;
            }
        }
        return null;
    }

    /** 1 team leader, 2 staff, 0 member. */
    static int isTeam(User u) {
        if (u.team != null && u.team.leader == u) {
            return 1;
        }
        return staffOf(u) != null ? 2 : 0;
    }

    static String inviteCode(User u) {
        Staff s = staffOf(u);
        if (s != null) {
            return s.code;
        }
        return u.team == null ? "" : u.team.code;
    }

    String newSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.computeIfAbsent(phone, k -> new HashMap<>()).put(type, code);
        // The code is only kept in memory and written to this server's log, where a tester can
        // read it; unlike a real SMS login, no text message is sent to the phone.
        server.log("SMS code for " + phone + " (" + type + "): " + code);
        return code;
    }

    boolean checkSms(String phone, String code, String... types) {
        Map<String, String> sent = smsCodes.get(phone);
        if (sent == null || code == null || code.isEmpty()) {
            return false;
        }
        for (String t : types) {
            if (code.equals(sent.get(t))) {
                return true;
            }
        }
        return false;
    }

    String newCaptcha(String uuid) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        captchas.put(uuid, sb.toString());
        server.log("captcha code for uuid " + uuid + ": " + sb);
        return sb.toString();
    }

    boolean checkCaptcha(String uuid, String code) {
        String c = captchas.get(uuid);
        return c != null && c.equalsIgnoreCase(code);
    }

    // ---- catalogue ----

    static boolean onShelf(JSONObject g) {
        return g.getBooleanValue("onShelf");
    }

    static List<String> values(JSONObject sku) {
        return sku.getJSONArray("values").toJavaList(String.class);
    }

    int stock(JSONObject sku, String province) {
        JSONObject st = sku.getJSONObject("stock");
        if (province != null && st.containsKey(province)) {
            return st.getIntValue(province);
        }
        if (st.containsKey("*")) {
            return st.getIntValue("*");
        }
        if (province == null || province.isEmpty()) {
            int max = 0;
            for (Object v : st.values()) {
                max = Math.max(max, ((Number) v).intValue());
            }
            return max;
        }
        return 0;
    }

    void addStock(JSONObject sku, String province, int delta) {
        JSONObject st = sku.getJSONObject("stock");
        String key = province != null && st.containsKey(province) ? province : st.containsKey("*") ? "*" : province;
        if (key == null || key.isEmpty()) {
            return;
        }
        st.put(key, Math.max(0, st.getIntValue(key) + delta));
    }

    int totalStock(JSONObject g) {
        int n = 0;
        for (Object s : g.getJSONArray("skus")) {
            n += stock((JSONObject) s, "");
        }
        return n;
    }

    /** The running seckill of a goods, or null when none is left. */
    JSONObject seckillOf(int goodsId) {
        JSONObject k = seckills.get(goodsId);
        return k != null && k.getIntValue("sold") < k.getIntValue("total") ? k : null;
    }

    boolean seckillApplies(JSONObject g, JSONObject sku) {
        JSONObject k = seckillOf(g.getIntValue("goodsId"));
        return k != null && (k.getIntValue("skuId") == 0 || k.getIntValue("skuId") == sku.getIntValue("skuId"));
    }

    long unitPrice(JSONObject g, JSONObject sku) {
        return seckillApplies(g, sku) ? seckillOf(g.getIntValue("goodsId")).getLongValue("secKillPrice") : sku.getLongValue("price");
    }

    long minPrice(JSONObject g) {
        long min = Long.MAX_VALUE;
        for (Object s : g.getJSONArray("skus")) {
            min = Math.min(min, unitPrice(g, (JSONObject) s));
        }
        return min == Long.MAX_VALUE ? 0 : min;
    }

    boolean couponCovers(JSONObject coupon, int goodsId) {
        JSONObject map = goodsMaps.get(coupon.getIntValue("goodsMapId"));
        return map == null || map.getJSONArray("goodsIds").contains(goodsId);
    }

    static boolean promotionCovers(JSONObject actv, int goodsId) {
        JSONArray ids = actv.getJSONArray("goodsIds");
        return ids == null || ids.isEmpty() || ids.contains(goodsId);
    }

    boolean hasCoupon(int goodsId) {
        for (JSONObject c : coupons.values()) {
            if (couponCovers(c, goodsId)) {
                return true;
            }
        }
        return false;
    }

    boolean hasPromotion(int goodsId) {
        for (JSONObject a : promotions.values()) {
            if (promotionCovers(a, goodsId)) {
                return true;
            }
        }
        return false;
    }

    /** The goods card (search, recommendations, collects, coupon goods, brand and category lists). */
    JSONObject card(JSONObject g) {
        int id = g.getIntValue("goodsId");
        long price = minPrice(g);
        JSONObject c = new JSONObject(true);
        c.put("goodsId", id);
        c.put("goodsName", g.getString("goodsName"));
        c.put("goodsLogo", img(g.getJSONArray("pics").getString(0)));
        c.put("price", price);
        c.put("priceYUAN", yuan(price));
        c.put("marketPrice", g.getLongValue("marketPrice"));
        c.put("marketPriceYUAN", yuan(g.getLongValue("marketPrice")));
        c.put("secKill", seckillOf(id) != null ? 1 : 0);
        c.put("fullcut", hasPromotion(id) ? 1 : 0);
        c.put("fullgive", 0);
        c.put("coupon", hasCoupon(id) ? 1 : 0);
        for (String flag : new String[]{"recommend", "goodsNew", "selfSup", "selfWarehouse", "brandPerson", "hot", "texe", "star"}) {
            c.put(flag, g.getIntValue(flag));
        }
        c.put("remain", totalStock(g));
        c.put("sale", g.getIntValue("sold"));
        c.put("slodOut", g.getIntValue("sold"));
        c.put("slodOutMonth", g.getIntValue("soldMonth"));
        c.put("cateId", g.getIntValue("cateId"));
        c.put("brandId", g.getIntValue("brandId"));
        c.put("goodsNo", g.getString("goodsNo"));
        c.put("keyWords", g.getString("keyWords"));
        c.put("unit", g.getString("unit"));
        JSONObject brand = brands.get(g.getIntValue("brandId"));
        c.put("brandName", brand == null ? "" : brand.getString("brandName"));
        c.put("texeName", TEXE_NAMES[g.getIntValue("texe")]);
        if (brand != null) {
            c.put("valrarelCenterGoodsBrandVO", brandVO(brand));
        }
        return c;
    }

    JSONObject brandVO(JSONObject b) {
        JSONObject o = new JSONObject(true);
        o.put("id", b.getIntValue("id"));
        o.put("brandName", b.getString("brandName"));
        o.put("brandLogo", img(b.getString("brandLogo")));
        o.put("brandPicture", img(b.getString("brandPicture")));
        return o;
    }

    /** The "buy descriptor" the app passes around verbatim (goodsBuyTypeBO). */
    JSONObject descriptor(JSONObject g, JSONObject sku, int buyNum, String province) {
        JSONObject d = new JSONObject(true);
        d.put("goodsBuyType", 1);
        d.put("goodsBuyTypeValue", 2);
        d.put("goodsId", g.getIntValue("goodsId"));
        d.put("skuId", sku == null ? 0 : sku.getIntValue("skuId"));
        d.put("buyNum", buyNum);
        d.put("properValues", sku == null ? new JSONArray() : new JSONArray(new ArrayList<>(values(sku))));
        d.put("province", province == null ? "" : province);
        d.put("supplyGoodsId", 0);
        d.put("supplyGoodsNumberId", 0);
        d.put("secKill", sku != null && seckillApplies(g, sku) ? 1 : 0);
        return d;
    }

    /** The sku a descriptor names: by skuId, else by its properValues, else the goods' first sku in stock. */
    JSONObject skuOf(JSONObject g, JSONObject d) {
        JSONObject sku = skus.get(d.getIntValue("skuId"));
        if (sku != null && sku.getIntValue("goodsId") == g.getIntValue("goodsId")) {
            return sku;
        }
        JSONArray pv = d.getJSONArray("properValues");
        JSONObject firstInStock = null;
        for (Object o : g.getJSONArray("skus")) {
            JSONObject s = (JSONObject) o;
            if (pv != null && !pv.isEmpty() && new HashSet<Object>(pv).equals(new HashSet<Object>(values(s)))) {
                return s;
            }
            if (firstInStock == null && stock(s, d.getString("province")) > 0) {
                firstInStock = s;
            }
        }
        return firstInStock != null ? firstInStock : (JSONObject) g.getJSONArray("skus").get(0);
    }

    static String specifications(JSONObject sku) {
        return String.join(" ", values(sku));
    }

    // ---- pricing and orders ----

    Quote quote(User u, JSONArray descs, String province, int actvId) {
        Quote q = new Quote();
        Set<Integer> freighted = new HashSet<>();
        for (Object o : descs) {
            JSONObject d = (JSONObject) o;
            int num = d.getIntValue("buyNum");
            if (num <= 0) {
                continue;
            }
            JSONObject g = goods.get(d.getIntValue("goodsId"));
            if (g == null || !onShelf(g)) {
                q.error = "商品已下架";
                return q;
            }
            JSONObject sku = skuOf(g, d);
            boolean seckill = seckillApplies(g, sku);
            JSONObject k = seckillOf(g.getIntValue("goodsId"));
            if (stock(sku, province) < num || seckill && k.getIntValue("total") - k.getIntValue("sold") < num) {
                q.error = g.getString("goodsName") + "：该地区缺货";
                return q;
            }
            OrderLine l = new OrderLine();
            l.goodsId = g.getIntValue("goodsId");
            l.skuId = sku.getIntValue("skuId");
            l.num = num;
            l.seckill = seckill;
            l.unit = unitPrice(g, sku);
            l.total = l.unit * num;
            l.tax = g.getIntValue("texe") == 1 ? 0 : Math.round(l.total * g.getDoubleValue("taxRate") / 100);
            q.lines.add(l);
            q.goods += l.total;
            q.tax += l.tax;
            if (freighted.add(l.goodsId)) {
                q.freight += g.getLongValue("freight");
            }
            if (g.getIntValue("brandPerson") == 1) {
                q.brandPerson = 1;
            }
        }
        if (q.lines.isEmpty()) {
            q.error = "请选择要购买的商品";
            return q;
        }
        JSONObject actv = promotions.get(actvId);
        if (actv != null) {
            long base = 0;
            for (OrderLine l : q.lines) {
                if (promotionCovers(actv, l.goodsId)) {
                    base += l.total;
                }
            }
            if (base >= actv.getLongValue("fullMoney")) {
                q.cut = actv.getLongValue("cutMoney");
                q.promotion = actv;
            }
        }
        if (u != null) {
            for (UserCoupon uc : u.coupons) {
                JSONObject c = coupons.get(uc.couponId);
                if (couponStatus(uc) != 1) {
                    continue;
                }
                long base = 0;
                for (OrderLine l : q.lines) {
                    if (couponCovers(c, l.goodsId)) {
                        base += l.total;
                    }
                }
                long money = c.getLongValue("money");
                if (base > 0 && base >= c.getLongValue("minMoney") && money > q.coupon) {
                    q.coupon = money;
                    q.userCoupon = uc;
                }
            }
        }
        return q;
    }

    Order newOrder(User u, Quote q, String consignee, String phone, String province, String city, String area, String address) {
        Order o = new Order();
        o.id = nextId();
        o.no = "XT" + DateTimeFormatter.ofPattern("yyyyMMdd").withZone(ZoneId.systemDefault()).format(Instant.now()) + o.id;
        o.user = u;
        o.team = u.team;
        o.status = 3;
        o.created = System.currentTimeMillis();
        o.consignee = consignee;
        o.consigneePhone = phone;
        o.province = province;
        o.city = city;
        o.area = area;
        o.address = address;
        o.remark = "";
        o.idCard = "";
        o.idCardName = "";
        o.goodsPrice = q.goods;
        o.freight = q.freight;
        o.tax = q.tax;
        o.cut = q.cut;
        o.couponFee = q.coupon;
        o.pay = q.pay();
        o.brandPerson = q.brandPerson;
        o.userCoupon = q.userCoupon;
        int i = 1;
        for (OrderLine l : q.lines) {
            l.id = nextId();
            l.childNo = o.no + "-" + i++;
            o.lines.add(l);
        }
        orders.add(o);
        return o;
    }

    Order orderById(User u, int id) {
        for (Order o : orders) {
            if (o.id == id && o.user == u && !o.deleted) {
                return o;
            }
        }
        return null;
    }

    Order orderByNo(String no) {
        for (Order o : orders) {
            if (o.no.equals(no) && !o.deleted) {
                return o;
            }
        }
        return null;
    }

    /** Unpaid orders past their pay window are cancelled when next looked at. */
    void expireOrders() {
        for (Order o : orders) {
            if ((o.status == 1 || o.status == 3) && o.remainingPayTime() == 0) {
                cancelOrder(o);
            }
        }
    }

    /** Cancelled before shipping, unpaid or paid: the stock, the coupon and the team's pending commission go back. */
    void cancelOrder(Order o) {
        o.status = 50;
        if (o.team != null) {
            o.team.incomes.removeIf(in -> in.order == o);
        }
        for (OrderLine l : o.lines) {
            addStock(skus.get(l.skuId), o.province, l.num);
            JSONObject k = seckills.get(l.goodsId);
            if (l.seckill && k != null) {
                k.put("sold", Math.max(0, k.getIntValue("sold") - l.num));
            }
        }
        if (o.userCoupon != null && o.userCoupon.status == 4) {
            o.userCoupon.status = 1;
        }
    }

    /** 1 usable, 2 expired, 4 used. */
    int couponStatus(UserCoupon uc) {
        if (uc.status == 4) {
            return 4;
        }
        return couponEnd(coupons.get(uc.couponId), uc) < System.currentTimeMillis() ? 2 : 1;
    }

    long couponEnd(JSONObject c, UserCoupon uc) {
        long from = uc == null ? System.currentTimeMillis() : uc.drawn;
        return from + c.getLongValue("days") * DAY;
    }

    /** Commission of one unit for the team, from the team's fee setting for that goods (0 when not on its shelf). */
    static long commission(Team t, int goodsId, long unit) {
        TeamGoods tg = t == null ? null : t.goods.get(goodsId);
        if (tg == null || tg.status != 1) {
            return 0;
        }
        long c = tg.feeType == 1 ? fen(tg.feeValue) * unit / 10000 : fen(tg.feeValue);
        return Math.max(0, Math.min(unit, c));
    }

    static int staffRatio(Team t, Staff s) {
        for (JSONObject l : t.levels) {
            if (l.getIntValue("id") == s.levelId) {
                return l.getIntValue("stafRatio");
            }
        }
        return 0;
    }

    /** On payment the team (and the staff who brought the buyer) earn the commission, waiting to be settled. */
    void recordIncome(Order o) {
        Team t = o.team;
        if (t == null) {
            return;
        }
        for (OrderLine l : o.lines) {
            long c = commission(t, l.goodsId, l.unit) * l.num;
            if (c <= 0) {
                continue;
            }
            Staff s = o.user.staff;
            if (s != null) {
                long share = c * staffRatio(t, s) / 100;
                addIncome(t, s, o, l, share);
                c -= share;
            }
            addIncome(t, null, o, l, c);
        }
    }

    private void addIncome(Team t, Staff s, Order o, OrderLine l, long money) {
        Income in = new Income();
        in.id = nextId();
        in.status = 1;
        in.team = t;
        in.staff = s;
        in.order = o;
        in.line = l;
        in.money = money;
        in.created = o.paid;
        t.incomes.add(in);
    }

    void settleIncome(Order o) {
        if (o.team == null) {
            return;
        }
        for (Income in : o.team.incomes) {
            if (in.order == o) {
                in.status = 2;
            }
        }
    }

    /** {total, records}; records is left out past the last page (that ends the app's paging) but is [] on page 1. */
    static JSONObject page(List<?> all, ShopServer.Req r) {
        int page = r.page(), size = r.pageSize();
        int from = (page - 1) * size;
        JSONObject o = new JSONObject(true);
        o.put("total", all.size());
        if (from < all.size()) {
            JSONArray records = new JSONArray();
            records.addAll(all.subList(from, Math.min(all.size(), from + size)));
            o.put("records", records);
        } else if (page == 1) {
            o.put("records", new JSONArray());
        }
        return o;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }
}
