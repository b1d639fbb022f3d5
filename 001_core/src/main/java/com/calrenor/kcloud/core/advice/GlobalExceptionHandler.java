/*
 * Turns every GlobalException thrown from a controller into an error response body. The body is a
 * JsonErrorObject whose message is the localized text found for the exception's code, or the
 * exception's own message when no text is found.
 */
package com.calrenor.kcloud.core.advice;

import com.calrenor.kcloud.core.exception.GlobalException;
import com.calrenor.kcloud.core.json.JsonErrorObject;
import com.calrenor.kcloud.core.json.JsonObject;
import com.calrenor.kcloud.core.locale.LocaleMessageHolder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 使用@ControllerAdvice
 * 统一处理异常信息
 *
 */
@ControllerAdvice
public class GlobalExceptionHandler {

    private final Log logger = LogFactory.getLog(getClass());

    @ResponseBody
    @ExceptionHandler(GlobalException.class)
    public JsonObject errorHandler(GlobalException ex) {
        JsonObject jsonObject = new JsonErrorObject();
        // A missing code is only logged; the lookup below still runs with the empty or null code.
        if (StringUtils.isEmpty(ex.getCode())) {
            logger.error(String.format("未定义异常编码[%s]", ex.getMessage()));
        }
        String message = LocaleMessageHolder.getMessage(ex.getCode());
        // Example: code "E01" with no entry in the message files logs the gap and falls back to
        // getMessage().
        if (StringUtils.isEmpty(message)) {
            logger.error(String.format("异常编码[%s], 在国际化文件中为定义", ex.getCode()));
            message = ex.getMessage();
        }
        jsonObject.setMessage(message);
        return jsonObject;
    }
}
