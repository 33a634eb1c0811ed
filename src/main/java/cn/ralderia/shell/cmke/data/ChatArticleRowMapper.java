/*
 * Builds one ChatArticle from a raw row returned by the queries in ChatArticleCache.queryArticles,
 * reading columns by position 0 to 24 in the order of those select lists.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.database.entity.ChatArticle;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * 自定义RowMapper，将查询结果行转换为ChatArticle
 */
final class ChatArticleRowMapper implements RawRowMapper {

    final ChatArticleCache owner;

    ChatArticleRowMapper(ChatArticleCache chatArticleCache) {
        this.owner = chatArticleCache;
    }


    public final Object mapRow(String[] columnNames, String[] resultColumns) {
        ChatArticle chatArticle = new ChatArticle();

        // Integer.parseInt on id, cType, width and height throws on null or non-numeric text. The
        // exception leaves the query and is caught in queryArticles.
        chatArticle.setId(Integer.parseInt(resultColumns[0]));
        chatArticle.setcId(resultColumns[1]);
        chatArticle.setChatKey(resultColumns[2]);
        chatArticle.setThumbnail(resultColumns[3]);
        chatArticle.setSenderImg(resultColumns[4]);
        chatArticle.setContent(resultColumns[5]);
        chatArticle.setContentLength(resultColumns[6]);
        chatArticle.setStatus(resultColumns[7]);
        chatArticle.setCreateTime(resultColumns[8]);
        chatArticle.setcType(Integer.parseInt(resultColumns[9]));
        chatArticle.setSenderId(resultColumns[10]);
        chatArticle.setReceiverId(resultColumns[11]);
        chatArticle.setWidth(Integer.parseInt(resultColumns[12]));
        chatArticle.setHeight(Integer.parseInt(resultColumns[13]));
        chatArticle.setUsername(resultColumns[14]);
        chatArticle.setKey1(resultColumns[15]);
        chatArticle.setKey2(resultColumns[16]);
        chatArticle.setKey3(resultColumns[17]);
        // Boolean.parseBoolean gives true only for "true" in any letter case. Any other stored
        // text, such as "1", gives false.
        chatArticle.setSending(Boolean.parseBoolean(resultColumns[18]));
        chatArticle.setSendingFail(Boolean.parseBoolean(resultColumns[19]));

        chatArticle.setShareId(resultColumns[20]);
        chatArticle.setShareType(resultColumns[21]);
        chatArticle.setShareTitle(resultColumns[22]);
        chatArticle.setShareDesc(resultColumns[23]);
        chatArticle.setShareImg(resultColumns[24]);

        return chatArticle;
    }
}
