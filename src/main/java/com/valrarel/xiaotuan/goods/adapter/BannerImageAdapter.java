/*
 * Shows image URLs in a banner as zoomable photo views that fill each page. Each page loads its
 * DataBean's imageUrl with Glide, and tapping the image finishes the host activity. When goodsType
 * is 0, a long press opens a bottom dialog that saves the image through FileUtils. The host
 * activity is kept both so it can be finished and so it can supply the fragment manager for the
 * dialog.
 */
package com.valrarel.xiaotuan.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.DataBean;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<DataBean, BannerImageAdapter.BannerViewHolder> {
    BaseActivity activity;
    /**
     * Only 0 enables the long-press save dialog; other values set no long-press listener here.
     */
    int goodsType;

    public BannerImageAdapter(List<DataBean> data, BaseActivity activity, int goodsType) {
        super(data);
        this.activity = activity;
        this.goodsType = goodsType;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // The view is built in code rather than inflated, fills the banner page, and keeps the
        // whole image visible with FIT_CENTER.
        PhotoView iv = new PhotoView(parent.getContext());
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        return new BannerViewHolder(iv);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DataBean data, int position, int size) {
        Glide.with(holder.itemView).load(data.imageUrl).apply(GlideRoundTransform.getOptions(0).fitCenter()).into(holder.imageView);
        if (goodsType == 0) {
            holder.imageView.setOnLongClickListener(v -> {

                showShareDialog(data.imageUrl);

                // Returning false reports the long press as not consumed.
                return false;
            });
        }
        // A single tap on the photo finishes the host activity.
        holder.imageView.setOnViewTapListener(((view, x, y) -> {

            activity.finish();

        }));

    }

    private void showShareDialog(String imgUrl) {

        // The dialog is shown from the bottom with a 0.3 dim on the activity's support fragment
        // manager and can be closed by touching outside it.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_share_wx)
                .setConvertListener((holder, dialogFragment) -> {
                    TextView bt_cancel = holder.getView(R.id.bt_cancel);
                    TextView tv_title = holder.getView(R.id.tv_title);
                    TextView tv_share_wx = holder.getView(R.id.tv_share_wx);
                    TextView tv_save = holder.getView(R.id.tv_save);
                    // The shared layout is used for saving only: the share entry is hidden, the
                    // save entry is shown and the title is cleared.
                    tv_share_wx.setVisibility(View.GONE);
                    tv_save.setVisibility(View.VISIBLE);
                    tv_title.setText("");

                    bt_cancel.setOnClickListener(v -> {

                        dialogFragment.dismiss();


                    });

                    tv_save.setOnClickListener(v -> {

                        // The dialog is dismissed before the save starts, and the save receives
                        // the activity and the image URL.
                        dialogFragment.dismiss();
                        FileUtils.saveImageUrlToFile(activity, imgUrl);


                    });


                }).setDimAmout(0.3f).setAnimStyle(R.style.PopupWindow).setShowBottom(true).setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        PhotoView imageView;

        public BannerViewHolder(PhotoView view) {
            super(view);

            imageView = view;
        }

    }
}
