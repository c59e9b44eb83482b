/*
 * Mapped superclass holding shared system and audit columns, with Lombok generating accessors,
 * equals, hashCode and toString. The sys_id, reg_id and reg_dt values pass through attribute
 * converters on their way to and from the database.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.MappedSuperclass;

import lombok.Data;
import lombok.ToString;
import velmetec.spring.persist.jpa.core.domain.entity.converter.SystemCurrentDateConverter;
import velmetec.spring.persist.jpa.core.domain.entity.converter.SystemSessionTenantConverter;
import velmetec.spring.persist.jpa.core.domain.entity.converter.SystemSessionUserConverter;

@Data
@ToString
@MappedSuperclass
public class SystemEntity {

    @JsonProperty("sys_id")
    @Column(name = "sys_id")
    @Convert(converter = SystemSessionTenantConverter.class)
    private String sysId;

    @Column(name = "rem")
    private String rem;

    @Column(name = "sts")
    private String sts;

    @JsonProperty("reg_id")
    @Column(name = "reg_id")
    @Convert(converter = SystemSessionUserConverter.class)
    private String regId;

    @JsonProperty("reg_dt")
    @Column(name = "reg_dt")
    @Convert(converter = SystemCurrentDateConverter.class)
    private Date regDt;

    /**
     * Unlike reg_id and reg_dt, the modifier columns have no converter, so they hold only what the
     * caller sets.
     */
    @JsonProperty("mod_id")
    @Column(name = "mod_id")
    private String modId;

    @JsonProperty("mod_dt")
    @Column(name = "mod_dt")
    private Date modDt;
}
