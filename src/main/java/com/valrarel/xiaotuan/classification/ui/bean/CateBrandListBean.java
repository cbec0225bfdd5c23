/*
 * Model for one category and its brand wall: the category's names and images, plus a list of
 * BrandWall entries, each a brand with logo, picture, id and seckill flag. is_check holds
 * selection state.
 */
package com.valrarel.xiaotuan.classification.ui.bean;

import java.util.List;

public class CateBrandListBean {

    public String brandName;
    public String brandPicture;
    public String cateLogo;
    public String cateName;
    public String catePicture;//分类网图
    public List<BrandWall> goodsBrandVOList;
    public int id;
    public boolean is_check;

    public class BrandWall {
        public String brandLogo;
        public String brandName;
        public String brandPicture;
        public int id;
        public int secKill;
    }
}
