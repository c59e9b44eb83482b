/*
 * Persists one named system attribute and its data value per tenant, with the tenant id and audit
 * columns inherited from BaseEntity. Callers create it from raw values or a Map, then change it
 * through update or delete. Each of these records a status code through updateSts and returns this
 * for chaining.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import velmetec.spring.persist.jpa.core.domain.entity.key.SystemAttributeEntity_PK;

/**
 * Row of SYS_ATTR keyed through SystemAttributeEntity_PK. getId returns that key, built from tenId and sysAttrId.
 */
@Entity
@Table(name = "SYS_ATTR")
@IdClass(SystemAttributeEntity_PK.class)
public class SystemAttributeEntity extends BaseEntity {
	private static final long serialVersionUID = 7750715771204276020L;

	@Id
    @Column(name = "SYS_ATTR_ID")
    private String sysAttrId;

    @Column(name = "SYS_ATTR_DAT")
    private String sysAttrDat;

    public SystemAttributeEntity() {
        super();
    }

    @SuppressWarnings("rawtypes")
	public SystemAttributeEntity(Map paramMap) {
        // Missing keys become null; a non-String value under either key fails the cast with
        // ClassCastException.
        this((String) paramMap.get("sysAttrId"), (String) paramMap.get("sysAttrDat"));
    }

    public SystemAttributeEntity(String sysAttrId, String sysAttrDat) {
        super();
        this.sysAttrId = sysAttrId;
        this.sysAttrDat = sysAttrDat;
    }

    @SuppressWarnings("rawtypes")
	public SystemAttributeEntity update(Map paramMap) {
        // Only sysAttrDat is read; if it is null the stored value is kept but the status still
        // turns to "U".
        update((String) paramMap.get("sysAttrDat"));
        return this;
    }

    public SystemAttributeEntity update(String sysAttrDat) {
        setSysAttrDat(sysAttrDat);
        updateSts("U");
        return this;
    }

    @SuppressWarnings("rawtypes")
	public SystemAttributeEntity delete(Map paramMap) {
        // The map is not read; only the status changes to "D", and the row is not removed here.
        updateSts("D");
        return this;
    }

    @Override
    public Object getId() {
        return new SystemAttributeEntity_PK(getTenId(), sysAttrId);
    }

    public String getSysAttrId() {
        return sysAttrId;
    }

    public String getSysAttrDat() {
        return sysAttrDat;
    }

    private void setSysAttrId(Object sysAttrId) {
        if (sysAttrId != null) {
            this.sysAttrId = (String) sysAttrId;
        }
    }

    /**
     * Null leaves the current value in place, which is what lets update skip absent data.
     */
    private void setSysAttrDat(Object sysAttrDat) {
        if (sysAttrDat != null) {
            this.sysAttrDat = (String) sysAttrDat;
        }
    }
}
