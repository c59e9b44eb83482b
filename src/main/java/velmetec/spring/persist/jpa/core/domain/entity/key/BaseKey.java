package velmetec.spring.persist.jpa.core.domain.entity.key;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Base of the @IdClass keys: equal when all fields of the subclass are equal.
 */
public abstract class BaseKey implements Serializable {

    private static final long serialVersionUID = -1727374406178402364L;

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
