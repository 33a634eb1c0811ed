/*
 * Turns Chinese text into pinyin with pinyin4j. toPinyin gives full lowercase syllables without
 * tones, with ü written as v. toPinyinInitials gives the uppercased first letter of each
 * character's reading. Characters with no reading are copied through, and polyphonic characters
 * use only the first reading returned.
 */
package cn.ralderia.shell.cmke.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtil {
    public static String toPinyin(String str) {
        // A null str throws NullPointerException here.
        char[] arrayOfChar = str.toCharArray();
        HanyuPinyinOutputFormat localHanyuPinyinOutputFormat
                = new HanyuPinyinOutputFormat();
        localHanyuPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        localHanyuPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        localHanyuPinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        String pinyinStr = "";
        String[] arrayOfString = null;
        for (int i = 0; i < arrayOfChar.length; i++)
            try {
                // Only chars in U+4E00–U+9FA5 are converted; anything else is appended as is, e.g.
                // "中a1" gives "zhonga1".
                if (Character.toString(arrayOfChar[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    arrayOfString =
                            PinyinHelper.toHanyuPinyinStringArray(arrayOfChar[i], localHanyuPinyinOutputFormat);
                    pinyinStr = pinyinStr + arrayOfString[0];
                } else {
                    pinyinStr = pinyinStr + Character.toString(arrayOfChar[i]);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
                // A format error stops the loop, so the result holds only the text converted so
                // far.
                break;
            }

        return pinyinStr;
    }

    public static String toPinyinInitials(String chineseStr) {
        String PinyinStr = "";
        for (int i = 0; i < chineseStr.length(); i++) {
            char word = chineseStr.charAt(i);
            // The default-format call returns null for characters without a reading, which are
            // then kept whole. Its first char is taken from the first reading, tone digit aside.
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);

            if (pinyinArray != null) {
                PinyinStr += pinyinArray[0].charAt(0);
            } else {
                PinyinStr += word;
            }
        }
        // Uppercasing also affects passed-through letters, e.g. "ab中国" gives "ABZG".
        return PinyinStr.toUpperCase();
    }
}
