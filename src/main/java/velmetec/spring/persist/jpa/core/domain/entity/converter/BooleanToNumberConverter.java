/*
 * Auto-applied to every Boolean entity attribute. It writes true as 1 and false as 0, and maps
 * null to null in both directions.
 */
package velmetec.spring.persist.jpa.core.domain.entity.converter;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.ObjectUtils;

/**
 * Boolean -> Integer (true = 1, false = 0)
 */
@Converter(autoApply = true)
public class BooleanToNumberConverter implements AttributeConverter<Boolean, Integer> {
    @Override
    public Integer convertToDatabaseColumn(Boolean bool) {
        if (ObjectUtils.isEmpty(bool)) {
            return null;
        }
        return BooleanUtils.toInteger(bool);
    }

    @Override
    public Boolean convertToEntityAttribute(Integer number) {
        if (ObjectUtils.isEmpty(number)) {
            return null;
        }
        // Only exactly 1 reads as true; any other stored number, such as 2 or -1, becomes false.
        return number == 1;
    }
}
