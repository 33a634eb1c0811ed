/*
 * Replaces smiley words in text with inline drawable images. One shared instance loads the words
 * from the smiley_array resource, pairs the i-th word with the i-th DrawableIds icon, and compiles
 * one alternation pattern over all words; insertSmileys scans text with it and covers each match
 * with an ImageSpan. The static context is replaced on every getInstance call and is used for
 * drawable lookup.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import cn.ralderia.shell.cmke.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmileyParser {

    private static SmileyParser instance;

    private static Context context;

    @SuppressWarnings("unchecked")
    private SmileyParser(Context context1) {
        // Load the smiley strings and build the text-to-drawable map
        // and the matching pattern.
        context = context1;
        // texts must be assigned first, because buildIconMap and buildPattern both read it.
        texts = context.getResources().getStringArray(R.array.smiley_array);
        iconMap = buildIconMap();
        pattern = buildPattern();
    }

    @SuppressWarnings("unchecked")
    public static SmileyParser getInstance(Context context) {
        synchronized ("SimileyParser") {
            if (instance == null) {
                instance = new SmileyParser(context);
            }
        }
        // Runs on every call, outside the lock, so later drawable lookups use the latest caller's
        // context while the word list stays the one loaded first.
        SmileyParser.context = context;
        return instance;
    }

    /**
     * Built during class initialization, before any constructor runs, from DrawableIds indexes 0
     * to 27, giving 28 icons.
     */
    public static final int smileyIcons[] = {DrawableIds.getCommentIcon(DrawableIds.index0), DrawableIds.getCommentIcon(DrawableIds.index1),
            DrawableIds.getCommentIcon(DrawableIds.index2), DrawableIds.getCommentIcon(DrawableIds.index3), DrawableIds.getCommentIcon(DrawableIds.index4), DrawableIds.getCommentIcon(DrawableIds.index5),
            DrawableIds.getCommentIcon(DrawableIds.index6), DrawableIds.getCommentIcon(DrawableIds.index7), DrawableIds.getCommentIcon(DrawableIds.index8), DrawableIds.getCommentIcon(DrawableIds.index9),
            DrawableIds.getCommentIcon(DrawableIds.index10), DrawableIds.getCommentIcon(DrawableIds.index11), DrawableIds.getCommentIcon(DrawableIds.index12), DrawableIds.getCommentIcon(DrawableIds.index13),
            DrawableIds.getCommentIcon(DrawableIds.index14), DrawableIds.getCommentIcon(DrawableIds.index15), DrawableIds.getCommentIcon(DrawableIds.index16), DrawableIds.getCommentIcon(DrawableIds.index17),
            DrawableIds.getCommentIcon(DrawableIds.index18), DrawableIds.getCommentIcon(DrawableIds.index19), DrawableIds.getCommentIcon(DrawableIds.index20), DrawableIds.getCommentIcon(DrawableIds.index21),
            DrawableIds.getCommentIcon(DrawableIds.index22), DrawableIds.getCommentIcon(DrawableIds.index23), DrawableIds.getCommentIcon(DrawableIds.index24), DrawableIds.getCommentIcon(DrawableIds.index25),
            DrawableIds.getCommentIcon(DrawableIds.index26), DrawableIds.getCommentIcon(DrawableIds.index27)};

    public final static String smileyTexts[] = {"微笑", "呲牙", "偷笑", "太开心", "馋嘴", "色", "无语", "衰", "流汗", "惊讶",
            "挖鼻屎", "疑问", "难过", "哭泣", "胜利", "bye", "可怜", "强", "弱", "晕", "怒骂", "坏笑", "委屈", "握手", "ok",
            "欧耶", "鼓掌", "装酷",};

    private final String[] texts;
    private final HashMap iconMap;
    private final Pattern pattern;

    private HashMap buildIconMap() {

        // The resource word list must have exactly 28 entries; any other count makes the first
        // getInstance throw.
        if (smileyIcons.length != texts.length)
            throw new IllegalStateException("Smiley resource ID/text mismatch");

        HashMap result = new HashMap(texts.length);

        for (int i = 0; i < texts.length; i++) {
            // If a word appears twice, the later position's icon replaces the earlier one.
            result.put(texts[i], smileyIcons[i]);
        }

        return result;
    }

    private Pattern buildPattern() {
        StringBuilder patternString = new StringBuilder(texts.length * 3);

        patternString.append('(');
        // Each word is quoted so regex characters in it match literally; words a and b give
        // (\Qa\E|\Qb\E) once the trailing bar becomes the closing parenthesis.
        for (String s : texts) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString
                .length(), ")");

        // Alternatives are tried left to right, so where one word begins with an earlier-listed
        // word, the shorter earlier word is matched.
        return Pattern.compile(patternString.toString());
    }

    public final CharSequence insertSmileys(CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // The matched text always comes from texts, so the map lookup finds it.
            int resId = (Integer) iconMap.get(matcher.group());
            Drawable d = SmileyParser.context.getResources().getDrawable(resId);
            // Square bounds of size pixels; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
            // out of the span. A match at offsets 2 to 4 covers characters 2 and 3.
            d.setBounds(0, 0, size, size);
            builder.setSpan(new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public final CharSequence insertSmileysCopy(CharSequence text, int size) {
        // Same steps as insertSmileys, giving an equal result.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int resId = (Integer) iconMap.get(matcher.group());
            Drawable d = SmileyParser.context.getResources().getDrawable(resId);
            d.setBounds(0, 0, size, size);
            builder.setSpan(new ImageSpan(d, DynamicDrawableSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
