/*
 * Builds each row of the tie list from an AppsArticle. It reuses rows through a ViewHolder and
 * turns coded fields into display text. It also composes a description with red highlights whose
 * wording depends on the article type. Type "1" text names area, column and role, and ends with a
 * share range when the role is 合伙人, otherwise with a salary range. Type "2" text names area,
 * column and role for someone wishing to join. Only the last row reveals a spacer layout, and the
 * photo gets a click listener that opens the detail screen.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class TieListAdapter extends ArticleListAdapter {

    public TieListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {

        // On first use the cell is inflated and its child views are cached in a ViewHolder stored
        // as the view's tag. Recycled views skip those lookups by reading the tag back.
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_tie_list_cell, null);
            view.setTag(viewHolder);
            viewHolder.emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout2);
            viewHolder.photoImageView = (AppsCacheImageView) view.findViewById(R.id.photoImageView);
            viewHolder.titleTextView1 = (TextView) view.findViewById(R.id.titleTextView1);
            viewHolder.titleTextView2 = (TextView) view.findViewById(R.id.titleTextView2);
            viewHolder.descTextView1 = (TextView) view.findViewById(R.id.descTextView1);
            viewHolder.descTextView2 = (TextView) view.findViewById(R.id.descTextView2);
            viewHolder.flagImageView1 = (ImageView) view.findViewById(R.id.flagImageView1);
            viewHolder.flagImageView2 = (ImageView) view.findViewById(R.id.flagImageView2);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        RelativeLayout emptyLayout = viewHolder.emptyLayout;
        AppsCacheImageView photoImageView = viewHolder.photoImageView;
        TextView titleTextView1 = viewHolder.titleTextView1;
        TextView titleTextView2 = viewHolder.titleTextView2;
        TextView descTextView1 = viewHolder.descTextView1;
        TextView descTextView2 = viewHolder.descTextView2;
        ImageView flagImageView1 = viewHolder.flagImageView1;
        ImageView flagImageView2 = viewHolder.flagImageView2;

        // list and context are inherited from ArticleListAdapter, and position must be a valid
        // index into list.
        AppsArticle article = (AppsArticle) list.get(position);
        String memberId = article.getMemberId();
        String memberImg = article.getMemberImg();

        String title = article.getTitle();
        String experience = article.getExperience();
        // experience becomes the converted text with 工作经验 appended; it is shown only on type "2"
        // rows.
        experience = CodeConverter.experienceToText(experience) + "工作经验";
        String progress = "";
        String userAmount = "";
        String profit = "";
        String mNum = "";
        // With tipVersion "1" the article supplies ready-made text for the four fields. Otherwise
        // each code is mapped below, and a missing, unparsable or unlisted code leaves its field
        // as "".
        if (AppUtils.isEqualTrimmed(article.getTipVersion(), "1")) {
            progress = article.getProgressStr();
            userAmount = article.getUserAmountStr();
            profit = article.getProfitStr();
            mNum = article.getmNumStr();
        } else {
            String tempProgress = article.getProgress();
            if (!AppUtils.isNullOrEmpty(tempProgress)) {
                // toInteger with default 0 makes unparsable text fall through every case; for
                // example "x" gives 0 and progress stays "".
                if (AppUtils.toInteger(tempProgress, 0) == 1) {
                    progress = "产品已成型";
                } else if (AppUtils.toInteger(tempProgress, 0) == 2) {
                    progress = "产品未成型";
                }
            }
            String tempUserAmount = article.getUserAmount();
            if (!AppUtils.isNullOrEmpty(tempUserAmount)) {
                if (AppUtils.toInteger(tempUserAmount, 0) == 1) {
                    userAmount = "暂无用户";
                } else if (AppUtils.toInteger(tempUserAmount, 0) == 2) {
                    userAmount = "用户过百";
                } else if (AppUtils.toInteger(tempUserAmount, 0) == 3) {
                    userAmount = "用户过千";
                } else if (AppUtils.toInteger(tempUserAmount, 0) == 4) {
                    userAmount = "用户过万";
                } else if (AppUtils.toInteger(tempUserAmount, 0) == 5) {
                    userAmount = "用户十万以上";
                }
            }
            String tempProfit = article.getProfit();
            if (!AppUtils.isNullOrEmpty(tempProfit)) {
                if (AppUtils.toInteger(tempProfit, 0) == 1) {
                    profit = "已有盈利";
                } else if (AppUtils.toInteger(tempProfit, 0) == 2) {
                    profit = "即将盈利";
                }
            }
            // For codes 1 through 8, team size code n maps to n+1 people, so 3 gives 4人. Code 9
            // gives 10人以上.
            String tempMNum = article.getmNum();
            if (!AppUtils.isNullOrEmpty(tempMNum)) {
                if (AppUtils.toInteger(tempMNum, 0) == 1) {
                    mNum = "2人";
                } else if (AppUtils.toInteger(tempMNum, 0) == 2) {
                    mNum = "3人";
                } else if (AppUtils.toInteger(tempMNum, 0) == 3) {
                    mNum = "4人";
                } else if (AppUtils.toInteger(tempMNum, 0) == 4) {
                    mNum = "5人";
                } else if (AppUtils.toInteger(tempMNum, 0) == 5) {
                    mNum = "6人";
                } else if (AppUtils.toInteger(tempMNum, 0) == 6) {
                    mNum = "7人";
                } else if (AppUtils.toInteger(tempMNum, 0) == 7) {
                    mNum = "8人";
                } else if (AppUtils.toInteger(tempMNum, 0) == 8) {
                    mNum = "9人";
                } else if (AppUtils.toInteger(tempMNum, 0) == 9) {
                    mNum = "10人以上";
                }
            }
        }
        String area = article.getArea();
        // shareRange and fundRange are both derived from the fund code; the role chooses which one
        // appears below.
        String shareRange = CodeConverter.shareRangeFromCode(article.getFund());
        String fundRange = CodeConverter.fundRangeFromCode(article.getFund());
        String columnName = article.getColumnName();
        String role = CodeConverter.roleFromCode(article.gettStyle());
        String desc = article.getDesc();

        String type = article.gettType();

        SpannableString spannableString = null;
        // Both flags are hidden first because a recycled view may still show the flag of its
        // previous article. Each branch then reveals exactly one flag.
        flagImageView1.setVisibility(View.GONE);
        flagImageView2.setVisibility(View.GONE);

        // type 有1，2
        if (AppUtils.isEqualTrimmed(type, "1")) {
            flagImageView2.setVisibility(View.VISIBLE);
            titleTextView1.setText(title);
            // title is overwritten only after titleTextView1 has received the original. It now
            // holds the progress and team-size line for the second title view.
            title = progress + "，" + "目前团队" + mNum;
            SpannableString ss = new SpannableString(title);
            titleTextView2.setText(ss);
            // 标红地区、栏目名及股权或年薪
            if (AppUtils.isEqualTrimmed(role, "合伙人")) {
                // The text reads userAmount，profit，在area找columnName role，出让shareRange股权. The
                // offsets count these literal separators, so changing any separator means changing
                // the arithmetic too.
                String content = new StringBuilder(String.valueOf(userAmount)).append("，")
                        .append(profit).append("，在").append(area).append("找")
                        .append(columnName).append(role).append("，出让")
                        .append(shareRange).append("股权").toString();

                spannableString = new SpannableString(content);

                // Area starts after userAmount, one comma, profit and the two characters of "，在".
                // For example, userAmount and profit of 4 characters each give s1start 4+1+4+2 =
                // 11, and a 2-character area ends at 13.
                int s1start = userAmount.length() + 1 + profit.length() + 2;
                int s1end = s1start + area.length();
                // SPAN_EXCLUSIVE_INCLUSIVE keeps the span from growing when text is inserted at
                // its start, but extends it when text is inserted at its end.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s1start, s1end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The column name starts one character, 找, after the area; in the example above
                // s2start is 14.
                int s2start = userAmount.length() + 1 + profit.length() + 2 + area.length() + 1;
                int s2end = s2start + columnName.length();
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s2start, s2end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                // The share range starts after the column name, the role and the three characters
                // "，出让". For example, a 2-character column and a 3-character role give 14+2+3+3 =
                // 22.
                int s3start = userAmount.length() + 1 + profit.length() + 2 + area.length() + 1 + columnName.length() + role.length() + 3;
                int s3end = s3start + shareRange.length();
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s3start, s3end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // Same layout as the 合伙人 text, but with "，提供" (also three characters) before the
                // salary range and 年薪 after it. The same offsets therefore hold, with fundRange
                // marking the third span.
                String content = new StringBuilder(String.valueOf(userAmount)).append("，")
                        .append(profit).append("，在").append(area).append("找")
                        .append(columnName).append(role).append("，提供")
                        .append(fundRange).append("年薪").toString();

                spannableString = new SpannableString(content);

                int s1start = userAmount.length() + 1 + profit.length() + 2;
                int s1end = s1start + area.length();
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s1start, s1end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                int s2start = userAmount.length() + 1 + profit.length() + 2 + area.length() + 1;
                int s2end = s2start + columnName.length();
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s2start, s2end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                int s3start = userAmount.length() + 1 + profit.length() + 2 + area.length() + 1 + columnName.length() + role.length() + 3;
                int s3end = s3start + fundRange.length();
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s3start, s3end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else if (AppUtils.isEqualTrimmed(type, "2")) {
            flagImageView1.setVisibility(View.VISIBLE);
            // The type "2" title gets 人才 appended, and the experience line fills the second title
            // view.
            titleTextView1.setText(title + "人才");
            titleTextView2.setText(experience);
            // The text reads 在area想加入columnName项目成为role, and the offsets skip 在 (1 character), 想加入
            // (3) and 项目成为 (4). For example, a 2-character area spans 1 to 3, a 3-character column
            // spans 6 to 9, and the role starts at 13.
            String content = "在" + area + "想加入" + columnName + "项目成为" + role;
            spannableString = new SpannableString(content);
            int s1start = 1;
            int s1end = s1start + area.length();
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s1start, s1end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            int s2start = s1end + 3;
            int s2end = s2start + columnName.length();
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s2start, s2end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            int s3start = s2end + 4;
            int s3end = s3start + role.length();
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), s3start, s3end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // When the type is neither "1" nor "2", spannableString is still null here and the
        // description is cleared.
        descTextView1.setText(spannableString);
        descTextView2.setText(desc);

        photoImageView.loadImage(memberImg, R.drawable.photo_default, position, 0.05f, memberId);

        // The spacer is reset to GONE first so recycled views do not keep it; only the last
        // position shows it.
        emptyLayout.setVisibility(View.GONE);
        if (position == list.size() - 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, so a recycled photo view opens the article it
        // shows now rather than the one it was first built for.
        photoImageView.setOnClickListener(new CellClickListener(this, type, article, columnName));

        return view;
    }
}
