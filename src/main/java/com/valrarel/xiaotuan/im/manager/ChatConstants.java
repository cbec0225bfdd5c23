/*
 * Holds the chat client's app key, tenant id, service IM number and chat screen title.
 */
package com.valrarel.xiaotuan.im.manager;

public interface ChatConstants {

    String EASEMOB_IM_Title = "示例商城官方客服";
    String Service_Phone = "4000000000";
    String EASEMOB_IM_SERVER = "merchant_chat";
    String EASEMOB_TENANTID = "YOUR_TENANT_ID";
    String EASEMOB_KEY = "YOUR_ORG#YOUR_APP";
}
