// Stand-in for the channel SDK's order for a payment.
package com.bfwl.sdk_juhe.bean;

public class PayParam {
    public String roleId;
    public String money;
    public String serverid;
    public String servername;
    public String productName;
    public String productDesc;
    public String roleName;
    public String roleLevel;
    public String attach;
    public String cp_order;
}
