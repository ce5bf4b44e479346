// Stand-in for the channel SDK's sign-in result.
package com.bfwl.sdk_juhe.bean;

public class LoginResultParam {
    public String username;
    public String token;
}
