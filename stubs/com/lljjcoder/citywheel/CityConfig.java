// Stand-in for citypicker's CityConfig: the picker's title, button texts/colours and the place it opens on.
package com.lljjcoder.citywheel;

/**
 * Builder setters write into the one instance build() returns, so setters called after build()
 * still change it.
 */
public class CityConfig {
    public String title, confirmText = "确定", confirmTextColor, cancelTextColor, province, city, district;
    public int confirmTextSize;

    public static class Builder {
        private final CityConfig c = new CityConfig();

        public Builder title(String s) {
            c.title = s;
            return this;
        }

        public Builder confirTextColor(String s) {
            c.confirmTextColor = s;
            return this;
        }

        public Builder confirmText(String s) {
            c.confirmText = s;
            return this;
        }

        public Builder confirmTextSize(int size) {
            c.confirmTextSize = size;
            return this;
        }

        public Builder province(String s) {
            c.province = s;
            return this;
        }

        public Builder city(String s) {
            c.city = s;
            return this;
        }

        public Builder district(String s) {
            c.district = s;
            return this;
        }

        public Builder cancelTextColor(String s) {
            c.cancelTextColor = s;
            return this;
        }

        public CityConfig build() {
            return c;
        }
    }
}
