// Stand-in for youth's BannerConfig: the indicator style and position constants callers pass to Banner.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
