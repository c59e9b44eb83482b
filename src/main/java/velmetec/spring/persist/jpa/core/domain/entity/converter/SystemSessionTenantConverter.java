/*
 * Passes tenant strings through unchanged, except on write, where a null or empty attribute is
 * replaced by sessionData.getSessionTenant(). Reading always returns the stored value as is. It
 * applies only to attributes that name this converter.
 */
package velmetec.spring.persist.jpa.core.domain.entity.converter;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.apache.commons.lang3.ObjectUtils;

import velmetec.spring.jpa.persist.data.SessionData;
import velmetec.spring.jpa.persist.data.SpringSessionData;

@Converter
public class SystemSessionTenantConverter implements AttributeConverter<String, String> {

    // 不是spring bean, 采用这种方法
    SessionData sessionData = new SpringSessionData();

    /**
     * 转存数据库, 租户代码为空时替换为session中的租户代码
     *
     * @return 租户代码, 为空时返回session中的租户
     */
    @Override
    public String convertToDatabaseColumn(String javaString) {
        // A blank such as " " is not empty here, so it is stored as is.
        if (ObjectUtils.isEmpty(javaString)) {
            return sessionData.getSessionTenant();
        }
        return javaString;
    }

    @Override
    public String convertToEntityAttribute(String dbString) {
        return dbString;
    }
}
