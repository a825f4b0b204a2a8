/*
 * Spring converter that turns a comma-separated string into a list of its parts, returning an
 * empty list when StringUtils.isEmpty reports the input empty.
 */
package com.lorrato.core.web.converter;

import com.lorrato.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

/**
 * @ClassName：String转换List
 * @Description： 接受数据处理
 */
public class StringToListConverter implements Converter<String, List<Object>> {
    @Override
    public List<Object> convert(String source) {
        List<Object> result = new ArrayList<>();
        if(!StringUtils.isEmpty(source)){
            // Parts are not trimmed and trailing empty parts are dropped, so "a,,b," gives [a, "",
            // b].
            String[] array = source.split(",");
            for(Object obj :array){
                result.add(obj);
            }
        }
        return result;
    }
}
