/*
 * Carries an event as an int type code plus optional string payloads. Each constructor sets the
 * type and zero, one or two strings, and leaves the other string fields null.
 */
package com.valrarel.xiaotuan.model;

public class TagEventModel {
    public static final int DOWNLOAD_SUC_PDF = 100;
    public static final int DOWNLOAD_SUC_WORD = 101;


    public static final int GROUP_INFO_UPDATE = 102;
    public static final int START_MUSIC = 103;


    /**
     * The type field may hold any of these codes, and nothing here checks that it does.
     */
    public static final int TYPE_GROUP_CREATE_SUCCESS=1;

    public static final int CREATE_SUCCESS = 3;
    public int type;
    public String data;
    public String data1;
    public String data2;


    public TagEventModel(int type,String data,String data1){
        this.type=type;
        this.data=data;
        this.data1=data1;


    }
    public TagEventModel(int type,String data){
        this.type=type;
        this.data=data;

    }
    public TagEventModel(int type){
        this.type=type;
    }

}
