// Stand-in for the channel aggregator SDK's real-name callback.
package com.shjuhe.sdk.callback;

public interface RealNameCallBack {
}
