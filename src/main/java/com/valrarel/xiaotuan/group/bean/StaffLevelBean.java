/*
 * Holds one staff level entry, with its counts and ratio kept as strings.
 */
package com.valrarel.xiaotuan.group.bean;

public class StaffLevelBean {
    public int id;
    public String level;
    public String stafNeedNumber;
    public String levelName;
    public String stafRatio;
}
