/*
 * Random-number helpers; rangeRandom and random each create a new Random per call.
 */
package com.bn.ddcx.android.utils;

import java.util.Random;

public class MathUtils {

    //生成六位随机数
    public static long randomN(){
        // Maps [0,1) onto [100000, 1000000) and truncates, giving 100000 to 999999.
        return (long)((Math.random() * 9 + 1) * 100000);
    }

    public static int rangeRandom(int start, int end){
        Random rand = new Random();
        int num = rand.nextInt(end - start + 1) + start;
        return num;
    }

    public static int random(int maxRange){
        Random rand = new Random();
        return rand.nextInt(maxRange);
    }
}
