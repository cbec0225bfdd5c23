package com.valrarel.xiaotuan.goods;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.xiaotuan.Screens;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A new shopper of team TD6688 per call, so cart tests start from a cart no other test touches. */
final class Shoppers {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000) * 1000);

    private Shoppers() {
    }

    /** Registers a new phone through the stand-in's SMS login with the team code, then signs it in. */
    static String fresh() throws Exception {
        String phone = "139" + String.format("%08d", NEXT.incrementAndGet());
        Screens.post("message/getPhoneCaptcha", "phone=" + phone + "&msgType=login");
        List<String> log = Screens.server().log();
        String prefix = "SMS code for " + phone + " (login): ";
        String code = null;
        for (String line : log) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        Screens.post("user/login", "loginTypeApp=1&phone=" + phone + "&captcha=" + code + "&teamCode=TD6688");
        return Screens.signIn(phone);
    }

    /** Puts buyNum of the sku in the shopper's cart, as the detail's add-to-cart sends it. */
    static void addToCart(String token, int goodsId, int skuId, int buyNum) throws Exception {
        JSONObject goods = new JSONObject(true);
        goods.put("goodsBuyType", 1);
        goods.put("goodsBuyTypeValue", 2);
        goods.put("goodsId", goodsId);
        goods.put("skuId", skuId);
        goods.put("buyNum", buyNum);
        goods.put("province", "江苏省");
        JSONObject answer = JSON.parseObject(Screens.post("user/cart/add", "token=" + token
                + "&goods=" + URLEncoder.encode(goods.toJSONString(), StandardCharsets.UTF_8)));
        if (answer.getIntValue("errorCode") != 0) {
            throw new AssertionError(answer.toJSONString());
        }
    }
}
