/*
 * Uploads local files in three ways: a signed form post to OSS, a plain multipart post to a given
 * URL, and a refund image post through HttpClientApi. The signed path starts in upLoadFileFigOss.
 * It fetches a JSON with accessid, signature, policy, host and dir, and hands them to
 * uploadImgnew. uploadImgnew builds a multipart form under a random UUID key and posts it to host
 * with OkHttp, then calls uploadImage on a 200 reply. The class holds no fields, so each step
 * carries its state through parameters and closures, while upload and uploadFile are static and
 * stand alone.
 */
package com.valrarel.xiaotuan.oss;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.handler.httperrorhandler.HttpErrorHandler;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.baselib.net.UploadHttpManager;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传图片到oss B
 */
public class UploadFileOss {


    /**
     * 上传到oss
     *
     * @param context
     * @param mFilePath
     */
    private void upLoadFileFigOss(BaseActivity context, String mFilePath) {
        // Errors from this request are only logged, so no form upload follows a failed fetch of
        // the signing data.
        UploadHttpManager.getInstance().getApi().getWeatherData()
                .compose(RxUtil.bindLifecycleAndApplySchedulers(context))
                .subscribe(new BaseDataSubscriber<String>(new HttpErrorHandler<String>() {
                    @Override
                    public void onHttpError(String errorMsg) {
                        Log.e("error", "onHttpError: ");
                    }

                    @Override
                    public void onHttpException(Throwable tx) {
                        Log.e("error", "onHttpError: ");
                    }
                }) {
                    @Override
                    public void onDataNext(String value) {
                        Log.e("httpupload", "onDataNext: " + value);
                        // Each value is cast straight to String: a missing key yields null, and a
                        // non-string value throws ClassCastException.
                        JSONObject jsonObject = JSON.parseObject(value);
                        String accessid = (String) jsonObject.get("accessid");
                        String signature = (String) jsonObject.get("signature");
                        String expire = (String) jsonObject.get("expire");
                        String host = (String) jsonObject.get("host");
                        String dir = (String) jsonObject.get("dir");
                        String policy = (String) jsonObject.get("policy");
                        uploadImgnew(context, mFilePath, accessid, signature, expire, host, dir, policy);

                    }
                });
    }

    /**
     * Builds the form fields from the signing data: a key of dir, a fresh UUID and the file's
     * extension, plus access id, signature, policy and a success status. It posts them with the
     * file asynchronously to host. The stored object's address is host/key, e.g. host H and dir D
     * give H/D<uuid>.jpg for photo.jpg.
     */
    private void uploadImgnew(BaseActivity context, String mFilePath, String accessid, String signature, String expire, String host, String dir, String policy) {

        File uploadFile = new File(mFilePath);
        RequestBody fileBody = null;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        Map<String, String> param = new HashMap<>();
        String uuid = UUID.randomUUID().toString();
        // "photo.jpg" gives dir+uuid+".jpg"; "a.b.jpg" gives dir+uuid+".b.jpg", and longer names
        // keep their last two parts. A name without a dot gives dir+uuid.
        String[] split = uploadFile.getName().split("\\.");
        String key = "";
        if (split.length > 2) {
            key = dir + uuid + "." + split[split.length - 2] + "." + split[split.length - 1];
        } else if (split.length == 2) {
            key = dir + uuid + "." + split[1];
        } else {
            key = dir + uuid;
        }

        param.put("key", key);
        param.put("OSSAccessKeyId", accessid);
        // OSS then answers a successful post with status 200 instead of its default 204, which is
        // what the code=200 check in onResponse looks for.
        param.put("success_action_status", "200");
        param.put("signature", signature);
        param.put("policy", policy);
        String imurl = host + "/" + key;
        //单文件上传
        if (!param.isEmpty()) {
            // Field order follows HashMap iteration and is not fixed; only the file part's place
            // matters.
            for (String key1 : param.keySet()) {
                builder.addFormDataPart(key1, param.get(key1));
            }
        }
        // The file part is added after every other field, as an OSS form post expects the file to
        // be the last field.
        fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
        builder.addFormDataPart("file", uploadFile.getName(), fileBody);
        MultipartBody build = builder.build();
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(host)
                .post(build)
                .build();
        // enqueue runs the call on OkHttp's worker threads, so both callbacks run off the main
        // thread.
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("error", "onFailure: ", e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Log.e("success111", "onResponse: success" + response);

                        // Success is read from Response.toString(), whose text includes
                        // code=<status>. Any other status, such as 403 for a rejected signature,
                        // is only logged and stops the flow.
                        if (response.toString().contains("code=200")) {
                            uploadImage(context, mFilePath, uuid, imurl);
                        } else {
                            Log.e("error", "onResponse: upload failed " + response);
                        }
                        // Runs on both branches so the connection is always released.
                        response.close();
                    }
                });
    }

    /**
     * 上传图片url
     *
     * @param activity
     */
    private void uploadImage(BaseActivity activity, String path, String uuid, String imageUrl) {

        // Runs after a successful form post, from the OkHttp callback thread; the Rx chain applies
        // its own schedulers, and the reply is only logged.
        File f = new File(path);
        UploadHttpManager.getInstance().getApi().getWeatherData()
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(new HttpErrorHandler<String>() {
                    @Override
                    public void onHttpError(String errorMsg) {
                        Log.e("error1111", "onHttpError: " + errorMsg);

                    }

                    @Override
                    public void onHttpException(Throwable tx) {
                        tx.printStackTrace();
                        Log.e("error111", "onHttpError:11111 ");
                    }
                }) {
                    @Override
                    public void onDataNext(String value) {
                        Log.e("filemessageaudio", "onDataNext: " + value);

                    }
                });
    }


    /**一个文件上传 url为上传地址，filePath为上传文件路径 */
    public static void upload(String url, String filePath) {
        // Sends only the file part, with no signature fields, and tells the caller nothing;
        // outcomes go to the log.
        File uploadFile = new File(filePath);
        RequestBody fileBody = null;

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //单文件上传
        fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
        builder.addFormDataPart("file", uploadFile.getName(), fileBody);

        MultipartBody build = builder.build();
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .post(build)
                .build();
        httpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("error", "onFailure: ", e);
                    }
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Replies with any status other than 200 are dropped without a log line.
                        if (response.toString().contains("code=200")) {
                            Log.e("filemessageaudio", "onDataNext:2 " + response.toString());

                        }
                        response.close();
                    }
                });
    }


    /**
     * @Description 退款图片上传
     */

    public static void uploadFile(BaseActivity context, String path) {
        // The dialog is shown before the request and dismissed here only on the onDataNext path.
        context.dialogHandlerImp.showDialog();
        File file = new File(path);
        // The whole file goes out as a raw octet-stream body to HttpClientApi.uploadFile.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        Map<String, Object> map = PhoneModelUtils.getMap(context);

        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);

        api.uploadFile(photoRequestBody).compose(RxUtil.bindLifecycleAndApplySchedulers(context))
                .subscribe(new BaseDataSubscriber(context.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String value) {
                        Log.i("sales","salesrefund=="+value);
                        context.dialogHandlerImp.dismissDialog();
                        com.alibaba.fastjson.JSONObject valueObject = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.parse(value);
                        String errorCode = valueObject.getString("errorCode");
                        // errorCode "0" needs no further action; any other code shows errorMsg as
                        // a toast, and a reply without errorCode throws on equals.
                        if (errorCode.equals("0")) {

                        } else {
                            ToastUtils.show(valueObject.getString("errorMsg"));
                        }

                    }
                });
    }


}
