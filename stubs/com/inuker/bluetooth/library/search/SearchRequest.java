// Stand-in for bluetooth-kit's SearchRequest: the scans to run in turn, each LE or classic for a
// number of milliseconds.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {
    public static final int LE = 1, CLASSIC = 2;
    /** Each task is {LE or CLASSIC, duration in ms}. */
    public final List<int[]> tasks;

    SearchRequest(List<int[]> tasks) {
        this.tasks = tasks;
    }

    public static class Builder {
        private final List<int[]> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) tasks.add(new int[]{LE, duration});
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            tasks.add(new int[]{CLASSIC, duration});
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(tasks);
        }
    }
}
