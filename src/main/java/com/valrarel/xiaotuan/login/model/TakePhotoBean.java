/*
 * Plain mutable record for one photo entry; TakePhotoAdapter reads only path and tab.
 */
package com.valrarel.xiaotuan.login.model;

public class TakePhotoBean {
    public String path;
    public String tab;
    public int img;
    public String text_content;
    public int type;
    public boolean is_check;
    public String ossUrl;
    public int count;
    public byte[] url;
    public String hint;
}
