/*
 * Data holder for one team, with its code, name and phone and the list of its staff.
 */
package com.valrarel.xiaotuan.main.bean;

import java.util.List;

public class TeamListBean {
    public String teamName;
    public int oneself;
    public int id;
    public List<StaffVOList> staffVOList;
    public String teamCode;
    public String userPhone;

    /**
     * A non-static inner class, so each instance needs an enclosing TeamListBean.
     */
    public class StaffVOList {
        public String headImg;
        public String staffCode;
        public String staffName;
        public int staffId;
        public int oneself;
        public boolean is_check;
    }
}
