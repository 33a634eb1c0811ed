/*
 * Turns the single column of a count row into an Integer for
 * DynamicOperationCache.countReadBefore; parseInt throws on non-numeric text.
 */
package cn.ralderia.shell.cmke.data;

import com.j256.ormlite.dao.RawRowMapper;

/**
 * 自定义RowMapper
 */
final class CountRowMapper implements RawRowMapper {

    final DynamicOperationCache owner;

    CountRowMapper(DynamicOperationCache dynamicOperationCache) {
        this.owner = dynamicOperationCache;
    }

    public final Object mapRow(String[] columnNames, String[] resultColumns) {
        return Integer.parseInt(resultColumns[0]);
    }
}
