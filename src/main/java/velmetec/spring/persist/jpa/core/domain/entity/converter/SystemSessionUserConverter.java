/*
 * Same write rule as the tenant converter, but for users: a null or empty attribute is stored as
 * sessionData.getSessionUser(), and any other string is stored unchanged. Values read back are
 * returned untouched.
 */
package velmetec.spring.persist.jpa.core.domain.entity.converter;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.apache.commons.lang3.ObjectUtils;

import velmetec.spring.jpa.persist.data.SessionData;
import velmetec.spring.jpa.persist.data.SpringSessionData;

@Converter
public class SystemSessionUserConverter implements AttributeConverter<String, String> {

    // 不是spring bean, 采用这种方法
    SessionData sessionData = new SpringSessionData();

    @Override
    public String convertToDatabaseColumn(String javaString) {
        // A blank " " counts as present and is kept.
        if (ObjectUtils.isEmpty(javaString)) {
            return sessionData.getSessionUser();
        }
        return javaString;
    }

    @Override
    public String convertToEntityAttribute(String dbString) {
        return dbString;
    }
}
