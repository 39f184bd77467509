package com.pelletro.imagecollection.Utils;

import java.util.Random;

public class RandomUtil {
    /**
     * Returns a random int from min to max, both included.
     */
    public static int getRandomNum(int min, int max) {
        return min + new Random().nextInt(max - min + 1);
    }
}
