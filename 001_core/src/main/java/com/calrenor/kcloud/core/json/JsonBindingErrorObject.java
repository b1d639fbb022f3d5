/*
 * Builds an error response from Spring field-binding errors, using the binding-error code and
 * joining one message per field error.
 */
package com.calrenor.kcloud.core.json;

import java.util.List;

import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

/**
 * 绑定参数错误输出对象
 *
 */
public class JsonBindingErrorObject extends JsonErrorObject<Object> {

    public static final String MESSAGE_SEPARATOR = ";";

    /**
     * Instantiates a new Json binding error object.
     *
     * @param result the result
     */
    public JsonBindingErrorObject(BindingResult result) {
        this(result.getFieldErrors());
    }

    /**
     * Instantiates a new Json binding error object.
     *
     * @param errors the errors
     */
    public JsonBindingErrorObject(List<FieldError> errors) {
        // A null or empty list is rejected, so this object always carries at least one message.
        if (errors == null || errors.isEmpty()) {
            throw new RuntimeException("BindingResult not error");
        }
        super.setCode(ResponesCode.ERROR_BINDING_ERROR);
        StringBuilder strBuilder = new StringBuilder();
        for (FieldError fieldError : errors) {
            // Field name and default message are joined with no space, and each ends in the
            // separator: field "age" with message "must be positive" adds "agemust be positive;".
            String errorMessage = fieldError.getField() + fieldError.getDefaultMessage() + MESSAGE_SEPARATOR;
            strBuilder.append(errorMessage);
        }
        super.setMessage(strBuilder.toString());
    }
}
