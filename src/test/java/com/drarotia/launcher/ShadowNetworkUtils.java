package com.drarotia.launcher;

import com.blankj.utilcode.util.NetworkUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for tests that write the device log: NetworkUtils.isAvailable asks a public DNS
 * name and pings a public address; under test the answer is the device's connectivity as Robolectric
 * reports it, so no test reaches an outside host.
 */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {
    @Implementation
    public static boolean isAvailable() {
        return NetworkUtils.isConnected();
    }
}
