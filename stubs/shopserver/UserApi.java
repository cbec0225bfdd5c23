// Stand-in for the shop's server: codes, login and account, addresses, regions, collects,
// footprints, feedback, app version and the home advert.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static shopserver.ShopServer.LOGIN;
import static shopserver.ShopServer.PUBLIC;
import static shopserver.ShopServer.SOFT;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.ok;

/**
 * Registers the code, login, account, address, collect and footprint endpoints on ShopServer,
 * keeping all data in Store. WeChat and Douyin login store the authorization code itself, prefixed
 * with wx: or dy:, as the account's identity. An unknown identity is parked in pendingBinds under
 * a random token, and bindPhone later removes it. A phone whose sign-in failed only for lack of a
 * team is added to verified, so updateTeamCode can accept it without a token.
 */
final class UserApi {
    private final Store st;
    /** Phones that passed an SMS check at login or binding and may now give an invite code. */
    private final Set<String> verified = new HashSet<>();

    private UserApi(Store st) {
        this.st = st;
    }

    static void register(ShopServer s) {
        UserApi a = new UserApi(s.store);
        s.on("message/validateCaptcha", PUBLIC, r -> a.st.checkCaptcha(r.s("uuid"), r.s("code")) ? ok(null) : fail("图形验证码错误"));
        s.on("message/getPhoneCaptcha", PUBLIC, a::sendSms);
        s.on("message/validatePhoneCaptcha", PUBLIC, r -> a.st.checkSms(r.s("phone"), r.s("code"), r.s("msgType")) ? ok(null) : fail("验证码错误"));
        s.on("user/newPassword", PUBLIC, a::newPassword);
        s.on("user/login", PUBLIC, a::login);
        s.on("user/bindPhone", PUBLIC, a::bindPhone);
        s.on("user/registered", PUBLIC, a::registered);
        s.on("user/updateTeamCode", PUBLIC, a::updateTeamCode);
        s.on("user/index", LOGIN, a::index);
        s.on("user/updateNick", LOGIN, a::updateNick);
        s.on("user/loginOut", LOGIN, r -> {
            a.st.tokens.remove(r.token);
            return ok(null);
        });
        s.on("user/cancel", LOGIN, r -> {
            a.st.dropTokens(r.user);
            a.st.users.remove(r.user);
            return ok(null, "账号已注销");
        });
        s.on("user/unbundling", LOGIN, a::unbind);
        s.on("user/certification", LOGIN, a::certification);
        s.on("user/adviceFeedBack/insert", LOGIN, a::feedback);
        s.on("promotion/version/info", PUBLIC, r -> ok(a.st.withHost(a.st.seed.getJSONObject("appVersion"))));
        s.on("index/advert", PUBLIC, a::advert);
        s.on("logistics/getAll", PUBLIC, a::regions);
        s.on("user/address/insert", LOGIN, a::addressInsert);
        s.on("user/address/update", LOGIN, a::addressUpdate);
        s.on("user/address/selectOne", LOGIN, r -> {
            Store.Address ad = a.address(r);
            return ad == null ? fail("地址不存在") : ok(addressJson(r.user, ad));
        });
        s.on("user/address/selectList", LOGIN, a::addressList);
        s.on("user/address/setDefault", LOGIN, a::addressDefault);
        s.on("user/address/selectDefaultOne", LOGIN, a::addressDefaultOne);
        s.on("user/address/delete", LOGIN, r -> {
            Store.Address ad = a.address(r);
            if (ad == null) {
                return fail("地址不存在");
            }
            r.user.addresses.remove(ad);
            return ok(null);
        });
        s.on("user/collect/status", SOFT, r -> ok(r.user != null && r.user.collects.contains(r.i("goodsId", 0))));
        s.on("user/collect/insertOrCancelCollect", LOGIN, a::toggleCollect);
        s.on("user/collect/selectList", LOGIN, a::collectList);
        s.on("user/collect/batchInsert", LOGIN, r -> {
            for (int id : r.ids("goodsIds")) {
                if (a.st.goods.containsKey(id)) {
                    r.user.collects.add(id);
                }
            }
            return ok(null);
        });
        s.on("user/collect/batchDelete", LOGIN, r -> {
            r.user.collects.removeAll(r.ids("goodsIds"));
            return ok(null);
        });
        s.on("user/footPrint/selectPage", LOGIN, a::footprints);
        s.on("user/footPrint/batchDelete", LOGIN, r -> {
            r.user.footprints.removeAll(r.ids("goodsIds"));
            return ok(null);
        });
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** The seeded advert of the asked advertType; {} (no advert) for a type the seed has none of. */
    private JSONObject advert(ShopServer.Req r) {
        for (Object o : st.seed.getJSONArray("adverts")) {
            JSONObject ad = (JSONObject) o;
            if (ad.getIntValue("advertType") == r.i("advertType", 0)) {
                JSONObject out = new JSONObject(true);
                out.put("advertAndroidUrl", st.img(ad.getString("img")));
                out.put("jumpType", ad.getString("jumpType"));
                out.put("jumpData", ad.getJSONObject("jumpData"));
                return ok(out);
            }
        }
        return ok(new JSONObject());
    }

    private JSONObject sendSms(ShopServer.Req r) {
        String phone = r.s("phone");
        if (!isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        String type = r.s("msgType");
        if ((type.equals("reset") || type.equals("update")) && st.userByPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        st.newSms(phone, type);
        return ok(null, "验证码已发送");
    }

    private JSONObject newPassword(ShopServer.Req r) {
        Store.User u = st.userByPhone(r.s("phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!st.checkSms(u.phone, r.s("captcha"), "reset", "update")) {
            return fail("验证码错误");
        }
        if (r.s("password").length() < 6) {
            return fail("密码至少6位");
        }
        u.password = r.s("password");
        return ok(null, "修改成功");
    }

    /** Signed in with a team: the token. Without a team: the team code sent along is used, else 63020005. */
    private JSONObject signIn(Store.User u, String teamCode, String noTeamMsg) {
        if (u.team == null && !st.join(u, teamCode)) {
            verified.add(u.phone);
            return fail("63020005", noTeamMsg);
        }
        return ok(st.issueToken(u));
    }

    private JSONObject login(ShopServer.Req r) {
        String type = r.s("loginTypeApp");
        if (type.equals("3") || type.equals("4")) {
            String code = type.equals("3") ? r.s("wxcode") : r.s("douyinCode");
            if (code.isEmpty()) {
                return fail("授权失败");
            }
            String id = (type.equals("3") ? "wx:" : "dy:") + code;
            for (Store.User u : st.users) {
                if (id.equals(u.wxId) || id.equals(u.dyId)) {
                    return signIn(u, r.s("teamCode"), u.phone);
                }
            }
            String failToken = UUID.randomUUID().toString().replace("-", "");
            st.pendingBinds.put(failToken, id);
            return fail("63010011", failToken);
        }
        String phone = r.s("phone");
        if (!isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        if (!st.checkSms(phone, r.s("captcha"), "login")) {
            return fail("验证码错误");
        }
        Store.User u = st.userByPhone(phone);
        if (u == null) {
            u = st.addUser(phone);
        }
        return signIn(u, r.s("teamCode"), "请填写邀请码");
    }

    private JSONObject bindPhone(ShopServer.Req r) {
        String phone = r.s("phone");
        if (!st.checkSms(phone, r.s("code"), "bindphone")) {
            return fail("验证码错误");
        }
        String failToken = r.has("douyinAccessToken") ? r.s("douyinAccessToken") : r.s("accessToken");
        String id = st.pendingBinds.remove(failToken);
        if (id == null) {
            return fail("授权已失效，请重新登录");
        }
        Store.User u = st.userByPhone(phone);
        if (u == null) {
            u = st.addUser(phone);
        }
        if (id.startsWith("wx:")) {
            u.wxId = id;
        } else {
            u.dyId = id;
        }
        return signIn(u, r.s("teamCode"), "请填写邀请码");
    }

    private JSONObject registered(ShopServer.Req r) {
        String phone = r.s("phone");
        if (!isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        if (!st.checkCaptcha(r.s("uuid"), r.s("picCaptcha"))) {
            return fail("图形验证码错误");
        }
        if (!st.checkSms(phone, r.s("captcha"), "register")) {
            return fail("验证码错误");
        }
        if (!r.has("teamName")) {
            return fail("请填写团店名称");
        }
        Store.User u = st.userByPhone(phone);
        if (u == null) {
            u = st.addUser(phone);
        }
        u.userPositivePhoto = r.s("userPositivePhoto");
        u.userContraryPhoto = r.s("userContraryPhoto");
        JSONObject app = new JSONObject(true);
        for (String k : new String[]{"phone", "teamName", "teamIntroduce", "teamPhone", "userPositivePhoto", "userContraryPhoto", "shopCase"}) {
            app.put(k, r.s(k));
        }
        app.put("status", "待审核");
        app.put("createTime", Store.now());
        st.applications.add(app);
        return ok(null, "申请已提交");
    }

    private JSONObject updateTeamCode(ShopServer.Req r) {
        Store.User u = r.user != null ? r.user : st.userByPhone(r.s("phone"));
        if (u == null || r.user == null && !verified.contains(u.phone)) {
            return fail("请先登录");
        }
        if (!st.join(u, r.s("teamCode"))) {
            return fail("邀请码不存在");
        }
        return ok(st.issueToken(u));
    }

    private JSONObject index(ShopServer.Req r) {
        Store.User u = r.user;
        int isTeam = Store.isTeam(u);
        boolean applied = false;
        for (JSONObject app : st.applications) {
            applied |= app.getString("phone").equals(u.phone);
        }
        String chosen = TeamApi.chosenCode(u);
        Store.Team team = chosen == null ? u.team : st.teamByCode(chosen);
        JSONObject d = new JSONObject(true);
        d.put("userPhone", u.phone);
        d.put("teamPhone", team == null ? "" : team.phone);
        d.put("teamCode", chosen == null ? Store.inviteCode(u) : chosen);
        d.put("teamName", team == null ? "" : team.name);
        d.put("teamUserId", u.id);
        d.put("isTeam", isTeam);
        d.put("upgrade", isTeam == 0 && !applied ? 1 : 0);
        d.put("nick", u.nick);
        d.put("headImg", u.headImg);
        d.put("idCard", u.idCard);
        d.put("userName", u.userName);
        d.put("userPositivePhoto", u.userPositivePhoto);
        d.put("userContraryPhoto", u.userContraryPhoto);
        d.put("userWechatUnionid", u.wxId);
        d.put("douyinOpenId", u.dyId);
        return ok(d);
    }

    private JSONObject updateNick(ShopServer.Req r) {
        if (!r.has("nick") && !r.has("headImg")) {
            return fail("没有要修改的内容");
        }
        if (r.has("nick")) {
            r.user.nick = r.s("nick");
        }
        if (r.has("headImg")) {
            r.user.headImg = r.s("headImg");
        }
        return ok(null, "修改成功");
    }

    private JSONObject unbind(ShopServer.Req r) {
        int type = r.i("unbundType", 0);
        if (type == 1) {
            r.user.wxId = "";
        } else if (type == 2) {
            r.user.dyId = "";
        } else {
            return fail("解绑类型错误");
        }
        return ok(null, "解绑成功");
    }

    private JSONObject certification(ShopServer.Req r) {
        if (!r.has("userName") || !r.s("idCard").matches("\\d{17}[\\dXx]")) {
            return fail("请填写正确的姓名和身份证号");
        }
        r.user.userName = r.s("userName");
        r.user.idCard = r.s("idCard");
        r.user.userPositivePhoto = r.s("userPositivePhoto");
        r.user.userContraryPhoto = r.s("userContraryPhoto");
        return ok(null, "认证成功");
    }

    private JSONObject feedback(ShopServer.Req r) {
        if (!r.has("advice")) {
            return fail("请填写反馈内容");
        }
        JSONObject f = new JSONObject(true);
        f.put("phone", r.user.phone);
        f.put("advice", r.s("advice"));
        f.put("label", r.s("label"));
        List<String> pictures = new ArrayList<>();
        for (String p : r.s("pictures").split(",")) {
            if (!p.trim().isEmpty() && !p.trim().equals("null")) {
                pictures.add(p.trim());
            }
        }
        f.put("pictures", pictures);
        f.put("createTime", Store.now());
        st.feedback.add(f);
        return ok(null, "感谢您的反馈");
    }

    private JSONObject regions(ShopServer.Req r) {
        JSONArray provinces = new JSONArray(), cities = new JSONArray(), areas = new JSONArray();
        for (Object o : st.seed.getJSONArray("regions")) {
            JSONObject p = (JSONObject) o;
            provinces.add(region(p, null, null));
            for (Object c : p.getJSONArray("cities")) {
                JSONObject city = (JSONObject) c;
                cities.add(region(city, "provinceCode", p.getString("code")));
                for (Object a : city.getJSONArray("areas")) {
                    areas.add(region((JSONObject) a, "cityCode", city.getString("code")));
                }
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("provincePojoList", provinces);
        d.put("cityPojoList", cities);
        d.put("areaPojoList", areas);
        return ok(d);
    }

    private static JSONObject region(JSONObject seed, String parentKey, String parent) {
        JSONObject o = new JSONObject(true);
        o.put("code", seed.getString("code"));
        o.put("name", seed.getString("name"));
        if (parentKey != null) {
            o.put(parentKey, parent);
        }
        return o;
    }

    static JSONObject addressJson(Store.User u, Store.Address a) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.id);
        o.put("userId", u.id);
        o.put("consignee", a.consignee);
        o.put("consigneePhone", a.consigneePhone);
        o.put("province", a.province);
        o.put("city", a.city);
        o.put("area", a.area);
        o.put("address", a.address);
        o.put("crossAddress", a.crossAddress);
        o.put("defaultFlag", a.defaultFlag);
        o.put("shopMain", a.shopMain);
        return o;
    }

    private Store.Address address(ShopServer.Req r) {
        int id = r.i("userAddressId", 0);
        for (Store.Address a : r.user.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private String fillAddress(Store.Address a, ShopServer.Req r) {
        for (String k : new String[]{"consignee", "consigneePhone", "province", "city", "area", "address"}) {
            if (!r.has(k)) {
                return "请完善收货信息";
            }
        }
        a.consignee = r.s("consignee");
        a.consigneePhone = r.s("consigneePhone");
        a.province = r.s("province");
        a.city = r.s("city");
        a.area = r.s("area");
        a.address = r.s("address");
        a.shopMain = r.i("shopMain", 0);
        a.crossAddress = r.i("crossAddress", 0) == 0 ? 0 : 1;
        a.defaultFlag = r.i("defaultFlag", 0) == 1 ? 1 : 0;
        return null;
    }

    private static void keepOneDefault(Store.User u, Store.Address a) {
        boolean any = false;
        for (Store.Address o : u.addresses) {
            if (o != a && o.crossAddress == a.crossAddress) {
                if (a.defaultFlag == 1) {
                    o.defaultFlag = 0;
                }
                any = true;
            }
        }
        if (!any) {
            a.defaultFlag = 1;
        }
    }

    private JSONObject addressInsert(ShopServer.Req r) {
        Store.Address a = new Store.Address();
        String error = fillAddress(a, r);
        if (error != null) {
            return fail(error);
        }
        a.id = st.nextId();
        r.user.addresses.add(a);
        keepOneDefault(r.user, a);
        return ok(addressJson(r.user, a));
    }

    private JSONObject addressUpdate(ShopServer.Req r) {
        Store.Address a = address(r);
        if (a == null) {
            return fail("地址不存在");
        }
        Store.Address edited = new Store.Address();
        String error = fillAddress(edited, r);
        if (error != null) {
            return fail(error);
        }
        edited.id = a.id;
        r.user.addresses.set(r.user.addresses.indexOf(a), edited);
        keepOneDefault(r.user, edited);
        return ok(addressJson(r.user, edited));
    }

    private JSONObject addressList(ShopServer.Req r) {
        int cross = r.i("crossAddress", 0) == 0 ? 0 : 1;
        JSONArray list = new JSONArray();
        for (Store.Address a : r.user.addresses) {
            if (a.crossAddress == cross) {
                list.add(addressJson(r.user, a));
            }
        }
        return ok(list);
    }

    private JSONObject addressDefault(ShopServer.Req r) {
        Store.Address a = address(r);
        if (a == null) {
            return fail("地址不存在");
        }
        a.defaultFlag = 1;
        keepOneDefault(r.user, a);
        return ok(null);
    }

    private JSONObject addressDefaultOne(ShopServer.Req r) {
        int cross = r.i("crossAddress", 0) == 0 ? 0 : 1;
        for (Store.Address a : r.user.addresses) {
            if (a.crossAddress == cross && a.defaultFlag == 1) {
                return ok(addressJson(r.user, a));
            }
        }
        return ok(new JSONObject());
    }

    private JSONObject toggleCollect(ShopServer.Req r) {
        int id = r.i("goodsId", 0);
        if (!st.goods.containsKey(id)) {
            return fail("商品不存在");
        }
        if (r.user.collects.remove(id)) {
            return ok(0, "已取消收藏");
        }
        r.user.collects.add(id);
        return ok(1, "收藏成功");
    }

    private JSONObject collectList(ShopServer.Req r) {
        List<JSONObject> cards = new ArrayList<>();
        for (int id : Store.reversed(new ArrayList<>(r.user.collects))) {
            cards.add(st.card(st.goods.get(id)));
        }
        JSONObject page = Store.page(cards, r);
        JSONArray records = page.getJSONArray("records");
        return ok(records == null ? new JSONArray() : records);
    }

    private JSONObject footprints(ShopServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (int id : r.user.footprints) {
            JSONObject card = st.card(st.goods.get(id));
            JSONObject row = new JSONObject(true);
            row.putAll(card);
            row.put("valrarelCenterGoodsInfoVO", card);
            rows.add(row);
        }
        return ok(Store.page(rows, r));
    }
}
