/*
 * Carousel item holding either a network image URL or a local image resource id; each constructor
 * sets one field and leaves the other null. The two static helpers turn a list of either kind into
 * items in the same order, and a null list gives an empty list, not null.
 */
package com.valrarel.xiaotuan.goods.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图数据
 */
public class DataBean {

    /**
     * 网络图片地址
     */
    public String imageUrl;

    /**
     * 本地图片资源id
     */
    public Integer imageRes;

    public DataBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public DataBean(Integer imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * 网络图片地址列表转轮播数据
     */
    public static List<DataBean> getTestData3(List<String> urls) {
        List<DataBean> list = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                list.add(new DataBean(url));
            }
        }
        return list;
    }

    /**
     * 本地图片资源列表转轮播数据
     */
    public static List<DataBean> getTestDataInt(List<Integer> resIds) {
        List<DataBean> list = new ArrayList<>();
        if (resIds != null) {
            for (Integer resId : resIds) {
                list.add(new DataBean(resId));
            }
        }
        return list;
    }
}
