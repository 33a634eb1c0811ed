/*
 * Translates between the short numeric string codes kept for profile and project fields and the
 * Chinese labels shown to users, with a pair of static methods for most fields. The "ToText" and
 * "FromCode" methods turn a code into its label, and each matching "ToCode" method turns the label
 * back, with both tables in a pair listing the same entries. Most lookups use exact string
 * equality; codeToInt and the "FromCode" methods go through AppUtils helpers instead. Every string
 * converter returns "" for an unmatched input, and no state is shared between calls.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.AppUtils;

public final class CodeConverter {
    /**
     * Maps a funding-round label to a code from "1" to "9" in the order the branches list them, so
     * "已获A轮" gives "4". Input that AppUtils.isNullOrEmpty rejects, and any unlisted label, returns
     * "". roundFromCode at the end of the class does the reverse.
     */
    public static String roundToCode(String value) {
        // Starting from "" lets every unmatched value fall through to the empty result without a
        // final else.
        String result = "";
        if (!AppUtils.isNullOrEmpty(value)) {
            if (value.equals("已获种子轮")) {
                result = "1";
            } else if (value.equals("已获天使轮")) {
                result = "2";
            } else if (value.equals("已获Pre-A轮")) {
                result = "3";
            } else if (value.equals("已获A轮")) {
                result = "4";
            } else if (value.equals("已获B轮")) {
                result = "5";
            } else if (value.equals("已获C轮")) {
                result = "6";
            } else if (value.equals("已获D轮")) {
                result = "7";
            } else if (value.equals("已获E轮")) {
                result = "8";
            } else if (value.equals("已上市")) {
                result = "9";
            }
        }
        return result;
    }

    /**
     * Only null is screened out; "" and any other unlisted code simply match no branch and return
     * "". startupModeToCode is the reverse.
     */
    public static String startupModeToText(String value) {
        String result = "";
        if (value != null) {
            if (value.equals("0")) {
                result = "主导创业";
            } else if (value.equals("1")) {
                result = "参与创业";
            }
        }
        return result;
    }

    public static String startupModeToCode(String value) {
        String result = "";
        if (value != null) {
            if (value.equals("主导创业")) {
                result = "0";
            } else if (value.equals("参与创业")) {
                result = "1";
            }
        }
        return result;
    }

    /**
     * Matching is exact, so a padded code such as " 1" matches nothing and gives "", unlike
     * codeToInt, which trims.
     */
    public static String stageToText(String value) {
        String result = "";
        if (value != null) {
            if (value.equals("0")) {
                result = "创意阶段";
            } else if (value.equals("1")) {
                result = "产品成型";
            } else if (value.equals("2")) {
                result = "已有用户";
            } else if (value.equals("3")) {
                result = "已有盈利";
            } else if (value.equals("4")) {
                result = "成熟阶段";
            }
        }
        return result;
    }

    public static String stageToCode(String value) {
        String result = "";
        if (value != null) {
            if (value.equals("创意阶段")) {
                result = "0";
            } else if (value.equals("产品成型")) {
                result = "1";
            } else if (value.equals("已有用户")) {
                result = "2";
            } else if (value.equals("已有盈利")) {
                result = "3";
            } else if (value.equals("成熟阶段")) {
                result = "4";
            }
        }
        return result;
    }

    /**
     * Code "2" is tested before "1", but since each test is an exact match the order does not
     * change the result.
     */
    public static String genderToText(String value) {
        String result = "";
        if (value != null) {
            if (value.equals("2")) {
                result = "女";
            } else if (value.equals("1")) {
                result = "男";
            }
        }
        return result;
    }

    public static String genderToCode(String value) {
        String result = "";
        if (value != null) {
            if (value.equals("女")) {
                result = "2";
            } else if (value.equals("男")) {
                result = "1";
            }
        }
        return result;
    }

    /**
     * Codes "1" to "7" map to amount buckets in rising order, and "7" is the open-ended top
     * bucket; for example "4" gives "100万".
     */
    public static String fundAmountToText(String value) {
        String result = "";
        if (value != null) {
            if (value.equals("1")) {
                result = "10万";
            } else if (value.equals("2")) {
                result = "25万";
            } else if (value.equals("3")) {
                result = "50万";
            } else if (value.equals("4")) {
                result = "100万";
            } else if (value.equals("5")) {
                result = "200万";
            } else if (value.equals("6")) {
                result = "500万";
            } else if (value.equals("7")) {
                result = "1000万以上";
            }
        }
        return result;
    }

    /**
     * The label must match exactly, including its unit suffix, or the result is "".
     */
    public static String fundAmountToCode(String value) {
        String result = "";
        if (value != null) {
            if (value.equals("10万")) {
                result = "1";
            } else if (value.equals("25万")) {
                result = "2";
            } else if (value.equals("50万")) {
                result = "3";
            } else if (value.equals("100万")) {
                result = "4";
            } else if (value.equals("200万")) {
                result = "5";
            } else if (value.equals("500万")) {
                result = "6";
            } else if (value.equals("1000万以上")) {
                result = "7";
            }
        }
        return result;
    }

    /**
     * Non-null values pass when AppUtils.toInteger, given -1 as its fallback, yields zero or more,
     * so "3" passes and "-2" fails. Whenever toInteger falls back, the -1 fails the check.
     */
    public static boolean isNonNegativeCode(String value) {
        return value != null && AppUtils.toInteger(value, -1).intValue() >= 0;
    }

    /**
     * Unlike the other converters, this compares through AppUtils.isEqualTrimmed and returns an
     * int. The first of 1 to 5 that matches is returned, and null or anything else gives 0.
     */
    public static int codeToInt(String value) {
        if (value != null) {
            if (AppUtils.isEqualTrimmed(value, "1")) {
                return 1;
            }
            if (AppUtils.isEqualTrimmed(value, "2")) {
                return 2;
            }
            if (AppUtils.isEqualTrimmed(value, "3")) {
                return 3;
            }
            if (AppUtils.isEqualTrimmed(value, "4")) {
                return 4;
            }
            if (AppUtils.isEqualTrimmed(value, "5")) {
                return 5;
            }
        }
        return 0;
    }

    /**
     * Returns straight from each branch instead of keeping a result variable. Codes "1" to "7" map
     * to experience labels, so "7" gives "10年以上", and anything else gives "".
     */
    public static String experienceToText(String value) {
        if (value != null) {
            if (value.equals("1")) {
                return "1年以下";
            }
            if (value.equals("2")) {
                return "1年以上";
            }
            if (value.equals("3")) {
                return "2年以上";
            }
            if (value.equals("4")) {
                return "3年以上";
            }
            if (value.equals("5")) {
                return "4年以上";
            }
            if (value.equals("6")) {
                return "5年以上";
            }
            if (value.equals("7")) {
                return "10年以上";
            }
        }
        return "";
    }

    /**
     * This is the exact-match reverse of experienceToText, so "1年以上" gives "2".
     */
    public static String experienceToCode(String value) {
        if (value != null) {
            if (value.equals("1年以下")) {
                return "1";
            }
            if (value.equals("1年以上")) {
                return "2";
            }
            if (value.equals("2年以上")) {
                return "3";
            }
            if (value.equals("3年以上")) {
                return "4";
            }
            if (value.equals("4年以上")) {
                return "5";
            }
            if (value.equals("5年以上")) {
                return "6";
            }
            if (value.equals("10年以上")) {
                return "7";
            }
        }
        return "";
    }

    /**
     * Only codes "1" to "3" are known here, so "4" and higher give "".
     */
    public static String scaleToText(String value) {
        if (value != null) {
            if (value.equals("1")) {
                return "三年以上";
            }
            if (value.equals("2")) {
                return "五年以上";
            }
            if (value.equals("3")) {
                return "十年以上";
            }
        }
        return "";
    }

    public static String scaleToCode(String value) {
        if (value != null) {
            if (value.equals("三年以上")) {
                return "1";
            }
            if (value.equals("五年以上")) {
                return "2";
            }
            if (value.equals("十年以上")) {
                return "3";
            }
        }
        return "";
    }

    /**
     * Only the two codes "1" and "2" map to a label; every other value gives "".
     */
    public static String businessStatusToText(String value) {
        if (value != null) {
            if (value.equals("1")) {
                return "正在创业";
            }
            if (value.equals("2")) {
                return "准备创业";
            }
        }
        return "";
    }

    public static String businessStatusToCode(String value) {
        if (value != null) {
            if (value.equals("正在创业")) {
                return "1";
            }
            if (value.equals("准备创业")) {
                return "2";
            }
        }
        return "";
    }

    /**
     * Code "1" maps to the individual label and "2" to the institutional one; every other value
     * gives "".
     */
    public static String investorTypeToText(String value) {
        if (value != null) {
            if (value.equals("1")) {
                return "个人投资者";
            }
            if (value.equals("2")) {
                return "机构投资者";
            }
        }
        return "";
    }

    public static String investorTypeToCode(String value) {
        if (value != null) {
            if (value.equals("个人投资者")) {
                return "1";
            }
            if (value.equals("机构投资者")) {
                return "2";
            }
        }
        return "";
    }

    /**
     * The result is true unless the one-argument AppUtils.toInteger turns the value into 2, so
     * that helper decides how null or non-numeric input is treated.
     */
    public static boolean isNotCode2(String value) {
        return AppUtils.toInteger(value).intValue() != 2;
    }

    /**
     * Parses with AppUtils.toInteger, fallback 0, rather than comparing strings, so any input
     * whose integer value is 1 or 2 matches. A value that falls back to 0 matches neither branch
     * and gives "". Each else-if parses the value again.
     */
    public static String roleFromCode(String value) {
        String result = "";
        if (!AppUtils.isNullOrEmpty(value)) {
            if (AppUtils.toInteger(value, 0).intValue() == 1) {
                result = "经理人";
            } else if (AppUtils.toInteger(value, 0).intValue() == 2) {
                result = "合伙人";
            }
        }
        return result;
    }

    /**
     * Exact-match reverse of roleFromCode: "经理人" gives "1" and "合伙人" gives "2".
     */
    public static String roleToCode(String value) {
        String result = "";
        if (!AppUtils.isNullOrEmpty(value)) {
            if (value.equals("经理人")) {
                result = "1";
            } else if (value.equals("合伙人")) {
                result = "2";
            }
        }
        return result;
    }

    /**
     * Uses the same parse-per-branch approach as roleFromCode, over the five share buckets; for
     * example 3 gives "11~15%" and 5 gives the open-ended "20%以上".
     */
    public static String shareRangeFromCode(String value) {
        String result = "";
        if (!AppUtils.isNullOrEmpty(value)) {
            if (AppUtils.toInteger(value, 0).intValue() == 1) {
                result = "1~5%";
            } else if (AppUtils.toInteger(value, 0).intValue() == 2) {
                result = "6~10%";
            } else if (AppUtils.toInteger(value, 0).intValue() == 3) {
                result = "11~15%";
            } else if (AppUtils.toInteger(value, 0).intValue() == 4) {
                result = "16~20%";
            } else if (AppUtils.toInteger(value, 0).intValue() == 5) {
                result = "20%以上";
            }
        }
        return result;
    }

    /**
     * The label must match one of the five bucket strings exactly, including the "%" sign.
     */
    public static String shareRangeToCode(String value) {
        String result = "";
        if (!AppUtils.isNullOrEmpty(value)) {
            if (value.equals("1~5%")) {
                result = "1";
            } else if (value.equals("6~10%")) {
                result = "2";
            } else if (value.equals("11~15%")) {
                result = "3";
            } else if (value.equals("16~20%")) {
                result = "4";
            } else if (value.equals("20%以上")) {
                result = "5";
            }
        }
        return result;
    }

    /**
     * Uses the same parse-per-branch approach over the five fund buckets; for example 2 gives
     * "6~10W", and 0 or any value above 5 gives "".
     */
    public static String fundRangeFromCode(String value) {
        String result = "";
        if (!AppUtils.isNullOrEmpty(value)) {
            if (AppUtils.toInteger(value, 0).intValue() == 1) {
                result = "3~5W";
            } else if (AppUtils.toInteger(value, 0).intValue() == 2) {
                result = "6~10W";
            } else if (AppUtils.toInteger(value, 0).intValue() == 3) {
                result = "11~15W";
            } else if (AppUtils.toInteger(value, 0).intValue() == 4) {
                result = "16~20W";
            } else if (AppUtils.toInteger(value, 0).intValue() == 5) {
                result = "21W以上";
            }
        }
        return result;
    }

    /**
     * The label must match one of the five bucket strings exactly, including the "W" suffix.
     */
    public static String fundRangeToCode(String value) {
        String result = "";
        if (!AppUtils.isNullOrEmpty(value)) {
            if (value.equals("3~5W")) {
                result = "1";
            } else if (value.equals("6~10W")) {
                result = "2";
            } else if (value.equals("11~15W")) {
                result = "3";
            } else if (value.equals("16~20W")) {
                result = "4";
            } else if (value.equals("21W以上")) {
                result = "5";
            }
        }
        return result;
    }

    /**
     * This is the reverse of roundToCode at the top, but it parses instead of comparing strings.
     * An unmatched value is parsed nine times before "" is returned; for example 9 gives "已上市".
     */
    public static String roundFromCode(String value) {
        String result = "";
        if (!AppUtils.isNullOrEmpty(value)) {
            if (AppUtils.toInteger(value, 0).intValue() == 1) {
                result = "已获种子轮";
            } else if (AppUtils.toInteger(value, 0).intValue() == 2) {
                result = "已获天使轮";
            } else if (AppUtils.toInteger(value, 0).intValue() == 3) {
                result = "已获Pre-A轮";
            } else if (AppUtils.toInteger(value, 0).intValue() == 4) {
                result = "已获A轮";
            } else if (AppUtils.toInteger(value, 0).intValue() == 5) {
                result = "已获B轮";
            } else if (AppUtils.toInteger(value, 0).intValue() == 6) {
                result = "已获C轮";
            } else if (AppUtils.toInteger(value, 0).intValue() == 7) {
                result = "已获D轮";
            } else if (AppUtils.toInteger(value, 0).intValue() == 8) {
                result = "已获E轮";
            } else if (AppUtils.toInteger(value, 0).intValue() == 9) {
                result = "已上市";
            }
        }
        return result;
    }
}
