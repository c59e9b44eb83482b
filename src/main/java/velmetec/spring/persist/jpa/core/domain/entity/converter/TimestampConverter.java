/*
 * Auto-applied to Date attributes. It copies epoch milliseconds into a Timestamp on write and back
 * into a plain Date on read, with null staying null both ways.
 */
package velmetec.spring.persist.jpa.core.domain.entity.converter;

import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Date -> Timestamp
 */
@Converter(autoApply = true)
public class TimestampConverter implements AttributeConverter<Date, Timestamp> {
    @Override
    public Timestamp convertToDatabaseColumn(Date javaDate) {
        if(ObjectUtils.isEmpty(javaDate)){
            return null;
        }
        return new Timestamp(javaDate.getTime());
    }

    @Override
    public Date convertToEntityAttribute(Timestamp dbTimestamp) {
        if(ObjectUtils.isEmpty(dbTimestamp)){
            return null;
        }
        // Only milliseconds are carried over, so sub-millisecond nanos held in the Timestamp are
        // dropped.
        return new Date(dbTimestamp.getTime());
    }
}
