/*
 * One row model shared by the classification screen's right-hand list, carrying category, brand
 * and goods fields at once. The type field picks the row style: ClassificationFragment sets 1 on
 * the first hot row, 2 on the first brand-wall row and 3 on sub-category rows.
 */
package com.valrarel.xiaotuan.classification.ui.bean;

import java.util.List;

public class BrandListBean {

        public String brandLogo;
        public String brandName;
        public int cateId;
        public String cateTwoName;
        public String brandPicture;
        public int id;
        public List<Goods> valrarelCenterGoodsInfoVOS;
    public int type;//区分分类以及联想以及热门口碑的item类型
    public String cateBrandtitle;//一级分类名称
    public String cateLogo;
    public String catePicture;
    /**
     * Selection flag; the fragment sets it on the first brand and on every sub-category row.
     */
    public boolean is_check;

    public class Goods {
        public int goodsId;
        public String goodsLogo;
        public int hot;
        public int secKill;
    }
}
