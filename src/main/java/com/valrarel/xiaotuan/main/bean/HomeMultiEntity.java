/*
 * Describes one home-page template block by type, height and id, holding a list of elements that
 * each carry an image URL, jump data and type, and optional goods details in ElementObject. The
 * int constants give each layout variant a code.
 */
package com.valrarel.xiaotuan.main.bean;

import java.util.List;

public class HomeMultiEntity {

    public List<Elements> elements;

    public int formalId;

    public int height;

    public String type;

    public  static class Elements {
        public ElementObject elementObject;
        public String elementType;
        public int height;
        public String jumpData;
        public String jumpType;
        public String type;
        public String url;

        public  static class ElementObject {
            public int coupon;
            public int fullcut;
            public int fullgive;
            public int goodsId;
            public String goodsLogo;
            public String goodsName;
            public String marketPriceYUAN;
            public String priceYUAN;
            public int recommend;
            public int secKill;
            public int selfSup;
            public int selfWarehouse;
            public int texe;
        }
    }

    /**
     * The codes are not contiguous: IMG3_0, IMG3_1 and IMG3_2 are 3, 31 and 32, and the GOODS
     * codes step by ten, so they work as keys and not as array indexes.
     */
    public final static int BANNER =0;
    public final static int IMG1 =1;
    public final static int IMG2 =2;
    public final static int IMG3_0 =3;
    public final static int IMG3_1 =31;
    public final static int IMG3_2 =32;
    public final static int GOODS_IMG =6;
    public final static int IMG4 =4;
    public final static int IMG5 =5;
    public final static int GOODS1 =10;
    public final static int GOODS2 =20;
    public final static int GOODS3 =30;
    public final static int GOODS4 =40;
}
