package com.sq.sdk.cloudgame.callback;

public interface SUnionSdkQQ {

    /**
     * Told of a click on the recent list.
     */
    interface SUnionSdkWW {

        void SUnionSdkQQ();

        void SUnionSdkWW();
    }
}
