/*
 * Serializable delivery address record holding the consignee, phone, region, detail text and
 * integer flags, filled from server JSON and passed between screens through an Intent.
 */
package com.valrarel.xiaotuan.person.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public String address;
    public String area;
    public String city;
    public String consignee;
    public String consigneePhone;
    public int crossAddress;
    public int defaultFlag;
    public int id;
    public String province;
    public int shopMain;
    public int userId;

}
