// Stand-in for bluetooth-kit's BleConnectOptions: the connect and service-discovery timeouts bound
// how long BluetoothClient.connect waits; retries are left to the platform.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    public final int connectTimeout, serviceDiscoverTimeout;

    BleConnectOptions(Builder b) {
        connectTimeout = b.connectTimeout;
        serviceDiscoverTimeout = b.serviceDiscoverTimeout;
    }

    public static class Builder {
        int connectTimeout = 10000, serviceDiscoverTimeout = 30000;

        /**
         * Ignored here, as is the service-discovery retry below; bluetooth-kit retries that many
         * times.
         */
        public Builder setConnectRetry(int retry) {
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            serviceDiscoverTimeout = timeout;
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
