/*
 * Runs when the environment is prepared, before the application context is built. It loads
 * /default.properties from the classpath and adds it as a property source placed after the
 * application's configuration source, so that source's values override these defaults. A missing
 * file is only logged.
 */
package com.calrenor.kcloud.core.listener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.env.PropertySource;

/**
 * 初始化默认配置文件
 *
 */
public class DefaultConfigurationListener implements ApplicationListener<ApplicationEnvironmentPreparedEvent> {

    private final Log logger = LogFactory.getLog(this.getClass());

    @Override
    public void onApplicationEvent(ApplicationEnvironmentPreparedEvent event) {
        ConfigurableEnvironment environment = event.getEnvironment();
        InputStream is = this.getClass().getResourceAsStream("/default.properties");
        if (is == null) {
            logger.warn("default config file not found:/default.properties");
            return;
        }
        try (InputStream in = is) {
            Properties defaultConfig = new Properties();
            defaultConfig.load(in);
            PropertySource<?> defaultPropertySource = new PropertiesPropertySource("defaultPropertySource", defaultConfig);
            // addAfter places this source directly after the named one, so the named source wins
            // on duplicate keys; Spring throws if no source with that name is registered.
            environment.getPropertySources().addAfter("applicationConfigurationProperties", defaultPropertySource);
        } catch (IOException e) {
            // A read failure aborts startup instead of continuing without defaults.
            throw new RuntimeException(e);
        }
    }

}
