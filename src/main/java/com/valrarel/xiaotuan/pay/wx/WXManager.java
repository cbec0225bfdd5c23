/*
 * Builds and sends WeChat Open SDK requests: mini-program cards for a goods page or the team index
 * page, webpage and image messages, and a launch of the payment mini-program page. It also builds
 * the web links for invites and goods. Each sending method creates its own IWXAPI, fills a message
 * or launch request, and calls sendReq. No state is kept between calls; paths come from the static
 * strings and user values come from UserDataHelper. Thumbnails go through one of two
 * bmpToByteArray overloads. The single-argument one lowers JPEG quality until the result is near
 * 128 KB. The two-argument one writes a PNG and can recycle the source bitmap.
 */
package com.valrarel.xiaotuan.pay.wx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WXManager {

    /**
     * Mini-program page paths. Callers append the query values, so the share paths end right where
     * a value starts. Only pay_mini_path gets its "?" added by the caller.
     */
    private static String share_mini_path = "pages/goods/goods?goodsId=";
    private static String share_mini_index_path = "pages/index/index?indexteamCode=";
    private static String pay_mini_path = "pages/orderSubmit/nativePayment/nativePayment";
    /**
     * Web links that end in "goodsId=" or "inviteCode=", so callers append the value directly.
     */
    public static String goods_invite_code_url = "https://applet.example/wxtgoods/goods?goodsId=";
    public static String invite_code_index_url = "https://applet.example/h5/index.html#/wxtdownload?inviteCode=";
    public static String invite_code_register_url = "https://applet.example/h5/index.html#/wxtinvite?inviteCode=";


    /**
     * Sending is asynchronous. Glide loads the icon URL, and only onResourceReady sets the
     * thumbnail and sends the request, so nothing is sent if the image never loads. msgApi and msg
     * are final because the anonymous target captures them.
     */
    public static void shareWx(final Context context, String title, String des, int goodsId, String icon) {
        // Created with a null app id and registered with Constants.APP_ID on the next call, while
        // shareText, shareImage and payWXMiniProgram pass the id to createWXAPI instead.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp(Constants.APP_ID);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        // 0 is the release build of the mini program, the same value payWXMiniProgram uses.
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = Constants.GH_ID;     // 小程序原始id
        // For goodsId 42 and team code "T1" this gives
        // "pages/goods/goods?goodsId=42&goodsBuyType=1&goodsBuyTypeValue=2&teamCode=T1", the same
        // query getGoodsCodeUrl puts on the web link.
        miniProgramObj.path = share_mini_path + goodsId + "&goodsBuyType=1&goodsBuyTypeValue=2&teamCode=" + UserDataHelper.getTeamCode();            //小程序页面路径;
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = des;               // 小程序消息desc
        Glide.with(context).asBitmap().load(icon).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Scaled to exactly 200x200 whatever the icon's aspect ratio, then passed through
                // the JPEG overload that keeps the size down.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                msg.thumbData = bmpToByteArray(thumbBmp);  // 小程序消息封面图片，小于128k

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The id is the millisecond clock with a prefix, so two shares in the same
                // millisecond get the same id.
                req.transaction = "xiaotuan" + System.currentTimeMillis();  // transaction字段用于唯一标识一个请求
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  //目标场景
                msgApi.sendReq(req);
            }
        });

    }

    /**
     * Same card as shareWx but sent synchronously. It has no description, and its thumbnail is a
     * bundled icon rather than a downloaded one.
     */
    public static void shareIndexWx(Context context, String title) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        msgApi.registerApp(Constants.APP_ID);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = Constants.GH_ID;     // 小程序原始id
        miniProgramObj.path = share_mini_index_path + UserDataHelper.getTeamCode();            //小程序页面路径;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_wx_icon);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp);  // 小程序消息封面图片，小于128k
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "xiaotuan" + System.currentTimeMillis();  // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //目标场景
        msgApi.sendReq(req);

    }

    /**
     * Encodes at JPEG quality 100, then re-encodes 10 points lower while the result is too big.
     * For example, 300 KB at 100, 150 KB at 90, then 120 KB at 80 returns the quality-80 bytes.
     * Because of integer division, the loop only continues from 129 KB (132096 bytes) up. A null
     * bitmap or an IOException returns null.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        byte[] result = null;
        if (bmp != null) {
            ByteArrayOutputStream output = null;
            try {
                int options = 100;
                output = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, options, output);
                while (output.toByteArray().length / 1024 > 128) { // 循环判断如果压缩后图片是否大于128kb,大于继续压缩
                    output.reset();//重置baos即清空baos
                    // Starting from 100 in steps of 10, quality reaches 0 after ten passes. The
                    // break below then ends the loop even if the data is still over the limit.
                    options = Math.max(0, options - 10);// 每次都减少10
                    bmp.compress(Bitmap.CompressFormat.JPEG, options, output);//这里压缩options%，把压缩后的数据存放到baos中
                    if (options == 0) { //如果品质已经为0，则跳出循环
                        break;
                    }
                }

                output.flush();
                output.close();
                // Closing a ByteArrayOutputStream has no effect, so reading it after close and
                // closing it again in finally both work.
                result = output.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * For orderNumber 1001 this opens "pages/orderSubmit/nativePayment/nativePayment?orderId=1001"
     * in the release build of the mini program.
     */
    public static void payWXMiniProgram(Context context, long orderNumber) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = Constants.GH_ID; // 填小程序原始id
        req.path = pay_mini_path + "?orderId=" + orderNumber;                  // 拉起小程序页面的带参路径
        req.miniprogramType = 0;// 正式版
        api.sendReq(req);

    }


    /**
     * Sends a link card whose title is the team name and whose description is the passed title.
     * shareType goes straight into req.scene, so callers pass a SendMessageToWX.Req scene
     * constant.
     */
    public static void shareText(Context context, String url, String title, int shareType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);


        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = UserDataHelper.getTeamName();
        msg.description = title;

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);
        // The launcher icon is encoded as a quality-100 PNG with no size check and recycled right
        // after, since the request only needs the bytes.
        msg.thumbData = bmpToByteArray(bitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis() + "webpage");
        req.message = msg;
        req.scene = shareType;
        api.sendReq(req);


    }

    /**
     * Sends the full bitmap as the image and a 120x120 PNG as its thumbnail. Only the scaled
     * thumbnail is recycled here, so the caller still owns bmp.
     */
    public static void shareImage(Context context, Bitmap bmp, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);

        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);

        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis() + "image");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * A null bitmap throws a NullPointerException at compress, since nothing is checked. With
     * needRecycle true the bitmap is recycled after encoding, so the caller must not draw it
     * afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * '%' is escaped first. If it came later, it would re-escape the escapes of the other
     * characters, turning '&' into "%2526". A null team name would throw at the first replace.
     */
    public static String getShareInviteCodeUrl() {
        String inviteCode = UserDataHelper.getInviteCode();
        String teamName = UserDataHelper.getTeamName();
        // For invite code "AB12" and team "T" this yields invite_code_index_url +
        // "!!AB12!!&teamName=T". Only the characters that would break the query are escaped, so a
        // Chinese team name stays readable in the link.
        return invite_code_index_url + "!!" + inviteCode + "!!&teamName=" + teamName.replace("%", "%25")
                .replace("&", "%26").replace("#", "%23").replace("=", "%3D").replace(" ", "%20");
    }


    /**
     * For goodsId 42 and team code "T1" this appends
     * "42&goodsBuyType=1&goodsBuyTypeValue=2&teamCode=T1" to goods_invite_code_url.
     */
    public static String getGoodsCodeUrl(int goodsId) {
        String teamCode = UserDataHelper.getTeamCode();
        return goods_invite_code_url + goodsId + "&goodsBuyType=1&goodsBuyTypeValue=2&teamCode=" + teamCode;
    }

}
