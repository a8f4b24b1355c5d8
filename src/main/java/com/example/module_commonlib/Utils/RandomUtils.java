/*
 * Generates random integers and random strings of ASCII letters and digits. Every method makes a
 * new java.util.Random, so calls share no state or seed. Letters come from adding an offset in
 * 0–25 to 65 ('A') or 97 ('a'), and the string builders return an empty string for a length of
 * zero or less.
 */
package com.example.module_commonlib.Utils;

import java.util.Random;

public class RandomUtils {

    /**
     * Returns a value in [0, max), or 0 when max is zero or negative, so 0 is also the result for
     * invalid input.
     */
    public static int randomInt(int max){
        int i = 0;
        if(max > 0) {
            Random random = new Random();
            i = random.nextInt(max);
        }
        return i;
    }

    public static int randomIntInRange(int min ,int max){
        int i = 0;
        if(max > min){
            Random random = new Random();
            // The result lies in [min, max). For example, min 3 and max 7 give nextInt(4) in 0–3,
            // plus 3, so 3 to 6. When max is not above min the method returns 0.
            i = random.nextInt(max - min) + min;
            //特定范围内的随机数：参数就是（（特定最大值-特定最小值）+特定最小值）
        }
        return i;
    }
    /**
     * 随机生成一个大写字母
     */
    public static String randomUpperLetter() {
        char upper = (char) (new Random().nextInt(26) + 65);
        return String.valueOf(upper);
    }

    /**
     * 随机生成指定长度的大写字母
     * @param length 指定长度
     * @return 指定长度的大写字母
     */
    public static String randomUpperString(int length) {
        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; ++i) {
            char upper = (char) (rand.nextInt(26) + 65);
            sb.append(upper);
        }
        return sb.toString();
    }

    /**
     * 随机生成一个小写字母
     */
    public static String randomLowerLetter() {
        char lower = (char) (new Random().nextInt(26) + 97);
        return String.valueOf(lower);
    }

    /**
     * 随机生成指定长度的小写字母
     * @param length 指定长度
     * @return 指定长度的小写字母
     */
    public static String randomLowerString(int length) {
        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; ++i) {
            char lower = (char) (rand.nextInt(26) + 97);
            sb.append(lower);
        }
        return sb.toString();
    }

    /**
     * 随机生成一个长度为length的小写字母和数字组成的字符串
     * @param length length个字符
     */
    public static String randomLowerAlphanumeric(int length) {
        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; ++i) {
            // Each position is a letter or a digit with equal chance, so a given digit appears
            // more often than a given letter (1/20 against 1/52).
            if (rand.nextInt(2) % 2 == 0) // 随机生成0-9数字和a-z字母
                sb.append((char)(rand.nextInt(26) + 97));
            else
                sb.append(rand.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 随机生成一个长度为length的大写字母和数字组成的字符串
     */
    public static String randomUpperAlphanumeric(int length) {
        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; ++i) {
            if (rand.nextInt(2) % 2 == 0) // 随机生成0-9数字和A-Z字母
                sb.append((char)(rand.nextInt(26) + 65));
            else
                sb.append(rand.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 随机生成一个长度为length的字母和数字组成的字符串
     */
    public static String randomAlphanumeric(int length) {
        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; ++i) {
            // Half the positions are digits, and the other half split evenly between upper and
            // lower case, so each case gets 1/4.
            if (rand.nextInt(2) % 2 == 0) {
                if (rand.nextInt(2) % 2 == 0) // 随机生成A-Z或a-z字母
                    sb.append((char)(rand.nextInt(26) + 65));
                else
                    sb.append((char)(rand.nextInt(26) + 97));
            }
            else
                sb.append(rand.nextInt(10));
        }
        return sb.toString();
    }
}
