// Stand-in for the channel SDK's role data.
package com.bfwl.sdk_juhe.bean;

public class RoleInfo {
    public String gameid;
    public String gamename;
    public String ip;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleBalance;
    public String roleLevel;
    public String roleName;
    public String roleCreateTime;
    public String roletype;
    public String packageinfo;
    public String machineid;
}
