/*
 * Converts Date attributes to SQL Timestamps. On write, a null attribute is filled with
 * sessionData.newDate(); on read, the milliseconds are copied into a plain Date and null stays
 * null. It is not auto-applied, so only attributes that name it get this filling.
 */
package velmetec.spring.persist.jpa.core.domain.entity.converter;

import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

import org.apache.commons.lang3.ObjectUtils;

import velmetec.spring.jpa.persist.data.SessionData;
import velmetec.spring.jpa.persist.data.SpringSessionData;

@Converter
public class SystemCurrentDateConverter implements AttributeConverter<Date, Timestamp> {

    // 不是spring bean, 采用这种方法
    SessionData sessionData = new SpringSessionData();

    @Override
    public Timestamp convertToDatabaseColumn(Date javaDate) {
        long time = 0;
        // A Date is empty only when null, so every non-null date is stored as given.
        if(ObjectUtils.isEmpty(javaDate)){
            time = sessionData.newDate().getTime();
        } else {
            time = javaDate.getTime();
        }
        return new Timestamp(time);
    }

    @Override
    public Date convertToEntityAttribute(Timestamp dbTimestamp) {
        if(ObjectUtils.isEmpty(dbTimestamp)){
            return null;
        }
        return new Date(dbTimestamp.getTime());
    }
}
