/*
 * Sorts a SELECT by wrapping it in an outer query ordered by the sort column of a Query parameter.
 * The Query is either the parameter object itself or a value in a parameter map. Its sort property
 * becomes a column only through a matching result mapping. If the Query, its sort column or that
 * mapping is missing, the SQL is left unchanged. Otherwise the new SQL is written back through the
 * metaObject at delegate.boundSql.sql.
 */
package com.calrenor.kcloud.dao.mybatis.interceptor;

import com.calrenor.kcloud.core.service.Query;

import java.sql.Connection;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.reflection.MetaObject;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Component
@Order(Integer.MIN_VALUE)
public class OrderByInterceptorHandler implements InterceptorHandler {

    public void doHandle(BoundSql boundSql, MetaObject metaObject, Connection conn, List<ResultMapping> resultMappings) throws Throwable {
        Object parameterObject = boundSql.getParameterObject();
        Query query = null;
        if (parameterObject instanceof Query) {
            query = (Query) parameterObject;
        } else if (parameterObject instanceof Map) {
            // If the map holds several Query values, the map's iteration order decides which one
            // is used.
            Map<String, Object> parameter = (Map<String, Object>) parameterObject;
            Collection<Object> values = parameter.values();
            for (Object value : values) {
                if (value instanceof Query) {
                    query = (Query) value;
                    break;
                }
            }
        }
        if (query == null || query.getSortColumn() == null || "".equals(query.getSortColumn()) || resultMappings == null || resultMappings.isEmpty()) {
            return;
        }

        // the sort property is only accepted if it maps to a known result column
        String column = this.getColumnByProperty(query.getSortColumn(), resultMappings);
        if (column == null || "".equals(column)) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The original statement becomes a subquery with the alias s_, so the sort applies to its
        // result; e.g. select id from t becomes SELECT * FROM (select id from t) s_ ORDER BY id
        // ASC.
        stringBuilder.append("SELECT * FROM (" + boundSql.getSql() + ") s_ ORDER BY ");
        stringBuilder.append(column + " " + getDirection(query.getSortDirection()));
        metaObject.setValue("delegate.boundSql.sql", stringBuilder.toString());
    }

    public boolean supports(BoundSql boundSql) throws Throwable {
        String sql = boundSql.getSql();
        // The check ignores case but is a plain prefix test, so SQL that starts with whitespace or
        // a comment returns false.
        return sql.toUpperCase().startsWith("SELECT");
    }

    private String getColumnByProperty(String property, List<ResultMapping> resultMappings) {
        String result = null;
        for (ResultMapping resultMapping : resultMappings) {
            // Property names must match exactly and case-sensitively; the first matching mapping
            // wins, and null is returned when none matches.
            if (resultMapping.getProperty().equals(property)) {
                result = resultMapping.getColumn();
                break;
            }
        }
        return result;
    }

    private String getDirection(Integer direction) {
        String result = "ASC";
        // Only null or 1 gives ascending order; any other value, such as 0 or 2, gives DESC.
        if (direction != null && direction != 1) {
            result = "DESC";
        }
        return result;
    }
}
