/*
 * Lets an external servlet container boot the application, naming YcxkApplication as the
 * configuration source when the container starts it.
 */
package com.melrelia;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

public class YcxkServletInitializer extends SpringBootServletInitializer
{
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application)
    {
        return application.sources(YcxkApplication.class);
    }
}
