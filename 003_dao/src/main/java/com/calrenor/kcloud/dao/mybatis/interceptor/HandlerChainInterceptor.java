/*
 * A MyBatis plugin that hooks StatementHandler.prepare and lets each handler whose supports check
 * passes act on the statement before it is prepared. It reads the BoundSql, the first result map's
 * mappings and the JDBC connection once. It then hands those same instances and the MetaObject to
 * each supporting handler in list order, so every handler sees the same BoundSql. Only after the
 * loop does it proceed to the real prepare.
 */
package com.calrenor.kcloud.dao.mybatis.interceptor;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Plugin;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.reflection.MetaObject;
import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * Calls every {@link InterceptorHandler}, in their order, before a statement is prepared.
 */
@Intercepts(@Signature(type = StatementHandler.class, method = "prepare", args = {Connection.class, Integer.class}))
public class HandlerChainInterceptor implements Interceptor {

    // Kept as given; the iteration order is the order Spring supplied.
    private final List<InterceptorHandler> handlers;

    public HandlerChainInterceptor(List<InterceptorHandler> handlers) {
        this.handlers = handlers;
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        StatementHandler statementHandler = (StatementHandler) invocation.getTarget();
        // SystemMetaObject reads non-public properties by path; it is used below to reach the
        // mapped statement through the handler's delegate.
        MetaObject metaObject = SystemMetaObject.forObject(statementHandler);
        BoundSql boundSql = statementHandler.getBoundSql();
        List<ResultMap> resultMaps = ((MappedStatement) metaObject.getValue("delegate.mappedStatement")).getResultMaps();
        // With no result maps, handlers get null rather than an empty list; otherwise they get
        // only the first map's mappings.
        List<ResultMapping> resultMappings = resultMaps.isEmpty() ? null : resultMaps.get(0).getResultMappings();
        // As the @Signature args show, prepare's first argument is the Connection.
        Connection connection = (Connection) invocation.getArgs()[0];
        for (InterceptorHandler handler : handlers) {
            if (handler.supports(boundSql)) {
                handler.doHandle(boundSql, metaObject, connection, resultMappings);
            }
        }
        // Proceeding after the loop means the statement is prepared from whatever SQL the handlers
        // left in the BoundSql.
        return invocation.proceed();
    }

    @Override
    public Object plugin(Object target) {
        return Plugin.wrap(target, this);
    }

    @Override
    public void setProperties(Properties properties) {
    }
}
