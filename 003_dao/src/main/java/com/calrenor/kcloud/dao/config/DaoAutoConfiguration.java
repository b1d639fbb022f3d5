/*
 * Registers one MyBatis interceptor that runs a list of handlers, and imports
 * OrderByInterceptorHandler so that it is one of them.
 */
package com.calrenor.kcloud.dao.config;

import com.calrenor.kcloud.dao.mybatis.interceptor.HandlerChainInterceptor;
import com.calrenor.kcloud.dao.mybatis.interceptor.InterceptorHandler;
import com.calrenor.kcloud.dao.mybatis.interceptor.OrderByInterceptorHandler;

import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * dao 自动配置: MyBatis 拦截器及其处理器
 *
 */
@Configuration
@Import(OrderByInterceptorHandler.class)
public class DaoAutoConfiguration {

    @Bean
    public HandlerChainInterceptor handlerChainInterceptor(List<InterceptorHandler> handlers) {
        return new HandlerChainInterceptor(handlers);
    }
}
