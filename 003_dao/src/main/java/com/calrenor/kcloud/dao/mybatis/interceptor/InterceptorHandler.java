/*
 * Contract for handlers that can rewrite a MyBatis statement: supports inspects the bound SQL, and
 * doHandle gets the metaObject through which it can replace that SQL.
 */
package com.calrenor.kcloud.dao.mybatis.interceptor;

import java.sql.Connection;
import java.util.List;

import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.reflection.MetaObject;

public interface InterceptorHandler {
    void doHandle(BoundSql boundSql, MetaObject metaObject, Connection conn, List<ResultMapping> resultMappings) throws Throwable;

    boolean supports(BoundSql boundSql) throws Throwable;

}
