/*
 * Turns one raw database row into an AppsArticle by fixed column positions, so any change to the
 * query's column order must be mirrored here. Columns 0, 2 and 3 are not read.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.j256.ormlite.dao.RawRowMapper;

final class ChatRowMapper implements RawRowMapper {
    final ChatHistoryCache cache;

    ChatRowMapper(final ChatHistoryCache chatHistoryCache) {
        this.cache = chatHistoryCache;
    }

    @Override
    public final Object mapRow(final String[] columnNames, final String[] resultColumns) {
        final AppsArticle article = new AppsArticle();
        article.setMemberId(resultColumns[1]);
        article.setMsgContent(resultColumns[4]);
        article.setMemberName(resultColumns[5]);
        article.setLastDate(resultColumns[6]);
        article.setMemberImg(resultColumns[7]);
        article.setMemberType(resultColumns[8]);
        article.setMemberArea(resultColumns[9]);
        // Columns 10 and 13 must hold integer text, or Integer.parseInt throws
        // NumberFormatException. The round trip also normalizes the value, so "007" becomes "7".
        article.setUnReadNum(new StringBuilder(String.valueOf(Integer.parseInt(resultColumns[10]))).toString());
        article.setContentType(resultColumns[11]);
        article.setContentId(resultColumns[12]);
        article.setPhotoId(new StringBuilder(String.valueOf(Integer.parseInt(resultColumns[13]))).toString());
        article.setLastDateYear(resultColumns[14]);
        article.setShareType(resultColumns[15]);
        return article;
    }
}
