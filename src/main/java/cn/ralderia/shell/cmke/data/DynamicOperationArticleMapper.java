/*
 * Builds a DynamicOperationArticle from one raw result row handed over by ORMLite's RawRowMapper,
 * reading columns by fixed position 0 to 17 and never by name. The query producing the rows must
 * select its columns in exactly this order.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;

import com.j256.ormlite.dao.RawRowMapper;

final class DynamicOperationArticleMapper implements RawRowMapper {
    final DynamicOperationCache cache;

    DynamicOperationArticleMapper(DynamicOperationCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object mapRow(String[] columnNames, String[] resultColumns) {
        DynamicOperationArticle article = new DynamicOperationArticle();
        // Only columns 0 and 8 are parsed as numbers; parseInt and parseLong throw
        // NumberFormatException on null or non-numeric text, which stops this row from mapping.
        // All other columns are copied as strings.
        article.setId(Integer.parseInt(resultColumns[0]));
        article.setdDesc(resultColumns[1]);
        article.setOpType(resultColumns[2]);
        article.setEmbracerName(resultColumns[3]);
        article.setEmbracerId(resultColumns[4]);
        article.setqDesc(resultColumns[5]);
        article.setdId(resultColumns[6]);
        article.setParentId(resultColumns[7]);
        article.setCreateTime(Long.parseLong(resultColumns[8]));
        article.setCreateTimeStr(resultColumns[9]);
        article.setEmbracerImg(resultColumns[10]);
        article.setMemberImg(resultColumns[11]);
        article.setqImgs(resultColumns[12]);
        article.setMemberId(resultColumns[13]);
        article.setMemberName(resultColumns[14]);
        article.setQaId(resultColumns[15]);
        article.setOwnerId(resultColumns[16]);
        article.setRead(resultColumns[17]);
        return article;
    }
}
