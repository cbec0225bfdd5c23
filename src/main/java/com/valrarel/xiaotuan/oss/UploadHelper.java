/*
 * Uploads an image to OSS with the OSS SDK and returns its public URL, or null when anything
 * fails. uploadImage builds the object key from the file's MD5 and the current year and month.
 * upload creates a fresh client through getClient on every call, puts the file into a fixed bucket
 * and presigns the public URL. putObject is the SDK's blocking call, so uploadImage blocks its
 * caller until the upload ends.
 */
package com.valrarel.xiaotuan.oss;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.valrarel.baselib.base.BaseApplication;
import com.valrarel.baselib.common.utils.FileUtils;
import com.valrarel.baselib.common.utils.SpUtil;

import java.io.File;
import java.util.Date;

public class UploadHelper {
    private static final String TAG = UploadHelper.class.getSimpleName();

    private static OSS getClient() {
        // The "OSS_ENDPOINT" setting, when saved, replaces the default endpoint.
        String endpoint = SpUtil.find("OSS_ENDPOINT");
        if (TextUtils.isEmpty(endpoint)) {
            endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
        }
        String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        String accessKeyId = "YOUR_ACCESS_KEY_ID";
        ClientConfiguration conf = new ClientConfiguration();
        // Connection and socket timeouts are 15 seconds each (15 * 1000 ms), at most 5 requests
        // run at once and a failed request is retried up to twice.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, "");
        return new OSSClient(BaseApplication.getContext().getApplicationContext(), endpoint, credentialProvider, conf) ;
    }

    private static String upload(String objKey, String filePath) {
        PutObjectRequest put = new PutObjectRequest("mmh-images", objKey, filePath);
        try {
            OSS client = getClient();
            PutObjectResult putResult = client.putObject(put);
            Log.d(TAG, "upload: result=" + putResult);
            String url = client.presignPublicObjectURL("mmh-images", objKey);
            Log.d(TAG, String.format("PublicObjectURL:%s", url));
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String uploadImage(String path) {
        String imageObjKey = getImageObjKey(path);
        return upload(imageObjKey, path);
    }

    private static String getDateString() {
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    private static String getImageObjKey(String path) {
        // The key is image/, today's yyyyMM, then the file's MD5 and .jpg whatever the real
        // extension. The same file in the same month maps to the same key, so a second upload
        // replaces the first object.
        String md5 = FileUtils.getFileMD5(new File(path));
        return String.format("image/%s/%s.jpg", getDateString() , md5);
    }
}
