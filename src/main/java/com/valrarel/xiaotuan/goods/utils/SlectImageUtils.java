/*
 * Opens a PictureSelector gallery for exactly one image. It loads images through Glide, offers a
 * camera button and preview, and compresses the pick. The result returns to the activity's
 * onActivityResult with request code 1.
 */
package com.valrarel.xiaotuan.goods.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.valrarel.xiaotuan.webview.utils.GlideEngine;

public class SlectImageUtils {

    /**
     * The crop settings in the chain apply only when crop is true; the 3:3 ratio starts a square
     * frame, and free-style cropping lets the user resize it.
     */
    public static void selectImage(Activity activity,boolean crop){

        // 进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .isEnableCrop(crop)
                .withAspectRatio(3, 3)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCompress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .forResult(1);//结果回调onActivityResult code
    }

}
